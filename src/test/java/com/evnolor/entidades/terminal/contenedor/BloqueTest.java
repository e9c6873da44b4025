/*
 * Each test takes a new block from Bloque.getBloqueTest and places containers with setContenedor
 * at three integer coordinates. It then checks refusals, the container found by
 * getPrimerContDeLaPilaCriterio, or the free slot that getUbicacion proposes. setTipoSecUbicacion
 * switches the search direction between calls on the same block.
 */
package com.evnolor.entidades.terminal.contenedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnolor.entidades.terminal.Contenedor;
import com.evnolor.entidades.terminal.UbiCampa;
import com.evnolor.entidades.terminal.contenedor.ot.ParamUbicacion;

import org.junit.Test;

/** The test yard block (6 modules, 4 heights): placing a 40', picking by criterion, next free slot. */
public class BloqueTest {

    /**
     * Builds a container whose weight, line, ports and flags are fixed; only the number and the
     * ISO size-type code (4510 for a 40-foot box, 2210 for a 20-foot one) vary.
     */
    static Contenedor cont(String matricula, String tipo) {
        return new Contenedor(matricula, tipo, 20000, "MSC", true, "ESVLC", "ITGOA", "ITGOA", false, false, null, null, null, false, null, null);
    }

    @Test
    public void un40OcupaTambienLaCalleSiguiente() {
        Bloque b = Bloque.getBloqueTest();
        assertTrue(b.setContenedor(cont("FFFU1", "4510"), 1, 1, 1));
        // The 40-foot box placed at 1,1,1 also takes the slot at 3,1,1, so setContenedor refuses
        // the 20-foot box there and returns false.
        assertFalse(b.setContenedor(cont("AAAU1", "2210"), 3, 1, 1));
    }

    @Test
    public void primerContenedorQueCumpleSegunLaSecuencia() {
        Bloque b = Bloque.getBloqueTest();
        b.setContenedor(cont("AAAU1", "2210"), 1, 2, 1);
        b.setContenedor(cont("AAAU2", "2210"), 1, 2, 2);
        b.setContenedor(cont("AAAU5", "2210"), 1, 5, 1);
        // AAAU1 and AAAU2 share module 2, with AAAU2 on top; AAAU5 stands alone in module 5, so
        // the search direction alone decides which container is found.
        CriterioSeleccion criterio = new CriterioSeleccion("2", false, "ITGOA", false, false, 30000, 0, "E1");
        // South-north (the default) starts at the last module, north-south at the first; each
        // module is searched from the top.
        assertEquals("AAAU5", b.getPrimerContDeLaPilaCriterio(0, criterio, "E1").getMatricula());
        b.setTipoSecUbicacion(Bloque.UBI_RS_NORTE_SUR);
        // Searching north to south reaches module 2 first, and its top box AAAU2 is returned
        // rather than AAAU1 underneath.
        assertEquals("AAAU2", b.getPrimerContDeLaPilaCriterio(0, criterio, "E1").getMatricula());
    }

    @Test
    public void siguientePosicionLibreDeLaPila() {
        Bloque b = Bloque.getBloqueTest();
        b.setContenedor(cont("AAAU1", "2210"), 1, 1, 1);
        ParamUbicacion param = new ParamUbicacion("", "", "", "", "", "", true, "2", "", "", "", 0, 30000, false, false, false);
        b.getPila(1).addParametro(param);
        b.setTipoSecUbicacion(Bloque.UBI_RS_NORTE_SUR);
        UbiCampa ubi = b.getUbicacion(param);
        // North to south, the proposal is module 0 at height 1, above the box placed earlier.
        assertEquals("0 0 1", ubi.getCalle() + " " + ubi.getModulo() + " " + ubi.getAltura());
        b.setTipoSecUbicacion(Bloque.UBI_RS_SUR_NORTE);
        ubi = b.getUbicacion(param);
        // South to north, it is module 5, the last of the six, at height 0 because that module is
        // empty.
        assertEquals("0 5 0", ubi.getCalle() + " " + ubi.getModulo() + " " + ubi.getAltura());
    }
}
