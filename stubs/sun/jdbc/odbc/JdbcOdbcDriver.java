/*
 * Stand-in for the JDBC-ODBC bridge, gone from the JDK since Java 8: it hands the Access URLs of
 * ConexionMSAccess on to UCanAccess. jdbc:odbc:Driver={Microsoft Access Driver (*.mdb)};DBQ=FILE;
 * opens FILE; jdbc:odbc:DSN opens the file that the setting odbc.dsn.DSN names, as the machine's
 * ODBC data sources would.
 */
package sun.jdbc.odbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Logger;

public class JdbcOdbcDriver implements Driver {

    static {
        try {
            DriverManager.registerDriver(new JdbcOdbcDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Override
    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) return null;
        String source = url.substring("jdbc:odbc:".length());
        String file = null;
        // Only this exact case of Driver= opens a file; ODBC reads keywords in any case, as DBQ is
        // read here.
        if (source.startsWith("Driver=")) {
            for (String p : source.split(";")) {
                if (p.toUpperCase().startsWith("DBQ=")) file = p.substring(4);
            }
        } else {
            file = System.getProperty("odbc.dsn." + source);
        }
        if (file == null) throw new SQLException("Data source name not found: " + source, "IM002");
        // Like the Access ODBC driver on an unsecured file, the user and password are not used.
        return DriverManager.getConnection("jdbc:ucanaccess://" + file);
    }

    @Override
    public boolean acceptsURL(String url) {
        return url != null && url.startsWith("jdbc:odbc:");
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
        return Logger.getLogger(JdbcOdbcDriver.class.getName());
    }
}
