/*
 * Declares a line-writing log with a date-prefix switch and a user name.
 */
package com.evnolor.utiles.mylog;

public interface Logger {
    
  public void writteLine(String linea);

  public void infoDate(boolean infoDate);

  public void setUser(String user);

}
