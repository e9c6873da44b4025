/*
 * Contract for a JDBC-backed source that opens a connection from a URL and credentials, then
 * returns result sets by query, id or updatability.
 */
package com.evnolor.DAO.interfaces;

import java.sql.Connection;
import java.sql.ResultSet;

public interface DAOSource {

    public ResultSet getResultSet(String query);

    public ResultSet getResultSet(int id);

    public ResultSet getResultSet(String query, boolean updateable);

    public Connection getConexion();

    public boolean conectar(String jbdcURL, String usuario, String password);

    public boolean closeStatement();

}
