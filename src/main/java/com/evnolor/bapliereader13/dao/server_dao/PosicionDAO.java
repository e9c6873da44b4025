/*
 * Maps rows of the posicion table to Posicion objects for ObjetoDAO, by column position. BuqueDAO
 * sets its own query on an instance and calls consultar, which relies on getEntidad for each row.
 * setValores writes a position back, including its ship code.
 */
package com.evnolor.bapliereader13.dao.server_dao;

import com.evnolor.DAO.DAOHelper;
import com.evnolor.DAO.ObjetoDAO;
import com.evnolor.entidades.terminal.contenedor.Posicion;

import java.sql.SQLException;

public class PosicionDAO extends ObjetoDAO {

    /**
     * The consultar flag is passed straight to ObjetoDAO; BuqueDAO passes false and runs its query
     * later.
     */
    public PosicionDAO(DAOHelper helper, Boolean consultar) {
        super(helper, "posicion", consultar);
    }

    @Override
    public void setValores(Object entidad) throws SQLException {
        Posicion pos = (Posicion) entidad;
        getRs().updateLong(1, pos.getCodigo());
        getRs().updateInt(2, pos.getBay());
        getRs().updateInt(3, pos.getRow());
        getRs().updateInt(4, pos.getTier());
        getRs().updateBoolean(5, pos.isLeg());
        getRs().updateInt(6, pos.getCodBuque());
    }

    @Override
    public String[] getStrings() {
        return new String[0];
    }

    @Override
    public Object getEntidad() {
        // Null is returned when a column read fails, after the exception is printed.
        Posicion posicion = null;
        try {
            // Column 1 is read as an int and then widened to long, so an id above the int range
            // would not survive the read.
            Long idL = Integer.valueOf(getRs().getInt(1)).longValue();
            // Reads columns 1 to 5, with the boolean in column 5 as setValores writes it; column 6,
            // codBuque, is the parent's.
            posicion = new Posicion(idL,
                    getRs().getInt(2),
                    getRs().getInt(3),
                    getRs().getInt(4),
                    getRs().getBoolean(5));

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return posicion;
    }

}
