/*
 * Represents one stack in a yard block (Bloque), carrying placement parameters, a priority, the
 * containers counted in it and a maximum count. The free-slot search and position access go
 * through the parent block's grid, and getPosicion indexes that grid by getPPila(numPila). Only
 * the first constructor sets parent. An instance built by the second constructor needs setParent
 * before getSiguientePos, getPosicion, getModulos or getAlturas, since all of them dereference
 * parent.
 */
package com.evnolor.entidades.terminal.contenedor;

import com.evnolor.entidades.terminal.UbiCampa;
import com.evnolor.entidades.terminal.contenedor.ot.ParamUbicacion;

import java.util.ArrayList;
import java.util.List;

public class PilaCampa {

    public static final int Des_UBICACION_OK = 0;
    public static final int Des_PILA_LLENA = 1;
    Bloque parent;
    Integer numPila;
    List<ParamUbicacion> parametros;
    Integer prioridad;
    List<ContUbicado> conts;
    Integer maxNumConts;
    String parametro;
    String observaciones;

    /**
     * Priority defaults to 1; maxNumConts and parametro stay null until set.
     */
    public PilaCampa(Bloque parent, Integer numPila) {
        this.numPila = numPila;
        this.parent = parent;
        this.prioridad = 1;
        parametros = new ArrayList<>();
        conts = new ArrayList<>();

    }

    /**
     * Also starts with priority 1 and empty lists, but leaves parent null.
     */
    public PilaCampa(Integer numPila, String parametro, Integer maxNumConts) {
        this.numPila = numPila;
        this.parametro = parametro;
        this.maxNumConts = maxNumConts;
        this.prioridad = 1;
        conts = new ArrayList<>();
        parametros = new ArrayList<>();
    }

    /**
     * Counts the entries of conts, which is independent of the occupied slots in the parent grid
     * and of maxNumConts.
     */
    public Integer getNumConts() {
        return conts.size();
    }

    public Integer getPrioridad() {
        return prioridad;
    }

    public void setPrioridad(Integer prioridad) {
        this.prioridad = prioridad;
    }

    public Bloque getParent() {
        return parent;
    }

    public void setParent(Bloque parent) {
        this.parent = parent;
    }

    public Integer getNumPila() {
        return numPila;
    }

    public void setNumPila(Integer numPila) {
        this.numPila = numPila;
    }

    public List<ParamUbicacion> getParametros() {
        return parametros;
    }

    public void setParametros(List<ParamUbicacion> parametros) {
        this.parametros = parametros;
    }

    /**
     * Scans the parent grid at stack index pPila, module by module in the direction the block's
     * tipoSecUbicacion gives, and within each module from height 0 upward. It returns the first
     * free slot as a UbiCampa holding the block number, pPila, module and height. For example,
     * north-south with module 0 full and height 0 of module 1 free gives (block, pPila, 1, 0). It
     * returns null when every slot is taken or the sequence type has no case.
     */
    public UbiCampa getSiguientePos(int pPila) {
        UbiCampa res = null;

        System.out.println("PilaCampa.getSiguinetePos " + parent.getTipoSecUbicacion());
        switch (parent.getTipoSecUbicacion()) {
            case Bloque.UBI_RS_NORTE_SUR:
                for (int m = 0; m < parent.numModulos && res == null; m++) {
                    for (int a = 0; a < parent.numAlturas; a++) {
                        if (!parent.getPosicion(pPila, m, a).isOcupada()) {
                            res = new UbiCampa(parent.getNumero(), pPila, m, a);
                            // This break leaves the height loop, and the module loop stops once
                            // res is set, so the first free slot is returned.
                            break;
                        }
                    }
                }
                break;
            // Starts from the last module, numModulos - 1, and works down to 0, while heights
            // still go upward.
            case Bloque.UBI_RS_SUR_NORTE:
                for (int m = parent.numModulos - 1;
                        m >= 0 && res == null; m--) {
                    for (int a = 0; a < parent.numAlturas; a++) {
                        if (!parent.getPosicion(pPila, m, a).isOcupada()) {
                            res = new UbiCampa(parent.getNumero(), pPila, m, a);
                            break;
                        }
                    }
                }
                break;
            default:
                System.out.println("No se ha definido todab");
                break;
        }
        return res;
    }

    public void addParametro(ParamUbicacion param) {
        parametros.add(param);
    }

    /**
     * Integer division halves the stack number, so 4 and 5 both give 2, and PosCampa.getStrCalle
     * maps index 2 back to "C5". The argument is used here, not this stack's own numPila.
     */
    public int getPPila(int numPila) {
        return (numPila / 2);
    }

    /**
     * Takes a 1-based module and height and passes them on 0-based, together with this stack's own
     * getPPila(numPila); getPosicion(1, 1) reads module 0, height 0.
     */
    public PosCampa getPosicion(int m, int a) {
        return parent.getPosicion(getPPila(numPila), m - 1, a - 1);
    }

    public Integer getModulos() {
        return parent.getNumModulos();
    }

    public Integer getAlturas() {
        return parent.getNumAlturas();
    }

    public List<ContUbicado> getConts() {
        return conts;
    }

    public void setConts(List<ContUbicado> conts) {
        this.conts = conts;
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

    public Integer getMaxNumConts() {
        return maxNumConts;
    }

    public void setMaxNumConts(Integer maxNumConts) {
        this.maxNumConts = maxNumConts;
    }

    /**
     * True as soon as one container is not 20-foot; an empty stack gives false.
     */
    public boolean is40() {
        boolean res = false;

        for (ContUbicado c : conts) {
            if (!c.es20()) {
                res = true;
                break;
            }
        }
        return res;
    }

}
