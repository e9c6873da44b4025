package com.evnolor.db.datasets.objects.mysql7;

import com.evnolor.db.GestorDB;
import com.evnolor.utiles.mylog.MyFileLog;

/**
 * Base manager for one fixed remote MySQL database; subclasses provide the rest.
 */
public abstract class GestorDBSql7 extends GestorDB {

    public GestorDBSql7(MyFileLog log) {
        super("sql7.freemysqlhosting.net:3306/DB_NAME",
              "DB_USER","DB_PASSWORD",0,log);
    }
    
}
