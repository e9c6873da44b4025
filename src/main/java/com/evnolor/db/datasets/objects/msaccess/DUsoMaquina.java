/*
 * Detail query over UsoMaquina with three lookups into Maquina from column 2. While a row is being
 * inserted, it fills column 4 with a cost each time column 3 changes.
 */
package com.evnolor.db.datasets.objects.msaccess;

import com.evnolor.dataset.ChangeListener;
import com.evnolor.dataset.DataSource;
import com.evnolor.db.DB;
import com.evnolor.db.datasets.DBQuery;
import com.evnolor.db.datasets.DetailDBQuery;

import java.math.BigDecimal;

public class DUsoMaquina extends DetailDBQuery {

	public DUsoMaquina(DB source,DataSource ds){
		super("UsoMaquina", "Maquina utiizada", source, new Integer[]{0}, true, ds,new Integer[]{1});
		addLookupField("NomMaquina","Maquina",2,0,1);
		addLookupField("IdenMaquina","Maquina",2,0,2);
		addLookupField("CosteHoraMaquina","Maquina",2,0,6);
		getField(3).setChangeListener(new ChangeListener(){
			public void onChange(Object oldValue,Object newValue){
				// el valor de uso es en horas
				if (getState()==DS_INSERT){
					// Reads the Maquina row whose id is column 2 and multiplies the new hours by
					// its column 6, e.g. 2.5 hours at 40 gives 100 in column 4; newValue must be a
					// Double and column 6 a BigDecimal.
					DBQuery aux=new DBQuery((DB)getSource(),"Maquina",0,true);
					aux.addParameter(0,getField(2).getValor());
					aux.activar();
					getField(4).setValor(((Double) newValue)*((BigDecimal)aux.getField(6).getValor()).doubleValue());
				}
			}
		});
	}
	
	/**
	 * The empty body replaces the inherited one, so no after-insert work runs for this query.
	 */
	@Override
	public void afterInsert() {
	}

}
