/*
 * Each test starts from the baplie.edi resource. The first parses it into a ship, writes the ship
 * with toFile under a forced time zone and parses the written file again. It then runs the same
 * bay, position and container checks on both ships. The second test uses BaplieOld: getBuque, then
 * parse on a copy with one reefer temperature changed, then cargaSegmentos.
 */
package com.evnolor.entidades.terminal.contenedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

/** The BAPLIE parser's rules on the test file, read as it comes and read back after toFile. */
public class BaplieTest {

    /**
     * Opens a new reader on the classpath resource on each call, since a reader can be read
     * through only once; the second test calls this twice.
     */
    static BufferedReader edi() {
        return new BufferedReader(new InputStreamReader(BaplieTest.class.getResourceAsStream("/baplie.edi")));
    }

    @Test
    public void readsFullEmptyVgmTiersAnd40OverTwoBays() throws Exception {
        // With null as its first argument, parse returns a ship built from the message itself.
        BuqueContenedores buque = new Baplie().parse(null, edi());
        File f = File.createTempFile("baplie", ".edi");
        // Written where the local time is 14h: the UNB time is on a 24-hour clock.
        TimeZone tz = TimeZone.getDefault();
        // The offset is 14 minus the current UTC hour: at 09 UTC this sets GMT+5, making local
        // time 14h, so the UNB time field begins with 14 as the pattern below requires.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 14 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
        try {
            new Baplie().toFile(f, buque, "1", "ESVLC", "ITGOA");
        } finally {
            // The default zone is JVM-wide, so it is put back in finally, before any assertion can
            // fail.
            TimeZone.setDefault(tz);
        }
        String escrito = new String(Files.readAllBytes(f.toPath()));
        assertTrue(escrito.matches("(?s)UNB\\+[^+]*\\+INTE\\+BAPLIEREADER\\+\\d{6}:14\\d\\d\\+.*"));
        // The vessel's own call sign from the message's TDT is written back.
        assertTrue(escrito.contains("\nTDT+20++++:172+++C9AB:103::TEST SHIP:ZZ'\n"));
        // The ship parsed from the resource and the ship reparsed from the written file must pass
        // identical checks, so the round trip through toFile may lose nothing checked here.
        for (BuqueContenedores b : new BuqueContenedores[]{buque, new Baplie().parse(null, new BufferedReader(new FileReader(f)))}) {
            Bay bay1 = b.getBay(1);
            assertEquals("TEST SHIP 2 2", b.getNombre() + " " + bay1.getTiersBodega() + " " + bay1.getTiersCubierta());
            assertTrue(bay1.getPosicion(1, 2).getCargado().isLleno());
            // This 40-foot box spans bays 1 and 3: both positions hold one object, getBay reports
            // 2 (the even number between them), and only the bay-3 slot is flagged isCulo.
            ContenedorCargado c40 = bay1.getPosicion(0, 84).getCargado();
            assertFalse(c40.isLleno());
            assertEquals(2, c40.getBay());
            assertSame(c40, b.getBay(3).getPosicion(0, 84).getCargado());
            assertTrue(b.getBay(3).getPosicion(0, 84).isCulo());
            assertEquals(22500, (int) b.getBay(5).getPosicion(1, 4).getCargado().getVgm());
            assertNull(b.getBay(5).getPosicion(1, 4).getCargado().getDestino());
        }
        // The ship measured from the message counts the top deck tier too: 82, 84 and 86; and row 1.
        BuqueContenedores medido = new Baplie().getBuque(new BufferedReader(new StringReader("LOC+147+0070186::5'")), 82);
        assertEquals(3, medido.getMaxTiersCubierta());
        assertNotNull(medido.getBay(7).getPosicion(1, 86));
    }

    /** BaplieOld on the same file, its reefer at -18.5: row 1, deck from tier 82, 5 full, call sign. */
    @Test
    public void baplieOldLeeYEscribeComoBaplie() {
        BaplieOld old = new BaplieOld();
        BuqueContenedores buque = old.getBuque(edi());
        // The reefer's -18 becomes -18.5 in a joined copy, so parse sees a fractional value; (int)
        // truncates it toward zero, giving the -18 expected below.
        String edi = edi().lines().collect(Collectors.joining("\n")).replace("-18:CEL", "-18.5:CEL");
        // parse fills the ship already built by getBuque instead of creating one.
        old.parse(buque, new BufferedReader(new StringReader(edi)));
        Bay bay1 = buque.getBay(1);
        assertTrue(bay1.getPosicion(1, 2).getCargado().isLleno());
        assertEquals(-18, (int) bay1.getPosicion(2, 82).getCargado().getTemperatura());
        assertEquals("FFFU3333333", bay1.getPosicion(0, 84).getCargado().getMatricula());
        // Each segment is one string ending in an apostrophe, so contains must match whole
        // segments exactly.
        List segmentos = old.cargaSegmentos("TEST SHIP", "1");
        assertTrue(segmentos.contains("TDT+20++++:172+++C9AB:103::TEST SHIP:ZZ'"));
        assertTrue(segmentos.contains("EQD+CN+RRRU2222222+22R1+++5'"));
        assertTrue(segmentos.contains("EQD+CN+FFFU3333333+4510+++4'"));
        // An absent location must not appear as a LOC+83 segment holding the text null.
        assertFalse(segmentos.contains("LOC+83+null'"));
    }
}
