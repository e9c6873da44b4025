/*
 * Holds a general-cargo type's name, which this class never sets.
 */
package com.evnolor.entidades.terminal.general;

import java.io.Serializable;

/**
 * Tipo de mercancía general.
 */
public class TipoMG implements Serializable {

    private String nombre;

    public String getNombre() {
        return nombre;
    }
}
