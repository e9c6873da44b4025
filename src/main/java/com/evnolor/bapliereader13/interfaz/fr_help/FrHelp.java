/*
 * Builds its view in code: a white scroll view holding one black text view with a fixed help text,
 * and no layout file.
 */
package com.evnolor.bapliereader13.interfaz.fr_help;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Help screen: what each button of the viewer's toolbar does. Back returns to the viewer.
 */
public class FrHelp extends Fragment {

    /**
     * The blank lines between entries are the only spacing, and the text is shown exactly as
     * written.
     */
    static final String AYUDA = "Prev / Next: show the previous or the next bay.\n\n"
            + "Local: choose a ship model stored on this device.\n\n"
            + "Server: choose a ship model from the server.\n\n"
            + "Load: open a BAPLIE (.edi) file from Downloads.\n\n"
            + "Theme: colour the containers by POD, POL or weight.\n\n"
            + "Find: search a container by its plate.\n\n"
            + "XLS: export the loaded containers to Downloads/BAP_<ship>.xls.\n\n"
            + "Save: write the plan as Download/NewBaplie.edi.\n\n"
            + "Help: this screen.\n\n"
            + "Tap a container to select it, then tap a free position to move it there.";

    /**
     * Fragments need an empty public constructor so the fragment manager can recreate them.
     */
    public FrHelp() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getContext() is used, so this must run while the fragment is attached.
        ScrollView scroll = new ScrollView(getContext());
        scroll.setBackgroundColor(Color.WHITE);
        TextView texto = new TextView(getContext());
        texto.setTextColor(Color.BLACK);
        // Padding is in pixels, not dp.
        texto.setPadding(16, 16, 16, 16);
        texto.setText(AYUDA);
        scroll.addView(texto);
        // The scroll view is the root, so a text longer than the screen can scroll.
        return scroll;
    }
}
