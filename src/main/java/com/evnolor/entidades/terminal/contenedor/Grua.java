/*
 * Holds a crane's loaded flag, container and original slot; the constructor leaves all three at
 * their defaults.
 */
package com.evnolor.entidades.terminal.contenedor;

import com.evnolor.entidades.terminal.Contenedor;

public class Grua {

    boolean cargada;
    Contenedor contenedor;
    Posicion posOriginal;

    public Grua() {

    }

}
