/*
 * Contract for a DAO that moves a cursor over stored entities, returns the current one or all of
 * them, and inserts, edits or deletes entities.
 */
package com.evnolor.DAO.interfaces;

import java.util.List;

public interface IDAO {

    public void next();

    public void previous();

    public void first();

    public void last();

    public Object getEntidad();
    
    public List<Object> getEntidades();

    public List<Object> consultar();

    public void insertar(Object entidad);

    public void editar(Object entidad);

    public int borrar(Object entidad);

}
