package com.evnolor.entidades.terminal.contenedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class BuqueContenedoresTest {

    @Test
    public void iniciaBaysConNumeroImparYMaxTiers() {
        assertEquals(11, BuqueContenedores.getBuquePequeno().getMaxTiers());
        BuqueContenedores b = new BuqueContenedores(1, "1", "XXXX", "ODD", 100, 1000, 3, true);
        assertEquals(3, b.getBays().size());
        assertSame(b.getBay(3), b.getBay(1).baySec);
        assertFalse(b.getBay(5).isAdmite40());
    }
}
