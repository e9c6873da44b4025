/*
 * Adds a detail line to a manifest, serializes the detail and reads it back, expecting the booking
 * to survive. Java serialization fails if the detail, or any non-transient object it reaches at
 * that point, is not Serializable.
 */
package com.evnolor.entidades.terminal.general;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import org.junit.Test;

public class DetalleManifiestoCoprarMGTest {

    @Test
    public void unDetalleDeUnManifiestoSeSerializa() throws Exception {
        ManifiestoCoprarMG m = new ManifiestoCoprarMG("ESA", "ESB", "M1", "9", "121", null, null, null);
        DetalleManifiestoCoprarMG d = new DetalleManifiestoCoprarMG();
        d.setBooking("BK1");
        // addDetalle runs before writing, so any state it leaves on the detail is serialized too.
        m.addDetalle(d);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        new ObjectOutputStream(buf).writeObject(d);
        Object leido = new ObjectInputStream(new ByteArrayInputStream(buf.toByteArray())).readObject();
        assertEquals("BK1", ((DetalleManifiestoCoprarMG) leido).getBooking());
    }
}
