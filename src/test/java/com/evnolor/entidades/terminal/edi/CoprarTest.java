/*
 * Builds a COPRAR message with the Coprar constructor, one addContenedor call and finalizar. It
 * then checks the UNB date, the TDT and LOC pair, and the UNT count in getMensaje.
 */
package com.evnolor.entidades.terminal.edi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.GregorianCalendar;
import org.junit.Test;

public class CoprarTest {

    @Test
    public void construyeElMensajeConSuCabeceraYSusContenedores() {
        // Calendar months count from 0, so month 10 appears as 11 in the UNB's yymmdd field, as in
        // 161105 below.
        Date comp = new GregorianCalendar(2016, 10, 5, 15, 30).getTime();
        Coprar c = new Coprar("ESA00000001", "ESB000000002", comp, comp, "2016374119", "ZZZ", "ESVLC",
                "M001", "HLC", "01W", "A8CI9", "NORTHER", "LR", comp);
        c.addContenedor("0010482", "HLXU1234567", "22G1", "2200", false, false, "HLC", "ESVLC", "ITCAG", "ITCAG",
                "3", "1202", "", "30", "", "", "", "", "FRAGIL");
        // finalizar runs before getMensaje is read; the UNT segment counted below is expected
        // after it.
        c.finalizar();
        String[] segs = c.getMensaje().split("\n");
        assertEquals("UNB+UNOA:2+ESA00000001+ESB000000002+161105:1530+2016374119'", segs[0]);
        assertTrue(c.getMensaje().contains("TDT+20+01W+++HLC:172:20+++A8CI9:103::NORTHER:LR'\nLOC+5+ESVLC'"));
        // UNT counts UNH to UNT: all but UNB and UNZ.
        assertEquals("UNT+" + (segs.length - 2) + "+M001'", segs[segs.length - 2]);
    }
}
