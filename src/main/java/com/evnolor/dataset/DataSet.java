/*
 * Contract for a cursor-based record set shared by fields and DataSource objects. Fields read and
 * write column values by index, mode changes go through insert, edit, post and cancel, and totals
 * and id fields are exposed separately.
 */
package com.evnolor.dataset;

import com.evnolor.utiles.mylog.Logger;

import java.util.List;

/**
 * Interfaz para dar soporte a los distintos tipos de DataSet
 *
 */
public interface DataSet {

    /**
     * getState returns one of these modes; DataSource.doCancel clears components only while the
     * state is DS_INSERT.
     */
    public static final int DS_INSERT=0;//DataSet Insert Mode
    public static final int DS_BROWSE=1;//DataSet Browser mode
    public static final int DS_EDIT=2;//DataSet Edit Mode

	public void inicializar();

    public Source getSource();

    public Logger getLog();

	public void insert();
	public void delete();
	public void update();
	public void post();
	public void edit();
	public void goTo(int cursor);
	public void cancel();
	public void showMessage(String msg, int modo);

    public int getState();

    public int getCursor();

	public String getTableName();

	public String getEtiqueta();

	public void activar();

	public boolean getActive();

	/**
	 * Campo subclasses read this with their own index when no calculation is attached.
	 */
	public Object getValue(int indice);

	public void duplicarRegistro();

	public String[] getColumnCaptions();

	public String[] getEtiquetas();

	public Object[] getRecord();

	public Campo[] getFields();

	public List<Object[]> getValues();

	public List<Object[]> getValuesPorCampo(Campo[] campos);

	/**
	 * The DataSource constructor calls this so that the dataset can reach its components.
	 */
	public abstract void registraDataSource(DataSource ds);

    public abstract Campo getField(int indice);
    
    public abstract Campo getField(String nombre);

    /**
     * Devolvemos el campo clave de búsqueda indicado por el indice
     */
    public abstract Campo getFieldId(int indice);

	public Campo[] getFieldsId();

	public boolean isEditable();

	public void setValue(int indice, Object valor);

	public void setEditable(boolean esEditable);

	public abstract CamTotal[] getFieldsTot();

	public abstract Object getVTot(int indice);

}
