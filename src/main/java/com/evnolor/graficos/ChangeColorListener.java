/*
 * Callback that turns an object into the value Tematico uses to pick a colour.
 */
package com.evnolor.graficos;

public interface ChangeColorListener {
    public Object updateValor(Object o);
}
