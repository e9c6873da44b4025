/*
 * Keeps an integer in the owning DataSet, or returns a calculator's value when calc is set. Output
 * uses String.format with "%01d", and text input is parsed with Integer.parseInt.
 */
package com.evnolor.dataset;

public class IntegerField extends Campo{

	/**
	 * This field is the one read by getValorString and getValorFormated.
	 */
	private String displayFormat;
	
	public IntegerField(int indice, String nombre, String etiqueta, int tipoCampo,
			int indiceDB, DataSet dataset) {
		super(indice, nombre, Campo.TD_INTEGER, etiqueta, tipoCampo, indiceDB, dataset);
		displayFormat = "%01d";  
		displayWidth = 15;
	}
	
	public IntegerField(int indice, String nombre, int longitud,
			String etiqueta, int tipo, int indiceDB, DataSet dataset,
			int indiceKey, DefaultDS luDataSet, int idRes, int nomRes) {
		// The table name is read from luDataSet, so luDataSet must not be null.
		this(indice,nombre,etiqueta,tipo,indiceDB,dataset);
		this.indiceKey = indiceKey;
		this.luDataSet = luDataSet;
		luNomTabla = luDataSet.getTableName();
		luIdRes = idRes;
		luNomRes = nomRes;
	}

	@Override
	public String getValorString() {
		// "%01d" adds no padding, so 42 gives "42"; a null value gives "null".
		return String.format(displayFormat, this.getValor());
	}

	@Override
	public Object getValor() {
		return calc==null ? dataset.getValue(indice) : calc.getCalcValue(this.getDataSet());			
	}

	@Override
	public void setValor(String valor) {
		// Tratamos las diferentes entradas que puede tener el campo
		if ("".equals(valor)){
		    super.setValor((Object) null);
		}else{
			try{
			    // Unparseable text such as "12a", or a null string, throws NumberFormatException
			    // and clears the value to null.
			    this.setValor(Integer.parseInt(valor));
			}catch(NumberFormatException ex){
				super.setValor((Object) null);
			}
		}
	}

	@Override
	public String getValorFormated(Object valor) {
		return String.format(displayFormat, valor);
	}

}
