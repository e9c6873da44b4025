package com.evnolor.bapliereader13.interfaz.graficos;

/**
 *Sprites que pueden escalarse
 */
public interface Escalable {
    /**
     * Implementations multiply their current size by the factor given.
     */
    void setEscala(Integer escala);
}
