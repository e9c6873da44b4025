/*
 * Static helpers that close JDBC resources and turn SQLException into DBException. A null argument
 * is skipped.
 */
package com.evnolor.db;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Clase con métodos estáticos de utilidad
 */
public class DBUtils {
    
    public static void cerrar(PreparedStatement stat) throws DBException {
        if (stat != null) {
            try {
                stat.close();
            } catch (SQLException e) {
                throw new DBException("Error al cerrar el Statement",e);
            }
        }
    }
 
    /**
     * The ResultSet is closed before its statement. If closing the ResultSet throws, the statement
     * is not closed, because the DBException leaves the method at once.
     */
    public static void cerrar(PreparedStatement stat, ResultSet rs) throws DBException {
        if (rs != null) {
            try {
                rs.close();
            } catch (SQLException e) {
                throw new DBException("Error al cerrar el ResultSet",e);
            }
        }
        if (stat != null) {
            try {
                stat.close();
            } catch (Exception e) {
                throw new DBException("Error al cerrar el ResultSet",e);
            }
        }
    }
    
}
