/*
 * Maps the EquipoInf table keyed on column 0. When asked to initialise, it types each column, sets
 * an "S.O." caption on column 5 and adds a nomUsuario lookup on Usuario tied to column 7.
 */
package com.evnolor.db.datasets.objects;

import com.evnolor.db.DB;
import com.evnolor.db.datasets.DBQuery;

public class DEquipoInf extends DBQuery {
	public DEquipoInf(DB source, boolean inicializar) {
		super(source, "EquipoInf", new Integer[]{0}, inicializar);
		// Without inicializar, the whole column setup below is skipped, including the
		// auto-numbered id.
		if (inicializar){
			defineFields();
		}
	}
	// funciones propias
	private void defineFields() {
		setIdAutoNumeric(0);
		setStringField(1);// Nombre
		setStringField(2); // Proveedor
		setStringField(3);// tipo
		setDateField(4);// asig
		setStringField(5);
		getField(5).setEtiqueta("S.O.");
		setStringField(6);
		setIntegerField(7);// codUsuario
		addLookupField("nomUsuario","Usuario",7,0,1);
		setEtiqueta("Equipo Informatico");
	}
	
	

}
