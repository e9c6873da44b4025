/*
 * Connects to Microsoft Access files through the JDBC-ODBC bridge and converts data set values for
 * that database in three ways: as SQL literal text (valorToSQL), as parameters bound on the
 * prepared statement stat inherited from DefaultConexion (actualizaParamQuery for search values,
 * actualizaFieldStat for a field's own value), and from result set values back into Java objects
 * (traduceValor). Each conversion is chosen by an integer data type code; besides the codes listed
 * in valorToSQL, 9 is a date with time and 4 appears only in getSQLCreate as an autoincrement
 * column. conectar must succeed first, since it stores the connection through setCon.
 * ClassCastException and SQLException while binding are caught and logged or printed, leaving that
 * parameter unset.
 */
package com.evnolor.db.conexiones;

import com.evnolor.dataset.Campo;
import com.evnolor.dataset.DataSet;
import com.evnolor.db.Conectable;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ConexionMSAccess extends DefaultConexion implements Conectable{

    /**
     * Shared instance, created by the first getInstancia call and returned on every later call.
     */
    private static DefaultConexion instancia;
    
    public static DefaultConexion getInstancia(){
        if (instancia == null){
            instancia = new ConexionMSAccess();
            // The edicionSQL field is set only here, on first creation; the edicionSQL() method
            // below returns true without reading it.
            instancia.edicionSQL = false;
        }
        
        return instancia;
    }
    
    /**
     * Stores user and password first, then builds an ODBC URL: when user is exactly "DSN",
     * localizador names an ODBC data source, otherwise it is the path of an .mdb file. Returns
     * true only when the connection was opened; a missing driver class or a failed connection is
     * logged and gives false, while a null user throws NullPointerException, which is not caught
     * here.
     */
    @Override
    public boolean conectar(String localizador, String user,  String password) {
        setUser(user);
        setPass(password);
        
        boolean valor;
        String stdb = "";
        
        try {
            
            // Load the JDBC driver
            Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");

            // Build the jdbc URL
            if (user.equals("DSN")){
                // Example: localizador "Personal" with user "DSN" gives "jdbc:odbc:Personal".
                stdb = "jdbc:odbc:"+localizador;
            }else{
                // Example: localizador "db.mdb" gives "jdbc:odbc:Driver={Microsoft Access Driver
                // (*.mdb)};DBQ=db.mdb;".
                stdb = "jdbc:odbc:Driver={Microsoft Access Driver (*.mdb)};DBQ="+localizador+";";
            }

            // Establece la conexion con la base de datos.
            setCon(DriverManager.getConnection(stdb, user, password));
            
            System.out.println("Establece conexion con MSACCESS");
            valor = true;
            
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(ConexionMSAccess.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println("Error: La libreria del Driver puede no estar registrada");
            valor = false;
        } catch (SQLException ex){
            // Prints the URL that was tried, so a wrong path or data source name shows up beside
            // the logged exception.
            System.err.println(stdb);
            Logger.getLogger(ConexionMSAccess.class.getName()).log(Level.SEVERE, null, ex);
            valor=false;
        }
        
        return valor;
    }
    
    /**
     * Example: 3 July 2013 gives "03/07/2013"; the pattern is built anew on each call.
     */
    @Override
    public String formatDate(Date fecha){
        // Date text here is dd/MM/yyyy, while valorToSQL writes dates as yyyy-MM-dd.
        SimpleDateFormat sd = new SimpleDateFormat("dd/MM/yyyy");
        
        return sd.format(fecha);
    }

    /**
     * Returns the text that stands for valor inside an SQL statement. Text (2) and memo (8) are
     * quoted with each single quote doubled, so O'Neil becomes 'O''Neil'; booleans become true or
     * false; type 6 dates become quoted yyyy-MM-dd, so 3 July 2013 is '2013-07-03'; numbers 1, 5
     * and 7 are written with toString. A null valor of any listed type gives the text null, and an
     * unlisted type code gives an empty string.
     */
    @Override
    public String valorToSQL(int tipoDato, Object valor) {
        String s;
        
        // Tipos de dato: 1 entero, 2 texto, 3 booleano, 5 real, 6 fecha, 7 entero largo, 8 memo
        if (tipoDato == 2)
            s =(valor!=null)?"'"+String.valueOf(valor).replace("'", "''")+"'":""+valor;
        else if (tipoDato == 3)
            s =(valor!=null)?(((Boolean)valor)?"true":"false"):""+valor;
        else if (tipoDato == 6 || tipoDato == 9){
            if (valor != null){
                // Type 9 keeps the time of day, on the 24 hour clock.
                SimpleDateFormat myFormat = new SimpleDateFormat(tipoDato == 9 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
                // Example for type 9: 3 July 2013 at 14:05 gives '2013-07-03 14:05:00'.
                s = "'"+myFormat.format(valor)+"'";            
            }
            else
                s = "" + valor;
        }else if (tipoDato == 5)
            s = ""+valor;
        else if (tipoDato == 1)
            s = ""+valor;
        else if (tipoDato == 7)
            s = ""+valor;
        else if (tipoDato == 8)
            s =(valor!=null)?"'"+String.valueOf(valor).replace("'", "''")+"'":""+valor;
        else
            s = "";
        return s;
    }

    @Override
    public boolean edicionSQL() {
        return true;
    }
    
    /**
     * Converts a value read from the result set into the Java type the data set keeps: type 6
     * turns a Timestamp into a java.util.Date with the same milliseconds, type 7 turns an Integer
     * into a Long and leaves other values as they are, type 3 is unboxed and reboxed as a Boolean,
     * and every other type, including 9, passes through unchanged.
     */
    @Override
    public Object traduceValor(int tipoDato, Object valor){        
        switch(tipoDato){
            case 6:
                if (valor != null){
                    // The cast expects a Timestamp; any other non-null type throws
                    // ClassCastException to the caller.
                    Timestamp tm = (Timestamp) valor;                    
                    return new Date(tm.getTime());
                }else{
                    return null;
                }
            
            case 7:
                if (valor != null){
                    if (valor instanceof Integer){
                        Integer n = (Integer) valor;
                        // Example: Integer 42 becomes Long 42, so a later (long) cast, such as the
                        // one in actualizaFieldStat, does not fail on an Integer.
                        return Long.valueOf(n);
                    }else{
                        return valor;
                    }
                }else{
                    return null;
                }
            
            case 3:
                return (boolean) valor;
            
            default:
                return valor;
        }
    }

    /**
     * Builds CREATE TABLE from the data set's field list, one column per field of field type 1,
     * mapping data type codes to Access column types (1 integer, 2 text, 5 float, 6 and 9
     * datetime, 7 long, 8 memo, 3 bit, 4 autoincrement). Example: fields id (type 4) and nombre
     * (type 2) in table persona give "CREATE TABLE persona (id autoincrement, nombre text)"; with
     * no fields of type 1 the result is "CREATE TABLE persona ()".
     */
    @Override
    public String getSQLCreate(DataSet ds) {
        String res = "CREATE TABLE " + ds.getTableName() + " (";
        
               
        String dc = "";        
        for (int i=0;i<ds.getFields().length;i++){            
            Campo c = ds.getField(i);
            // Only fields of field type 1 are columns of the table; the others add no entry.
            if (c.getTipoCampo() == 1){
                // The comma goes before every column but the first, which is recognised by res
                // still ending in the opening parenthesis.
                if (!res.endsWith("("))    res = res + ", ";
                switch(c.getTipoDato()){
                    case 1:
                        dc = c.getNombre() + " integer";
                        break;

                    case 2:
                        dc = c.getNombre() + " text";
                        break;

                    case 6:
                    case 9:
                        dc = c.getNombre() + " datetime";
                        break;
                    
                    case 7:
                        dc = c.getNombre() + " long";
                        break;
                        
                    case 5:
                        dc = c.getNombre() + " float";
                        break;
                        
                    case 8:
                        dc = c.getNombre() + " memo";
                        break;
                        
                    case 3:
                        dc = c.getNombre() + " bit";
                        break;
                        
                    case 4:
                        dc = c.getNombre() + " autoincrement";
                        break;
                }
                res = res + dc;            
            }
        }
        
        res = res + ")";
        
        return res;
    }

    /**
     * Binds a search value to parameter numParam of stat according to its data type. A null
     * integer (1) or long (7) is bound as 0 and a null boolean (3) as SQL NULL; memo (8) is bound
     * unchanged, while type 9 is handed to DefaultConexion.
     */
    @Override
    protected void actualizaParamQuery(int tipoDato, int numParam, Object valor) {
        switch(tipoDato){
            case 1:
                try{
                    if (valor == null){
                        stat.setInt(numParam, 0);
                        return;
                    }
                    stat.setInt(numParam, (int) valor);                    
                }catch (SQLException ex){
                    Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
                } catch (ClassCastException ex) {
                    System.err.println("Error al castear el valor "+valor+ " "+tipoDato+" numparam: "+numParam);
                    Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
                }
                break;

            case 2:
                try {
                    // Text is wrapped in the SQL wildcard % on both sides, so "Ana" is bound as
                    // "%Ana%".
                    stat.setString(numParam, "%"+(String) valor+"%");
                } catch (SQLException ex) {
                    Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
                } catch (ClassCastException ex) {
                    System.err.println("Error al castear el valor "+valor+ " "+tipoDato+" numparam: "+numParam);
                    Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
                }
                break;

            case 7:                
                try{
                    try{
                        if (valor != null){
                            // Any Number is accepted here, so an Integer 5 is bound as long 5.
                            stat.setLong(numParam, ((Number) valor).longValue());
                        }else{
                            stat.setLong(numParam, 0);
                        }
                    }catch(SQLException ex){
                       // When setLong is refused, the value is narrowed to int and bound with
                       // setInt; the (long) cast needs a Long, and any other type ends in the
                       // ClassCastException handler below.
                       long l = (long) valor;
                       int param = (int) l;
                       stat.setInt(numParam, param);
                    }
                }catch(SQLException ex){
                    Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
                } catch (ClassCastException ex) {
                    System.err.println("Error al castear el valor "+valor+ " "+tipoDato+" numparam: "+numParam);
                    Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
                }
                break;
                
            case 3:
                try {
                    if (valor == null){
                        stat.setNull(numParam, java.sql.Types.BOOLEAN);
                        return;
                    }
                    stat.setBoolean(numParam, (boolean) valor);
                } catch (SQLException ex) {
                    Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
                } catch (ClassCastException ex) {
                    System.err.println("Error al castear el valor "+valor+ " "+tipoDato+" numparam: "+numParam);
                    Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
                }
                break;
                
            case 6:
                try {
                    // A null date is passed to setDate as null rather than through setNull.
                    stat.setDate(numParam, valor == null ? null : new java.sql.Date(((Date) valor).getTime()));
                } catch (SQLException ex) {
                    Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
                } catch (ClassCastException ex) {
                    System.err.println("Error al castear el valor "+valor+ " "+tipoDato+" numparam: "+numParam);
                    Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
                }
                break;

            case 9:
                // Type 9 keeps the time of day: DefaultConexion binds it as a timestamp.
                super.actualizaParamQuery(tipoDato, numParam, valor);
                break;
                
            case 8:
                try {
                    stat.setString(numParam, (String) valor);                    
                } catch (SQLException ex) {
                    Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
                } catch (ClassCastException ex) {
                    System.err.println("Error al castear el valor "+valor+ " "+tipoDato+" numparam: "+numParam);
                    Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
                }
                break;
                
            case 5:
                try {
                    stat.setDouble(numParam, (double) valor);
                } catch (SQLException ex) {
                    Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
                } catch (ClassCastException ex) {
                    System.err.println("Error al castear el valor "+valor+ " "+tipoDato+" numparam: "+numParam);
                    Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
                }
                
            default:
                break;
        }
    }

    /**
     * Binds the value held by field c to parameter numParam for writing rather than searching:
     * text is bound as is, without the % wrapping actualizaParamQuery adds, and each cast expects
     * the exact boxed type, so an Integer in a long field fails.
     */
    @Override
    protected void actualizaFieldStat(Campo c, int numParam) {
        // Only field types 1 and 4 are bound; any other field leaves the parameter at numParam
        // unset. A null value is bound as SQL NULL.
        if (c.getTipoCampo() == 1 || c.getTipoCampo() == 4){
            try {
                if (c.getValor() == null){
                    stat.setNull(numParam, java.sql.Types.NULL);
                    return;
                }
                switch (c.getTipoDato()) {
                    case 1:
                        // The (int) cast needs an Integer; a Long here ends in the
                        // ClassCastException handler.
                        stat.setInt(numParam, (int) c.getValor());                        
                        break;
                        
                    case 2:
                        stat.setString(numParam, (String) c.getValor());
                        break;
                        
                    case 7:
                        try{
                            if (c.getValor()!= null)
                                stat.setLong(numParam, (long) c.getValor());
                            else
                                stat.setLong(numParam, 0);
                        }catch(SQLException ex){
                            // Reached when setLong is refused; the value is narrowed to int, so a
                            // long outside the int range wraps, for example 3000000000 becomes
                            // -1294967296.
                            long l = (long) c.getValor();
                            int param = (int) l;
                            stat.setInt(numParam, param);                            
                        }
                        break;
                        
                    case 3:
                        stat.setBoolean(numParam, (boolean)c.getValor());                        
                        break;
                        
                    case 5:
                        stat.setDouble(numParam, (double) c.getValor());
                        break;
                        
                    case 8:
                        stat.setString(numParam, (String) c.getValor());                        
                        break;
                        
                    case 6:
                        // Type 6 is bound through setDate with a java.sql.Date, and type 9 through
                        // setTimestamp.
                        stat.setDate(numParam, new java.sql.Date(((Date) c.getValor()).getTime()));
                        break;
                        
                    case 9:
                        stat.setTimestamp(numParam, new Timestamp(((Date) c.getValor()).getTime()));
                        break;                        
                    default:
                        break;
                }
            } catch (SQLException ex) {
                Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
            } catch (ClassCastException e){
                // A cast failure is only printed with the field name and data type, not logged,
                // and the parameter stays unset.
                System.err.println("Error: " + c.getNombre() + " TD: " + c.getTipoDato() + "\n" + e.getMessage());
            }
        }
    }
    
}
