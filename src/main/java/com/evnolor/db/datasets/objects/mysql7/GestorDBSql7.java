package com.evnolor.db.datasets.objects.mysql7;

import com.evnolor.db.GestorDB;
import com.evnolor.utiles.mylog.MyFileLog;

/**
 * Base manager for one MySQL database, named by the settings gestordbsql7.url (host:port/database),
 * gestordbsql7.user and gestordbsql7.password; subclasses provide the rest.
 */
public abstract class GestorDBSql7 extends GestorDB {

    public GestorDBSql7(MyFileLog log) {
        super(System.getProperty("gestordbsql7.url", "sql7.freemysqlhosting.net:3306/DB_NAME"),
              System.getProperty("gestordbsql7.user", "DB_USER"),
              System.getProperty("gestordbsql7.password", "DB_PASSWORD"),GestorDB.MYSQL,log);
    }
    
}
