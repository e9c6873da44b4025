/*
 * Connects to MySQL over JDBC and converts data set values for it: valorToSQL writes SQL literal
 * text, actualizaParamQuery binds search values on the prepared statement stat inherited from
 * DefaultConexion, and traduceValor turns result set dates back into java.util.Date. The
 * constructor is public, so besides the shared instance from getInstancia other instances can be
 * created, each with autoCampos on and its edicionSQL field off. conectar keeps the connection on
 * the object it is called on.
 */
package com.evnolor.db.conexiones;

import com.evnolor.dataset.DataSet;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implementa una clase para la conexion a MySQL
 */
public class ConexionMySQL extends DefaultConexion {

    /**
     * Created by the first getInstancia call, which conectar also makes.
     */
    private static ConexionMySQL instancia;
    
    public ConexionMySQL(){
        super();
        autoCampos = true;
        edicionSQL = false;
    }
        
    public static ConexionMySQL getInstancia(){
        if (instancia == null){
            instancia = new ConexionMySQL();
        }
        
        return instancia;
    }
    
    @Override
    public boolean conectar(String localizador, String user, String password) {
        boolean valor;
        
        try {
            
            // Load the Mysql Driver Class
            Class.forName("com.mysql.jdbc.Driver");
            
            this.setCon(DriverManager.getConnection("jdbc:mysql://"+localizador,user,password));
            
            // The returned instance is not used; this only creates the shared instance if none
            // exists, and the connection stays with this object.
            getInstancia();
            System.out.println("Establece conexion con "+localizador);
            valor=true;
            
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(ConexionMySQL.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println("Error: La libreria del Driver puede no estar registrada");
            valor=false;
        } catch (SQLException ex){
            Logger.getLogger(ConexionMySQL.class.getName()).log(Level.SEVERE, null, ex);
            valor=false;
        } catch(Exception ex) {
            System.err.println("No se ha podido conectar\n" + ex.getMessage());
            valor = false;
        }
        
        return valor;
    }

    @Override
    public boolean edicionSQL() {
        return true;
    }

    /**
     * Text and memo (2 and 8) are quoted with backslashes doubled and single quotes doubled, since
     * MySQL by default reads a backslash in a string as an escape; for example C:\a'b becomes
     * 'C:\\a''b'. Booleans become 1 or 0, numbers use toString, null gives the text null and an
     * unlisted type code gives an empty string.
     */
    @Override
    public String valorToSQL(int tipoDato, Object valor) {
        String s;
        
        if (tipoDato == 2 || tipoDato == 8)
            s =(valor!=null)?"'"+String.valueOf(valor).replace("\\", "\\\\").replace("'", "''")+"'":""+valor;
        else if (tipoDato == 3)
            s =(valor!=null)?(((Boolean)valor)?"1":"0"):""+valor;
        else if (tipoDato == 6){
            if (valor != null){
                // Type 6 is written as yyyy-MM-dd and type 9 as yyyy-MM-dd HH:mm:ss, the formats
                // MySQL reads for date and time.
                SimpleDateFormat miFormat = new SimpleDateFormat("yyyy-MM-dd");
                // Example: 3 July 2013 at 14:05 gives '2013-07-03' here and '2013-07-03 14:05:00'
                // as type 9.
                s = "'"+miFormat.format((Date) valor)+"'";            
            }
            else
                s = "" + valor;
        }
        else if (tipoDato == 9){
            if (valor != null){
                SimpleDateFormat miFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                s = "'"+miFormat.format((Date) valor)+"'";            
            }
            else
                s = "" + valor;
        }else if (tipoDato == 5)
            s = ""+valor;
        else if (tipoDato == 1)
            s = ""+valor;
        else if (tipoDato == 7)
            s = ""+valor;
        else
            s = "";
        return s;
    }
    
    /**
     * Traduce el valor obtenido en el ResultSet al java
     */
    @Override 
    public Object traduceValor(int tipoDato, Object valor){
        // Type 6 expects a java.sql.Date and type 9 a Timestamp; each becomes a java.util.Date
        // with the same milliseconds, a null stays null, and other types pass through unchanged.
        Object resultado = null;        
        switch(tipoDato){
            case 6:
                if (valor != null){
                    Date fecha = new Date(((java.sql.Date)(valor)).getTime());
                    resultado = fecha;
                }
                break;
                
            case 9:
                if (valor != null){
                    Date fecha = new Date(((Timestamp)(valor)).getTime());
                    resultado =fecha;
                }
                break;
            
            default:
                resultado = valor;
        }
        
        return resultado;
    }

    /**
     * Binds a search value to parameter numParam according to its data type. A null integer (1) or
     * long (7) is bound as 0, a null boolean as SQL NULL and a null date as a null timestamp; text
     * (2) is wrapped in the SQL wildcard %, so "Ana" is bound as "%Ana%", while memo (8) is bound
     * unchanged.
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
                    System.err.println("Error al castear el valor "+valor);
                    Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
                }
                break;

            case 2:
                try {
                    stat.setString(numParam, "%"+(String) valor+"%");
                } catch (SQLException ex) {
                    Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
                } catch (ClassCastException ex) {
                    System.err.println("Error al castear el valor "+valor);
                    Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
                }
                break;

            case 7:
                try {
                    if (valor == null){
                        stat.setLong(numParam, 0);
                        return;
                    }
                    // A number of any type, such as an Integer, is bound as long; any other value is
                    // only reported and the parameter stays unbound despite what the message says.
                    try{
                        stat.setLong(numParam, ((Number) valor).longValue());
                    } catch(ClassCastException ex){
                        System.err.println("Error al intentar parar un long!\nSe prueba con integer\n" + 
                                numParam + " " + valor);
                    }
                } catch (SQLException ex) {
                    Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
                } catch (ClassCastException ex) {
                    System.err.println("Error al castear el valor "+valor);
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
                    System.err.println("Error al castear el valor "+valor);
                    Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
                }
                break;
                
            case 6:
            // Both date types are bound as timestamps, so a type 6 date keeps its time of day here
            // as well.
            case 9:
                try {
                    if (valor == null){
                        stat.setTimestamp(numParam, null);
                        return;
                    }
                    //Preparamos la fecha con los milisegundos a 0
                    Calendar cal = Calendar.getInstance();
                    cal.setTime((Date)valor);
                    // Example: 14:05:00.750 is bound as 14:05:00.000.
                    cal.set(Calendar.MILLISECOND, 0);
                    
                    stat.setTimestamp(numParam, new Timestamp(cal.getTimeInMillis()));
                } catch (SQLException ex) {
                    Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
                } catch (ClassCastException ex) {
                    System.err.println("Error al castear el valor "+valor);
                    Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
                }
                break;
                
            case 8:
                try {
                    stat.setString(numParam, (String) valor);                    
                } catch (SQLException ex) {
                    Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
                } catch (ClassCastException ex) {
                    System.err.println("Error al castear el valor "+valor);
                    Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
                }
                break;
                
            case 5:
                try {
                    // The (double) cast needs a Double; a Float or Integer ends in the
                    // ClassCastException handler.
                    stat.setDouble(numParam, (double) valor);
                } catch (SQLException ex) {
                    Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
                } catch (ClassCastException ex) {
                    System.err.println("Error al castear el valor "+valor);
                    Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
                }
                
            default:
                break;
        }
    }

    @Override
    public String getSQLCreate(DataSet ds) {
        //TODO: Implementar el create con el MySQL.
        return "";
    }

    
}
