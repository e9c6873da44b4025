/*
 * Opens the NC table, adjusts captions and display widths of several columns, orders by column 2,
 * adds a NomTipo lookup on TipoNC, and turns three columns into memo fields only on a UCanAccess
 * connection.
 */
package com.evnolor.db.datasets.objects.msaccess;

import com.evnolor.db.DB;
import com.evnolor.db.conexiones.ConexionUCanAccess;
import com.evnolor.db.datasets.DBQuery;

public class DNC extends DBQuery {

	
	public DNC(DB source, boolean auto) {	
		super(source, "NC", 0, auto);
		setIdAutoNumeric(0);
		getField(21).setEtiqueta("Dep.");
		getField(21).setDisplayWidth(8);
		getField(22).setDisplayWidth(8);
		getField(12).setDisplayWidth(10);
		getField(3).setDisplayWidth(50);
		getField(16).setEtiqueta("FECHA CIERRE");
		addOrden(2);
		// On any other connection, columns 4, 5 and 20 keep the type they already have.
		if (((DB)getSource()).getInterfaz() instanceof ConexionUCanAccess){		
			setMemoField(4);
			setMemoField(5);
			setMemoField(20);
		}
		addLookupField("NomTipo","TipoNC",1,0,1);
		log();
	}

	
}
