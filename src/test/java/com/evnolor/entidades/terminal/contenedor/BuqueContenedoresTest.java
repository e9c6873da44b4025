/*
 * Tests the ship model. It covers the bays that the constructor creates and their 40-foot pairing
 * through baySec. It also covers the row-0 positions that iniciaAutoMod builds after
 * modelizaPosicion calls, and the per-bay row controls whose capacities modifyRowControls
 * overwrites.
 */
package com.evnolor.entidades.terminal.contenedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.Collections;

public class BuqueContenedoresTest {

    @Test
    public void iniciaBaysConNumeroImparYMaxTiers() {
        assertEquals(11, BuqueContenedores.getBuquePequeno().getMaxTiers());
        // These arguments give three bays, 1, 3 and 5; each bay's baySec is the next odd bay, and
        // the last bay, having none behind it, takes no 40-foot boxes.
        BuqueContenedores b = new BuqueContenedores(1, "1", "XXXX", "ODD", 100, 1000, 3, true);
        assertEquals(3, b.getBays().size());
        assertSame(b.getBay(3), b.getBay(1).baySec);
        assertFalse(b.getBay(5).isAdmite40());
        // A last bay marked for 40' (as a stored model may be) has no bay behind it: refused.
        Bay ultima = BuqueContenedores.getBuquePequeno().getBay(35);
        ultima.setAdmite40(true);
        Posicion p = ultima.getPosiciones().get(0);
        // A 42G1 box needs a second bay to hold its other half, and bay 35 has none, so
        // setContenedor returns false instead of placing half a box.
        assertFalse(p.setContenedor(new ContenedorCargado(6, p.getRow(), p.getTier(), "ABCU1234567", "42G1", 20000, "MSC", true,
                "ESALC", "ESBCN", "ESBCN", false, false, "", "", null, false, null, null, p)));
    }

    @Test
    public void modelizaLaFila0ConLaMayorFilaImpar() {
        BuqueContenedores b = new BuqueContenedores(1, "1", "XXXX", "ROWS", 100, 1000, 0);
        // Positions declared with modelizaPosicion exist only after iniciaAutoMod builds them;
        // rows 1 and 0 at tier 82 must both be created.
        b.modelizaPosicion(1, 1, 82);
        b.modelizaPosicion(1, 0, 82);
        b.iniciaAutoMod();
        assertNotNull(b.getBay(1).getPosicion(1, 82));
        assertNotNull(b.getBay(1).getPosicion(0, 82));
    }

    @Test
    public void rowControlsPorBayYCapacidad40() {
        BuqueContenedores b = BuqueContenedores.getBuquePequeno();
        Bay bay1 = b.getBay(1);
        RowControl rc = bay1.getStacks().get(0);
        // The same row and zone in another bay is another row control.
        assertNotEquals(rc, b.getBay(3).getStacks().get(0));
        // The capacities are copied onto bay 1's existing control for that row, so rc itself, not
        // a new object, then reports 1, 2 and 3.
        bay1.modifyRowControls(Collections.singletonList(new RowControl(-1, rc.getRow(), 1, 2, 3, true)));
        assertEquals("1 2 3", rc.getStCapacity() + " " + rc.getSt40Capacity() + " " + rc.getHcCapacity());
    }
}
