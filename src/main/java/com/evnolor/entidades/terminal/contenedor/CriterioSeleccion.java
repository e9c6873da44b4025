/*
 * Holds one set of container selection criteria, given by the constructor and the setters, and
 * tests a container and file number against them in cumple; expediente is set only through the
 * constructor in this class.
 */
package com.evnolor.entidades.terminal.contenedor;

import com.evnolor.entidades.terminal.Contenedor;

public class CriterioSeleccion {

    String tipoC1;
    boolean esHC;
    String descarga;
    boolean mmpp;
    boolean reefer;
    int pesoMaximo;
    int pesoMinimo;
    String expediente;

    public CriterioSeleccion(String tipoC1, boolean esHC, String descarga, boolean mmpp, boolean reefer, int pesoMaximo, int pesoMinimo, String expediente) {
        this.tipoC1 = tipoC1;
        this.esHC = esHC;
        this.descarga = descarga;
        this.mmpp = mmpp;
        this.reefer = reefer;
        this.pesoMaximo = pesoMaximo;
        this.pesoMinimo = pesoMinimo;
        this.expediente = expediente;
    }

    public String getTipoC1() {
        return tipoC1;
    }

    public void setTipoC1(String tipoC1) {
        this.tipoC1 = tipoC1;
    }

    public boolean isEsHC() {
        return esHC;
    }

    public void setEsHC(boolean esHC) {
        this.esHC = esHC;
    }

    public String getDescarga() {
        return descarga;
    }

    public void setDescarga(String descarga) {
        this.descarga = descarga;
    }

    public boolean isMmpp() {
        return mmpp;
    }

    public void setMmpp(boolean mmpp) {
        this.mmpp = mmpp;
    }

    public boolean isReefer() {
        return reefer;
    }

    public void setReefer(boolean reefer) {
        this.reefer = reefer;
    }

    public int getPesoMaximo() {
        return pesoMaximo;
    }

    public void setPesoMaximo(int pesoMaximo) {
        this.pesoMaximo = pesoMaximo;
    }

    public int getPesoMinimo() {
        return pesoMinimo;
    }

    public void setPesoMinimo(int pesoMinimo) {
        this.pesoMinimo = pesoMinimo;
    }

    /**
     * Returns true only when all eight tests pass, and the first failing test stops the chain. The
     * type test lowercases the first character of getTipo and compares it with tipoC1 as stored,
     * so tipoC1 must itself be one lowercase character: a tipo starting with "L" matches "l" but
     * never "L". An empty tipo makes substring throw. Discharge is compared case-insensitively on
     * both sides. Weight bounds are strict: with pesoMinimo 10000 and pesoMaximo 20000, weights
     * 10000 and 20000 both fail and 15000 passes.
     */
    public boolean cumple(Contenedor cont, String numExp) {
        boolean res = false;

        if (cont.getTipo().substring(0, 1).toLowerCase().equals(this.tipoC1)
                && cont.esHC().equals(this.esHC)
                && cont.getDescarga().toLowerCase().equals(this.descarga.toLowerCase())
                && cont.isMmpp().equals(this.mmpp)
                && cont.isReefer().equals(this.reefer)
                && cont.getPeso().intValue() < this.pesoMaximo
                && cont.getPeso().intValue() > this.pesoMinimo
                && numExp.equals(this.expediente)) {
            res = true;
        }
        return res;
    }

}
