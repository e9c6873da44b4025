/*
 * Keeps free text in the owning DataSet, with no calculator path. Reads and formatting turn null
 * into an empty string, and writes store the string as given.
 */
package com.evnolor.dataset;

public class MemoField extends Campo{

	public MemoField(int indice, String nombre, String etiqueta, int tipoCampo,
					 int indiceDB, DataSet dataset) {
		super(indice, nombre, Campo.TD_MEMO, etiqueta, tipoCampo, indiceDB, dataset);
	}

	/**
	 * Runs the basic setup, then records the lookup key index, table name and the id and name
	 * indices.
	 */
	public MemoField(int indice, String nombre, int longitud,
			String etiqueta, int tipo, int indiceDB, DataSet dataset,
			int indiceKey, String nomTaRes, int idRes, int nomRes) {
		this(indice,nombre,etiqueta,tipo,indiceDB,dataset);
		this.indiceKey = indiceKey;
		luNomTabla = nomTaRes;
		luIdRes = idRes;
		luNomRes = nomRes;
	}
        
	@Override
	public Object getValor(){
		// The stored value is cast to String, so a non-String value throws ClassCastException.
		return (String) dataset.getValue(indice);
	}
        @Override
	public String getValorString() {
		String resultado = "";
		if (this.getValor()!= null ){
			resultado = ""+this.getValor();
		}
		return resultado;
	}

	@Override
	public void setValor(String valor){
            super.setValor((Object) valor);
	}

	@Override
	public String getValorFormated(Object valor){
		String resultado = "";
		if (valor!= null ){
			resultado = ""+valor;
		}
		return resultado;
	}


   

    
}
