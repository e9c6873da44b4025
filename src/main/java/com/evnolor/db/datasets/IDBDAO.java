/*
 * Operations a DAO-style data set offers for filtering, sorting and querying into entities, and
 * for inserting, editing and deleting from entity objects.
 */
package com.evnolor.db.datasets;

import java.util.List;

public interface IDBDAO {

    void addParameter(int posicion, Object valor);

    void addParameter(String nombre, Object valor);

    void addOrden(int indice);

    void cancelOrden();

    void cancelParameters();

    int borrar(Object entidad);

    void insertar(Object entidad);

    List consultar();

    void update();

    void editar(Object entidad);

    List getEntidades();
    
}
