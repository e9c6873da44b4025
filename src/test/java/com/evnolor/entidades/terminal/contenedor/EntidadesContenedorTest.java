/*
 * Four independent checks on entity types. ContenedorManifiesto must keep its manifest id and
 * dimensions, and MGStock must carry a MercanciaMG's fields alongside a yard location. The
 * MovMaquina constants must all differ. ParamUbicacion.comprueba must accept a ContAdmitido when
 * armador and expediente match and reject it when armador differs.
 */
package com.evnolor.entidades.terminal.contenedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnolor.entidades.terminal.UbiCampa;
import com.evnolor.entidades.terminal.contenedor.ot.ContAdmitido;
import com.evnolor.entidades.terminal.contenedor.ot.MGStock;
import com.evnolor.entidades.terminal.contenedor.ot.ParamUbicacion;
import com.evnolor.entidades.terminal.expediente.Expediente;
import com.evnolor.entidades.terminal.general.MercanciaMG;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.function.Function;

/** Manifest containers, yard stock, movement types and location parameters. */
public class EntidadesContenedorTest {

    @Test
    public void manifiestoGuardaSuIdYSusDimensiones() {
        // The manifest id is the second argument; the last two, 290 and 250, come back from
        // getDimAlto and getDimAncho.
        ContenedorManifiesto c = new ContenedorManifiesto(1, 7, "AAAU1", "2210", 1000, "MSC", true, "ESVLC", "ITGOA", "ITGOA", false, false, null, null, null, true, 290, 250);
        assertEquals("7 290 250", c.getIdManifiesto() + " " + c.getDimAlto() + " " + c.getDimAncho());
    }

    @Test
    public void stockCopiaLaMercancia() {
        MercanciaMG mg = new MercanciaMG("BK1", "CAJAS", 10, 500, "ITGOA", 2.0, 1.5);
        MGStock s = new MGStock(mg, new UbiCampa(12, 3, 2, 1));
        // The same function can take the stock because MGStock is a subtype of MercanciaMG; each
        // field read must equal the original goods' value.
        Function<MercanciaMG, String> datos = m -> m.getIdentificador() + " " + m.getMarcas() + " " + m.getBooking() + " "
                + m.getUnidades() + " " + m.getPeso() + " " + m.getDescarga() + " " + m.getLargo() + " " + m.getAncho();
        assertEquals(datos.apply(mg), datos.apply(s));
        // The weight of 500 given to the goods is read back from the stock.
        assertEquals(500, (int) s.getPeso());
    }

    @Test
    public void tiposDeMovimientoDistintos() {
        // A set drops equal elements, so a size of 5 shows that no two of the five constants are
        // equal.
        assertEquals(5, new HashSet<>(Arrays.asList(MovMaquina.ADMISION, MovMaquina.ENTREGA, MovMaquina.CARGA,
                MovMaquina.DESCARGA, MovMaquina.REMOCION)).size());
    }

    @Test
    public void paramUbicacionCompruebaArmadorYExpediente() {
        ContAdmitido c = new ContAdmitido("AAAU1", "2210", 1000, "MSC", true, "ESVLC", "ITGOA", "ITGOA", false, false, null, null, null, false, null, null);
        // The container's expediente carries E1, the same value passed to both parameters, so
        // armador is the only difference between the two checks.
        c.setExp(new Expediente(1, "E1", null, null, null, null, "L1"));
        assertTrue(param("MSC", "E1").comprueba(c));
        assertFalse(param("CMA", "E1").comprueba(c));
    }

    /**
     * Builds a parameter that varies only in armador and expediente, the second and third
     * arguments; all the other arguments are fixed.
     */
    static ParamUbicacion param(String armador, String expediente) {
        return new ParamUbicacion("", armador, expediente, "", "", "", true, "2", "", "", "", 0, 30000, false, false, false);
    }
}
