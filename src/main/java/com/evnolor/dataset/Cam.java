/*
 * Base record for a column: its label, position index and data-type code, plus an optional array
 * of selectable values held by reference. Campo and CamTotal extend it.
 */
package com.evnolor.dataset;

/**
 * Cam es la clase que clasifica los campos atendiendo a su origen
 * Esta relacionado con Tabla o Expresión SQL prederminada
 *
 */
public class Cam {
	/*Tipos de datos*/
    public static final int TD_INTEGER=1;
    /**
     * Data-type codes, with 4 not used here. Campo subclasses pass one of these to the
     * constructor, as BooleanField passes TD_BOOLEAN.
     */
    public static final int TD_TEXT=2;
    public static final int TD_BOOLEAN=3;
    public static final int TD_DOUBLE=5;
    public static final int TD_DATE=6;
    public static final int TD_LONG=7;
    public static final int TD_MEMO=8;
    public static final int TD_DATETIME=9;
    Object[] datosSeleccion=null;
    private String etiqueta;
    /**
     * Protected so that subclasses such as DateField read it directly; it is the slot index passed
     * to DataSet.getValue.
     */
    protected int indice;
    private int tipoDato;

	public Cam(String nomColumna,int indice,int tipoDato){
		this.etiqueta=nomColumna;
		this.indice=indice;
		this.tipoDato=tipoDato;
	}

	public String getEtiqueta() {
		return etiqueta;
	}

	public void setEtiqueta(String etiqueta) {
		this.etiqueta = etiqueta;
	}

    public void setDatosSeleccion(Object[] datos){
    	this.datosSeleccion=datos;
    }

    public Object[] getDatosSeleccion(){
    	return datosSeleccion;
	}

    public int getIndice(){
		return indice;
	}

	public void setIndice(int indice) {
		this.indice = indice;
	}

    public int getTipoDato(){
		return tipoDato;
	}

	public void setTipoDato(int tipoDato) {
		this.tipoDato = tipoDato;
	}
}
