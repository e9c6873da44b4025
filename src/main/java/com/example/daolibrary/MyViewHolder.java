/*
 * A base RecyclerView row holder that keeps the entity assigned to its row and listens for clicks
 * on the whole row. The adapter sets the entity and then calls bind. Subclasses supply bind,
 * inicializaViews and the click handler.
 */
package com.example.daolibrary;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.text.SimpleDateFormat;

public abstract class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * A day/month/year formatter available to subclasses that show dates.
     */
    SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
    Object entidad;
    private Context context;


    public MyViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        // Called from the constructor, so subclass fields with inline initializers are not yet
        // assigned when it runs.
        inicializaViews();
        itemView.setOnClickListener(this);
    }

    public View getItemView(){
        return itemView;
    }
    public void setEntidad(Object entidad) {
        this.entidad = entidad;
    }

    public Object getEntidad() {
        return entidad;
    }

    public abstract void bind();
    public abstract void inicializaViews();
    public Context getContext(){
        return context;
    }
}
