/*
 * Stores one cargo line of a manifest: descriptive text, a package count and TipoBulto, booking,
 * bl and partida references, weight, three dimensions, MMPP and Reefer data, two Tercero parties
 * and two Puerto values. It is a plain mutable bean. Its back-reference to the owning manifest
 * matches the manifest's collection only when ManifiestoCoprarMG.addDetalle is used, because
 * setManifiesto changes this side alone.
 */
package com.evnolor.entidades.terminal.general;

import com.evnolor.entidades.terminal.MMPP;
import com.evnolor.entidades.terminal.Puerto;
import com.evnolor.entidades.terminal.Reefer;
import com.evnolor.entidades.terminal.Tercero;

import java.io.Serializable;

/**
 * One cargo line of a ManifiestoCoprarMG. It does not override equals/hashCode, so collections
 * compare details by identity. The link to the manifest is not serialized, so a detail read back
 * has no manifest.
 */
public class DetalleManifiestoCoprarMG implements Serializable {

    /**
     * Null until setId is called; toString prints it as "null" in that case.
     */
    private Integer id;
    private transient ManifiestoCoprarMG manifiesto;
    private String descripcion;
    private String marca;
    private Integer bultos;
    /**
     * A TipoBulto value here, whereas MercanciaMG keeps its package type as a plain string.
     */
    private TipoBulto tipo;
    private String booking;
    private String bl;
    private Integer partida;
    /**
     * Weight is a whole number, while the three dimensions below are Double values; this class
     * fixes no unit for any of them.
     */
    private Integer peso;
    private Double largo;
    private Double ancho;
    private Double alto;
    private MMPP mmpp;
    private Reefer reefer;
    /**
     * A Tercero here, while Expediente keeps armador as a plain String.
     */
    private Tercero armador;
    private Tercero consignatario;
    private Puerto puertoCD;
    private Puerto puertoOD;

    public DetalleManifiestoCoprarMG() {
    }

    /**
     * Leaves id null; it is assigned afterwards through setId. Setting manifiesto here does not add
     * this detail to the manifest's collection; use ManifiestoCoprarMG.addDetalle for that.
     */
    public DetalleManifiestoCoprarMG(ManifiestoCoprarMG manifiesto, String descripcion, String marca, Integer bultos, TipoBulto tipo, String booking, String bl, Integer partida, Integer peso, Double largo, Double ancho, Double alto, MMPP mmpp, Reefer reefer, Tercero armador, Tercero consignatario, Puerto puertoCD, Puerto puertoOD) {
        this.manifiesto = manifiesto;
        this.descripcion = descripcion;
        this.marca = marca;
        this.bultos = bultos;
        this.tipo = tipo;
        this.booking = booking;
        this.bl = bl;
        this.partida = partida;
        this.peso = peso;
        this.largo = largo;
        this.ancho = ancho;
        this.alto = alto;
        this.mmpp = mmpp;
        this.reefer = reefer;
        this.armador = armador;
        this.consignatario = consignatario;
        this.puertoCD = puertoCD;
        this.puertoOD = puertoOD;
    }

    public Reefer getReefer() {
        return reefer;
    }

    public void setReefer(Reefer reefer) {
        this.reefer = reefer;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public Integer getBultos() {
        return bultos;
    }

    public void setBultos(Integer bultos) {
        this.bultos = bultos;
    }

    public TipoBulto getTipo() {
        return tipo;
    }

    public void setTipo(TipoBulto tipo) {
        this.tipo = tipo;
    }

    public String getBooking() {
        return booking;
    }

    public void setBooking(String booking) {
        this.booking = booking;
    }

    public String getBl() {
        return bl;
    }

    public void setBl(String bl) {
        this.bl = bl;
    }

    public Integer getPartida() {
        return partida;
    }

    public void setPartida(Integer partida) {
        this.partida = partida;
    }

    public Integer getPeso() {
        return peso;
    }

    public void setPeso(Integer peso) {
        this.peso = peso;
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

    public MMPP getMmpp() {
        return mmpp;
    }

    public void setMmpp(MMPP mmpp) {
        this.mmpp = mmpp;
    }

    public Tercero getArmador() {
        return armador;
    }

    public void setArmador(Tercero armador) {
        this.armador = armador;
    }

    public Tercero getConsignatario() {
        return consignatario;
    }

    public void setConsignatario(Tercero consignatario) {
        this.consignatario = consignatario;
    }

    public Puerto getPuertoCD() {
        return puertoCD;
    }

    public void setPuertoCD(Puerto puertoCD) {
        this.puertoCD = puertoCD;
    }

    public Puerto getPuertoOD() {
        return puertoOD;
    }

    public void setPuertoOD(Puerto puertoOD) {
        this.puertoOD = puertoOD;
    }

    public ManifiestoCoprarMG getManifiesto() {
        return manifiesto;
    }

    /**
     * Sets only this side of the link and leaves the manifest's collection unchanged, so calling
     * this alone keeps the detail out of getDetalles.
     */
    public void setManifiesto(ManifiestoCoprarMG manifiesto) {
        this.manifiesto = manifiesto;
    }

    @Override
    public String toString() {
        // Both puertoCD and puertoOD must be set, because their locodes are read directly; other
        // null fields print as "null". For id 5 and booking BK1 the text starts "5-BK1 ", then
        // description, packages and weight, then a line break. The second line ends with the two
        // locodes and no trailing line break, so ManifiestoCoprarMG.toString runs consecutive
        // details together on one line.
        return id + "-" + booking + " " + getDescripcion() + " " + getBultos() + " " + getPeso() + "\n" + getMarca() + " " + getBl() + " " + getLargo() + " " + getAncho() + " " + getAlto() + " " + getPuertoCD().getLocode() + " " + getPuertoOD().getLocode();
    }
}
