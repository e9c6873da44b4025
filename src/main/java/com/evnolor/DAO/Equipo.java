package com.evnolor.DAO;

/**
 * Equipo de la tabla "equipo": id y nombre; dos equipos son el mismo si tienen el mismo id.
 */
public class Equipo {
    private final long id;
    private final String nombre;

    public Equipo(long id, String nombre) {
        this.id = id;
        this.nombre = nombre;
    }

    public String getNombre() {
        return nombre;
    }

    @Override
    public boolean equals(Object obj) {
        // Only the id is compared and the name is ignored, so hashCode must hash the id alone to
        // stay consistent.
        return obj instanceof Equipo && ((Equipo) obj).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
