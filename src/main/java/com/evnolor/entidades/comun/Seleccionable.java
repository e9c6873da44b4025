/*
 * Lets a type expose and change a selected flag; the setter takes a boxed Boolean.
 */
package com.evnolor.entidades.comun;

public interface Seleccionable {
    public boolean isSeleccionado();
    public void setSeleccionado(Boolean seleccionado);
}
