/*
 * Holds one calle of a Bloque: its number, modules, heights, the parametro text and the
 * ContUbicado containers placed in it, kept in insertion order. The parent Bloque is not set by
 * the constructor and is attached through setParent.
 */
package com.evnolor.entidades.terminal.contenedor;

import java.util.ArrayList;
import java.util.List;

public class Calle {

    String observaciones;
    Bloque parent;
    Integer numCalle, modulos, alturas;
    String parametro;
    List<ContUbicado> conts;
    /**
     * Capacity figure fixed at 23 by the constructor and changed only through setMaxContenedores.
     */
    Integer maxContenedores;       /*  23  */

    public Calle(Integer numCalle, Integer modulos, Integer alturas, String parametro) {
        this.numCalle = numCalle;
        this.modulos = modulos;
        this.alturas = alturas;
        this.parametro = parametro;
        // The container list starts empty, and parent stays null until setParent is called.
        conts = new ArrayList<>();
        maxContenedores = 23;
    }

    public Bloque getParent() {
        return parent;
    }

    public void setParent(Bloque parent) {
        this.parent = parent;
    }

    public Integer getNumCalle() {
        return numCalle;
    }

    public void setNumCalle(Integer numCalle) {
        this.numCalle = numCalle;
    }

    public Integer getModulos() {
        return modulos;
    }

    public void setModulos(Integer modulos) {
        this.modulos = modulos;
    }

    public Integer getAlturas() {
        return alturas;
    }

    public void setAlturas(Integer alturas) {
        this.alturas = alturas;
    }

    public String getParametro() {
        return parametro;
    }

    public void setParametro(String parametro) {
        this.parametro = parametro;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }

    public List<ContUbicado> getConts() {
        return conts;
    }

    public void setConts(List<ContUbicado> conts) {
        this.conts = conts;
    }

    /**
     * Pads with zeros to three digits: 7 gives C007, 42 gives C042 and 1234 gives C1234.
     */
    public static String formatCalle(Integer i) {
        return String.format("C%03d", i);
    }

    /**
     * Appends to the same list that getConts returns; duplicates are kept.
     */
    public void addCont(ContUbicado cont) {
        conts.add(cont);
    }

    public Integer getMaxContenedores() {
        return maxContenedores;
    }

    public void setMaxContenedores(Integer maxContenedores) {
        this.maxContenedores = maxContenedores;
    }

}
