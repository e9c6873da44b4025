/*
 * Models a vessel manifest: the vessel, date, load and discharge values, voyage and the list of
 * containers on it. Every constructor chains down to the no-argument one, so the container list
 * starts as an empty ArrayList. toString prints a header line followed by one line per container.
 */
package com.evnolor.entidades.terminal.contenedor;

import com.evnolor.entidades.terminal.Buque;
import com.evnolor.entidades.terminal.Contenedor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Manifiesto {

    Buque buque;
    Date fecha;
    String carga;
    String descarga;
    List<Contenedor> conts;
    Integer id;
    Integer idExpediente;
    String viaje;

    /**
     * The other constructors reach this one through this(...), which keeps conts non-null unless
     * setConts is given null.
     */
    public Manifiesto() {
        conts = new ArrayList<>();
    }

    public Manifiesto(Date fecha, Buque buque, String carga, String descarga) {
        this();
        this.fecha = fecha;
        this.buque = buque;
        this.carga = carga;
        this.descarga = descarga;
    }

    public Manifiesto(Integer id, Date fecha, Buque buque, String carga, String descarga) {
        this(fecha, buque, carga, descarga);
        this.id = id;
    }

    /**
     * Runs the four-value constructor first, so the list and base fields are set before id and
     * idExpediente.
     */
    public Manifiesto(Integer id, Date fecha, Buque buque, Integer idExpediente, String carga, String descarga) {
        this(fecha, buque, carga, descarga);
        this.id = id;
        this.idExpediente = idExpediente;
    }

    public Date getFecha() {
        return fecha;
    }

    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }

    public Buque getBuque() {
        return buque;
    }

    public void setBuque(Buque buque) {
        this.buque = buque;
    }

    public Integer getIdExpediente() {
        return idExpediente;
    }

    public void setIdExpediente(Integer idExpediente) {
        this.idExpediente = idExpediente;
    }

    public String getCarga() {
        return carga;
    }

    public void setCarga(String carga) {
        this.carga = carga;
    }

    public String getDescarga() {
        return descarga;
    }

    public void setDescarga(String descarga) {
        this.descarga = descarga;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this manifest.
     */
    public List<Contenedor> getConts() {
        return conts;
    }

    /**
     * Keeps the given list by reference, and addContenedor then appends to that list.
     */
    public void setConts(List<Contenedor> conts) {
        this.conts = conts;
    }

    public String getViaje() {
        return viaje;
    }

    public void setViaje(String viaje) {
        this.viaje = viaje;
    }

    public void addContenedor(Contenedor c) {
        conts.add(c);
    }

    public String toString() {
        // Needs buque to be set; a missing voyage prints as "null".
        String res = buque.getNombre() + " - " + buque.getCallSign() + " - " + getFecha() + " - " + getViaje() + "\n";
        res = res + "Lineas --------------------\n";
        for (Contenedor c : conts) {
            res = res + c.toString() + "\n";
        }
        return res;
    }

}
