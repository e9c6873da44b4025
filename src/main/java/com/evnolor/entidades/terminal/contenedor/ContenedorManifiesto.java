/*
 * Adds a manifest id to the container and bases equals and hashCode on the container id alone, so
 * neither the manifest id nor the container data affects equality.
 */
package com.evnolor.entidades.terminal.contenedor;

import com.evnolor.entidades.terminal.Contenedor;

/**
 * Contenedor individual obtenido de un manifiesto. Contiene los datos del
 * contenedor individualizado y su id.
 */
public class ContenedorManifiesto extends Contenedor {

    Integer idManifiesto, id;

    /**
     * Keeps the manifest id, and passes dimAlto and dimAncho to super in its own order.
     */
    public ContenedorManifiesto(Integer id, Integer idManifiesto, String matricula, String tipo, Integer peso, String armador, Boolean lleno, String origen, String descarga, String destino, Boolean reefer, Boolean mmpp, String clase, String onu, Integer temperatura, Boolean oog, Integer dimAlto, Integer dimAncho) {
        super(matricula, tipo, peso, armador, lleno, origen, descarga, destino, reefer, mmpp, clase, onu, temperatura, oog, dimAlto, dimAncho);

        this.id = id;
        this.idManifiesto = idManifiesto;

    }

    public long getId() {
        // Unboxes the Integer id and widens it to long, so a null id throws NullPointerException.
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIdManifiesto() {
        return idManifiesto;
    }

    public void setIdManifiesto(Integer idManifiesto) {
        this.idManifiesto = idManifiesto;
    }

    @Override
    public int hashCode() {

        // A null id hashes to 159; otherwise Integer.hashCode, which is the value itself, is added
        // to 159, so id 5 gives 164.
        return ((this.id != null) ? this.id.hashCode() : 0) + 159;

    }

    @Override
    public boolean equals(Object obj) {
        boolean iguales = false;
        if (obj != null) {
            if (getClass() == obj.getClass()) {
                ContenedorManifiesto other = (ContenedorManifiesto) obj;
                // The == test catches the same object or two null ids. Otherwise equals compares
                // the values, since two Integer objects with the same value may be different
                // objects.
                if (this.id == other.id || (this.id != null && this.id.equals(other.id))) {
                    iguales = true;
                }
            }
        }
        return iguales;
    }
}
