/*
 * Robolectric tests and shared helpers drive the viewer as a user would: loading from the file
 * dialog, stepping through bays, tapping to select and move containers, and searching by plate.
 * The helpers are static so that ExportSaveThemeHelpTest can use them. They find views by type
 * under the window's decor view and read the first Lienzo's sprite list to see what is drawn and
 * where to touch. Each helper idles the main looper after acting, so the asserts that follow see
 * the redrawn viewer.
 */
package com.evnolor.bapliereader13.interfaz.graficos;

import static com.evnolor.bapliereader13.MainActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.evnolor.bapliereader13.MainActivity;
import com.evnolor.bapliereader13.R;
import com.evnolor.bapliereader13.entidades.BayplaGrafico;
import com.evnolor.bapliereader13.interfaz.componentes.PaVisorBaplie;
import com.evnolor.bapliereader13.interfaz.componentes.VisorConts;
import com.evnolor.entidades.terminal.Bayplan;
import com.evnolor.entidades.terminal.contenedor.ContenedorCargado;
import com.evnolor.entidades.terminal.contenedor.Posicion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The viewer's toolbar and touch, as a user drives them, on the test BAPLIE file in Downloads. */
@RunWith(RobolectricTestRunner.class)
public class LoadTouchSearchTest {
    /**
     * Static because abre sets it and the other test class reads it to write and check files.
     */
    static File down;
    ActivityController<MainActivity> mc;
    MainActivity act;

