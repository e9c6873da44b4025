/*
 * Abstract field whose value always comes from the subclass's calcField rather than from the
 * dataset slot, with optional DecimalFormat output.
 */
package com.evnolor.dataset;

import java.text.DecimalFormat;

/**
 * Clase para campos calculados
 *
 */
public abstract class CalculatedField extends Campo {
	DecimalFormat formateador =null;

	public CalculatedField(int indice, String nombre, int tipoDato,	String etiqueta, int tipoCampo, int indiceDB, DataSet dataset) {
		// The tipoCampo argument is ignored and the kind is forced to TC_CALCULATED.
		super(indice, nombre, tipoDato, etiqueta, Campo.TC_CALCULATED, indiceDB, dataset);
	}

    public String getValorString(){
    	return ""+getValor();
    }

	public void setFormat(String Formato) {
		this.displayFormat=Formato;
		formateador=new DecimalFormat(Formato);
	}

    /**
     * Empty or unparsable text stores null in the dataset, while "2.5" stores Double 2.5.
     */
    public void setValor(String valor){
    	if ("".equals(valor)) super.setValor((Object)null);
    	else
    		try {
				super.setValor(Double.valueOf(valor));
			} catch (NumberFormatException e) {
				super.setValor((Object)null);
			}
    }

    public Object getValor(){
    	return calcField();
    }

    public String getValorFormated(Object valor){
    	return (formateador!=null?formateador.format(valor):valor.toString());
    }

    public abstract Object calcField();
}
