/*
 * Connects to database files through the UCanAccess JDBC driver and converts values for them.
 * getInstancia supplies one shared instance and gives it the dd/MM/yyyy pattern used by both
 * formatDate methods. conectar opens the file given as localizador, and valorToSQL and
 * traduceValor turn values into SQL literals and back.
 */
package com.evnolor.db.conexiones;

import com.evnolor.dataset.DataSet;
import com.evnolor.db.Conectable;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ConexionUCanAccess extends DefaultConexion implements Conectable {

    private static DefaultConexion instancia;

    public ConexionUCanAccess() {

    }

    /**
     * Only the instance made here gets the dd/MM/yyyy pattern from this class; one built with the
     * public constructor does not have sd assigned here.
     */
    public static DefaultConexion getInstancia() {
        if (instancia == null) {

            instancia = new ConexionUCanAccess();
            instancia.sd = new SimpleDateFormat("dd/MM/yyyy");
        }

        return instancia;
    }

    @Override
    public boolean conectar(String localizador, String user, String password) {
        // Credentials are stored before the driver is loaded, so they stay set even when the
        // connection fails.
        setUser(user);
        setPass(password);

        try {
            Class.forName("net.ucanaccess.jdbc.UcanaccessDriver");

            try {

                // A failed connection is logged and reported as false.
                setCon(DriverManager.getConnection("jdbc:ucanaccess://" + localizador, user, password));
            } catch (SQLException ex) {
                Logger.getLogger(ConexionUCanAccess.class.getName()).log(Level.SEVERE, null, ex);
                return false;
            }

            System.out.println("Establece conexion con MSACCESS - UCANAccess");
            return true;

        } catch (ClassNotFoundException ex) {
            System.out.println("Error en MSACCESS - UCANAccess");
            Logger.getLogger(ConexionMSAccess.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println("Error: La libreria del Driver puede no estar registrada");
        }
        return false;

    }

    @Override
    public String formatDate(Date fecha) {
        // Writes the date as day/month/year with two-digit day and month, e.g. the fifth day of
        // the third month gives 05/03/ followed by the four-digit year.
        return sd.format(fecha);
    }

    @Override
    public Date formatDate(String fecha) {
        Date d = null;

        try {
            // Text that does not match the pattern is logged, and the method returns null.
            d = sd.parse(fecha);
        } catch (ParseException ex) {
            Logger.getLogger(ConexionUCanAccess.class.getName()).log(Level.SEVERE, null, ex);
        }

        return d;
    }

    @Override
    public String valorToSQL(int tipoDato, Object valor) {

        String s;
        if (tipoDato == 2) {
            s = valor != null ? "'" + String.valueOf(valor).replace("'", "''") + "'" : "" + valor;
        } else if (tipoDato == 3) {
            // Booleans are written as the words true and false, unlike the 1 and 0 used by the SQL
            // Server and SQLite connections.
            s = valor != null ? (((Boolean) valor).booleanValue() ? "true" : "false") : "" + valor;
        } else if (tipoDato == 6 || tipoDato == 9) {
            if (valor != null) {
                // For type 6 only the date is written; any time of day is dropped, e.g. 2020-01-02
                // 15:30 becomes '2020-01-02'. Type 9 keeps the time.
                SimpleDateFormat myFormat = new SimpleDateFormat(tipoDato == 9 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
                s = "'" + myFormat.format(valor) + "'";
            } else {
                s = "" + valor;
            }

        } else if (tipoDato == 5) {
            s = "" + valor;

        } else if (tipoDato == 1) {
            s = "" + valor;

        } else if (tipoDato == 7) {
            s = "" + valor;

        } else if (tipoDato == 8) {

            // Code 8 is quoted like code 2, with embedded single quotes doubled.
            s = valor != null ? "'" + String.valueOf(valor).replace("'", "''") + "'" : "" + valor;

        } else {

            s = "";
        }

        return s;
    }

    @Override
    public boolean edicionSQL() {
        return true;
    }

    @Override
    public Object traduceValor(int tipoDato, Object valor) {
        Object o;
        switch (tipoDato) {
            case 3:
                o = ((Boolean) valor).booleanValue() ? true : false;
                break;
            case 6:
                // Code 6 values are expected as java.sql.Timestamp and copied to a plain Date with
                // the same milliseconds; other codes, 9 included, pass through unchanged.
                o = valor != null ? new Date(((java.sql.Timestamp) valor).getTime()) : null;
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

}
