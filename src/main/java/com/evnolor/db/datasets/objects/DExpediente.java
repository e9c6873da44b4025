/*
 * Opens the Expediente table at once, with an auto-numbered column 0 and a NomBuque lookup on
 * buque from column 9.
 */
package com.evnolor.db.datasets.objects;

import com.evnolor.db.DB;
import com.evnolor.db.datasets.DBQuery;

public class DExpediente extends DBQuery {

	public DExpediente(DB source) {
		super(source, "Expediente", 0, true);
		setIdAutoNumeric(0);
		addLookupField("NomBuque", "buque", 9, 0, 1);
	}
	
	
}
