/*
 * Connects to a PostgreSQL database on the local machine and converts data set values for it:
 * valorToSQL writes SQL literal text and traduceValor turns result set booleans and dates into
 * Java values. getInstancia keeps one shared instance while the public constructor allows others,
 * each with autoCampos on and its edicionSQL field off, and conectar keeps the connection on the
 * object it is called on.
 */
package com.evnolor.db.conexiones;

import com.evnolor.dataset.DataSet;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implementa una clase para la conexion a PostgreSQL
 */
public class ConexionPostgreSQL extends DefaultConexion {

    private static ConexionPostgreSQL instancia;
    
    public ConexionPostgreSQL(){
        super();
        autoCampos = true;
        edicionSQL = false;
    }
        
    public static ConexionPostgreSQL getInstancia(){
        if (instancia == null){
            instancia = new ConexionPostgreSQL();
        }
        
        return instancia;
    }
    
    @Override
    public boolean conectar(String localizador, String user, String password) {
        boolean valor;
        
        try {
            
            // Load the PostgreSQL Driver Class
            Class.forName("org.postgresql.Driver");

        this.setCon(DriverManager.getConnection("jdbc:postgresql://localhost:5432/"+localizador,
                                             user,
                                             password));
            
            getInstancia();
            System.out.println("Establece conexion con "+localizador);
            valor=true;
            
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(ConexionPostgreSQL.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println("Error: La libreria del Driver puede no estar registrada");
            valor=false;
        } catch (SQLException ex){
            Logger.getLogger(ConexionPostgreSQL.class.getName()).log(Level.SEVERE, null, ex);
            valor=false;
        }
        
        return valor;
    }

    @Override
    public boolean edicionSQL() {
        return true;
    }

    /**
     * Text and memo are quoted with single quotes doubled, so O'Neil becomes 'O''Neil'; booleans
     * become 1 or 0, numbers use toString, null gives the text null and an unlisted type code an
     * empty string.
     */
    @Override
    public String valorToSQL(int tipoDato, Object valor) {
        String s;
        
        if (tipoDato == 2 || tipoDato == 8)
            s =(valor!=null)?"'"+String.valueOf(valor).replace("'", "''")+"'":""+valor;
        else if (tipoDato == 3)
            s =(valor!=null)?(((Boolean)valor)?"1":"0"):""+valor;
        else if (tipoDato == 6 || tipoDato == 9){
            if (valor != null){
                // Dates carry both date and time.
                SimpleDateFormat miFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Example: 3 July 2013 at 14:05 gives '2013-07-03 14:05:00' for either date type.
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
        // A null boolean falls through into case 6, whose own null check leaves the result null;
        // any other data type, including 9, is returned as read.
        Object resultado = null;        
        switch(tipoDato){
            case 3:                
                if (valor != null){
                    try {
                        // The driver hands booleans back as Boolean; an int is true only when 1,
                        // and any other type is logged and read as false.
                        resultado = (valor instanceof Boolean) ? valor : ((int) valor)==1;
                    } catch (ClassCastException c){
                        System.out.println(c.getMessage() + " "+valor);
                        resultado = false;
                    }                    
                    break;
                }
                
            case 6:
                if (valor != null){
                    // The driver hands dates back as java.sql.Date, a java.util.Date.
                    Date fecha = new Date(((Date) valor).getTime());
                    resultado = fecha;
                }
                break;
            
            default:
                resultado = valor;
        }
        
        return resultado;
    }    

    @Override
    public String getSQLCreate(DataSet ds) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
}
