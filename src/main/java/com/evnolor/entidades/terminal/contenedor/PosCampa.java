/*
 * One slot of a yard block grid, addressed by 0-based stack, module and height. It is occupied
 * whenever a container is set, and its labels turn those indices into the lane, module and height
 * text used by toString.
 */
package com.evnolor.entidades.terminal.contenedor;

import com.evnolor.entidades.terminal.Contenedor;
import com.evnolor.entidades.terminal.interfaces.UbiCampaInt;

public class PosCampa {

    Bloque parent;
    Contenedor cont;
    Integer pila;
    Integer modulo;
    Integer altura;
    Boolean esUtilizable;
    private boolean culo;

    public PosCampa(Bloque parent, Integer p, Integer m, Integer a) {
        this.parent = parent;
        this.pila = p;
        this.modulo = m;
        this.altura = a;
        esUtilizable = true;
    }

    public Bloque getParent() {
        return parent;
    }

    public Integer getPila() {
        return pila;
    }

    public Integer getModulo() {
        return modulo;
    }

    public Integer getAltura() {
        return altura;
    }

    public Contenedor getCont() {
        return cont;
    }

    public void setContenedor(Contenedor cont) {
        this.cont = cont;
    }

    public boolean isOcupada() {
        return cont != null;
    }

    /**
     * Builds an odd lane label from the 0-based index: pila 0 gives "C1" and pila 2 gives "C5".
     */
    public String getStrCalle() {
        return "C" + (pila * 2 + 1);
    }

    /**
     * The module label is 1-based: modulo 0 gives "M1".
     */
    public String getStrModulo() {
        return "M" + (modulo + 1);
    }

    /**
     * Indexes UbiCampaInt.DesAlturas by altura, so a height past the end of the array throws.
     */
    public char getStrAltura() {
        return UbiCampaInt.DesAlturas[altura];
    }

    public boolean isCulo() {
        return culo;
    }

    public void setCulo(boolean culo) {
        this.culo = culo;
    }

    public String toString() {
        String res = "";
        // An empty slot ends with no container text.
        if (cont != null) {
            res = cont.getMatricula();
        }
        return parent.descripcion + " " + getStrCalle() + " " + getStrModulo() + " " + getStrAltura() + " " + res;
    }
}
