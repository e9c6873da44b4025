/*
 * Represents one slot of a ship bay at a bay, row and tier, and holds in cargados the containers
 * registered there; the first of them is the one getCargado reports. setContenedor places a
 * container. A 20-foot one needs only this slot free, while a 40-foot one also needs the same row
 * and tier free in the parent's baySec and then shares its ContenedorCargado with that slot, which
 * is marked culo. borraContenedor clears both slots again. Both methods keep the parent bay's
 * stack in step through addStack and removeStack. Occupancy is a separate flag, not derived from
 * cargados.
 */
package com.evnolor.entidades.terminal.contenedor;

import com.evnolor.entidades.terminal.Contenedor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Posicion implements Serializable {


    public Bay parent;

    /**
     * bay holds the bay number; the Bay constructor takes it from the bay's getNombre.
     */
    private Integer bay, row, tier;
    private Long codigo;

    private boolean ocupada;

    /**
     * Boxed, so isLeg returns null unless the five-argument constructor or setLeg has set it.
     */
    private Boolean leg;
    List<ContenedorCargado> cargados;
    private boolean culo;

    /**
     * Leaves cargados null, so any method that touches it throws until setCargados supplies a
     * list.
     */
    public Posicion() {
    }

    public Posicion(Long codigo, Integer bay, Integer row, Integer tier) {
        this.codigo = codigo;
        this.bay = bay;
        this.row = row;
        this.tier = tier;
        cargados = new ArrayList<>();
    }

    /**
     * The only constructor that sets parent, which setContenedor, borraContenedor, getCodBuque and
     * the container branch of toString all dereference.
     */
    public Posicion(Bay bay, Integer row, Integer tier) {
        this.bay = bay.getNombre();
        this.parent = bay;
        this.row = row;
        this.tier = tier;
        this.parent = bay;
        cargados = new ArrayList<>();
    }

    public Posicion(Long codigo, Integer bay, Integer row, Integer tier, Boolean isLeg) {
        this.codigo = codigo;
        this.bay = bay;
        this.row = row;
        this.tier = tier;
        this.leg = isLeg;
        cargados = new ArrayList<>();
    }

    /**
     * Sets the order number on the first registered container, and throws if none is registered.
     */
    public void setPlanificado(int numOrden) {
        ContenedorCargado cargado = cargados.get(0);
        cargado.setNumOrden(numOrden);
    }

    private void addCont(ContenedorCargado cont) {
        cargados.add(cont);
    }

    /**
     * Returns false without changes when the slot is already occupied or a 40-foot container has
     * no free partner slot. The caller has to check the result, since a refusal is only printed.
     */
    public boolean setContenedor(Contenedor contenedor) {
        boolean res = false;
        if (!isOcupada()) {
            if (contenedor.es20()) {
                // al ser 20 no tenemos que mirar la posición de abajo del transtainer
                res = true;
            } else {
                // A last bay has no baySec: nothing behind it takes the other half of a 40'.
                if (parent.baySec != null && parent.baySec.getPosicion(row, tier) != null) {
                    if (!parent.baySec.getPosicion(row, tier).isOcupada()) {
                        res = true;
                        // When the bay's parent reports getAutoMod true, this bay becomes
                        // principal and admits 40-foot containers, while the partner bay loses
                        // both flags.
                        if (getParent().getParent().getAutoMod()) {
                            parent.baySec.setAdmite40(false);
                            parent.baySec.setPrincipal(false);
                            parent.setPrincipal(true);
                            parent.setAdmite40(true);
                        }
                    } else {
                        res = false;
                    }
                } else {
                    res = false;
                }
            }
        }

        if (res) {
            // A 40-foot container is recorded one bay number higher: in bay 13 a 20-foot container
            // gets 13 and a 40-foot one gets 14.
            int auxBay = bay;
            if (!contenedor.es20()) {
                auxBay++;
            }
            if (contenedor instanceof ContenedorCargado) {
                // A moved container takes this slot as its own place before its stack is added.
                ContenedorCargado cargado = (ContenedorCargado) contenedor;
                cargado.setBay(auxBay);
                cargado.setRow(row);
                cargado.setTier(tier);
                cargado.setParent(this);
                cargados.add(cargado);
                this.getParent().addStack(cargado);
            } else {
                // A plain container is wrapped in a new ContenedorCargado that carries the
                // computed coordinates.
                ContenedorCargado cargado = new ContenedorCargado(auxBay, row, tier, contenedor);
                cargados.add(cargado);
                this.getParent().addStack(cargado);
            }
            setOcupada(true);
            res = true;

            // baySec is known to be non-null here, because a 40-foot placement only succeeds after
            // that check. The partner slot gets the same entry that was just appended.
            if (!contenedor.es20()) {
                Posicion posSec = parent.baySec.getPosicion(row, tier);
                posSec.addCont(cargados.get(cargados.size() - 1));
                posSec.setCulo(true);
                posSec.setOcupada(true);
            }
        } else {
            System.out.println("El contenedor " + contenedor.getMatricula() + " no se puede poner en la poscion " + bay + "-" + row + "-" + tier);

        }
        return res;
    }

    /**
     * The container branch needs parent to be set; the empty branch prints the bay name only when
     * parent exists.
     */
    public String toString() {
        String res = "";
        if (getCargado() != null) {
            if (getCargado() != null) {
                res = "Contenedor: " + getCargado().getMatricula() + "\n"
                        + "Tipo: " + getCargado().getTipo() + "\n"
                        + "Armador: " + getCargado().getArmador() + "\n"
                        + "Peso: " + getCargado().getPeso() + "\n"
                        + "Origen: " + getCargado().getOrigen() + "\n"
                        + "Descarga: " + getCargado().getDescarga() + "\n"
                        + "Destino: " + getCargado().getDestino() + "\n"
                        + "Bay: " + bay + " - " + parent.getNombre() + "\n"
                        + "Row: " + row + "\n"
                        + "Tier: " + tier + "\n"
                        + "Seleccionado + " + getCargado().isSeleccionado();

            }
        } else {
            if (parent != null) {
                res = "NombreBay: " + parent.getNombre();
            }
            res = res + "\nBay: " + bay + "\n"
                    + "Row: " + row + "\n"
                    + "Tier: " + tier + "\n"
                    + "Ocupada: " + ocupada + "\n"
                    + "Codigo: " + getCodigo();
        }
        return res;
    }

    public void log() {
        System.out.println(toString());
    }

    public List<ContenedorCargado> getCargados() {
        return cargados;
    }

    public void setCargados(List<ContenedorCargado> cargados) {
        this.cargados = cargados;
    }

    /**
     * The first entry, or null when none is registered.
     */
    public ContenedorCargado getCargado() {
        return cargados.isEmpty() ? null : cargados.get(0);
    }

    /**
     * Unboxes bay, so it throws when the field was never set, as after the no-argument
     * constructor.
     */
    public int getBay() {
        return bay;
    }

    public void setBay(Integer bay) {
        this.bay = bay;
    }

    public int getRow() {
        return row;
    }

    public void setRow(Integer row) {
        this.row = row;
    }

    public int getTier() {
        return tier;
    }

    public void setTier(Integer tier) {
        this.tier = tier;
    }

    public Bay getParent() {
        return parent;
    }

    public void setParent(Bay parent) {
        this.parent = parent;
    }

    public Integer getCodBuque() {
        return parent.getCodBuque();
    }

    public Long getCodigo() {
        return codigo;
    }

    public void setCodigo(Long codigo) {
        this.codigo = codigo;
    }

    public boolean isOcupada() {
        return ocupada;
    }

    /**
     * Unboxes the argument, so passing null throws.
     */
    public void setOcupada(Boolean ocupada) {
        this.ocupada = ocupada;
    }

    public boolean isCulo() {
        return culo;
    }

    public void setCulo(Boolean culo) {
        this.culo = culo;
    }

    /**
     * Marks only the first registered container, and does nothing when none is registered.
     */
    public void seleccionaCont() {
        if (!cargados.isEmpty()) {
            cargados.get(0).setSeleccionado(true);
        }
    }

    /**
     * Throws when cargados is empty, so the partner slot of a 40-foot container must still hold
     * its entry when borraContenedor runs.
     */
    private void delCont() {
        cargados.remove(0);
    }

    /**
     * For a 40-foot container the paired slot is emptied, and no longer marked culo, before this one. The stack entry has to
     * be removed before delCont, because getCargado would then return a different container or
     * null.
     */
    public void borraContenedor() {
        if (this.getCargado() != null) {
            if (!this.getCargado().es20() && this.parent.baySec != null) {
                Posicion pos = this.parent.baySec.getPosicion(this.row, this.tier);
                pos.setOcupada(false);
                pos.setCulo(false);
                pos.delCont();
            }
            this.getParent().removeStack(this.getCargado());
            this.delCont();
            // The slot is marked free even when more entries remain in cargados.
            this.ocupada = false;
        }
    }

    /**
     * Sets the container that getCargado returns, without changing the occupied flag.
     */
    public void setCargado(ContenedorCargado contenedorCargado) {
        if (cargados.isEmpty()) {
            cargados.add(contenedorCargado);
        } else {
            cargados.set(0, contenedorCargado);
        }
    }

    public Boolean isLeg() {
        return leg;
    }

    public void setLeg(boolean leg) {
        this.leg = leg;
    }

}
