/*
 * Extends Mercancia with three dimensions, a TipoMG category, a package-type string, a booking and
 * a link to an Expediente.
 */
package com.evnolor.entidades.terminal.general;

import com.evnolor.entidades.terminal.Mercancia;
import com.evnolor.entidades.terminal.expediente.Expediente;

import java.io.Serializable;

public class MercanciaMG extends Mercancia implements Serializable {

    Double largo;
    Double ancho;
    Double alto;
    Expediente exp;
    TipoMG tipo;
    String tipoBulto;
    String booking;

    public MercanciaMG() {
    }

    /**
     * booking comes first here but second in the superclass call, and it is also kept in this
     * class's own field; alto, tipo, tipoBulto and exp stay null.
     */
    public MercanciaMG(String  booking, String descripcion, Integer unidades, Integer peso, String descarga, Double largo, Double ancho) {
        super(descripcion, booking, unidades, peso, descarga);
        this.largo = largo;
        this.ancho = ancho;
        this.booking=booking;
    }

    public TipoMG getTipo() {
        return tipo;
    }

    public void setTipo(TipoMG tipoMercancia) {
        tipo = tipoMercancia;
    }

    public String getNomTipo() {
        // Returns an empty string rather than null when no TipoMG is set, so callers can display
        // it directly.
        return (tipo != null ? tipo.getNombre() : "");
    }

    public String getTipoBulto() {
        return tipoBulto;
    }

    public void setTipoBulto(String tipoBulto) {
        this.tipoBulto = tipoBulto;
    }

    public Double getLargo() {
        return largo;
    }

    public void setLargo(Double largo) {
        this.largo = largo;
    }

    public Double getAncho() {
        return ancho;
    }

    public void setAncho(Double ancho) {
        this.ancho = ancho;
    }

    public Double getAlto() {
        return alto;
    }

    public void setAlto(Double alto) {
        this.alto = alto;
    }

    public Expediente getExp() {
        return exp;
    }

    public void setExp(Expediente exp) {
        this.exp = exp;
    }
}
