/*
 * Declares one setter that hands an implementer a MyFileLog.
 */
package com.evnolor.utiles.mylog;

public interface Logeable {
    public void setLog(MyFileLog logger);        
}
