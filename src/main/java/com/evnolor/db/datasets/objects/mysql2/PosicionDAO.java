package com.evnolor.db.datasets.objects.mysql2;

import com.evnolor.db.DB;
import com.evnolor.db.datasets.DBQueryDAO;
import com.evnolor.entidades.terminal.contenedor.Posicion;

public class PosicionDAO extends DBQueryDAO {
	

	public PosicionDAO(DB source,boolean slazy) {
		super(source,"posicion",0,slazy);
		setIdAutoNumeric(0);
		setBooleanField(5);
	}

	@Override
	public Object[] getValores(Object entidad) {
		Posicion x = (Posicion) entidad;
		// The id is sent as an int; a new position has none until the database numbers it.
		return new Object[] { x.getCodigo() == null ? null : x.getCodigo().intValue(), x.getBay(), x.getRow(), x.getTier(), x.getCodBuque(), x.isLeg()};
	}

	@Override
	public Object getEntidad(Object[] valores) {
		Posicion posicion;
		if (valores!=null){
			Long id;
			if (valores[0]!=null){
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
