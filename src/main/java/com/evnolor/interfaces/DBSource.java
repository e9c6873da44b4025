/*
 * Runs SQL text against a database and returns the rows either as an Object matrix or as a JDBC
 * ResultSet.
 */
package com.evnolor.interfaces;

import java.sql.ResultSet;
import java.sql.SQLException;

public interface DBSource {
    
    public abstract Object[][] consultar(String sql);
    
    public abstract ResultSet getResultSet(String sql) throws SQLException;
    
}
