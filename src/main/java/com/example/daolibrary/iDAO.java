package com.example.daolibrary;

import com.evnolor.dataset.Updatable;

import java.util.List;

/**
 * Common contract for the DAOs; borrar returns how many records were deleted, or a marker value
 * where the implementation does not count.
 */
public interface iDAO {
    /**Guarda una nueva entidad del Objeto DAO en la Base de Datos*/
    public void insertar(Object entidad);

    /**Modifica una entidad en la base de Datos*/
    public void editar(Object entidad);

    /**Borra un objeto de la base de Datos*/
    public int borrar(Object entidad);

    /**Consulta todas las entidades de la tabla en la base de datos*/
    public List consultar();

    /**
     * Registers a listener told when the data changes.
     */
    public void addUpdatable(Updatable updatable);

    public Object getEntidadActual();
}
