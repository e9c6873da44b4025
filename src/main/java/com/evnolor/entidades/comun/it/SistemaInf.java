/*
 * Abstract base for an IT system record holding id, iden, nombre, empresa, fechaCompra,
 * costeCompra and costeMantAnual. Equality and hashing rest on the id and the exact runtime class
 * alone. Two records of one subclass with the same id therefore match, whatever their other fields
 * hold.
 */
package com.evnolor.entidades.comun.it;

import java.util.Date;

public abstract class SistemaInf {
    public static final int tipo_software=0;
    public static final int tipo_hardware=1;
    
    //Información básica de la tabla general
    Integer id;
    String iden;    
    String nombre;
    /**
     * empresa has no getter or setter here; it is set through the constructor and otherwise
     * reached only by direct field access within the package.
     */
    String empresa;
    Date fechaCompra;
    Double costeCompra;
    Double costeMantAnual;

    public SistemaInf(Integer id, String iden, String nombre, String empresa, Date fechaCompra,Double costeCompra,Double costeMantAnual) {
        this.id = id;
        this.iden = iden;
        this.nombre = nombre;
        this.empresa=empresa;
        this.fechaCompra=fechaCompra;
        this.costeCompra=costeCompra;
        this.costeMantAnual=costeMantAnual;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }


    public String getIden() {
        return iden;
    }

    public void setIden(String iden) {
        this.iden = iden;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public Date getFechaCompra() {
        return fechaCompra;
    }

    public void setFechaCompra(Date fechaCompra) {
        this.fechaCompra = fechaCompra;
    }

    
    @Override
    public int hashCode() {
        // Uses only id, matching equals; id 5 gives 7*53+5 = 376, and a null id gives 371.
        int hash = 7;
        hash = 53 * hash + (this.id != null ? this.id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SistemaInf other = (SistemaInf) obj;
        // Passes when both ids are the same reference, which covers both being null, or when a
        // non-null id equals the other; a null id never matches a non-null one.
        if (this.id != other.id && (this.id == null || !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    public Double getCosteCompra() {
        return costeCompra;
    }

    public void setCosteCompra(Double costeCompra) {
        this.costeCompra = costeCompra;
    }

    public Double getCosteMantAnual() {
        return costeMantAnual;
    }

    public void setCosteMantAnual(Double costeMantAnual) {
        this.costeMantAnual = costeMantAnual;
    }
    
}
