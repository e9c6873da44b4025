/*
 * Checks that each periodicity constant of InspEstablecida is an index into the periodicidades
 * array that lands on its own label.
 */
package com.evnolor.entidades.comun;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class InspEstablecidaTest {

    @Test
    public void cadaPeriodicidadTieneSuEtiqueta() {
        assertEquals("SEMESTRAL", InspEstablecida.periodicidades[InspEstablecida.SEMESTRAL]);
        assertEquals("ANUAL", InspEstablecida.periodicidades[InspEstablecida.ANUAL]);
        assertEquals("TRIANUAL", InspEstablecida.periodicidades[InspEstablecida.TRIANUAL]);
    }
}
