/*
 * Robolectric tests of the viewer toolbar's export, save, theme and help buttons, built on the
 * LoadTouchSearchTest helpers for starting the app, pressing icons, loading files and tapping
 * sprites. Export is checked by reading the written workbook back, and save by reloading the saved
 * file and comparing a sorted dump of loaded positions. The theme test compares legend texts in
 * AcTematico and the viewer's theme type after returning. The help test checks the fragment that
 * replaces the viewer and the back stack that restores it.
 */
package com.evnolor.bapliereader13.interfaz.graficos;

import static com.evnolor.bapliereader13.MainActivityTest.find;
import static com.evnolor.bapliereader13.interfaz.graficos.LoadTouchSearchTest.abre;
import static com.evnolor.bapliereader13.interfaz.graficos.LoadTouchSearchTest.click;
import static com.evnolor.bapliereader13.interfaz.graficos.LoadTouchSearchTest.down;
import static com.evnolor.bapliereader13.interfaz.graficos.LoadTouchSearchTest.idle;
import static com.evnolor.bapliereader13.interfaz.graficos.LoadTouchSearchTest.load;
import static com.evnolor.bapliereader13.interfaz.graficos.LoadTouchSearchTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evnolor.bapliereader13.MainActivity;
import com.evnolor.bapliereader13.R;
import com.evnolor.bapliereader13.entidades.BayplaGrafico;
import com.evnolor.bapliereader13.interfaz.componentes.PaVisorBaplie;
import com.evnolor.bapliereader13.interfaz.tematico.AcTematico;
import com.evnolor.entidades.terminal.Bayplan;
import com.evnolor.entidades.terminal.contenedor.Bay;
import com.evnolor.entidades.terminal.contenedor.BuqueContenedores;
import com.evnolor.entidades.terminal.contenedor.Posicion;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Export, save, colour themes and help, from the viewer's toolbar. */
@RunWith(RobolectricTestRunner.class)
public class ExportSaveThemeHelpTest {
    /**
     * The controller is kept so that the theme test can pause, stop and restart the activity
     * around the theme screen.
     */
    ActivityController<MainActivity> mc;
    MainActivity act;

    @Before
    public void setUp() throws Exception {
        mc = abre();
        act = mc.get();
    }

