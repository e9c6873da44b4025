package com.evnolor.entidades.terminal.contenedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.file.Files;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;

/** The BAPLIE parser's rules on the test file, read as it comes and read back after toFile. */
public class BaplieTest {

    static BufferedReader edi() {
        return new BufferedReader(new InputStreamReader(BaplieTest.class.getResourceAsStream("/baplie.edi")));
    }

    @Test
    public void readsFullEmptyVgmTiersAnd40OverTwoBays() throws Exception {
        BuqueContenedores buque = new Baplie().parse(null, edi());
        File f = File.createTempFile("baplie", ".edi");
        // Written where the local time is 14h: the UNB time is on a 24-hour clock.
        TimeZone tz = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 14 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
        try {
            new Baplie().toFile(f, buque, "1", "ESVLC", "ITGOA");
        } finally {
            TimeZone.setDefault(tz);
        }
        assertTrue(new String(Files.readAllBytes(f.toPath())).matches("(?s)UNB\\+[^+]*\\+INTE\\+BAPLIEREADER\\+\\d{6}:14\\d\\d\\+.*"));
        for (BuqueContenedores b : new BuqueContenedores[]{buque, new Baplie().parse(null, new BufferedReader(new FileReader(f)))}) {
            Bay bay1 = b.getBay(1);
            assertEquals("TEST SHIP 2 2", b.getNombre() + " " + bay1.getTiersBodega() + " " + bay1.getTiersCubierta());
            assertTrue(bay1.getPosicion(1, 2).getCargado().isLleno());
            ContenedorCargado c40 = bay1.getPosicion(0, 84).getCargado();
            assertFalse(c40.isLleno());
            assertEquals(2, c40.getBay());
            assertSame(c40, b.getBay(3).getPosicion(0, 84).getCargado());
            assertTrue(b.getBay(3).getPosicion(0, 84).isCulo());
            assertEquals(22500, (int) b.getBay(5).getPosicion(1, 4).getCargado().getVgm());
            assertNull(b.getBay(5).getPosicion(1, 4).getCargado().getDestino());
        }
        // The ship measured from the message counts the top deck tier too: 82, 84 and 86.
        assertEquals(3, new Baplie().getBuque(new BufferedReader(new StringReader("LOC+147+0070186::5'")), 82).getMaxTiersCubierta());
    }
}
