/*
 * Holds a yard position as four Integer coordinates, set by the constructor or all at once through
 * setUbicacion, and exposes them as int through the UbiCampaInt getters. The height is shown as a
 * letter looked up in DesAlturas.
 */
package com.evnolor.entidades.terminal;

import com.evnolor.entidades.terminal.interfaces.UbiCampaInt;

/**
 * Ubicación en campa: coordenadas <Bloque,Calle,Modulo,Altura> donde se
 * encuentra un contenedor.
 */
public class UbiCampa implements UbiCampaInt {

    // Letra con la que se muestra cada altura
    public final static char[] DesAlturas = new char[]{'A', 'B',
	'C', 'D', 'E', 'F'};

    /**
     * These are boxed, so each int getter unboxes its field and throws NullPointerException if
     * that coordinate is null.
     */
    Integer bloque, calle, modulo, altura;

    public UbiCampa(Integer bloque, Integer calle, Integer modulo,
	    Integer altura) {
	this.bloque = bloque;
	this.calle = calle;
	this.modulo = modulo;
	this.altura = altura;
    }

    @Override
    public int getBloque() {
	return bloque;
    }

    public void setBloque(Integer bloque) {
	this.bloque = bloque;
    }

    @Override
    public int getCalle() {
	return calle;
    }

    public void setCalle(Integer calle) {
	this.calle = calle;
    }

    @Override
    public int getModulo() {
	return modulo;
    }

    public void setModulo(Integer modulo) {
	this.modulo = modulo;
    }

    @Override
    public int getAltura() {
	return altura;
    }

    public void setAltura(Integer altura) {
	this.altura = altura;
    }

    /**
     * altura is used directly as an index, so 0 shows A and 5 shows F. Any other value throws
     * ArrayIndexOutOfBoundsException here and in toString.
     */
    public char getDesAltura() {
	return DesAlturas[altura];
    }

    @Override
    public String toString() {
	return "Bloque: " + bloque + " Calle: " + calle + " Modulo: "
		+ modulo + " Altura: " + getDesAltura();
    }

    /**
     * Overwrites all four coordinates in one call; the int arguments are autoboxed into the
     * fields.
     */
    @Override
    public void setUbicacion(int bloque, int calle, int modulo,
	    int altura) {
	this.bloque = bloque;
	this.calle = calle;
	this.modulo = modulo;
	this.altura = altura;
    }

    @Override
    public boolean isUbicado() {
	throw new UnsupportedOperationException("Not supported yet.");
    }
}
