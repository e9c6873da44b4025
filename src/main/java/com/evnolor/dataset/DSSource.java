/*
 * Contract for database connectors: run a statement into a row-by-column Object array, fetch
 * key/result pairs or single lookup values, connect to a table, and translate a column's raw
 * value.
 */
package com.evnolor.dataset;

/**
 * Interfaz genrerica para conectores de Bases de datos
 *
 */
public interface DSSource {
	public  Object[][] consultar(String sentencia);
	public  Object[][] getParejasLookUp(String sentencia, String  campoKey,String campoIdRes);
	public  String getValorLookUp(String sentencia, String  campoKey,Object valorKey,String campoVr);
	public  String getValorLookUp(DefaultDS dataSet, int indiceCampoK,Object valorKey,int indiceCampoVr);
	public  Boolean conectar(String tabla,String Clausula,String parametros);
	public Object traduceValor(int indiceCampo, Object valorOriginal);
}
