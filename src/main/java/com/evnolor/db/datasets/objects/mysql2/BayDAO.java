/*
 * Maps bay rows to Bay entities and back. The constructor types columns 1 to 9, getValores
 * flattens a Bay into eleven values, and getEntidad rebuilds one from the first ten.
 */
package com.evnolor.db.datasets.objects.mysql2;

import com.evnolor.db.DB;
import com.evnolor.db.datasets.DBQueryDAO;
import com.evnolor.entidades.terminal.contenedor.Bay;

public class BayDAO extends DBQueryDAO {

	public BayDAO(DB source, boolean auto) {
		super(source, "bay", 0, auto);
		setIdAutoNumeric(0);
		setIntegerField(1);
		setIntegerField(2);
		setIntegerField(3);
		setIntegerField(4);
		setIntegerField(5);
		setBooleanField(6);
		setBooleanField(7);
		setIntegerField(8);
		setIntegerField(9);

	}

	@Override
	public Object[] getValores(Object entidad) {
		Bay bay = (Bay) entidad;
		return new Object[] { bay.getCodigo(), bay.getNombre(), bay.getRowsBodega(), bay.getRowsCubierta(),
				bay.getTiersBodega(), bay.getTiersCubierta(), bay.isPrincipal(), bay.isAdmite40(),bay.getTierIniBodega(),bay.getTierIniCubierta(),
				bay.getCodBuque()};
	}

	@Override
	public Object getEntidad(Object[] valores) {
		// Columns 1 to 9 are unboxed, so a null in any of them throws NullPointerException; the
		// eleventh value, codBuque, is never read back.
		return new Bay((Integer) valores[0], ((Integer) valores[1]).intValue(), ((Integer) valores[2]).intValue(),
				((Integer) valores[3]).intValue(), ((Integer) valores[4]).intValue(), ((Integer) valores[5]).intValue(),
				((Boolean) valores[6]).booleanValue(), ((Boolean) valores[7]).booleanValue(),((Integer)valores[8]).intValue(),((Integer)valores[9]).intValue());
	}
}
