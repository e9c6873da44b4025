/*
 * Keeps a double value in the owning DataSet at position indice, or computes it with a calculator
 * when calc is set and stores the result back. Text input is parsed with a comma accepted as the
 * decimal separator. Output is formatted with a DecimalFormat built from displayFormat, whose
 * default is "#.00".
 */
package com.evnolor.dataset;

import java.text.DecimalFormat;

public class DoubleField extends Campo{

	public DoubleField(int indice, String nombre,  String etiqueta,int tipoCampo, int indiceDB, DataSet dataset){
		super(indice,nombre,Campo.TD_DOUBLE,etiqueta,tipoCampo,indiceDB,dataset);
		displayFormat = "#.00";  // Formato por defecto
	}

	/**
	 * Runs the basic setup, then records the lookup key index, table name and the id and name
	 * indices.
	 */
	public DoubleField(int indice, String nombre, int longitud, String etiqueta,int tipo, int indiceDB, DataSet dataset,
			   int indiceKey, String nomTaRes, int idRes, int nomRes){
		// The longitud argument is not forwarded; tipo is passed in the tipoCampo position of the
		// basic constructor.
		this(indice,nombre,etiqueta,tipo,indiceDB,dataset);
		this.indiceKey = indiceKey;
		luNomTabla = nomTaRes;
		luIdRes = idRes;
		luNomRes = nomRes;
	}

	public DoubleField(int indice, String nombre, int longitud, String etiqueta,int tipo, int indiceDB, DataSet dataset,
			   int indiceKey, DefaultDS luDataSet, int idRes, int nomRes){
		super(indice,nombre,Campo.TD_DOUBLE,etiqueta,tipo,indiceDB,dataset,indiceKey,luDataSet,idRes,nomRes);
	}

	public void setDisplayFormat(String displayFormat){
	    this.displayFormat = displayFormat;
	}
        
    @Override
    public String getValorString() {
		String resultado;
		// The formatter is rebuilt on each call, so a setDisplayFormat call applies to the next
		// read; with "#.00", 3.5 gives "3.50" and 0.25 gives ".25".
		DecimalFormat formateador = new DecimalFormat(displayFormat);
		if (this.getValor()!= null ){
			try {
				resultado = formateador.format(this.getValor());
			}catch (IllegalArgumentException e){
				System.out.println("Error en DoubleField.getValorString "+displayFormat + " Valor="+this.getValor());
				resultado="";
			}
		}else{
			resultado="";
		}

		return resultado;
	}
    
	@Override
	public Object getValor(){
	    Object resul;
		if (calc==null)    
			resul = dataset.getValue(indice);
		else{
			resul = (Double) calc.getCalcValue(this.getDataSet());
			// Writing the computed value back lets later direct reads of the DataSet see it.
			dataset.setValue(indice, resul);
		}
		return resul;
	}
    
    @Override
	public void setValor(String valor)  {
		// Tratamos las diferentes entradas que puede tener el campo
		if (valor!=null){
			// An empty string clears the value to null, as a null string does.
			if ("".equals(valor)){
			    super.setValor((Object) null);
			}else{
				try{
					// "3,5" becomes "3.5" and parses as 3.5; "1.234,5" becomes "1.234.5", which
					// fails to parse, so the error is printed and the stored value is left
					// unchanged.
					if (valor.contains(",")){
						valor = valor.replace(",", ".");
					}
                    this.setValor(Double.parseDouble(valor));
				}catch (ClassCastException e){
					super.setValor((Object) null);
				}catch (NumberFormatException ex){
					System.err.println("Error DoubleField: "+valor);
					System.err.println(ex.getMessage());
				}
			}
		}else{
			super.setValor((Object) null);
		}
	}

	@Override
	public String getValorFormated(Object o) {
		String resul="";
		DecimalFormat formateador = new DecimalFormat(displayFormat);
		if (o!= null ){
			try {
				// Unlike getValorString, a value that cannot be formatted silently gives "".
				resul = formateador.format(o);
			}catch (IllegalArgumentException e){
				
			}
		}

		return resul;
	}

}
