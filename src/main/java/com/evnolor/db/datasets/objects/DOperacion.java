/*
 * Detail query over Operacion with column 3 as its external index and a nomTipoOpe lookup on
 * TipoOperacion. Its six fields are declared by hand in generaCampos.
 */
package com.evnolor.db.datasets.objects;

import com.evnolor.dataset.Campo;
import com.evnolor.dataset.DataSource;
import com.evnolor.dataset.DateTimeField;
import com.evnolor.dataset.IntegerField;
import com.evnolor.dataset.StringField;
import com.evnolor.db.DB;
import com.evnolor.db.datasets.DetailDBQuery;

public class DOperacion extends DetailDBQuery {
	public DOperacion(DB source,DataSource ds) {
		super("Operacion", "Operacion", source, new Integer[] { 0 }, true, ds,new Integer[]{3});
		setIdAutoNumeric(0);
		// This lookup form passes 12 ahead of the table name, unlike the five-argument form used
		// in the other queries.
		addLookupField("nomTipoOpe", 12,"TipoOperacion", 1, 0, 1);
	}
	@Override
	protected void generaCampos(){
		// Each field gets its index, column name, caption and this query as owner; the fourth and
		// fifth arguments are kept as they stand.
		Campo[] fields=new Campo[6];
		fields[0] = new IntegerField(0, "codigo", "Codigo", 1, 1, this);

		fields[1] = new IntegerField(1, "tipoOpe", "Tipo", 1, 2, this);
		fields[2] = new StringField(2, "descripcion", "Descripcion", 1, 4, this);
		fields[3] = new IntegerField(3, "codMano", "Mano", 1, 5, this);
		fields[4] = new DateTimeField(4, "inicio", "Inicio", 1, 9, this);
		fields[5] = new DateTimeField(5, "fin", "Fin", 1, 10, this);
		// Array position equals each field's first argument, 0 to 5; keep them in step when adding
		// a field.
		setFields(fields);

	}
}
