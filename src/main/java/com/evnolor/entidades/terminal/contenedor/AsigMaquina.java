/*
 * Links one Maquina to a Bloque over the stack range pilaIni to pilaFin, with separate maritime
 * and land flags. Every value is a plain field with a getter and a setter.
 */
package com.evnolor.entidades.terminal.contenedor;

import com.evnolor.entidades.terminal.Maquina;

/**
 * Clase para asignar una máquina a un bloque.
 */
public class AsigMaquina {

    /**
     * Both flags start false and change only through their setters. Nothing keeps them exclusive,
     * so both can be true at once.
     */
    boolean maritimo = false, terrestre = false;
    Maquina maq;
    Bloque blo;
    /**
     * These are stored as given: nothing checks that they are non-null or that pilaIni is no
     * greater than pilaFin.
     */
    Integer pilaIni, pilaFin;

    public AsigMaquina(Maquina maq, Bloque blo, Integer pilaIni, Integer pilaFin) {
	this.maq = maq;
	this.blo = blo;
	this.pilaIni = pilaIni;
	this.pilaFin = pilaFin;
    }

    public Maquina getMaq() {
	return maq;
    }

    public void setMaq(Maquina maq) {
	this.maq = maq;
    }

    public Bloque getBlo() {
	return blo;
    }

    public void setBlo(Bloque blo) {
	this.blo = blo;
    }

    public Integer getPilaIni() {
	return pilaIni;
    }

    public void setPilaIni(Integer pilaIni) {
	this.pilaIni = pilaIni;
    }

    public Integer getPilaFin() {
	return pilaFin;
    }

    public void setPilaFin(Integer pilaFin) {
	this.pilaFin = pilaFin;
    }

    public boolean isMaritimo() {
	return maritimo;
    }

    public void setMaritimo(boolean maritimo) {
	this.maritimo = maritimo;
    }

    public boolean isTerrestre() {
	return terrestre;
    }

    public void setTerrestre(boolean terrestre) {
	this.terrestre = terrestre;
    }

}
