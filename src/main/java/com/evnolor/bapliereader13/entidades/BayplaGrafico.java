/*
 * A Bayplan that also carries a Tematico used for drawing the plan. inicializarTematico replaces
 * the theme by walking every position of the ship's bays, and cargarTematico refills it from the
 * plan's containers. Both feed containers to getColor, and the theme must be set before
 * cargarTematico is called.
 */
package com.evnolor.bapliereader13.entidades;

import com.evnolor.bapliereader13.interfaz.graficos.Tematico;
import com.evnolor.entidades.terminal.Bayplan;
import com.evnolor.entidades.terminal.contenedor.Bay;
import com.evnolor.entidades.terminal.contenedor.BuqueContenedores;
import com.evnolor.entidades.terminal.contenedor.ContenedorCargado;
import com.evnolor.entidades.terminal.contenedor.Posicion;

import java.util.List;

public class BayplaGrafico extends Bayplan {

    private Tematico gc;

    public BayplaGrafico(BuqueContenedores buque, String numExpediente, int anchoPos, int altoPos, int sepPos, Tematico gc) {
        super(buque, numExpediente, anchoPos, altoPos, sepPos);
        this.gc = gc;
    }

    public Tematico getTematico() {
        return gc;
    }

    @Override
    public void addContPendiente(int bay, int row, int tier) {
        // Places the pending container at the given slot and then clears it, so a pending
        // container is added once.
        addContenedor(bay, row, tier, contPenCarga);
        contPenCarga = null;
    }

    public void inicializarTematico(Integer tipo) {
        gc = new Tematico(tipo);
        for (Bay b : (List<Bay>) getBuque().getBays()) {
            for (Posicion pos : b.getPosiciones()) {
                // Skips empty positions and those for which isCulo is true.
                if (pos.getCargado() != null && !pos.isCulo()) {
                    gc.getColor(pos.getCargado(), true);
                }
            }
        }
    }

    public void cargarTematico() {
        // Existing entries are dropped first, so the theme reflects only the current containers.
        gc.getTemas().clear();
        for (ContenedorCargado cont : getContenedores()) {
            gc.getColor(cont, false);
        }
    }
}
