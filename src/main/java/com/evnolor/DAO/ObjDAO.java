/*
 * Keeps an in-memory list of entities for a named table, with a cursor index and a current entity,
 * and leaves insert, edit, delete, query and text methods to subclasses. The navigation methods
 * change cursor and then call moveTo, which reads entActual from the list at that index, so the
 * two stay in step.
 */
package com.evnolor.DAO;

import java.util.ArrayList;
import java.util.List;

public abstract class ObjDAO {

    /**
     * Fields are package-private, so subclasses in this package read and replace them directly.
     */
    Object entActual = null;
    int cursor = 0;
    List entidades = new ArrayList();
    boolean active = false;
    String tableName;

    public ObjDAO(String tableName) {
        this.tableName = tableName;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public Object getEntidadActual() {
        return entActual;
    }

    public void setEntidadActual(Object entActual) {
        this.entActual = entActual;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public List getEntidades() {
        return entidades;
    }

    public void setEntidades(List entidades) {
        this.entidades = entidades;
    }

    public abstract void insertar(Object entidad);

    public abstract void editar(Object entidad);

    public abstract int borrar(Object entidad);

    public abstract int borrar(List entidad);

    public abstract List consultar();

    public abstract List consultar(String nomCampo, Object valor);

    /**
     * Moves only while a later element exists; at the last index nothing changes.
     */
    public void next() {
        if (cursor < entidades.size() - 1) {
            cursor++;
            moveTo(cursor);
        }
    }

    public void previous() {
        if (cursor > 0) {
            cursor--;
            moveTo(cursor);
        }
    }

    public void last() {
        if (cursor < entidades.size()) {
            cursor = getEntidades().size() - 1;
            moveTo(cursor);
        }
    }

    public void first() {

        if (cursor > 0) {
            cursor = 0;
            moveTo(cursor);
        }
    }

    /**
     * No bounds check: indice must be between 0 and size-1, since List.get rejects any other
     * value.
     */
    public void moveTo(int indice) {
        cursor = indice;
        entActual = entidades.get(cursor);
    }
    
    public Object getEntidad(){
        return entActual;
    }

    public abstract void activar();

    public abstract String[] getStrings();

}
