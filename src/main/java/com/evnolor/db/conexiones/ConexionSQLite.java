/*
 * Connects to an SQLite file through the org.sqlite JDBC driver and converts values for it.
 * conectar records the path and credentials and builds the connection string before the inherited
 * connnect() runs. valorToSQL and traduceValor turn values into SQL literals and back, while
 * actualizaFieldStat and actualizaParamQuery bind field values and query parameters on the
 * inherited statement stat. Dates are handled as text: they are written as yyyy-MM-dd HH:mm:ss and
 * parsed back with Timestamp.valueOf, and booleans are read back from Integer values, so the write
 * and read paths for codes 3 and 6 must agree. getSQLCreate builds a table definition from a
 * DataSet's fields.
 */
package com.evnolor.db.conexiones;

import com.evnolor.dataset.Campo;
import com.evnolor.dataset.DataSet;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ConexionSQLite extends DefaultConexion {

    /**
     * One shared formatter per connection; SimpleDateFormat is not thread-safe, and HH gives
     * 24-hour time, as the text has no AM/PM.
     */
    SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Turns on both inherited flags, autoCampos and edicionSQL; edicionSQL() also returns true.
     */
    public ConexionSQLite() {
        autoCampos = true;
        edicionSQL = true;
    }

    @Override
    public boolean conectar(String localizador, String user, String password) {
        boolean res = false;
        try {
            // identificador, user and pass are set before connnect() runs, so they hold this
            // database's values when it does.
            identificador = localizador;
            this.user = user;
            this.pass = password;
            Class.forName("org.sqlite.JDBC");

            // The connection string is the JDBC prefix followed by the file path as given, e.g.
            // data/app.db gives jdbc:SQLite:data/app.db.
            cadenaConexion = "jdbc:SQLite:" + localizador;
            // Only connnect()'s result decides success; a missing driver class leaves res false
            // without attempting it.
            if (connnect()) {
                System.out.println("Se ha establecido conexion con la BD " + localizador);
                res = true;
            } else {
                System.out.println("No se ha podido conectar con la BD " + localizador);
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(ConexionSQLite.class.getName()).log(Level.SEVERE, null, ex);
        }
        return res;
    }

    @Override
    public boolean edicionSQL() {
        return true;
    }

    @Override
    public String valorToSQL(int tipoDato, Object valor) {
        // Follows the same literal rules as the SQL Server connection. Codes 2 and 8 are quoted
        // with embedded quotes doubled, and 3 becomes 1 or 0. Codes 6 and 9 go through the shared
        // formatDate, and 5, 1 and 7 go through concatenation. Null becomes the word null, and any
        // other code an empty string.
        return tipoDato == 2 || tipoDato == 8 ? valor != null ? "'" + String.valueOf(valor).replace("'", "''") + "'" : "" + valor
                : tipoDato == 3 ? valor != null ? (((Boolean) valor).booleanValue() ? "1" : "0") : "" + valor
                : tipoDato == 6 || tipoDato == 9 ? valor != null ? "'" + formatDate.format(((Date) valor)) + "'" : "" + valor
                : tipoDato == 5 ? "" + valor
                : tipoDato == 1 ? "" + valor
                : tipoDato == 7 ? "" + valor
                : "";
    }

    @Override
    public Object traduceValor(int tipoDato, Object valor) {
        Object o = null;

        switch (tipoDato) {
            case 3:

                if (valor != null) {
                    try {
                        // The value is expected as Integer, and only 1 counts as true, so 0 and 2
                        // both give false; a value of any other type also gives false after a
                        // message.
                        o = ((Integer) valor).intValue() == 1 ? true : false;
                    } catch (ClassCastException ce) {
                        System.err.println("ConexionSQLite traduceValor boolean classCastException");
                        o = false;
                    }
                }

                break;
            case 6:

                if (valor != null) {
                    java.util.Date fecha = null;
                    try {

                        // Timestamp.valueOf needs yyyy-[m]m-[d]d hh:mm:ss with an optional
                        // fraction, the shape this class writes. Text that does not parse leaves o
                        // null after a message.
                        java.sql.Timestamp tm = java.sql.Timestamp.valueOf((String) valor);
                        fecha = new java.util.Date(tm.getTime());
                        o = fecha;

                    } catch (IllegalArgumentException e) {
                        System.out.println("SQLiteConexion: Error al pasar la fecha: " + valor);
                    }
                }
                break;
            case 7:

                if (valor != null) {
                    // Long columns come back as Integer, or as Long past the int range, so the value
                    // is widened to Long.
                    o = new Long(((Number) valor).longValue());
                }
                break;
            default:
                o = valor;
        }
        return o;
    }

    /**
     * Binds one Campo's value to parameter numParam by its tipoDato. Unlike actualizaParamQuery,
     * it adds no wildcards to text and binds null as SQL NULL for every code, while codes without
     * a case, 9 among them, leave the parameter unbound.
     */
    @Override
    protected void actualizaFieldStat(Campo c, int numParam) {
        try {
            // A null value is bound as SQL NULL.
            if (c.getValor() == null) {
                stat.setObject(numParam, null);
                return;
            }
            switch (c.getTipoDato()) {
                case 2:
                    stat.setString(numParam, (String) c.getValor());
                    break;
                case 3:
                    stat.setBoolean(numParam, (Boolean) c.getValor());
                    break;
                case 1:
                    stat.setInt(numParam, (Integer) c.getValor());
                    break;
                case 7:
                    stat.setLong(numParam, (Long) c.getValor());
                    break;
                case 6:
                    Timestamp ts = new Timestamp(((Date) c.getValor()).getTime());
                    // Timestamp.toString always ends in a fraction of at least one digit, and
                    // cutting two characters removes .0 from a whole second. So 10:15:30.0 is
                    // stored as 10:15:30, while 123 ms, printed as .123, is stored with .1.
                    String sb
                            = ts.toString().substring(0, ts.toString().length() - 2);
                    stat.setString(numParam, sb);
                    break;
                case 5:
                    stat.setDouble(numParam, (Double) c.getValor());
                    break;
                case 8:
                    stat.setString(numParam, (String) c.getValor());
                    break;
            }
        } catch (SQLException ex) {
            // A driver error and a wrong value type for the field's code are both logged with the
            // field name and value, and are not rethrown, so the caller does not learn of them.
            java.util.logging.Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
            System.err.println("Error al castear el campo " + c.getNombre() + " " + c.getValor());
        } catch (ClassCastException ex) {
            System.err.println("Error al castear el campo " + c.getNombre() + " " + c.getValor());
            java.util.logging.Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Builds a CREATE TABLE IF NOT EXISTS statement from the DataSet. For a table t with fields id
     * of code 4 and nombre of code 2, both of tipoCampo 1, the result is CREATE TABLE IF NOT
     * EXISTS t (id integer primary key autoincrement not null, nombre text).
     */
    @Override
    public String getSQLCreate(DataSet ds) {

        String dc;
        // Only fields with tipoCampo 1 contribute a column definition; the rest add no entry.
        String res = "CREATE TABLE IF NOT EXISTS " + ds.getTableName() + " (";
        dc = "";

        // Walks the fields in DataSet order, which becomes the column order; if no field
        // qualifies, the statement ends in an empty ().
        for (int i = 0; i < ds.getFields().length; i++) {
            Campo c = ds.getField(i);
            if (c.getTipoCampo() == 1) {
                // A comma goes before every column but the first, so there is one entry per column.
                if (!res.endsWith("(")) {
                    res += ", ";
                }

                switch (c.getTipoDato()) {
                    case 2:
                        // Names are written unquoted, and the type words are SQLite affinity
                        // names: text for codes 2 and 8, integer for 1 and 7, real for 5, numeric
                        // for 3, 6 and 9.
                        dc = c.getNombre() + " text";
                        break;
                    case 3:
                        dc = c.getNombre() + " numeric";
                        break;
                    case 1:
                        dc = c.getNombre() + " integer";
                        break;
                    case 7:
                        dc = c.getNombre() + " integer";
                        break;
                    case 6:
                        dc = c.getNombre() + " numeric";
                        break;
                    case 5:
                        dc = c.getNombre() + " real";
                        break;
                    case 8:
                        dc = c.getNombre() + " text";
                        break;
                    case 9:
                        dc = c.getNombre() + " numeric";
                        break;
                    case 4:
                        // Code 4 becomes an integer primary key with autoincrement, which SQLite
                        // fills when an insert leaves it out.
                        dc = c.getNombre() + " integer primary key autoincrement not null";
                        break;
                }
                res += dc;
            }

        }
        return res + ")";
    }

    /**
     * Binds a query parameter by code. Text of code 2 is wrapped in % for LIKE matching, e.g. abc
     * becomes %abc%, and code 9 has no case here, so it stays unbound.
     */
    @Override
    protected void actualizaParamQuery(int tipoDato, int numParam, Object valor) {
        try {
            switch (tipoDato) {
                case 2:
                    try {
                        stat.setString(numParam, "%" + (String) valor + "%");
                    } catch (SQLException sqlEx) {
                        Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, sqlEx);
                    }
                    break;
                case 3:
                    try {
                        if (valor == null) {
                            stat.setObject(numParam, null);
                        } else {
                            stat.setBoolean(numParam, (Boolean) valor);
                        }
                    } catch (SQLException sqlEx) {
                        Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, sqlEx);
                    }
                    break;
                case 1:

                    try {
                        if (valor == null) {
                            // A null integer is bound as 0, whereas a null boolean or date is
                            // bound as SQL NULL.
                            stat.setInt(numParam, 0);
                        } else {
                            stat.setInt(numParam, (Integer) valor);
                        }

                    } catch (SQLException sqlEx) {
                        Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, sqlEx);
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
                            // The int fallback keeps only the low 32 bits, so 4294967297 would be
                            // bound as 1.
                            int param = (int) ((long) ((Long) valor));

                            stat.setInt(numParam, param);
                        } catch (SQLException intEx) {
                            java.util.logging.Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, intEx);
                        }
                    }
                    break;
                case 6:
                    try {
                        if (valor == null) {
                            stat.setObject(numParam, null);
                        } else {
                            java.util.Date dt = ((Date) valor);
                            java.sql.Timestamp ts = new java.sql.Timestamp(dt.getTime());
                            // Uses the same trimming as actualizaFieldStat, so dates bound here
                            // match dates stored through field binding.
                            String sb = ts.toString().substring(0, ts.toString().length() - 2);

                            stat.setString(numParam, sb);
                        }
                    } catch (SQLException sqlEx) {
                        java.util.logging.Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, sqlEx);
                    }
                    break;
                case 5:
                    try {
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
            // Cast failures are logged with value, code and index and are not rethrown.
            System.err.println("Error al castear el valor " + valor + " " + tipoDato + " numparam: " + numParam);
            java.util.logging.Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

}
