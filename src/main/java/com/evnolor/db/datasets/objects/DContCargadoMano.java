/*
 * Binds the ContCargado table as a detail query under the given data source, keyed on column 0,
 * which the database numbers itself.
 */
package com.evnolor.db.datasets.objects;

import com.evnolor.dataset.DataSource;
import com.evnolor.db.DB;
import com.evnolor.db.datasets.DetailDBQuery;

public class DContCargadoMano extends DetailDBQuery {

	public DContCargadoMano(DB source, boolean inicializar, DataSource dataSource, Integer[] indExts) {
		super("ContCargado","ContCargado",source,new Integer[]{0},inicializar,dataSource,indExts);
		setIdAutoNumeric(0);
	}

}
