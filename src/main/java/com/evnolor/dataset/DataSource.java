/*
 * Connects a DataSet to its receivers. The constructor registers itself with the dataset,
 * components join through registraEditable or addUpdatableListener, and each do method walks the
 * receivers in registration order and calls the Actualizable or Updatable callback that fits.
 */
package com.evnolor.dataset;

import java.util.ArrayList;
import java.util.List;

public class DataSource {
	/*Esta clase actua al estilo de los DataSets de BDE o ADO que conectan un Query con un Control.
	  Aqui conectamos el Nuestro DataSet con los controles*/

	DataSet dataSet;
	/**
	 * Raw list that mixes Actualizable and Updatable objects; an object registered twice receives
	 * each call twice.
	 */
	List  receptores;

	public DataSource(DataSet dataset){
		dataSet=dataset;
		receptores = new ArrayList();
		dataSet.registraDataSource(this);
	}

	public void doUpdate() {
        for (Object componente : receptores) {
            if (componente instanceof Updatable)
            	((Updatable) componente).onUpdate();
        }
        // After the Updatable receivers run, every Actualizable is refreshed as well, so a refresh
        // reaches all components.
        doMove();
    }

	public void actualizaComponente(Integer indice) {
        for (Object componente : receptores) {
            if (componente instanceof Actualizable){
            	Actualizable c =(Actualizable)componente;
            	// The Integer argument is unboxed for the comparison, and only components bound to
            	// that field index are refreshed.
            	if (c.getIndice()==indice) c.actualizaValor();
            }
        }
    }


    public void doMove(){
	   	for (Object componente :receptores){
	   		 if (componente instanceof Actualizable) {
	   			 ((Actualizable)componente).actualizaValor();
	   		 }
	   	}
    }

    public void doInsert(){
	   	for (Object componente :receptores){
	   		 if (componente instanceof Actualizable) {
	   			 ((Actualizable)componente).limpiaValor();
	   		 }
	   	}
    }

	public void doEdit(){
	   	for (Object componente :receptores){
	   		 if (componente instanceof Actualizable)
	   			 ((Actualizable)componente).doEdit();
	   	}
	}

	   public void doCancel(){
		   	for (Object componente :receptores){
		   		// The state is checked for each component, so this must run while the dataset is
		   		// still in DS_INSERT; in any other state it does nothing.
		   		if  ((componente instanceof Actualizable)&&(getDataSet().getState()==DataSet.DS_INSERT)) {
		   			((Actualizable)componente).cancelInsert();
		   		}
		   	}
		}


    public void registraEditable(Actualizable componente) {
		receptores.add(componente);
	}

    public void addUpdatableListener(Updatable up){
    		receptores.add(up);
    }

	public void limpiaComponentes(){
		for (Object componente : receptores) {
			if (componente instanceof Actualizable) {
				((Actualizable) componente).limpiaValor();
			}
		}
	}

	public DataSet getDataSet() {
		return this.dataSet;
	}

    public void setDataSet(DefaultDS dataset) {
        this.dataSet = dataset;
    }

}
