/*
 * Groups cargo details under one manifest header holding sender, receiver, reference, function,
 * type, the owning Expediente, and send and expiry dates. Details enter through addDetalle, which
 * sets each detail's back-reference before storing it, and toString walks them to print a readable
 * summary. Unlike its details, this class is not Serializable.
 */
package com.evnolor.entidades.terminal.general;

import com.evnolor.entidades.terminal.expediente.Expediente;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;

public class ManifiestoCoprarMG {

    private Integer id;
    private String emisor;
    private String receptor;
    private String referencia;
    private String funcion;
    private String tipo;
    private Expediente exp;
    private Date fechaEnvio;
    private Date fechaExpiracion;
    /**
     * A HashSet when built by the eight-argument constructor. Because details use identity
     * equality, adding the same object twice keeps one entry, two separate details with equal
     * content are both kept, and iteration order is not defined.
     */
    private Collection<DetalleManifiestoCoprarMG> detalles;

    /**
     * Leaves detalles null, so setDetalles must run before addDetalle, which would otherwise fail
     * on the null collection.
     */
    public ManifiestoCoprarMG() {
    }

    public ManifiestoCoprarMG(String emisor, String receptor, String referencia, String funcion, String tipo, Expediente exp, Date fechaEnvio, Date fechaExpiracion) {
        this.emisor = emisor;
        this.receptor = receptor;
        this.referencia = referencia;
        this.funcion = funcion;
        this.tipo = tipo;
        this.exp = exp;
        this.fechaEnvio = fechaEnvio;
        this.fechaExpiracion = fechaExpiracion;
        detalles = new HashSet<>();
    }

    public Date getFechaExpiracion() {
        return fechaExpiracion;
    }

    public void setFechaExpiracion(Date fechaExpiracion) {
        this.fechaExpiracion = fechaExpiracion;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getEmisor() {
        return emisor;
    }

    public void setEmisor(String emisor) {
        this.emisor = emisor;
    }

    public String getReceptor() {
        return receptor;
    }

    public void setReceptor(String receptor) {
        this.receptor = receptor;
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public String getFuncion() {
        return funcion;
    }

    public void setFuncion(String funcion) {
        this.funcion = funcion;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public Expediente getExp() {
        return exp;
    }

    public void setExp(Expediente exp) {
        this.exp = exp;
    }

    public Date getFechaEnvio() {
        return fechaEnvio;
    }

    public void setFechaEnvio(Date fechaEnvio) {
        this.fechaEnvio = fechaEnvio;
    }

    public Collection<DetalleManifiestoCoprarMG> getDetalles() {
        return detalles;
    }

    /**
     * Stores the collection as given, without setting the back-reference on the details it holds.
     */
    public void setDetalles(Collection<DetalleManifiestoCoprarMG> detalles) {
        this.detalles = detalles;
    }

    public void addDetalle(DetalleManifiestoCoprarMG d) {
        d.setManifiesto(this);
        detalles.add(d);
    }

    @Override
    public String toString() {
        String nomBuque = "desconocido";
        String nomViaje = "desconocido";
        String nomEscala = "desconocido";
        // Without an Expediente the header shows "desconocido" three times; with one, its Buque
        // must be set because the name is read from it.
        if (getExp() != null) {
            nomBuque = getExp().getBuque().getNombre();
            nomViaje = getExp().getViaje();
            nomEscala = getExp().getEscala();
        }
        String res = nomBuque + " " + nomViaje + " " + nomEscala + "\n" + getReferencia() + "\n-----------------------------------------------------------------\n";
        // A null collection prints "sin detalle", while an empty one prints nothing after the
        // separator line.
        if (detalles != null) {
            for (DetalleManifiestoCoprarMG d : detalles) {
                res = res + d.toString();
            }
        } else {
            res = res + "sin detalle";
        }
        return res;
    }
}
