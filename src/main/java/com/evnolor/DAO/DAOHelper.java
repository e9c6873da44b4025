package com.evnolor.DAO;

import com.evnolor.DAO.interfaces.DAOSource;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base de los helpers de acceso a datos.
 * Guarda la conexion con la base de datos y el Statement con el que
 * se obtienen los ResultSet de las tablas o de las consultas.
 * Las subclases se encargan de establecer la conexion con conectar().
 */
public abstract class DAOHelper implements DAOSource {

    /**
     * This field is never read or assigned in the code here.
     */
    private static DAOHelper instancia = null;
    
    /**
     * The subclass's conectar() sets this connection. Until then it is null, and each getResultSet
     * returns null.
     */
    Connection con;
    /**
     * Only one Statement is held at a time. Each getResultSet call replaces it, so
     * closeStatement() closes only the most recent one.
     */
    Statement stm;

    @Override
    public Connection getConexion() {
        return con;
    }
    
    /**
     * A read-only result can only be walked forward. Otherwise the result is scroll-sensitive and
     * updatable, which callers need for moveToInsertRow, updateRow and deleteRow.
     */
    @Override
    public ResultSet getResultSet(String tableName, boolean readOnly){
        ResultSet rs = null;
        try {
            if (readOnly){
                stm = con.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            } else {
                stm = con.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            }
            
            // The table name is concatenated straight into the SQL, so it must be a plain table
            // name.
            rs = stm.executeQuery("SELECT * FROM "+ tableName);
        } catch (SQLException ex) {
            System.err.println("DAOHelper.getResultSet(query) " + tableName);
            Logger.getLogger(DAOHelper.class.getName()).log(Level.SEVERE, null, ex);
        } catch (NullPointerException e) {
            System.err.println("DAOHelper.getResultSet(query) " + tableName);
            Logger.getLogger(DAOHelper.class.getName()).log(Level.SEVERE, null, e);
        }
        
        // This is null when the statement or the query fails.
        return rs;
    }

    @Override
    public boolean closeStatement() {
        // This returns true only when close() completes without SQLException.
        boolean res = false;

        try {
            stm.close();
            res = true;
        } catch (SQLException ex) {
            Logger.getLogger(DAOHelper.class.getName()).log(Level.SEVERE, null, ex);
        }
        return res;
    }

    protected void setConexion(Connection con) {
        this.con = con;
    }

    
    /***
     * 
     * @param query consulta a ejecutar
     * @return un ResultSet de solo lectura con el resultado de la consulta, o null si falla
     */
    @Override
    public ResultSet getResultSet(String query) {
        ResultSet res = null;
        
        try {
            
            // Any SQL text runs here unchanged. There are no parameters; ObjetoDAO.update uses a
            // PreparedStatement when it has any.
            stm = con.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            res = stm.executeQuery(query);
        } catch (SQLException ex) {
            System.err.println("DAOHelper.getResultSet(query) " + query);
            Logger.getLogger(DAOHelper.class.getName()).log(Level.SEVERE, null, ex);
        } catch (NullPointerException e) {
            System.err.println("DAOHelper.getResultSet(query) " + query);
            Logger.getLogger(DAOHelper.class.getName()).log(Level.SEVERE, null, e);
        }
        return res;
    }

    @Override
    public abstract boolean conectar(String bbdd, String user, String password);

    
    public abstract void iniciar();

}
