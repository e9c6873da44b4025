/*
 * Stand-in for Microsoft's SQL Server JDBC driver, which needs a SQL Server that cannot run here: it
 * takes jdbc:sqlserver://host:port;database=NAME URLs and hands them on to an H2 database NAME, in
 * memory, in H2's MSSQLServer mode. Host and port are not used.
 */
package com.microsoft.sqlserver.jdbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Logger;

public class SQLServerDriver implements Driver {

    static {
        try {
            DriverManager.registerDriver(new SQLServerDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Override
    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) return null;
        String database = "master";
        for (String p : url.split(";")) {
            // Only database= in the URL is read; Microsoft's driver also takes databaseName=.
            if (p.toLowerCase().startsWith("database=")) database = p.substring(9);
        }
        return DriverManager.getConnection("jdbc:h2:mem:" + database + ";MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE;DB_CLOSE_DELAY=-1", info);
    }

    @Override
    public boolean acceptsURL(String url) {
        return url != null && url.startsWith("jdbc:sqlserver:");
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion() {
        return 1;
    }

    @Override
    public int getMinorVersion() {
        return 0;
    }

    @Override
    public boolean jdbcCompliant() {
        return false;
    }

    @Override
    public Logger getParentLogger() {
        return Logger.getLogger(SQLServerDriver.class.getName());
    }
}
