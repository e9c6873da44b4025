/*
 * Totals column that copies label and type from a dataset field and picks a display width.
 */
package com.evnolor.dataset;

public class CamTotal extends Cam{
	private boolean sumatorio;
	private int displayWidth=6;
	private DataSet ds;

	public CamTotal(DataSet ds,int indice, boolean sumatorio) {

		super(ds.getField(indice).getEtiqueta(),indice,ds.getField(indice).getTipoDato());
		this.sumatorio=sumatorio;
		this.ds=ds;
		if((ds.getField(indice).getTipoDato()==Campo.TD_DOUBLE)) displayWidth=8;
        // This runs after the double check, so a non-sum column is always 4 wide, a double sum
        // gets 8 and any other sum gets 6.
        if (!sumatorio) displayWidth=4;
	}

	public boolean isSumatorio() {
		return sumatorio;
	}

	public void setSumatorio(boolean sumatorio) {
		this.sumatorio = sumatorio;
	}


	public int getDisplayWidth(){
		return displayWidth;
	}

}
