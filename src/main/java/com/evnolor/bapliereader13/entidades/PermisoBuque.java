/*
 * Holds one permission row linking a user to a ship code, as read and written by PermisoDAO.
 * Equality and the hash code use only id, so two objects with the same id but different users are
 * equal.
 */
package com.evnolor.bapliereader13.entidades;

public class PermisoBuque {
    Integer id;
    Integer codBuque;
    String user;

    public PermisoBuque(Integer id, Integer codBuque, String user) {
        this.id = id;
        this.codBuque = codBuque;
        this.user = user;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }


    public Integer getCodBuque() {
        return codBuque;
    }

    public void setCodBuque(Integer codBuque) {
        this.codBuque = codBuque;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PermisoBuque that = (PermisoBuque) o;

        // id must be non-null here and in hashCode, because both call methods on it.
        return id.equals(that.id);

    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
