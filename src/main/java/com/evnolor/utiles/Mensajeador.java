/*
 * Declares a component that shows messages or errors, optionally with a type code, and that can be
 * given a Logger and then show it.
 */
package com.evnolor.utiles;

import com.evnolor.utiles.mylog.Logger;

public interface Mensajeador {
    
    void showMessage(String mensaje);
    void showError(String mensaje);    
    void showMessage(String mensaje,int tipo);
    void setLog(Logger logger);
    void showLog();
}
