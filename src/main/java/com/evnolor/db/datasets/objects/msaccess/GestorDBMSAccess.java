package com.evnolor.db.datasets.objects.msaccess;

import com.evnolor.db.GestorDB;
import com.evnolor.utiles.mylog.MyFileLog;

public abstract class GestorDBMSAccess extends GestorDB {
	
public GestorDBMSAccess(MyFileLog logDBConec) {
	// Fixed connection settings shared by every subclass.
	super("PRIST", "DSN", "", 1,logDBConec);
}


}
