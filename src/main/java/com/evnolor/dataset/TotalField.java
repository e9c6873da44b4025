/*
 * Pairs a Campo with its DataSet and a flag saying whether the column is summed.
 */
package com.evnolor.dataset;

/*
 * Campo de totales para un Dataset
 *
 */

public class TotalField {
	Campo c;
        DataSet dataset;
        boolean sumatorio;
	
	public TotalField(Campo c, boolean suma){
		this.c = c;
                dataset = c.getDataSet();
                sumatorio = suma;
	}
        
        public int getIndice(){return c.getIndice();}
}
