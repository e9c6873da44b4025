package com.evnolor.entidades.terminal.edi;

import com.evnolor.entidades.terminal.Bayplan;
import com.evnolor.entidades.terminal.contenedor.Baplie;
import com.evnolor.entidades.terminal.contenedor.BuqueContenedores;

import java.io.BufferedReader;

/**
 * Lee un mensaje BAPLIE completo y lo carga en un bayplan.
 */
public class BaplieEDI {

    /**
     * Coloca los contenedores del mensaje en el buque del bayplan o, si no tiene buque, en uno
     * modelizado a partir del mensaje. Devuelve el mismo bayplan, con el primer bay seleccionado y
     * ningún contenedor seleccionado; sin buque en el mensaje, el bayplan queda sin buque.
     */
    public Bayplan getBayplan(BufferedReader entrada, Bayplan bp) {
        // The current ship must be read before setBuque replaces it. The reader is not closed
        // here.
        BuqueContenedores buque = new Baplie().parse(bp.getBuque(), entrada);
        // Clears any container selected in the previous plan.
        bp.setContSeleccionado(null);
        bp.setBuque(buque);
        return bp;
    }
}
