/*
 * Fills one list row with the container loaded at a position: ID, type, weight, ports, owner,
 * bay-row-tier slot, dangerous goods class and reefer temperature. inicializaViews looks up the
 * row's text views, bind writes the current entity's data into them, and a click stores that
 * container in the static MainActivity.contSelecccionado.
 */
package com.evnolor.bapliereader13.interfaz.lista_posiciones;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evnolor.bapliereader13.MainActivity;
import com.evnolor.bapliereader13.R;
import com.evnolor.bapliereader13.entidades.BayplaGrafico;
import com.evnolor.bapliereader13.interfaz.componentes.ImgContenedor;
import com.evnolor.entidades.terminal.contenedor.Posicion;
import com.example.daolibrary.MyViewHolder;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

class PosicionViewHolder extends MyViewHolder {
    private ImgContenedor img;
    private TextView edMatricula, edTipo, edOrigen, edDescarga, edArmador, edPosicion, edMMPP, edTMP, laPeso;
    DecimalFormat formatea = new DecimalFormat("###,##0");

    PosicionViewHolder(View itemView, Context context) {
        super(itemView,context);
    }

    @Override
    public void bind() {
        // The entity must be a Posicion whose getCargado() is non-null, since every field below
        // reads from it.
        Posicion pos = (Posicion) getEntidad();
        if (img != null)
            img.setCaracteristicas(pos.getCargado(), 50, 50);
        edMatricula.setText(pos.getCargado().getMatricula());
        edTipo.setText(pos.getCargado().getTipo());
        // Weight prefers VGM, then the declared weight, else 0, and uses German grouping, so 24500
        // shows as "24.500".
        int peso = 0;
        if (pos.getCargado().getVgm() != null)
            peso = pos.getCargado().getVgm();
        else if (pos.getCargado().getPeso() != null)
            peso = pos.getCargado().getPeso();
        laPeso.setText(NumberFormat.getInstance(Locale.GERMANY).format(peso));
        // The POL, MMPP and TMP views may be absent from the item layout; findViewById then left
        // them null and they are skipped.
        if (edOrigen != null)
            edOrigen.setText(String.format("%s", pos.getCargado().getOrigen()));
        edDescarga.setText(String.format("%s", pos.getCargado().getDescarga()));
        edArmador.setText(pos.getCargado().getArmador());
        // Padded bay-row-tier slot, e.g. bay 5, row 2, tier 82 gives "005-02-82".
        edPosicion.setText(String.format("%03d-%02d-%02d", pos.getCargado().getBay(), pos.getCargado().getRow(), pos.getCargado().getTier()));

        if (edMMPP != null) {
            // Non-dangerous containers get an empty class text, so the view is reset on every
            // bind.
            if (pos.getCargado().isMmpp()) {
                edMMPP.setText(pos.getCargado().getClase());
            } else {
                edMMPP.setText("");
            }
        }
        if (edTMP != null) {
            if (pos.getCargado().isReefer()) {
                // Reefer temperature with a degree sign, e.g. -18 gives "-18º".
                edTMP.setText(String.format("%dº", pos.getCargado().getTemperatura()));
            } else {
                edTMP.setText("");
            }
        }

    }

    @Override
    public void inicializaViews() {
        if (img != null)
            img.setTematico(((BayplaGrafico) MainActivity.bp).getTematico());
        edMatricula = itemView.findViewById(R.id.itCont_laContenedor);
        edTipo = itemView.findViewById(R.id.itCont_laTipo);
        laPeso = itemView.findViewById(R.id.itCont_laPeso);
        edOrigen = itemView.findViewById(R.id.itCont_laPOL);
        edDescarga = itemView.findViewById(R.id.itCont_laPOD);
        edArmador = itemView.findViewById(R.id.itCont_laArmador);
        edPosicion = itemView.findViewById(R.id.itCont_laPos);
        edMMPP = itemView.findViewById(R.id.itCont_laMMPP);
        edTMP = itemView.findViewById(R.id.itCont_laTMP);
    }

    @Override
    public void onClick(View v) {

        Posicion pos=(Posicion)getEntidad();
        MainActivity.contSelecccionado=pos.getCargado();
        return;

    }
}
