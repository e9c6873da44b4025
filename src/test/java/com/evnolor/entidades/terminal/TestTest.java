/*
 * Runs Test.main with standard output redirected to a buffer, then checks the printed text for a
 * block name followed by its container line.
 */
package com.evnolor.entidades.terminal;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class TestTest {

    @Test
    public void mainImprimeElBloqueConSuContenedor() {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf));
        try {
            com.evnolor.entidades.terminal.Test.main(new String[0]);
        } finally {
            // Restoring System.out in finally keeps later tests printing normally even if main
            // throws.
            System.setOut(out);
        }
        assertTrue(buf.toString().matches("(?s).*\nB012\nB012 C1 M1 A [A-Z]{4}\\d+\n.*"));
    }
}
