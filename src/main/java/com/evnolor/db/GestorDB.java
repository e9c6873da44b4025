/*
 * Builds a DB, connects it by database type, attaches the logger and then calls the subclass's
 * iniciar hook. Subclasses reach the connection through getDB.
 */
package com.evnolor.db;

import com.evnolor.utiles.Mensajeador;
import com.evnolor.utiles.mylog.MyFileLog;

public abstract class GestorDB {
    DB db ;

    public static final int MYSQL = 0;
    public static final int MSACCESS = 1;

    String rutaDB ;
    String user ;
    String pass ;

    public GestorDB(String rutaDB, String user , String pass, int tipo, MyFileLog logger){
        this.rutaDB = rutaDB;
        this.user = user;
        this.pass = pass;

        db = new DB();
        // tipo must be MYSQL or MSACCESS, since setLog forwards to the connection object that one
        // of these cases creates.
        switch(tipo){
            case MYSQL:
                db.conectarMySQL(rutaDB,user,pass);    
                break;
            case MSACCESS:
                db.conectarMSAccess(rutaDB,user,pass);    
                break;
        }
        db.setLog(logger);
        // iniciar runs inside this constructor, before any subclass field initializers, but after
        // the connection and log are set.
        iniciar();
    }

    public Mensajeador getMensajeador(){
        return db.getMensajeador();
    }

    public DB getDB(){
        return this.db;
    }

    public abstract void iniciar();
 
}
