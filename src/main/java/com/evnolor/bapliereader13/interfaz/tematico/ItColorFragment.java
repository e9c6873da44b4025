/*
 * Reads the shared plan from MainActivity.bp as a BayplaGrafico and shows one radio button per
 * entry of Tematico.tematicos, with a scrolling legend below. Radio ids are the theme index plus
 * one. Checking a button calls inicializarTematico with that index and redraws the legend from the
 * plan's new theme. The fragment keeps no theme of its own; the plan holds it.
 */
package com.evnolor.bapliereader13.interfaz.tematico;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evnolor.bapliereader13.MainActivity;
import com.evnolor.bapliereader13.entidades.BayplaGrafico;
import com.evnolor.bapliereader13.interfaz.graficos.Tematico;
import com.evnolor.entidades.terminal.TemaColor;

/**
 * Legend of the plan's colour theme: each value with its colour and how many containers have it.
 * Choosing POD, POL or WEIGHT recolours the plan.
 */
public class ItColorFragment extends Fragment {
    /**
     * Holds the legend rows; muestraLeyenda empties and refills it on every theme change.
     */
    private LinearLayout leyenda;

    public ItColorFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs a loaded plan: MainActivity.bp must be non-null and a BayplaGrafico.
        final BayplaGrafico bp = (BayplaGrafico) MainActivity.bp;
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        RadioGroup tipos = new RadioGroup(getContext());
        tipos.setOrientation(RadioGroup.HORIZONTAL);
        for (int i = 0; i < Tematico.tematicos.length; i++) {
            RadioButton rb = new RadioButton(getContext());
            // Ids start at 1, so theme index 2 gets id 3, and the listener subtracts 1 to get back
            // 2.
            rb.setId(i + 1);
            rb.setText(Tematico.tematicos[i]);
            tipos.addView(rb);
        }
        // Checked before the listener is attached, so the initial selection does not reinitialise
        // the theme.
        tipos.check(bp.getTematico().getTipo() + 1);
        tipos.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                bp.inicializarTematico(checkedId - 1);
                muestraLeyenda(bp.getTematico());
            }
        });
        layout.addView(tipos);
        leyenda = new LinearLayout(getContext());
        leyenda.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(leyenda);
        layout.addView(scroll);
        // First legend, for the theme the plan already has.
        muestraLeyenda(bp.getTematico());
        return layout;
    }

    private void muestraLeyenda(Tematico tematico) {
        // Old rows are removed first, so switching themes does not stack legends.
        leyenda.removeAllViews();
        for (TemaColor tema : tematico.getColores()) {
            LinearLayout fila = new LinearLayout(getContext());
            fila.setPadding(8, 8, 8, 8);
            View color = new View(getContext());
            color.setBackgroundColor(tema.getColor());
            // Colour swatch 48 by 48 pixels.
            fila.addView(color, new LinearLayout.LayoutParams(48, 48));
            TextView texto = new TextView(getContext());
            texto.setTextColor(Color.BLACK);
            texto.setPadding(16, 0, 0, 0);
            // Value and count separated by two spaces, for example ESBCN  12.
            texto.setText(tema.getEntidad() + "  " + tema.getUnidades());
            fila.addView(texto);
            leyenda.addView(fila);
        }
    }
}
