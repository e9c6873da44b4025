/*
 * Contract for sprites that LienzoSeleccionable can mark selected or unselected.
 */
package com.evnolor.bapliereader13.interfaz.graficos;

public interface Seleccionable {

    Boolean isSeleccionado();

    void setSeleccionado(Boolean seleccionado);
}
