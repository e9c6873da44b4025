/*
 * Checks that Edi.setDato replaces one indexed element and keeps the others, and that getDato
 * reads one.
 */
package com.evnolor.entidades.terminal.edi;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EdiTest {

    @Test
    public void setDatoConservaLasSeccionesYComponentesQueNoCambia() {
        assertEquals("A+X+C+'", Edi.setDato("A+B+C+", "X", 1, '+', "'"));
        assertEquals("A+B+C:X'", Edi.setDato("A+B+C:D", "X", 2, 1));
        assertEquals("C", Edi.getDato("A+B+C'", 2, '+'));
    }
}
