/*
 * Detail query over Jornada with column 7 as its external index, a NomTipo lookup on TipoJornada
 * from column 2 and a total on column 3.
 */
package com.evnolor.db.datasets.objects;

import com.evnolor.dataset.DataSource;
import com.evnolor.db.DB;
import com.evnolor.db.datasets.DetailDBQuery;

public class DJornada extends DetailDBQuery {
	public DJornada(DB source, DataSource ds, boolean inicializar) {
		super("Jornada", "Jornada", source, new Integer[] { 0 }, true, ds, new Integer[] { 7 });
		setIdAutoNumeric(0);
		addLookupField("NomTipo","TipoJornada",2,0,1);
		addFieldTotal(3, true);
	}
}
