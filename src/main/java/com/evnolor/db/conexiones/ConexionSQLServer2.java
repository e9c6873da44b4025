/*
 * Connects to SQL Server through its JDBC driver and converts values for it. conectar opens the
 * connection and stores it with setCon. valorToSQL renders values as SQL literals for statements
 * built as text, traduceValor converts values read back, and actualizaParamQuery binds query
 * parameters on the inherited statement stat. All three conversion methods branch on the same
 * integer tipoDato codes, so adding a code means handling it in each of them. None of the
 * conversion methods opens a connection itself.
 */
package com.evnolor.db.conexiones;

import com.evnolor.dataset.DataSet;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;

public class ConexionSQLServer2 extends DefaultConexion {

    /**
     * Holds the instance handed out by getInstancia. It starts null and is filled on the first
     * call, while the public constructor still lets callers create other, separate instances.
     */
    private static ConexionSQLServer2 instancia;

    /**
     * Sets the inherited flags, autoCampos on and edicionSQL off; the edicionSQL() method below
     * returns true without consulting this field.
     */
    public ConexionSQLServer2() {
        autoCampos = true;
        edicionSQL = false;
    }

    public static ConexionSQLServer2 getInstancia() {
        if (instancia == null) {
            instancia = new ConexionSQLServer2();
        }
        return instancia;
    }

