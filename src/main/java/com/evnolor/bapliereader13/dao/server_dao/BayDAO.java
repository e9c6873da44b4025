/*
 * Maps rows of the bay table to Bay objects and back, through the cursor that getRs returns, for
 * the ObjetoDAO base. getEntidad reads the current row by column position into the Bay
 * constructor, and setValores writes a Bay into the row, so both depend on the table's column
 * order. getStrings gives no labels.
 */
package com.evnolor.bapliereader13.dao.server_dao;

import com.evnolor.DAO.DAOHelper;
import com.evnolor.DAO.ObjetoDAO;
import com.evnolor.entidades.terminal.contenedor.Bay;

import java.sql.SQLException;

public class BayDAO extends ObjetoDAO {
    public BayDAO(DAOHelper helper) {
        super(helper, "bay", false);
    }

    @Override
    public String[] getStrings() {
        return new String[0];
    }

    @Override
    public Object getEntidad() {
        // Stays null when a read fails: the SQLException is only printed and null is returned, so
        // callers must handle a null entity.
        Bay bay = null;
        try {
            bay = new Bay(getRs().getInt(1),
                    getRs().getInt(2),
                    getRs().getInt(3),
                    getRs().getInt(4),
                    getRs().getInt(5),
                    getRs().getInt(6),
                    getRs().getBoolean(7),
                    getRs().getBoolean(8),
                    getRs().getInt(9),
                    getRs().getInt(10));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return bay;

    }

    @Override
    public void setValores(Object entidad) throws SQLException {
        Bay b = (Bay) entidad;
        // Writes eleven columns while getEntidad reads ten; the last one is the owning ship's
        // code, the codBuque column that BuqueDAO filters bays by.
        getRs().updateInt(1, b.getCodigo());
        getRs().updateInt(2, b.getNombre());
        getRs().updateInt(3, b.getRowsBodega());
        getRs().updateInt(4, b.getRowsCubierta());
        getRs().updateInt(5, b.getTiersBodega());
        getRs().updateInt(6, b.getTiersCubierta());
        getRs().updateBoolean(7, b.isPrincipal());
        getRs().updateBoolean(8, b.isAdmite40());
        getRs().updateInt(9, b.getTierIniBodega());
        getRs().updateInt(10, b.getTierIniCubierta());
        getRs().updateInt(11, b.getCodBuque());
    }


}
