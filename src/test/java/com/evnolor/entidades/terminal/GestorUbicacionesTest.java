/*
 * Tests how GestorUbicaciones looks up a location parameter. The test fills the static list
 * parUbicaciones, then asks an empty anonymous subclass for the entry that best matches a query
 * parameter. When no entry matches, the lookup must return null.
 */
package com.evnolor.entidades.terminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evnolor.entidades.terminal.contenedor.ot.ParamUbicacion;
import java.util.ArrayList;
import org.junit.Test;

public class GestorUbicacionesTest {

    /**
     * Only the description, the fourth argument (linea) and the ninth (c2) vary; every other
     * argument is fixed, so matching turns on those values alone.
     */
    private static ParamUbicacion par(String descripcion, String linea, String c2) {
        return new ParamUbicacion(descripcion, "HLC", "", linea, "ESVLC", "ITCAG", true, "20", c2, "", "", 0, 30000, false, false, false);
    }

    @Test
    public void devuelveLaMasParecidaONullSiNingunaCoincide() {
        // parUbicaciones is static, so it is replaced here to keep entries left by other tests out
        // of the search.
        GestorUbicaciones.parUbicaciones = new ArrayList<>();
        GestorUbicaciones.parUbicaciones.add(par("A", "L1", "X"));
        GestorUbicaciones.parUbicaciones.add(par("B", "L1", "Y"));
        GestorUbicaciones g = new GestorUbicaciones() { };
        assertEquals("B", g.getParamUbicacion(par("", "L1", "Y")).getDescripcion());
        assertEquals("B", g.getParamUbicacion(par("", "L1", "Y")).getDescripcion());
        // Each lookup scores afresh: earlier lookups don't decide this one.
        assertEquals("A", g.getParamUbicacion(par("", "L1", "X")).getDescripcion());
        // No stored entry has linea L2, so null comes back instead of the nearest entry.
        assertNull(g.getParamUbicacion(par("", "L2", "Y")));
    }
}
