/*
 * Runs Codeco.main, captures what it prints, and checks the CODECO message built for its sample
 * gate order. The checks cover the interchange header, the container and location segments, where
 * the references go, and the UNT segment count.
 */
package com.evnolor.entidades.terminal.edi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class CodecoTest {

    @Test
    public void mainImprimeElMensajeDeLaOrdenDeEjemplo() {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf));
        try {
            Codeco.main(new String[0]);
        } finally {
            // Output is restored in finally, so a main that throws still leaves System.out usable.
            System.setOut(out);
        }
        String msg = buf.toString();
        assertTrue(msg.contains("EQD+CN+SUDU5072002+4532:102:5++2+5'"));
        assertTrue(msg.contains("1234ABC::ZZZ'") && msg.contains("LOC+88+ESSAG'"));
        assertTrue(msg.startsWith("UNB+UNOA:1+ESA00000001+ESB000000002+"));
        // The gate order's reference goes under ACA; VON carries only the voyage.
        assertTrue(msg.contains("BGM+34+2016374119+9'\nRFF+ACA:"));
        // First and last index are equal only if RFF+VON occurs exactly once, or not at all, in
        // which case both are -1.
        assertEquals(msg.indexOf("RFF+VON:"), msg.lastIndexOf("RFF+VON:"));
        // UNT counts UNH to UNT: all but UNB and UNZ.
        String[] segs = msg.trim().split("\n");
        // For example, with 20 printed lines, UNT must read UNT+18; it sits second to last, just
        // before UNZ.
        assertEquals("UNT+" + (segs.length - 2) + "+2016374119'", segs[segs.length - 2]);
    }
}
