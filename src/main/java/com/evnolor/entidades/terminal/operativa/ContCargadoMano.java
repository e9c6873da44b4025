/*
 * Container loaded on a ship that also records the Mano it was loaded in and, through a separate
 * setter, the crane name; the constructor fills every inherited field through the superclass
 * setters.
 */
package com.evnolor.entidades.terminal.operativa;

import com.evnolor.entidades.terminal.contenedor.ContenedorCargado;

/**
 * Como un contenedor cargado, pero sabe la mano en la que fue cargado.
 */
public class ContCargadoMano extends ContenedorCargado {
    Mano mano;
    String nomGrua;

    public ContCargadoMano(String matricula, String tipo, Integer peso, String armador
            , boolean lleno, String origen, String descarga, String destino, Mano m){
        setMatricula(matricula);
        setTipo(tipo);
        setPeso(peso);
        setArmador(armador);
        setLleno(lleno);
        setOrigen(origen);
        setDescarga(descarga);
        setDestino(destino);
        setMano(m);
    }

    public Mano getMano() {
        return mano;
    }

    /**
     * Declared final because the constructor calls it, so a subclass cannot change what runs
     * during construction.
     */
    public final void setMano(Mano mano) {
        this.mano = mano;
    }

    public String getNomGrua() {
        return nomGrua;
    }

    public void setNomGrua(String nomGrua) {
        this.nomGrua = nomGrua;
    }
}