    /** Starts the app with no plan, baplie.edi in Downloads and load tasks run in place. */
    static ActivityController<MainActivity> abre() throws Exception {
        MainActivity.bp = null;
        // Running tasks on the calling thread finishes each load within the click; idle then runs
        // whatever the tasks posted.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // As on a device, the public Downloads folder is the one under external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        down = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        down.mkdirs();
        // REPLACE_EXISTING lets every test's setup copy the file again without failing.
        Files.copy(LoadTouchSearchTest.class.getResourceAsStream("/baplie.edi"), new File(down, "baplie.edi").toPath(), StandardCopyOption.REPLACE_EXISTING);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Before
    public void setUp() throws Exception {
        mc = abre();
        act = mc.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches toolbar buttons by the resource their drawable was made from and presses every
     * match; if none match, nothing is pressed and the test goes on.
     */
    static void click(Activity a, int icono) {
        for (View b : find(a.getWindow().getDecorView(), ImageButton.class)) {
            if (shadowOf(((ImageButton) b).getDrawable()).getCreatedFromResId() == icono) b.performClick();
        }
        idle();
    }

    static void load(Activity a, String fichero) {
        click(a, R.mipmap.ic_load);
        ShadowAlertDialog d = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The load dialog lists file names, and the item is chosen by its place in that list.
        d.clickOnItem(Arrays.asList(d.getItems()).indexOf(fichero));
        idle();
    }

    static List<Sprite> sprites(Activity a) {
        return ((Lienzo) find(a.getWindow().getDecorView(), Lienzo.class).get(0)).sprites;
    }

    static List<String> textos(Activity a) {
        return textos(a.getWindow().getDecorView());
    }

    /** The texts drawn by the first viewer within v. */
    static List<String> textos(View v) {
        List<String> res = new ArrayList<>();
        // Only text sprites are kept; container and position sprites are skipped.
        for (Sprite s : ((Lienzo) find(v, Lienzo.class).get(0)).sprites) if (s instanceof SpriteTexto) res.add(((SpriteTexto) s).texto);
        return res;
    }

    /** Taps the middle of the sprite drawn for a container or a free position. */
    static void tap(Activity a, Object entidad) {
        for (Sprite s : sprites(a)) {
            // Entities are compared by identity, so only the exact object passed in is matched.
            if ((s instanceof SpContenedor && ((SpContenedor) s).entidad == entidad) || (s instanceof SpPosicion && ((SpPosicion) s).entidad == entidad)) {
                find(a.getWindow().getDecorView(), VisorConts.class).get(0).dispatchTouchEvent(
                        MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, s.x + s.ancho / 2f, s.y + s.alto / 2f, 0));
                idle();
                return;
            }
        }
        // The entity must be drawn in the bay shown, or the test fails here.
        throw new AssertionError("not drawn: " + entidad);
    }

    @Test
    public void loadsAndStepsThroughBays() throws Exception {
        // A file with no TDT segment fails to load and leaves bp null.
        Files.write(new File(down, "sin_tdt.edi").toPath(), "LOC+147+0010102::5'EQD+CN+XXXU1+2210+++5'".getBytes());
        load(act, "sin_tdt.edi");
        assertEquals(act.getString(R.string.error_cargar_archivo), ShadowToast.getTextOfLatestToast());
        assertNull(MainActivity.bp);

        load(act, "baplie.edi");
        // The title and several label texts of the first bay appear among the drawn texts.
        assertTrue(textos(act).containsAll(Arrays.asList("TEST SHIP - Bay: 1", "02", "84", "00")));
        int conts = 0;
        for (Sprite s : sprites(act)) if (s instanceof SpContenedor) conts++;
        assertEquals(3, conts);
        assertNull(MainActivity.bp.getContSeleccionado());
        String bays = "";
        // Next, next, next, previous steps 1 to 3 to 5, stays at 5 as the last bay, then goes back
        // to 3, giving "3553".
        for (int i : new int[]{R.mipmap.ic_next, R.mipmap.ic_next, R.mipmap.ic_next, R.mipmap.ic_previous}) {
            click(act, i);
            bays += MainActivity.bp.getBaySel().getNombre();
        }
        assertEquals("3553", bays);
        assertTrue(textos(act).contains("TEST SHIP - Bay: 3"));
        // With simple off, a second viewer below shows the second bay of the principal bay chosen.
        PaVisorBaplie dual = new PaVisorBaplie((BayplaGrafico) MainActivity.bp, act, false, null, null);
        dual.prior();
        assertEquals(1, MainActivity.bp.getBaySel().getNombre());
        assertTrue(textos(find(dual, VisorConts.class).get(1)).contains("TEST SHIP - Bay: 3"));
    }

    @Test
    public void tapSelectsThenMovesToAFreePosition() {
        load(act, "baplie.edi");
        Bayplan bp = MainActivity.bp;
        Posicion origen = bp.getBaySel().getPosicion(1, 2), destino = bp.getBaySel().getPosicion(2, 4);
        ContenedorCargado c = origen.getCargado();
        tap(act, c);
        assertSame(c, bp.getContSeleccionado());
        // Selecting a container draws its info line among the texts.
        assertTrue(textos(act).contains("AAAU1111111 - 12000 - MSC - ITGOA"));
        // Tapping a free position while a container is selected moves it there and clears the
        // selection.
        tap(act, destino);
        assertEquals("1 2 4", c.getBay() + " " + c.getRow() + " " + c.getTier());
        assertSame(destino, c.getParent());
        assertSame(c, destino.getCargado());
        assertNull(origen.getCargado());
        assertNull(bp.getContSeleccionado());
        // A 40' moved away frees its back half in bay 3 as a plain slot.
        Posicion culo = bp.getBuque().getBay(3).getPosicion(0, 84);
        tap(act, culo.getCargado());
        tap(act, origen);
        // Moved into bay 1 at row 1, tier 2, the 40' now marks its back half at row 1, tier 2 of
        // bay 3.
        assertTrue(bp.getBuque().getBay(3).getPosicion(1, 2).isCulo());
        assertFalse(culo.isCulo() || culo.isOcupada());
    }

    /**
     * Opens the search dialog, types the plate into its EditText and presses OK.
     */
    static void busca(Activity a, String matricula) {
        click(a, R.mipmap.ic_buscar);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText(matricula);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void searchesByPlate() {
        click(act, R.mipmap.ic_buscar);
        assertEquals("First load the baplie!!", ShadowToast.getTextOfLatestToast());
        load(act, "baplie.edi");
        // A lowercase plate still matches; the search jumps to the container's bay and selects it.
        busca(act, "dddu4444444");
        assertEquals(5, MainActivity.bp.getBaySel().getNombre());
        assertEquals("DDDU4444444", MainActivity.bp.getContSeleccionado().getMatricula());
        assertTrue(textos(act).contains("DDDU4444444 - 22000 - MSC - USNYC - DG: 3"));
        ContenedorCargado primero = MainActivity.bp.getContSeleccionado();
        busca(act, "AAAU1111111");
        // A new search clears the selection of the previous container.
        assertFalse(primero.isSeleccionado());
        busca(act, "XXXU0000000");
        assertEquals("Container not matched", ShadowToast.getTextOfLatestToast());
        int toasts = ShadowToast.shownToastCount();
        // An empty search shows no toast and leaves the view on bay 1, where the last match was
        // found.
        busca(act, "");
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(1, MainActivity.bp.getBaySel().getNombre());
    }
}
