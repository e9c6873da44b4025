/*
 * An adapter that links a list of entities to rows built by an FrLista. Each row is inflated from
 * layoutItem and wrapped by the fragment's getViewHolder. Binding gives the holder its entity and
 * calls its bind.
 */
package com.example.daolibrary;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class RVAdapter extends RecyclerView.Adapter<MyViewHolder> {


    int layoutItem;

    /**
     * Holds only the holder created most recently.
     */
    MyViewHolder holder;
    FrLista frLista;
    List entidades;

    public RVAdapter(List entidades, FrLista frLista, int layoutItem) {
        this.entidades = entidades;
        this.frLista = frLista;
        this.layoutItem = layoutItem;
    }


    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        return entidades == null ? 0 : entidades.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutItem, parent, false);
        holder = frLista.getViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.setEntidad(entidades.get(position));
        // The fragment's current entity becomes whichever row was bound last, so it follows
        // scrolling, not user selection.
        frLista.setEntidadActual(entidades.get(position));
        holder.bind();
    }

}
