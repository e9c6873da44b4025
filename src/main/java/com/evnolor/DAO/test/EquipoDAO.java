/*
 * Maps the current row of the ObjetoDAO result set to an Equipo and back, reading the id and name
 * columns but writing only the name.
 */
package com.evnolor.DAO.test;

import com.evnolor.DAO.DAOHelper;
import com.evnolor.DAO.Equipo;
import com.evnolor.DAO.ObjetoDAO;

import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class EquipoDAO extends ObjetoDAO {

    public EquipoDAO(DAOHelper helper, Boolean consultar) {
        super(helper, "equipo", consultar);
    }

    @Override
    public Object getEntidad() {
        Equipo e = null;
        try {
            // Column 1 is read as the long id and column 2 as the name; on SQLException the error
            // is logged and null is returned.
            e = new Equipo(getRs().getLong(1), getRs().getString(2));
        } catch (SQLException ex) {
            Logger.getLogger(EquipoDAO.class.getName()).log(Level.SEVERE, null, ex);
        }
        return e;
    }

    @Override
    public void setValores(Object entidad) throws SQLException {
        Equipo e = (Equipo) entidad;
        // Only column 2 is updated, so the id in column 1 stays as the row already has it.
        getRs().updateString(2, e.getNombre());
    }

    @Override
    public void moveTo(int index) {
        super.moveTo(index);
    }

    @Override
    public void activar() {
        super.activar();
    }

    @Override
    public String[] getStrings() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    
}
