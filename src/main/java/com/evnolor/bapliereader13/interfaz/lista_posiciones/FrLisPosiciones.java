/*
 * Configures the generic list fragment for container positions: it names the screen layout, the
 * recycler view and the item layout, and binds each row through PosicionViewHolder.
 */
package com.evnolor.bapliereader13.interfaz.lista_posiciones;

import android.view.View;

import com.evnolor.bapliereader13.MainActivity;
import com.evnolor.bapliereader13.R;
import com.example.daolibrary.FrLista;
import com.example.daolibrary.MyViewHolder;

import java.util.List;

public class FrLisPosiciones extends FrLista {
    public FrLisPosiciones() {
    }

    @Override
    public MyViewHolder getViewHolder(View v) {
        return new PosicionViewHolder(v,getContext());
    }

    @Override
    public int getLayout() {
        return R.layout.fr_list;
    }

    @Override
    public int getIdReciclerView() {
        return R.id.rv_posiciones;
    }

    @Override
    public int getLayoutItem() {
        return R.layout.item_contenedor;
    }

    @Override
    public List getEntidades() {
        // Rows come from the static MainActivity.posesTodas list, which is returned itself rather
        // than as a copy.
        return MainActivity.posesTodas;
    }
}
