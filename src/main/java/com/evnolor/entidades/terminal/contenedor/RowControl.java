/*
 * Tracks one row of a bay: the st, st40 and hc capacities against current counts that callers set,
 * and reports when a count goes past its capacity. Two rows are equal when row, bay and bodega
 * match and both belong to the very same Bay object.
 */
package com.evnolor.entidades.terminal.contenedor;

import java.util.Objects;

public class RowControl {

    Integer bay;
    Integer row;
    Integer stCapacity;
    Integer st40Capacity;
    Integer hcCapacity;
    Boolean bodega;
    Bay parent;
    Integer id;
    /**
     * Counters start at 0, so the checks compare against zero until the setters change them.
     */
    Integer stActual = 0;
    Integer st40Actual = 0;
    Integer hcActual = 0;

    /**
     * Leaves every capacity null, so getStackSobrepasado and getHCSobrepasado throw on unboxing
     * until the capacities are set.
     */
    public RowControl(Bay bay, Integer row, Boolean bodega) {
        this.parent = bay;
        this.row = row;
        this.bodega = bodega;
        this.stActual = 0;
        this.hcActual = 0;
    }

    /**
     * Sets the capacities but no parent, so toString, getCodBuque and getNumBay need setParent
     * first.
     */
    public RowControl(Integer id, Integer row, Integer stCapacity, Integer st40Capacity, Integer hcCapacity, Boolean bodega) {
        this.id = id;
        this.row = row;
        this.stCapacity = stCapacity;
        this.st40Capacity = st40Capacity;
        this.hcCapacity = hcCapacity;
        this.bodega = bodega;
    }

    public void setStActual(Integer stActual) {
        this.stActual = stActual;
    }

    public Bay getParent() {
        return parent;
    }

    public void setParent(Bay parent) {
        this.parent = parent;
    }

    public Integer getRow() {
        return row;
    }

    public void setRow(Integer row) {
        this.row = row;
    }

    public Integer getStCapacity() {
        return stCapacity;
    }

    public void setStCapacity(Integer stCapacity) {
        this.stCapacity = stCapacity;
    }

    public Integer getSt40Capacity() {
        return st40Capacity;
    }

    public void setSt40Capacity(Integer st40Capacity) {
        this.st40Capacity = st40Capacity;
    }

    public Integer getSt40Actual() {
        return st40Actual;
    }

    public void setSt40Actual(Integer st40Actual) {
        this.st40Actual = st40Actual;
    }

    /**
     * Uses the same row, bay and bodega as equals. The bay field is never set by either
     * constructor, so in practice it is null; the parent bay tells the bays apart.
     */
    @Override
    public int hashCode() {
        int hash = 1;
        hash = 95 * hash + Objects.hashCode(this.row);
        hash = 19 * hash + Objects.hashCode(this.bay);
        hash = 19 * hash + Objects.hashCode(this.parent);
        hash = 19 * hash + Objects.hashCode(this.bodega);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final RowControl other = (RowControl) obj;
        if (!Objects.equals(this.row, other.row)) {
            return false;
        }
        // parent is compared by reference, so rows of two distinct Bay objects differ even if
        // those bays compare equal.
        if (!Objects.equals(this.bay, other.bay) || this.parent != other.parent) {
            return false;
        }
        if (!Objects.equals(this.bodega, other.bodega)) {
            return false;
        }
        return true;
    }

    /**
     * Once st40Actual is above 0, only st40Actual against st40Capacity decides. Otherwise stActual
     * is checked against stCapacity, and a stCapacity of 0 turns the check off. The limits are
     * strict: st40Actual 2 against capacity 1 gives true whatever stActual is, stActual 5 with
     * stCapacity 5 gives false, and stActual 5 with stCapacity 0 gives false.
     */
    public boolean getStackSobrepasado() {
        boolean aux = false;
        if (this.st40Actual > 0) {
            if (this.st40Actual > this.st40Capacity) {
                aux = true;
            } else {
                aux = false;
            }
        } else if (this.stCapacity != 0) {
            if (this.stActual > this.stCapacity) {
                aux = true;
            } else {
                aux = false;
            }
        }
        return aux;
    }

    /**
     * A capacity of -1 turns the check off. Otherwise hcActual must exceed the capacity, so 4
     * against 3 is true and 3 against 3 is false.
     */
    public boolean getHCSobrepasado() {
        boolean aux = false;
        if (this.hcCapacity != -1) {
            if (this.hcActual > this.hcCapacity) {
                aux = true;
            } else {
                aux = false;
            }
        }

        return aux;
    }

    @Override
    public String toString() {
        // Needs parent to be set; st40Actual is not printed.
        return "Bay: " + this.parent.getNombre() + " Row: " + this.row + " StackCapacity: " + this.stCapacity + " Stack40Capacity: " + this.st40Capacity + " StackActual: " + this.stActual + " HCCapacity: " + this.hcCapacity + " hcActual: " + this.hcActual;
    }

    public Integer getStActual() {
        return stActual;
    }

    public Integer getHcCapacity() {
        return hcCapacity;
    }

    public void setHcCapacity(Integer hcCapacity) {
        this.hcCapacity = hcCapacity;
    }

    public Integer getHcActual() {
        return hcActual;
    }

    public void setHcActual(Integer hcActual) {
        this.hcActual = hcActual;
    }

    public Integer getCodBuque() {
        return parent.getCodBuque();
    }

    public Integer getNumBay() {
        // Reads the parent's name, not the bay field.
        return parent.getNombre();
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getBodega() {
        return bodega;
    }

    public void setBodega(Boolean bodega) {
        this.bodega = bodega;
    }

}
