package com.evnolor.DAO.interfaces;

import java.util.List;

/**
 *
 * @param <E> Entidad que será usada para realizar las acciones del DAO
 *
 */
public interface CrudDAO<E> {

    public List<E> consultar();

    public void insertar(E entidad);

    public void editar(E entidad);

    public boolean borrar(List<E> lista);

    public boolean borrar(E entidad);

}
