/*
 * Callbacks DataSource invokes to refresh, clear, edit or cancel bound components.
 */
package com.evnolor.dataset;

public interface Actualizable {
    public void actualizaValor();
    public void limpiaValor();
    public void doEdit();
    public void cancelInsert();
    public int getIndice();

}
