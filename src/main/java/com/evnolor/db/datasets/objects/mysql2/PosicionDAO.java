/*
 * Maps posicion rows to Posicion entities and back, with an auto-numbered column 0 and a boolean
 * in column 5; the id travels as an Integer in rows and as a Long in entities.
 */
package com.evnolor.db.datasets.objects.mysql2;

import com.evnolor.db.DB;
import com.evnolor.db.datasets.DBQueryDAO;
import com.evnolor.entidades.terminal.contenedor.Posicion;

public class PosicionDAO extends DBQueryDAO {
	

	public PosicionDAO(DB source,boolean inicializar) {
		super(source,"posicion",0,inicializar);
		setIdAutoNumeric(0);
		setBooleanField(5);
	}

	@Override
	public Object[] getValores(Object entidad) {
		Posicion posicion = (Posicion) entidad;
		// The id is sent as an int; a new position has none until the database numbers it.
		return new Object[] { posicion.getCodigo() == null ? null : posicion.getCodigo().intValue(), posicion.getBay(), posicion.getRow(), posicion.getTier(), posicion.getCodBuque(), posicion.isLeg()};
	}

	@Override
	public Object getEntidad(Object[] valores) {
		Posicion posicion;
		// A null row gives a null entity; column 4, the ship code, is not passed to the Posicion
		// constructor.
		if (valores!=null){
			Long id;
			if (valores[0]!=null){
				// Widens the stored Integer id to a Long, e.g. 42 becomes 42L.
				id=((Integer)valores[0]).longValue();
			}else{
				id=null;
			}
			posicion = new Posicion(id, (Integer) valores[1], (Integer) valores[2],
					(Integer) valores[3], (Boolean) valores[5]);

		}else{
			posicion=null;
		}
		return posicion;
	}

}
