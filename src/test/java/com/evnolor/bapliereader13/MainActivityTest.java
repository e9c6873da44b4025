/*
 * Starts MainActivity through Robolectric's full setup and walks the view tree. It checks for one
 * viewer panel with ten toolbar buttons that fit the screen width, and for the ship DAO
 * afterwards. MainMenuTest reuses find.
 */
package com.evnolor.bapliereader13;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.evnolor.bapliereader13.dao.local_dao.DBHelper;
import com.evnolor.bapliereader13.interfaz.componentes.PaVisorBaplie;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Opens the app as a user does: MainActivity shows the viewer with its toolbar. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithViewerAndToolbar() {
        // setup() creates, starts and resumes the activity, so the views are laid out before they
        // are measured.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<View> visores = find(activity.getWindow().getDecorView(), PaVisorBaplie.class);
        assertEquals(1, visores.size());
        List<View> botones = find(visores.get(0), ImageButton.class);
        // MainMenuTest picks toolbar buttons by their position in this same walk order.
        assertEquals(10, botones.size());
        // Upright on the default 320 dp screen, each button shows whole within the width.
        int ancho = activity.getResources().getDisplayMetrics().widthPixels;
        for (View b : botones) {
            int[] xy = new int[2];
            b.getLocationOnScreen(xy);
            // A zero width means the button was never laid out; x plus width past the screen means
            // it is cut off.
            assertTrue(b.getWidth() > 0 && xy[0] + b.getWidth() <= ancho);
        }
        // onCreate's DBHelper leaves this static field set.
        assertNotNull(DBHelper.buqueDAO);
    }

    public static List<View> find(View v, Class<?> type) {
        List<View> found = new ArrayList<>();
        // Depth-first walk: a match is listed before its children, so the indices follow tree
        // order.
        if (type.isInstance(v)) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) found.addAll(find(((ViewGroup) v).getChildAt(i), type));
        }
        return found;
    }
}
