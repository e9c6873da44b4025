/*
 * Extends the base IT system record with one extra date, fechaHasta, and inherits the id-based
 * equality, so a Software never equals an instance of another subclass.
 */
package com.evnolor.entidades.comun.it;

import java.util.Date;

public class Software extends SistemaInf {
    Date fechaHasta;
    
    public Software(Integer id, String iden, String nombre, String empresa, Date fechaCompra, Double costeCompra, Double costeMantAnual, Date fechHasta) {
        super(id, iden, nombre, empresa, fechaCompra, costeCompra, costeMantAnual);
        this.id = id;
        this.iden = iden;
        this.nombre = nombre;
        this.empresa = empresa;
        this.fechaCompra = fechaCompra;
        this.costeCompra = costeCompra;
        this.costeMantAnual = costeMantAnual;
        // The constructor parameter fechHasta is stored here; the base fields are handed to super
        // above.
        fechaHasta=fechHasta;
    }

    public Date getFechaHasta() {
        return fechaHasta;
    }

    public void setFechaHasta(Date fechaHasta) {
        this.fechaHasta = fechaHasta;
    }
 

    
}
