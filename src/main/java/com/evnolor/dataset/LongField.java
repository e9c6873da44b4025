/*
 * Keeps a long in the owning DataSet, or takes it from a calculator when calc is set. Integer
 * values are widened to Long when read. getString formats a value with a grouping pattern, while
 * getValorString and getValorFormated use plain toString.
 */
package com.evnolor.dataset;

import java.text.DecimalFormat;

public class LongField extends Campo{
	
	// TODO subir este atributo a la clase Campo y hacer un MaskFiel igual que DelphiControl
	private String displayFormat = "#,##0";  // Formato por defecto  de enteros

	public LongField(int indice, String nombre, int longitud, String etiqueta,int tipo, int indiceDB, DataSet dataset,
			   int indiceKey, DefaultDS luDataSet, int idRes, int nomRes){
		super(indice,nombre,Campo.TD_LONG,etiqueta,tipo,indiceDB,dataset,indiceKey,luDataSet,idRes,nomRes);
	}

	public LongField(int indice, String nombre,  String etiqueta,int tipoCampo, int indiceDB, DataSet dataset){
		super(indice,nombre,Campo.TD_LONG,etiqueta,tipoCampo,indiceDB,dataset);
		displayWidth = 20;
	}

	/**
	 * Reads the position given as an argument, not this field's own indice; 1234567 gives
	 * "1,234,567", with the grouping separator of the default locale.
	 */
	public String getString(int indice) {
		// "#,##0" is a DecimalFormat pattern; a null value gives "".
		return (dataset.getValue(indice)!=null?new DecimalFormat(displayFormat).format(dataset.getValue(indice)):"");
	}
    
	@Override
	public String getValorString() {
		// A null value gives the string "null".
		return ""+this.getValor();
	}

	@Override
	public Object getValor() {
		// An Integer is widened to Long, so callers get a Long whichever of the two the DataSet
		// holds; any other type is cast to Long.
		return calc==null ? 
			dataset.getValue(indice) instanceof Integer ? Long.valueOf(((Integer) dataset.getValue(indice)).longValue()) : (Long) dataset.getValue(indice) : 
			calc.getCalcValue(this.getDataSet());
	}

	@Override
	public void setValor(String valor) {
		// An empty string stores 0, not null; non-numeric text throws NumberFormatException to the
		// caller.
		if ("".equals(valor)){
		    this.setValor(0);
		}else{
		    this.setValor(Long.parseLong(valor));
		}
	}

	@Override
	public String getValorFormated(Object valor) {
		String resul;
		if (valor!=null){
			resul = valor.toString();
		}else{
			resul = "";
		}
		return resul;
	}


}