    @Test
    public void exportsRowsSortedByPlateAndTellsAFailedWrite() throws Exception {
        // The export name joins BAP_ with the ship name shown in the viewer title.
        File xls = new File(down, "BAP_TEST SHIP.xls");
        click(act, R.mipmap.ic_download);
        // With no plan loaded, pressing export shows no toast at all.
        assertNull(ShadowToast.getLatestToast());
        // A file whose parse fails (a bay that is not a number) leaves nothing to export or step.
        Files.write(new File(down, "mala.edi").toPath(), "TDT+20+V01+++:172+++C9AB:103::TEST SHIP'LOC+147+X010102::5'".getBytes());
        load(act, "mala.edi");
        click(act, R.mipmap.ic_download);
        click(act, R.mipmap.ic_next);
        // After the failed load, export and next leave the load error as the latest toast, and no
        // workbook is written.
        assertEquals(act.getString(R.string.error_cargar_archivo), ShadowToast.getTextOfLatestToast());
        assertFalse(xls.exists());
        load(act, "baplie.edi");
        click(act, R.mipmap.ic_download);
        assertEquals("File exported on " + xls, ShadowToast.getTextOfLatestToast());
        String filas = "";
        try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(xls))) {
            // Each row adds cell 0's text and its last cell number, so one string checks the
            // header, the order of plates and the width of each row.
            for (Row r : wb.getSheetAt(0)) filas += r.getCell(0).getStringCellValue() + "/" + r.getLastCellNum() + " ";
        }
        // The header comes first, then the four plates in alphabetical order, each row 17 cells
        // wide.
        assertEquals("CONTAINER/17 AAAU1111111/17 DDDU4444444/17 FFFU3333333/17 RRRU2222222/17 ", filas);
        // A disk that is full: the file opens but the workbook cannot be written.
        xls.delete();
        // Writes to /dev/full fail for lack of space, so the link lets the open succeed and the
        // write fail; the export must report this with a toast.
        Files.createSymbolicLink(xls.toPath(), Paths.get("/dev/full"));
        click(act, R.mipmap.ic_download);
        assertEquals("Error al exportar el fichero!!!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Lists each occupied position as bay-row-tier, plate, full flag and VGM, then sorts them, so
     * the comparison does not depend on bay or position order.
     */
    static String plano(Bayplan bp) {
        List<String> l = new ArrayList<>();
        for (Bay b : (List<Bay>) bp.getBuque().getBays()) {
            for (Posicion p : b.getPosiciones()) {
                if (p.getCargado() != null) l.add(p.getBay() + "-" + p.getRow() + "-" + p.getTier() + " " + p.getCargado().getMatricula() + " " + p.getCargado().isLleno() + " " + p.getCargado().getVgm());
            }
        }
        Collections.sort(l);
        return l.toString();
    }

    @Test
    public void savedPlanLoadsBackWithTheMovedContainer() {
        load(act, "baplie.edi");
        Bayplan bp = MainActivity.bp;
        // Selects the container at row 1, tier 2 of bay 1, then drops it on the free row 2, tier
        // 4.
        tap(act, bp.getBaySel().getPosicion(1, 2).getCargado());
        tap(act, bp.getBaySel().getPosicion(2, 4));
        String antes = plano(bp);
        // The moved container reads full with no VGM, as in "1-2-4 AAAU1111111 true null".
        assertTrue(antes.contains("1-2-4 AAAU1111111 true null"));
        click(act, R.mipmap.ic_save);
        load(act, "NewBaplie.edi");
        // The reload builds a new plan object, so an equal dump proves the saved file holds the
        // move.
        assertNotSame(bp, MainActivity.bp);
        assertEquals(antes, plano(MainActivity.bp));
    }

    /**
     * Radio buttons are TextViews too, so they are skipped to leave only the legend entries.
     */
    static List<String> leyenda(Activity a) {
        List<String> l = new ArrayList<>();
        for (View v : find(a.findViewById(android.R.id.content), TextView.class)) {
            if (!(v instanceof RadioButton)) l.add(((TextView) v).getText().toString());
        }
        return l;
    }

    @Test
    public void themeLegendAndChoiceRecolourTheViewer() {
        // A small ship with no containers gives an empty legend, and choosing weight adds no
        // entries either.
        MainActivity.bp = new BayplaGrafico(BuqueContenedores.getBuquePequeno(), "1", 0, 0, 1, new Tematico(Tematico.POD));
        AcTematico vacio = Robolectric.buildActivity(AcTematico.class).setup().get();
        find(vacio.findViewById(android.R.id.content), RadioButton.class).get(Tematico.WEIGHT).performClick();
        assertTrue(leyenda(vacio).isEmpty());

        load(act, "baplie.edi");
        click(act, R.mipmap.ic_tem);
        Intent i = shadowOf(act).getNextStartedActivity();
        // The main activity is paused and stopped as if covered, and the theme screen is built
        // from the intent the button launched.
        mc.pause().stop();
        AcTematico tem = Robolectric.buildActivity(AcTematico.class, i).setup().get();
        // The legend counts containers per port: POD gives 2 and 2, and after switching to POL it
        // gives 3 and 1, both adding up to the four containers.
        assertEquals("[ITGOA  2, USNYC  2]", leyenda(tem).toString());
        find(tem.findViewById(android.R.id.content), RadioButton.class).get(Tematico.POL).performClick();
        assertEquals("[ESVLC  3, ESBCN  1]", leyenda(tem).toString());
        // Restarting the main activity lets the viewer pick up the theme chosen, which the
        // canvas's theme type then shows as POL.
        mc.restart().resume();
        idle();
        assertEquals(Tematico.POL, (int) ((Lienzo) find(act.getWindow().getDecorView(), Lienzo.class).get(0)).getTematico().getTipo());
    }

    @Test
    public void helpReplacesTheViewerAndBackReturns() {
        View decor = act.getWindow().getDecorView();
        click(act, R.mipmap.ic_help);
        // Help takes the viewer's place in the window, so no viewer is found.
        assertTrue(find(decor, PaVisorBaplie.class).isEmpty());
        boolean ayuda = false;
        // Any TextView holding the help's opening text is enough.
        for (View v : find(decor, TextView.class)) ayuda |= ((TextView) v).getText().toString().contains("Load: open a BAPLIE");
        assertTrue(ayuda);
        // Back as Activity.onBackPressed does it first (Robolectric's shadow of it only finishes).
        act.getFragmentManager().popBackStackImmediate();
        // Popping the back stack brings back exactly one viewer.
        assertEquals(1, find(decor, PaVisorBaplie.class).size());
    }
}
