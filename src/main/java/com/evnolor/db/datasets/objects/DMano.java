/*
 * Detail query over the Mano table under the given data source, keyed on column 0, with column 12
 * as its external index.
 */
package com.evnolor.db.datasets.objects;

import com.evnolor.dataset.DataSource;
import com.evnolor.db.DB;
import com.evnolor.db.datasets.DetailDBQuery;

public class DMano extends DetailDBQuery {
	public DMano(DB source, boolean inicializar, DataSource ds) {
		super("Mano", "Mano", source, new Integer[] { 0 }, inicializar, ds,new Integer[]{12});
	}
}
