/*
 * Opens the Software table with typed columns, a nomEmpresa lookup on Empresa from column 3, a
 * total over column 6 and a filter on the boolean in column 8.
 */
package com.evnolor.db.datasets.objects.mysql2;

import com.evnolor.db.DB;
import com.evnolor.db.datasets.DBQuery;

public class DSoftware extends DBQuery {
	public DSoftware(DB source, boolean inicializar) {
		super(source, "Software", 0, inicializar);
		setIdAutoNumeric(0);
		setStringField(1);// Nombre
		setStringField(2); // descri
		setIntegerField(3);// empresa
		setDateField(4);// cadu
		setCurrencyField(5); // precio ini
		setCurrencyField(6); // precio renov
		setDateField(7);// fecha baja
		setBooleanField(8);//activo
		addLookupField("nomEmpresa","Empresa",3,0,1);
		addFieldTotal(6, true);
		addFilter(8,true);
	}
}
