/*
 * Declares addLog, serror and sm, each taking one message string.
 */
package com.evnolor.utiles;

public interface Logeable {
    public void addLog(String mensaje);
    public void serror(String mensaje);
    public void sm(String mensaje);
}
