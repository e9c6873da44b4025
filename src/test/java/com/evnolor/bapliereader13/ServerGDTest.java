/*
 * Robolectric tests drive MainActivity against the server database through the menu's server
 * button and the DAOs directly. In the first test the button lists the ships and loads the chosen
 * one, and the loaded bay then takes EDI data. In the second an unreachable host gives a warning
 * and two timed retries. In the third, rows written inside a transaction are read back and then
 * rolled back. Each test calls start first, which clears the static plan and DAO, and espera must
 * run after any action that starts background work so that its results are posted before the
 * asserts.
 */
package com.evnolor.bapliereader13;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.AsyncTask;

import com.evnolor.bapliereader13.dao.server_dao.BuqueDAO;
import com.evnolor.bapliereader13.dao.server_dao.PosicionDAO;
import com.evnolor.bapliereader13.dao.server_dao.RowControlDAO;
import com.evnolor.bapliereader13.dao.server_dao.ServerGD;
import com.evnolor.entidades.terminal.contenedor.Bay;
import com.evnolor.entidades.terminal.contenedor.BuqueContenedores;
import com.evnolor.entidades.terminal.contenedor.Posicion;
import com.evnolor.entidades.terminal.contenedor.RowControl;
import com.evnolor.entidades.terminal.edi.BaplieEDI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.StringReader;
import java.sql.Connection;
import java.time.Duration;
import java.util.concurrent.FutureTask;

/** Ship models from the server (the MariaDB that .ci/run sets up, servergd.* settings). */
@RunWith(RobolectricTestRunner.class)
public class ServerGDTest {

    /** Waits for the background tasks started so far and those they start, then runs their results. */
    static void espera() throws Exception {
        // Two rounds are needed: a no-op task queued on the serial executor finishes only after
        // every task queued before it, and the second round catches tasks that those tasks queued
        // while they ran.
        for (int i = 0; i < 2; i++) {
            FutureTask<Object> f = new FutureTask<>(() -> null);
            AsyncTask.SERIAL_EXECUTOR.execute(f);
            // get blocks the test thread until the marker task has run.
            f.get();
        }
        // Posted results, such as onPostExecute callbacks, run only when the paused main looper is
        // idled.
        shadowOf(getMainLooper()).idle();
    }

    static MainActivity start() throws Exception {
        // Both are statics that survive between tests, so a leftover plan or DAO would hide what
        // startup does; the third test relies on startup setting ServerGD.buqueDAO again.
        MainActivity.bp = null;
        ServerGD.buqueDAO = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        espera();
        return main;
    }

    @Test
    public void serverButtonListsPermittedShipsAndDrawsTheChosenOne() throws Exception {
        MainActivity main = start();
        MainMenuTest.boton(main, 3);
        espera();
        // No toast means the connection worked, and the dialog holds just the one ship the server
        // offers.
        assertNull(ShadowToast.getLatestToast());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertArrayEquals(new CharSequence[]{"SERVER SHIP A"}, shadowOf(d).getItems());
        shadowOf(d).clickOnItem(0);
        espera();
        Bay bay = MainActivity.bp.getBaySel();
        assertEquals("SERVER SHIP A 1", MainActivity.bp.getBuque().getNombre() + " " + bay.getNombre());
        assertEquals(2, bay.getPosiciones().size());
        assertEquals(2, bay.getStacks().size());
        // Bay 1's second bay is the very Bay object the ship holds as bay 3.
        assertSame(MainActivity.bp.getBuque().getBay(3), bay.baySec);
        // Parsing a BAPLIE fragment into the plan loaded from the server shows that its bays
        // accept EDI positions; the container lands at row 0, tier 80 of the selected bay.
        new BaplieEDI().getBayplan(new BufferedReader(new StringReader(
                "LOC+147+0010080::5'MEA+WT++KGM:20000'EQD+CN+ABCU1234567+22G1+++5'")), MainActivity.bp);
        assertEquals("ABCU1234567", bay.getPosicion(0, 80).getCargado().getMatricula());
        // A second press shows one list, and choosing closes it.
        MainMenuTest.boton(main, 3);
        espera();
        MainMenuTest.elige(0);
        espera();
        // Every dialog shown during the test must be closed, so a stale first list left open would
        // fail here.
        for (Dialog shown : ShadowDialog.getShownDialogs()) assertFalse(shown.isShowing());
    }

    @Test
    public void withoutServerTheButtonWarnsAndRetriesTwice() throws Exception {
        // Loopback port 1 refuses the connection; setProperty returns the old host, which finally
        // restores for the tests that need the server.
        String host = System.setProperty("servergd.host", "127.0.0.1:1");
        try {
            MainActivity main = start();
            MainMenuTest.boton(main, 3);
            // The press returns at once; the two retries follow three seconds apart.
            assertEquals(1, ShadowToast.shownToastCount());
            // Six seconds of looper time covers both delayed retries, so the toast count goes from
            // 1 to 3.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertEquals(3, ShadowToast.shownToastCount());
            assertEquals(main.getString(R.string.error_conexion), ShadowToast.getTextOfLatestToast());
            espera();
            // After all attempts fail, no DAO is kept and no ship list opens.
            assertNull(ServerGD.buqueDAO);
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            System.setProperty("servergd.host", host);
        }
    }

    /**
     * Reads ship 2 through a new DAO on the given helper; the third test relies on this seeing
     * rows inserted earlier in the same open transaction.
     */
    static BuqueContenedores buqueB(ServerGD server) {
        BuqueDAO dao = new BuqueDAO(server);
        dao.executeQuery("SELECT * FROM buque WHERE id = 2");
        return (BuqueContenedores) dao.getEntidadActual();
    }

    /** Ship B gets a last bay 5 that takes 40'; a position and a row control written to it read back alike. */
    @Test
    public void lastBayTaking40LoadsAndItsWrittenRowsReadBack() throws Exception {
        start();
        ServerGD server = (ServerGD) ServerGD.buqueDAO.getHelper();
        Connection con = server.getConexion();
        // With autocommit off, every insert below stays uncommitted, so the rollback can remove
        // them.
        con.setAutoCommit(false);
        try {
            con.createStatement().execute("INSERT INTO bay VALUES (5, 5, 1, 1, 1, 1, TRUE, TRUE, 2, 80, 2)");
            BuqueContenedores b = buqueB(server);
            // Bay 1 pairs with bay 3, while the added last bay 5 has no bay after it, so its
            // baySec stays null.
            assertSame(b.getBay(3), b.getBay(1).baySec);
            assertNull(b.getBay(5).baySec);
            Posicion p = new Posicion(9L, 5, 0, 4, false);
            p.setParent(b.getBay(5));
            new PosicionDAO(server, false).insertar(p);
            RowControl rc = new RowControl(9, 0, 70000, 80000, 5, true);
            rc.setParent(b.getBay(5));
            new RowControlDAO(server).insertar(rc);
            // A fresh read of the ship, not the objects just built, shows that the values came
            // back from the database.
            Bay bay = buqueB(server).getBay(5);
            assertEquals("9 false", bay.getPosiciones().get(0).getCodigo() + " " + bay.getPosiciones().get(0).isLeg());
            rc = bay.getStacks().get(0);
            assertEquals("70000 80000 5", rc.getStCapacity() + " " + rc.getSt40Capacity() + " " + rc.getHcCapacity());
            assertTrue(rc.getBodega());
        } finally {
            // The rollback runs even when an assert fails, so the fixture rows stay as the other
            // tests expect; autocommit is then restored on the shared connection.
            con.rollback();
            con.setAutoCommit(true);
        }
    }
}
