package com.evnolor.db.datasets.objects.msaccess;

import com.evnolor.db.GestorDB;
import com.evnolor.utiles.mylog.MyFileLog;

public abstract class GestorDBMSAccess extends GestorDB {
	
public GestorDBMSAccess(MyFileLog logDBConec) {
	// The ODBC data source of every subclass: the setting gestordbmsaccess.dsn, PRIST when unset.
	super(System.getProperty("gestordbmsaccess.dsn", "PRIST"), "DSN", "", GestorDB.MSACCESS,logDBConec);
}


}
