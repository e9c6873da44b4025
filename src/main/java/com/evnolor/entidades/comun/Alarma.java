/*
 * Holds one alarm as a plain record: id, creation date and user, warning date, description, state,
 * and a closing date and closing description, each with a getter and setter.
 */
package com.evnolor.entidades.comun;

import java.util.Date;

/**
 * The estados array lists three state names, but the estado field is a free String, and neither
 * the constructors nor setEstado check it against that list.
 */
public class Alarma {
    //Datos comunes
    public static final String[] estados=new String[]{"ABIERTA","REALIZADA","DESCARTADA"};
      
    /**
     * Fields are package-private, so classes in this package can read and write them without going
     * through the accessors.
     */
    Integer id;
    Date fCreacion;
    String usuario;
    Date fAviso;
    String descripcion;
    String estado;
    Date fCierre;
    String desCierre;

    /**
     * This constructor leaves fCierre and desCierre null; use the eight-argument form or the
     * setters to fill them.
     */
    public Alarma(Integer id, Date fCreacion, String usuario, Date fAviso, String descripcion,String estado){
        this.id = id;
        this.fCreacion = fCreacion;
        this.usuario = usuario;
        this.fAviso = fAviso;
        this.descripcion = descripcion;
        this.estado=estado;
    }
    
    public Alarma(Integer id, Date fCreacion, String usuario, Date fAviso, String descripcion, String estado,Date fCierre, String desCierre) {
        // Delegates the six shared fields to the shorter constructor, then sets the two closing
        // fields.
        this(id, fCreacion, usuario, fAviso, descripcion,estado);
        this.fCierre = fCierre;
        this.desCierre = desCierre;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Date getfCreacion() {
        return fCreacion;
    }

    public void setfCreacion(Date fCreacion) {
        this.fCreacion = fCreacion;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public Date getfAviso() {
        return fAviso;
    }

    public void setfAviso(Date fAviso) {
        this.fAviso = fAviso;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public Date getfCierre() {
        return fCierre;
    }

    public void setfCierre(Date fCierre) {
        this.fCierre = fCierre;
    }

    public String getDesCierre() {
        return desCierre;
    }

    public void setDesCierre(String desCierre) {
        this.desCierre = desCierre;
    }

}
