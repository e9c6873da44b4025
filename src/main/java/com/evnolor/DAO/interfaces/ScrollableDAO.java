/*
 * Contract for a cursor-style DAO: a query is given through setQuery, the cursor moves stepwise or
 * to an index, and the current entity, its string values and CRUD operations are exposed.
 */
package com.evnolor.DAO.interfaces;

import java.util.List;

public interface ScrollableDAO {

    public void setQuery(String query);

    public void next();

    public void previous();

    public void first();

    public void last();

    public Object getEntidadActual();

    public void goTo(int index);

    public List<Object> consultar();

    public void insertar(Object entidad);

    public void editar(Object entidad);

    public int borrar(Object entidad);

    public List<String> getStrings(int index);

}
