/*
 * Implemented by sprites whose size is multiplied by an integer scale.
 */
package com.evnolor.graficos;

public interface Escalable {
    void setEscala(Integer escala);
}
