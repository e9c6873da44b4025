/*
 * Drives the menu the way a user would through Robolectric. A menu click records the intent it
 * would start; abre checks the target and builds that activity from the intent. Helpers tap
 * toolbar buttons, pick dialog items and press the last button as save. Each test first clears
 * MainActivity's static plan and selection, because static fields outlive any one activity. The
 * last tests use BuqueDAO directly to check reloading, upgrading, deleting, adding bays and bay
 * flags.
 */
package com.evnolor.bapliereader13;

import static android.os.Looper.getMainLooper;
import static com.evnolor.bapliereader13.MainActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evnolor.bapliereader13.dao.local_dao.BuqueDAO;
import com.evnolor.bapliereader13.dao.local_dao.DBHelper;
import com.evnolor.bapliereader13.interfaz.ac_buque.AcBuque;
import com.evnolor.bapliereader13.interfaz.componentes.PaVisorBaplie;
import com.evnolor.bapliereader13.interfaz.lista_posiciones.AcListPosiciones;
import com.evnolor.bapliereader13.interfaz.lista_posiciones.AcListTodasPosiciones;
import com.evnolor.entidades.terminal.contenedor.Bay;
import com.evnolor.entidades.terminal.contenedor.BuqueContenedores;
import com.evnolor.entidades.terminal.contenedor.ContenedorCargado;
import com.evnolor.entidades.terminal.contenedor.Posicion;
import com.example.daolibrary.FrLista;
import com.example.daolibrary.SingleFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/** MainActivity's menu and model buttons, and the screens they open, as a user drives them. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    MainActivity main;

    @Before
    public void start() {
        // Cleared so a plan left by an earlier test cannot pass a menu check.
        MainActivity.bp = null;
        MainActivity.contSelecccionado = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps toolbar button i (2 local models, 3 server models). */
    static void boton(Activity a, int i) {
        // i counts ImageButtons in depth-first order from the decor view.
        find(a.getWindow().getDecorView(), ImageButton.class).get(i).performClick();
    }

    /** Picks item i of the chooser on screen. */
    static void elige(int i) {
        // Acts on the dialog shown last; idle() then runs posted work, so the click's effects are
        // done before the test continues.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the last button of a screen: its save button. */
    static void guardar(Activity a) {
        List<View> b = find(a.getWindow().getDecorView(), Button.class);
        // Assumes the save button is the last Button in tree order.
        b.get(b.size() - 1).performClick();
    }

    <T extends Activity> T abre(int menu, Class<T> c) {
        // Robolectric does not start the activity; getNextStartedActivity returns the intent
        // instead.
        shadowOf(main).clickMenuItem(menu);
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        // Built from the captured intent, so extras such as ESTADO reach the screen.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Chooses the small local model and loads a container in the first position of its first bay. */
    Posicion cargaContenedor() {
        boton(main, 2);
        elige(0);
        // First position of the selected bay; the container is attached to it directly, without
        // the DAO.
        Posicion p = MainActivity.bp.getBaySel().getPosiciones().get(0);
        p.setContenedor(new ContenedorCargado(1, p.getRow(), p.getTier(), "ABCU1234567", "22G1", 20000, "MSC", true,
                "ESALC", "ESBCN", "ESBCN", false, false, "", "", null, false, null, null, p));
        return p;
    }

    static void texto(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    @Test
    public void listsShowTheLoadedContainersAndATapRecordsOne() {
        Posicion p = cargaContenedor();
        AcListPosiciones lista = abre(MainActivity.menu_posiciones, AcListPosiciones.class);
        TextView matricula = lista.findViewById(R.id.itCont_laContenedor);
        assertEquals("ABCU1234567", matricula.getText().toString());
        ((View) matricula.getParent()).performClick();
        assertSame(p.getCargado(), MainActivity.contSelecccionado);
        // The second list screen reads posesTodas, rebuilt by this menu click.
        AcListTodasPosiciones todas = abre(MainActivity.menu_todas_posiciones, AcListTodasPosiciones.class);
        assertEquals("ABCU1234567", ((TextView) todas.findViewById(R.id.itCont_laContenedor)).getText().toString());
        // A new list handed to the screen is what it shows.
        Posicion otra = MainActivity.bp.getBaySel().getPosiciones().get(1);
        otra.setContenedor(new ContenedorCargado(1, otra.getRow(), otra.getTier(), "MSCU7654321", "22G1", 20000, "MSC", true,
                "ESALC", "ESBCN", "ESBCN", false, false, "", "", null, false, null, null, otra));
        // The list fragment sits in the base activity's default container.
        FrLista fr = (FrLista) todas.getSupportFragmentManager().findFragmentById(SingleFragmentActivity.default_layout_id);
        fr.updateUI(Collections.singletonList(otra));
        assertEquals("MSCU7654321", ((TextView) todas.findViewById(R.id.itCont_laContenedor)).getText().toString());
    }

    @Test
    public void editedContainerReplacesItsCargoAndShowsInTheList() {
        Posicion p = cargaContenedor();
        // Selecting the container in the plan lets the Edit container entry pass its check.
        MainActivity.bp.seleccionaCont(p);
        AcContenedor ac = abre(MainActivity.menu_contenedor, AcContenedor.class);
        texto(ac, R.id.acContEdCont, "MSCU7654321");
        // A dry, in-gauge box: temperature, OOG and VGM are left blank.
        texto(ac, R.id.acContEdPeso, "21500");
        texto(ac, R.id.acContEdDescarga, "USNYC");
        guardar(ac);
        assertEquals(Activity.RESULT_OK, shadowOf(ac).getResultCode());
        assertTrue(ac.isFinishing());
        // Still one cargo: the edit replaced it rather than adding another.
        assertEquals(1, p.getCargados().size());
        // The values are joined in one string so one assert shows them all; null is the blank
        // temperature.
        assertEquals("MSCU7654321 21500 USNYC null", p.getCargado().getMatricula() + " " + p.getCargado().getPeso() + " " + p.getCargado().getDescarga() + " " + p.getCargado().getTemperatura());
        AcListPosiciones lista = abre(MainActivity.menu_posiciones, AcListPosiciones.class);
        assertEquals("MSCU7654321", ((TextView) lista.findViewById(R.id.itCont_laContenedor)).getText().toString());
        // 21500 is shown with a dot before its last three digits.
        assertEquals("21.500", ((TextView) lista.findViewById(R.id.itCont_laPeso)).getText().toString());
    }

    @Test
    public void editsNeedASelectionAModelAndNumbers() {
        // With no plan, both edit entries only show a toast and start nothing.
        shadowOf(main).clickMenuItem(MainActivity.menu_contenedor);
        assertEquals("First select a container", ShadowToast.getTextOfLatestToast());
        shadowOf(main).clickMenuItem(MainActivity.menu_editar_buque);
        assertEquals("First choose a ship model", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        Posicion p = cargaContenedor();
        MainActivity.bp.seleccionaCont(p);
        AcContenedor ac = abre(MainActivity.menu_contenedor, AcContenedor.class);
        texto(ac, R.id.acContEdCont, "MSCU7654321");
        // A weight that is not a number must make the save fail.
        texto(ac, R.id.acContEdPeso, "x");
        guardar(ac);
        assertEquals("Error!!", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(ac).getResultCode());
        // The screen stays open with what was typed, so the number can be put right.
        assertFalse(ac.isFinishing());
        // The failed save leaves the original cargo in place.
        assertEquals(1, p.getCargados().size());
        assertEquals("ABCU1234567", p.getCargado().getMatricula());
    }

    @Test
    public void modelWithNoBaysLeavesTheViewerEmpty() {
        AcBuque nuevo = abre(MainActivity.menu_nuevo_buque, AcBuque.class);
        // Only the name is filled; the other fields stay blank.
        nuevo.getView(0).setText("NO BAYS");
        guardar(nuevo);
        boton(main, 2);
        // Item 3 is the model just saved, after the three the database already holds.
        elige(3);
        assertEquals("NO BAYS", MainActivity.bp.getBuque().getNombre());
        // A model with no bays leaves no selected bay.
        assertNull(MainActivity.bp.getBaySel());
        // Tapping toolbar button 1 on a plan with no bays must not throw.
        boton(main, 1);
    }

    @Test
    public void newShipModelIsChosenDrawnAndEdited() {
        AcBuque nuevo = abre(MainActivity.menu_nuevo_buque, AcBuque.class);
        // Views 0 to 2 are name, call sign and IMO, as the edit asserts below show. The asserts
        // then expect 3 bays and 3*2*2 positions in bay 1.
        String[] v = {"TEST SHIP", "ABCD", "9876543", "3", "3", "2"};
        for (int i = 0; i < v.length; i++) nuevo.getView(i).setText(v[i]);
        guardar(nuevo);
        // Kept to show that choosing a model replaces the viewer panel.
        View visor = find(main.getWindow().getDecorView(), PaVisorBaplie.class).get(0);
        boton(main, 2);
        elige(3);
        BuqueContenedores b = MainActivity.bp.getBuque();
        assertEquals("TEST SHIP", b.getNombre());
        assertEquals(3, b.getBays().size());
        // The selected bay after choosing is the one named 1.
        assertEquals(1, MainActivity.bp.getBaySel().getNombre());
        assertEquals(3 * 2 * 2, MainActivity.bp.getBaySel().getPosiciones().size());
        assertNotSame(visor, find(main.getWindow().getDecorView(), PaVisorBaplie.class).get(0));
        AcBuque edita = abre(MainActivity.menu_editar_buque, AcBuque.class);
        // The edit form opens filled with the stored call sign.
        assertEquals("ABCD", edita.getView(1).getValor().toString());
        edita.getView(0).setText("SHIP 2");
        edita.getView(1).setText("WXYZ");
        edita.getView(2).setText("1111111");
        guardar(edita);
        // Read back by id, so the asserts see what was stored.
        BuqueContenedores g = (BuqueContenedores) DBHelper.buqueDAO.getEntidad(b.getId());
        assertEquals("SHIP 2 WXYZ 1111111", g.getNombre() + " " + g.getCallSign() + " " + g.getImo());
    }

    /** A newer app version opens the database of version 2 and keeps its models. */
    @Test
    public void upgradeKeepsTheModels() {
        // Reopening the same file as version 3 must still list the three models.
        new DBHelper(main, "bapliereader.db", null, 3);
        assertEquals(3, DBHelper.buqueDAO.getEntidades().size());
    }

    @Test
    public void deleteBeforeAnyQueryThenLookUpTheDeletedId() {
        // A new DAO on the same database, on which consultar was never called.
        BuqueDAO dao = new BuqueDAO(DBHelper.buqueDAO.getDB());
        Object pequeno = dao.getEntidad(1);
        // borrar must report 1, and with no query run there is still no current entity.
        assertEquals(1, dao.borrar(pequeno));
        assertNull(dao.getEntidadActual());
        assertNull(dao.getEntidad(1));
    }

    static BuqueContenedores carga(BuqueDAO dao, int i) {
        // The reload comes before the move, so i indexes the models in the order consultar returns
        // them.
        dao.consultar();
        dao.moveTo(i);
        return (BuqueContenedores) dao.getEntidadActual();
    }

    @Test
    public void appendedBayKeepsEveryBaysRowControls() {
        BuqueDAO dao = DBHelper.buqueDAO;
        dao.appendBay(carga(dao, 0), 1);
        // A second DAO reloads from the database, so the asserts read what appendBay stored.
        BuqueContenedores b = carga(new BuqueDAO(dao.getDB()), 0);
        assertEquals(19, b.getBays().size());
        for (Object o : b.getBays()) assertEquals("bay " + ((Bay) o).getNombre(), 18, ((Bay) o).getStacks().size());
    }

    @Test
    public void shipWhoseLastBayTakes40Loads() {
        BuqueContenedores nuevo = new BuqueContenedores(null, "9876543", "ABCD", "LAST 40", 0, 0, 3);
        // iniciaBays(3) gives bays named 1, 3 and 5, the names used with getBay below.
        nuevo.iniciaBays(3);
        nuevo.getBay(5).setAdmite40(true);
        DBHelper.buqueDAO.insertar(nuevo);
        // Index 3 is the model inserted here, after the three already stored.
        BuqueContenedores b = carga(new BuqueDAO(DBHelper.buqueDAO.getDB()), 3);
        // Bay 1 links to the bay-3 object as its baySec, while bay 5, set to admit 40s, gets no
        // link.
        assertSame(b.getBay(3), b.getBay(1).baySec);
        assertNull(b.getBay(5).baySec);
    }

    @Test
    public void bayFlagsLoadAsSaved() {
        BuqueContenedores nuevo = new BuqueContenedores(null, "9876543", "ABCD", "FLAGS", 0, 0, 3);
        nuevo.iniciaBays(3);
        DBHelper.buqueDAO.insertar(nuevo);
        Bay ultima = carga(new BuqueDAO(DBHelper.buqueDAO.getDB()), 3).getBay(5);
        // The label names the two flags; the last bay must load as principal and not admitting
        // 40s.
        assertEquals("principal 40", "true false", ultima.isPrincipal() + " " + ultima.isAdmite40());
    }
}
