/*
 * Keeps a text value in the owning DataSet, or returns a calculator's value when calc is set.
 * Input strings are stored as given, and the display width is 30.
 */
package com.evnolor.dataset;

public class StringField extends Campo {

	public StringField(int indice, String nombre, String etiqueta,
					   int tipoCampo, int indiceDB, DataSet dataset) {
		super(indice, nombre, Campo.TD_TEXT, etiqueta, tipoCampo, indiceDB, dataset);
		displayWidth = 30;
	}

	public StringField(int indice, String nombre, int longitud, String etiqueta,
		   int tipo, int indiceDB, DataSet dataset,
		   int indiceKey, DefaultDS luDataSet, int idRes, int nomRes){
		this(indice, nombre, etiqueta, tipo, indiceDB, dataset);
		this.indiceKey = indiceKey;
		this.luDataSet = luDataSet;
		// The table name is read from luDataSet, so luDataSet must not be null.
		luNomTabla = luDataSet.getTableName();
		luIdRes = idRes;
		luNomRes = nomRes;
	}

	// TODO Ajustar según se incluyan lookField
	@Override
	public Object getValor(){
		// Both branches must give a String; getValorString casts the result again.
		return calc==null ? (String) dataset.getValue(indice) : calc.getCalcValue(this.getDataSet());			
	}

	@Override
	public void setValor(String valor) {
		super.setValor((Object) valor);
	}

	@Override
	public String getValorFormated(Object valor) {
		String resultado = "";
		if (valor!= null ){
			resultado = ""+valor;
		}
		return resultado;
	}

	@Override
	public String getValorString() {
		// May return null, whereas getValorFormated turns null into "".
		return (String) getValor();
	}
        
}
