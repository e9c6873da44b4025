package com.evnolor.db;

import com.evnolor.dataset.DefaultDS;
import com.evnolor.dataset.Source;
import com.evnolor.db.conexiones.ConexionMSAccess;
import com.evnolor.db.conexiones.ConexionMySQL;
import com.evnolor.db.conexiones.ConexionPostgreSQL;
import com.evnolor.db.conexiones.ConexionSQLServer2;
import com.evnolor.db.conexiones.ConexionSQLite;
import com.evnolor.db.conexiones.ConexionUCanAccess;
import com.evnolor.db.conexiones.DefaultConexion;
import com.evnolor.utiles.Mensajeador;
import com.evnolor.utiles.mylog.Logeable;
import com.evnolor.utiles.mylog.MyFileLog;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DB extends Source implements Logeable  {
    private   DefaultConexion interfaz;
    Mensajeador mens ;
    PreparedStatement pstm;
    /**
     * Created by each conectar* method; addSQL and save fail before a connection has been made.
     */
    private List<String> sqls; // sentencias pendientes de ejecutar en save()
    private final boolean autoCommit = true; // FIXME valorar si merece la pena dejarlo en modo manual de confirmación
    MyFileLog log ;

    public DB(){
    }

    public DB(MyFileLog log){
        this.log = log;
    }

    public DefaultConexion getInterfaz() {
        return interfaz;
    }

    public MyFileLog getLogger(){
        return log;
    }

    public Mensajeador getMensajeador() {
        return mens;
    }

    @Override
    public void setLog(MyFileLog lg){
        this.log = lg;
        // interfaz must already exist, so a connection has to be made before setting the log.
        interfaz.setLog(lg);
    }

    public void setMesajeador(Mensajeador mens) {
        this.mens = mens;
        // Same precondition as setLog: connect first.
        interfaz.addMensajeador(mens);
    }
    
    public String valorToSQL(int tipo, Object obj){
        return interfaz.valorToSQL(tipo,obj);
    }

    public void conectarOracle(String nombre, String user, String pass){
      // TODO falta implementar con Oracle, provisional
    }
    
    public void conectarSQLite(String ruta, String user, String pass){
        this.ruta = ruta;
        // The SQLite connection object is reused across calls, unlike the singleton-based
        // connections.
        if (interfaz == null) interfaz = new ConexionSQLite();
        
        interfaz.conectar(ruta,user,pass);
        System.out.println("Base de datos conectada");
        sqls = new ArrayList<>();
        
    }
 
    public void conectarMySQL(String nombre, String user, String pass){
        // Uso de Singleton
        interfaz = ConexionMySQL.getInstancia();
        interfaz.setIdentificador(nombre);
        interfaz.conectar(nombre,user,pass);
        System.out.println("Base de datos conectada");
        sqls = new ArrayList<>();
    }

    public void conectarSQLServer(String nombre, String user, String pass){
        // Uso de Singleton
        interfaz = ConexionSQLServer2.getInstancia();
        interfaz.setIdentificador(nombre);
        interfaz.conectar(nombre,user,pass);
        System.out.println("Base de datos conectada");
        sqls = new ArrayList<>();
    }

    public void conectarPostgreSQL(String nombre, String user, String pass){
        // Uso de Singleton
        interfaz = ConexionPostgreSQL.getInstancia();
        interfaz.setIdentificador(nombre);
        interfaz.conectar(nombre,user,pass);
        System.out.println("Base de datos conectada");
        sqls = new ArrayList<>();
    }
    
    public void conectarMSAccess(String nombre, String user, String pass){
        // For Access the identifier is set after connecting, the reverse of the MySQL, SQL Server
        // and PostgreSQL order.
        interfaz = ConexionMSAccess.getInstancia();
        interfaz.conectar(nombre,user,pass);
        interfaz.setIdentificador(nombre);
        System.out.println("Base de datos conectada");
        sqls = new ArrayList<>();
    }

    public void conectarUCanAccess(String nombre, String user, String pass){
        interfaz = ConexionUCanAccess.getInstancia();
        interfaz.conectar(nombre,user,pass);
        interfaz.setIdentificador(nombre);
        System.out.println("Base de datos conectada");
        sqls = new ArrayList<>();
    }

    
    // TODO añadir el resto de implementaciones

    public Connection getConexion(){
        return interfaz.getConexion();
    }

    /* Salvar los cambios en las base de datos 
    * TODO revisar y probar
    * Ver el tratamiento de las transacciones
    */
    public void addSQL(String orden){
        
        // Each order is executed at once; an order that fails is rolled back and dropped.
        this.sqls.add(orden);
        this.save();
    }
    
    /*
    * Recupera la lista de valores de una campo específico
    * para luego usarse en un LookUpField
    * 
    */
    public List<String> getValoresLookUp(String tabla, String campo){
        List<String> resultado ;
       try{
            // TODO hacerlo con PrepareStamen
            Statement stm = this.getInterfaz().getConexion().createStatement();
            // Table and column names are concatenated into the SQL text, so they must be valid
            // identifiers.
            String query = "SELECT "+campo+" FROM "+tabla+" ORDER BY "+campo ;
            ResultSet rs = stm.executeQuery(query);
            resultado = new ArrayList<>();
            while(rs.next()){
                resultado.add(rs.getString(1));
            }

            rs.close();
            stm.close();

        } catch (SQLException ex) {
            Logger.getLogger(DB.class.getName()).log(Level.SEVERE, null, ex);
            // Null signals a database error, as distinct from an empty list.
            resultado = null;
        }     
        return resultado;    
    }
    
    /*
    * Recupera la lista de parejas (idValor, valor) de una campo específico
    * para luego usarse en un LookUpField
    * 
    */
    @Override
    public Object[][] getParejasLookUp(String tabla, String indice, String nomValor){
        Object[][] resultado ;
        try{         
            Statement stm = this.getInterfaz().getConexion().createStatement();
            String query = "SELECT "+indice+", "+nomValor+" FROM "+tabla+" ORDER BY "+nomValor ;
            ResultSet rs = stm.executeQuery(query);
            List<Object[]> parejas = new ArrayList<>();
            while(rs.next()){
                parejas.add(new Object[]{rs.getObject(1), rs.getObject(2)});
            }
            // Result is column-major: row 0 holds ids and row 1 values, each indexed by pair, e.g.
            // two pairs give a 2x2 array.
            resultado = new Object[2][parejas.size()];
            Iterator<Object[]> it = parejas.iterator();
            int fila = 0;
            while (it.hasNext()) {
                Object[] pareja = it.next();
                resultado[0][fila] = pareja[0];
                resultado[1][fila] = pareja[1];
                fila++;
            }
            
            rs.close();
            stm.close();

        } catch (SQLException ex) {
            Logger.getLogger(DB.class.getName()).log(Level.SEVERE, null, ex);
            resultado = null;
        }    
   
        return resultado;    
    } 
    
   /* Recupera un String que se obtiene basandose en la ejecución de un SQL como sigue:
    * 'SELECT campoValor FROM tablaLookUp WHERE campoId = '+valorId
    * El valor devuleto se utiliza en un LookUpField
    * Este merece probar bien
    */
    @Override
    public String getValorLookUp(String nomTablaLookUp, String nomCampoId, Object valorId, String nomCampoValor) {
        String resultado;
        String query ;
        PreparedStatement stm = null;
        try{
            String cadValorId ;
            // A null id produces "= null", which matches no row in SQL, so the result is null.
            if (valorId == null){
                cadValorId = "null";
            }else{
                // Los valores se pasan como parámetro
                cadValorId = "?";
            }

            query = "SELECT "+nomCampoValor+" FROM "+nomTablaLookUp+" WHERE "+nomCampoId+" = "+cadValorId;
            stm = this.getInterfaz().getConexion().prepareStatement(query);
            if (valorId instanceof String){
                stm.setString(1, (String) valorId);
            }else if (valorId instanceof Date){
                // Dates are bound as their toString text.
                stm.setString(1, valorId.toString());
            }else if (valorId != null){
                stm.setObject(1, valorId);
            }
            ResultSet rs = stm.executeQuery();
            if (rs.next()){
                resultado = rs.getString(1);
            }else{
                resultado = null;
            }
            rs.close();
        } catch (SQLException ex) {
            Logger.getLogger(DB.class.getName()).log(Level.SEVERE, null, ex);
            // Errors return "" while a missing row returns null, so callers can tell them apart.
            resultado = "";
        } finally {
            // The statement is closed whether a row is found, none is, or the query fails.
            try {
                if (stm != null) stm.close();
            } catch (SQLException ex) {
                Logger.getLogger(DB.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return resultado;    
    }
    
    @Override
    public String getValorLookUp(DefaultDS ds, int idCampoId, Object valorId, int idCampoValor) {
        String nomTablaLookUp = ds.getTableName();
        String nomCampoId = ds.getField(idCampoId).getNombre();
        String nomCampoValor = ds.getField(idCampoValor).getNombre();
        return this.getValorLookUp(nomTablaLookUp, nomCampoId, valorId, nomCampoValor);
    }
    
    @Override
    public Object traduceValor(int tipo, Object obj){
        return this.interfaz.traduceValor(tipo, obj);
    }
    
    /**
     * Salvar las modificaciones en el Dataset al Origen de datos
     */
    public void save(){

        boolean superado = true;
        // All pending orders run in one transaction; with none pending there is nothing to undo.
        Iterator<String> it = sqls.iterator();
        String sq;
        try {
            // En MSAccess no se desactiva el autocommit
            if (interfaz instanceof ConexionMSAccess){
                // No se hace nada pero se mantiene    
            }else{
                // Access connections stay in autocommit, so each order is committed as it runs and
                // rollback cannot undo them.
                interfaz.getConexion().setAutoCommit(false);
                
            }

            while (it.hasNext()) {
                sq = it.next();
                pstm = interfaz.getConexion().prepareStatement(sq);
                pstm.execute();
                pstm.close();
                superado = true;

            }
        } catch (SQLException ex) {
            superado = false;
            System.out.println("Excepcion en save");
            Logger.getLogger(ConexionSQLite.class.getName()).log(Level.SEVERE, null, ex);

        }
        try {
            // superado stays true when no order is pending, so only a failure rolls back.
            if (superado) {
                sqls.clear();
                interfaz.getConexion().commit();
            } else {
                interfaz.getConexion().rollback();
                System.out.println("RollBack");
                // Orders are saved as they are added, so the first pending order is the one that
                // failed.
                System.out.println(sqls.get(0));
                sqls.clear();
            }
            // Autocommit is restored after both commit and rollback.
            this.getConexion().setAutoCommit(true);

        } catch (SQLException ex) {
            Logger.getLogger(ConexionSQLite.class.getName()).log(Level.SEVERE, null, ex);
        }

    }
    
    /**
     * Método que debe permitir la duplicación de registros de una tabal en esta
     * o en otras tablas en diferentes DBs
     * Habrá que ver cual uso se le puede dar ¿solo servirá para Db interconectadas?
     * @param dFrom DataSet origen
     * @param dTo Dataset destino 
     */
    public static void duplicarRegistros(DefaultDS dFrom,DefaultDS dTo){
        
    }
        
    @Override
    public Boolean conectar(String ruta , String user, String pass){
        throw new UnsupportedOperationException("Not supported yet."); // FIXME Generated method body
    }

    @Override
    public Object[][] consultar(String SQL) {
        throw new UnsupportedOperationException("Not supported yet."); // FIXME Generated method body
    }

 }
