/*
 * A fragment base that shows a list of entities in a RecyclerView. onCreate takes the list from
 * the subclass's getEntidades. onCreateView inflates the subclass layout, finds the RecyclerView
 * by the subclass id, and attaches an RVAdapter that asks this fragment for its view holders.
 * updateUI later swaps in a new list and redraws it. entidadActual is set by the adapter to the
 * entity most recently bound.
 */
package com.example.daolibrary;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class FrLista extends Fragment {

    List entidades;
    RVAdapter adapter;
    RecyclerView rv;
    Object entidadActual;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched once here, before onCreateView builds the adapter around this list.
        entidades = getEntidades();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        adapter = new RVAdapter(entidades, this, getLayoutItem());
        rv = (RecyclerView) view.findViewById(getIdReciclerView());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
        return view;
    }

    public abstract List getEntidades();

    public abstract MyViewHolder getViewHolder(View itemView);

    public abstract int getLayout();

    public abstract int getIdReciclerView();

    public abstract int getLayoutItem();

    /**
     * Needs onCreateView to have run first, because adapter is null until then.
     */
    public void updateUI(List entidades) {
        // The adapter keeps its own reference to the list, so it is handed the new one too.
        this.entidades = entidades;
        adapter.entidades = entidades;
        adapter.notifyDataSetChanged();
        // A hook for subclasses that runs after the adapter is refreshed; it is empty here.
        onUpdateUI();
    }

    public void onUpdateUI() {
    }

    public void setEntidadActual(Object entidadActual) {
        this.entidadActual = entidadActual;
    }

    public Object getEntidadActual() {
        return entidadActual;
    }
}
