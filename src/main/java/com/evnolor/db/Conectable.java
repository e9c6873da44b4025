package com.evnolor.db;

import java.sql.Connection;
import java.util.Date;

public interface Conectable {
    //TODO ver si nos hacen falta mas métodos para una conexión genérica
    public boolean conectar(String ruta , String user, String pass);
    public Connection getConexion() ;

    /**
     * True when records may be edited through SQL on this connection.
     */
    public boolean edicionSQL();  // indica si se puede editar desde el SQL
    
    public String formatDate(Date fecha);
    
    public Object traduceValor(int tipo, Object obj);
    
    /**
     * Método para formatear un valor según sea para SQL
     */
    public String valorToSQL(int tipo, Object obj);
    
}
