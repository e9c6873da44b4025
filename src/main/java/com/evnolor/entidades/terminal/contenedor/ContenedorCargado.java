/*
 * A Contenedor placed in a ship slot given by bay, row and tier, with an optional Posicion parent,
 * an id, an expediente number and an order number. Identity rests on id alone: equals and hashCode
 * both use it. Two instances with the same id, or both with a null id, therefore count as equal
 * whatever their slot or contents.
 */
package com.evnolor.entidades.terminal.contenedor;

import com.evnolor.entidades.terminal.Contenedor;

import java.io.Serializable;
import java.util.Objects;

public class ContenedorCargado extends Contenedor
        implements Serializable {

    /**
     * Primitive fields, so the Integer constructor arguments are unboxed into them and a null bay,
     * row or tier throws NullPointerException. numOrden stays 0 unless setNumOrden is called.
     */
    int numOrden, bay, row, tier;
    Integer id;
    String numExpediente;
    Posicion parent;

    public ContenedorCargado() {
    }

    /**
     * The only constructor that sets parent.
     */
    public ContenedorCargado(Integer bay, Integer row, Integer tier, String matricula, String tipo, Integer peso, String armador, Boolean lleno, String origen, String descarga, String destino, Boolean reefer, Boolean mmpp, String clase, String onu, Integer temperatura, Boolean oog, Integer dimAlto, Integer dimAncho, Posicion parent) {
        super(matricula, tipo, peso, armador, lleno, origen, descarga, destino, reefer, mmpp, clase, onu, temperatura, oog, dimAlto, dimAncho);
        this.bay = bay;
        this.row = row;
        this.tier = tier;
        this.parent = parent;

    }

    public ContenedorCargado(Integer bay, Integer row, Integer tier, Contenedor cont) {
        // Copies the container data field by field through the source's getters; parent, id and
        // numExpediente stay null.
        super(cont.getMatricula(), cont.getTipo(), cont.getPeso(), cont.getArmador(), cont.isLleno(), cont.getOrigen(), cont.getDescarga(), cont.getDestino(), cont.isReefer(), cont.isMmpp(), cont.getClase(), cont.getOnu(), cont.getTemperatura(), cont.isOog(), cont.getDimAlto(), cont.getDimAncho());
        this.bay = bay;
        this.row = row;
        this.tier = tier;

    }

    public ContenedorCargado(Integer id, Integer bay, Integer row, Integer tier, Contenedor cont, String numExpediente) {
        // Builds the slot and the copy first, then adds id and numExpediente; parent stays null.
        this(bay, row, tier, cont);
        this.id = id;
        this.numExpediente = numExpediente;
    }

    public int getBay() {
        return bay;
    }

    public void setBay(int bay) {
        this.bay = bay;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getTier() {
        return tier;
    }

    public void setTier(int tier) {
        this.tier = tier;
    }

    public Posicion getParent() {
        return parent;
    }

    public void setParent(Posicion parent) {
        this.parent = parent;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNumExpediente() {
        return numExpediente;
    }

    public void setNumExpediente(String numExpediente) {
        this.numExpediente = numExpediente;
    }

    public int getNumOrden() {
        return numOrden;
    }

    public void setNumOrden(int numOrden) {
        this.numOrden = numOrden;
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null id, so such instances hash to 201. Equal ids always
        // give equal hashes, matching equals.
        return Objects.hashCode(this.id) + 201;
    }

    @Override
    public boolean equals(Object obj) {
        boolean iguales = false;
        // getClass is used rather than instanceof, so an instance of a subclass never equals a
        // ContenedorCargado.
        if (obj != null && getClass() == obj.getClass()) {
            ContenedorCargado other = (ContenedorCargado) obj;
            if (Objects.equals(this.id, other.id)) {
                iguales = true;
            }
        }
        return iguales;
    }

    @Override
    public String toString() {
        // The slot comes first as bay, row and tier, followed by the inherited description on the
        // next line.
        return getBay() + " " + getRow() + " " + getTier() + "\n" + super.toString();
    }

}
