/*
 * Maps permisoBuque rows, each tying a user to a ship code, to PermisoBuque objects through the
 * DBQueryDAO base. getValores and getEntidad both use the order id, ship code, user, so the two
 * must change together.
 */
package com.evnolor.bapliereader13.dao.server_dao;

import com.evnolor.bapliereader13.entidades.PermisoBuque;
import com.evnolor.db.DB;
import com.evnolor.db.datasets.DBQueryDAO;

public class PermisoDAO extends DBQueryDAO {

    public PermisoDAO(DB db, boolean inicializar) {
        super(db, "permisoBuque", 0, inicializar);
        setIdAutoNumeric(0);
    }

    @Override
    public Object[] getValores(Object entidad) {
        PermisoBuque p = (PermisoBuque) entidad;
        return new Object[]{p.getId(), p.getCodBuque(), p.getUser()};
    }

    @Override
    public Object getEntidad(Object[] valores) {
        // The casts expect values 0 and 1 to be Integer and value 2 to be a String; any other type
        // throws ClassCastException.
        return new PermisoBuque((Integer) valores[0], (Integer) valores[1], (String) valores[2]);
    }


}