    @Override
    public boolean conectar(String localizador, String user, String password) {
        boolean valor = false;
        try {
            // Loading the driver class by name means a missing driver jar shows up as
            // ClassNotFoundException, which is logged and leaves the result false.
            Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");
            // Host and port come from the setting sqlserver.host, 192.168.18.243:1433 when unset;
            // only the database name comes from localizador, appended without escaping.
            this.setCon(DriverManager.getConnection("jdbc:sqlserver://"
                    + System.getProperty("sqlserver.host", "192.168.18.243:1433") + ";"
                    + "database=" + localizador, user, password));

            // Makes sure the shared instance exists, but the returned object is not kept. The
            // connection just stored belongs to this object, which is that instance only when
            // conectar was called on it.
            ConexionSQLServer2.getInstancia();
            System.out.println("Establece conexion con " + localizador);
            valor = true;

        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(ConexionSQLServer2.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println("Error: La libreria del Driver puede no estar registrada");

        } catch (SQLException ex2) {
            java.util.logging.Logger.getLogger(ConexionSQLServer2.class.getName()).log(Level.SEVERE, null, ex2);
            // A failed connection makes conectar return false, as a missing driver does.
            valor = false;
        }
        return valor;
    }

    @Override
    public boolean edicionSQL() {
        return true;
    }

    @Override
    public String valorToSQL(int tipoDato, Object valor) {
        // Builds the text of an SQL literal for one value, for statements assembled as strings
        // rather than bound as parameters.
        String s;
        // Text values are quoted and embedded single quotes doubled, so O'Brien becomes
        // 'O''Brien'; a null valor yields the bare word null, which SQL reads as NULL.
        if (tipoDato == 2 || tipoDato == 8) {
            s = valor != null ? "'" + String.valueOf(valor).replace("'", "''") + "'" : "" + valor;
        } else if (tipoDato == 3) {
            // Booleans become 1 or 0, so true is written as 1; a non-Boolean value with code 3
            // throws ClassCastException to the caller.
            s = valor != null ? (((Boolean) valor).booleanValue() ? "1" : "0") : "" + valor;
        } else if (tipoDato == 6 || tipoDato == 9) {
            if (valor != null) {
                // The pattern uses HH, the 24-hour clock, as the text has no AM/PM marker.
                SimpleDateFormat miFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                s = "'" + miFormat.format(((Date) valor)) + "'";
            } else {
                s = "" + valor;
            }

        } else if (tipoDato == 5) {
            // Codes 5, 1 and 7 go through string concatenation, so 42 gives 42, 2.5 gives 2.5 and
            // null gives the word null.
            s = "" + valor;

        } else if (tipoDato == 1) {
            s = "" + valor;

        } else if (tipoDato == 7) {
            s = "" + valor;

        } else {

            // Any other code yields an empty string, so a caller splicing it into a statement gets
            // nothing in that position.
            s = "";
        }
        return s;
    }

    @Override
    public Object traduceValor(int tipoDato, Object valor) {
        // Converts a value read from the database into the form the rest of the program receives;
        // codes not listed, 9 included, are returned unchanged.
        Object o = null;
        switch (tipoDato) {
            case 3:
                if (valor != null) {
                    o = ((Boolean) valor).booleanValue() ? true : false;
                }
                break;
            case 6:
                if (valor != null) {
                    java.util.Date fecha;
                    // The driver returns a DATE column as java.sql.Date and a DATETIME as
                    // java.sql.Timestamp, both java.util.Date.
                    java.util.Date tm = (java.util.Date) valor;
                    // Copies the milliseconds into a plain java.util.Date, so callers never
                    // receive the driver's subclass; nanoseconds beyond the millisecond are
                    // dropped.
                    fecha = new java.util.Date(tm.getTime());
                    o = fecha;
                }
                break;
            default:
                o = valor;
        }
        return o;
    }

    @Override
    public String getSQLCreate(DataSet ds) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Binds valor as parameter numParam of the inherited statement stat according to tipoDato.
     * Codes without a case bind nothing, and any SQLException is logged instead of thrown.
     */
    @Override
    protected void actualizaParamQuery(int tipoDato, int numParam, Object valor) {
        try {
            switch (tipoDato) {
                case 2:
                    try {
                        // Wraps text in % so a LIKE comparison matches it anywhere, e.g. abc is
                        // sent as %abc%; code 8 below binds text without the wildcards.
                        stat.setString(numParam, "%" + (String) valor + "%");
                    } catch (SQLException sqlEx) {
                        java.util.logging.Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, sqlEx);
                    }
                    break;
                case 3:
                    try {
                        if (valor == null) {
                            stat.setNull(numParam, java.sql.Types.BOOLEAN);
                        } else {
                            stat.setBoolean(numParam, (Boolean) valor);
                        }
                    } catch (SQLException sqlEx) {
                        java.util.logging.Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, sqlEx);
                    }
                    break;
                case 1:

                    try {
                        if (valor == null) {
                            // A null integer is bound as 0, not as SQL NULL.
                            stat.setInt(numParam, 0);
                        } else {
                            stat.setInt(numParam, (Integer) valor);
                        }
                    } catch (SQLException sqlEx) {
                        java.util.logging.Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, sqlEx);
                    }
                    break;
                case 7:
                    try {
                        if (valor != null) {
                            stat.setLong(numParam, ((Number) valor).longValue());
                        } else {
                            stat.setLong(numParam, 0l);
                        }
                    } catch (SQLException sqlEx) {
                        // Fall back to an int parameter when the driver rejects a long
                        try {
                            // The retry narrows the long to int, keeping only its low 32 bits, so
                            // 4294967297 becomes 1.
                            int param = (int) ((long) ((Long) valor));

                            stat.setInt(numParam, param);
                        } catch (SQLException intEx) {
                            java.util.logging.Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, intEx);
                        }
                    }
                    break;
                case 6:
                case 9:
                    try {
                        // Dates are bound as timestamps; a value that is not a Date fails the cast
                        // and is only logged.
                        stat.setTimestamp(numParam, valor == null ? null : new java.sql.Timestamp(((Date) valor).getTime()));
                    } catch (SQLException sqlEx) {
                        java.util.logging.Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, sqlEx);
                    }
                    break;
                case 5:
                    try {
                        // The Double cast means an Integer or other Number given with code 5 ends
                        // in the ClassCastException handler below.
                        stat.setDouble(numParam, (Double) valor);
                    } catch (SQLException sqlEx) {
                        java.util.logging.Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, sqlEx);
                    }
                    break;
                case 8:
                    try {
                        stat.setString(numParam, (String) valor);
                    } catch (SQLException sqlEx) {
                        java.util.logging.Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, sqlEx);
                    }
                    break;
            }
        } catch (ClassCastException ex) {
            // A value whose type does not match its code is reported with value, code and index,
            // and that parameter is left unbound.
            System.err.println("Error al castear el valor " + valor + " " + tipoDato + " numparam: " + numParam);
            java.util.logging.Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

}
