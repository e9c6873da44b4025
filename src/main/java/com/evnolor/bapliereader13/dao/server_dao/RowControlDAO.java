/*
 * Maps rows of the rowControl table to RowControl objects for ObjetoDAO, by column position.
 * BuqueDAO sets a per-bay query on an instance and reads the results, and each row becomes a stack
 * of that bay. setValores writes a row control back with its bay number and ship code.
 */
package com.evnolor.bapliereader13.dao.server_dao;

import com.evnolor.DAO.DAOHelper;
import com.evnolor.DAO.ObjetoDAO;
import com.evnolor.entidades.terminal.contenedor.RowControl;

import java.sql.SQLException;

public class RowControlDAO extends ObjetoDAO {
    public RowControlDAO(DAOHelper helper) {
        super(helper, "rowControl", false);
    }

    @Override
    public void setValores(Object entidad) throws SQLException {
        RowControl rc = (RowControl) entidad;
        getRs().updateInt(1, rc.getId());
        getRs().updateInt(2, rc.getNumBay());
        getRs().updateInt(3, rc.getRow());
        getRs().updateInt(4, rc.getStCapacity());
        getRs().updateInt(5, rc.getSt40Capacity());
        getRs().updateInt(6, rc.getHcCapacity());
        // Column 8 takes the hold flag and column 7 the ship code; these writes go by index, so
        // the order of the two calls does not matter.
        getRs().updateBoolean(8, rc.getBodega());
        getRs().updateInt(7, rc.getCodBuque());
    }

    @Override
    public String[] getStrings() {
        return new String[0];
    }

    @Override
    public Object getEntidad() {
        // Null is returned when any read fails; the exception is only printed.
        RowControl rc = null;
        try {
            System.out.println(getRs().getInt(6));
            System.out.println(getRs().getBoolean(6));
            // Columns 2 and 7, bay and codBuque, are the parent's; the boolean is taken from column 8.
            rc = new RowControl(getRs().getInt(1),

                    getRs().getInt(3),

                    getRs().getInt(4),
                    getRs().getInt(5),
                    getRs().getInt(6),
                    getRs().getBoolean(8)
            );

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return rc;
    }

}
