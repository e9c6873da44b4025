/*
 * A form fragment that inserts a new entity or edits an existing one through an AndroidDAO, then
 * closes its activity with a result. It starts in insert state. setEntidad switches it to edit
 * state, and onCreateView then binds the stored entity into the views. onCreateView also appends a
 * save button to the root, so the layout's root must be a LinearLayout, and it adds a delete item
 * to the options menu. guardar and borrar put a RESULTADO extra on the activity's intent, set that
 * intent as the result, and finish the activity.
 */
package com.example.daolibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public abstract class SingleRegistroFragment extends Fragment {

    /**
     * Values stored under the RESULTADO extra that tell the launching activity what happened.
     */
    public static int resultInsert = 1;
    public static int resultEdit = 2;
    public static int resultCancel = 3;
    public static int resultBorrado = 4;

    public static final int state_insert = 0;
    public static final int state_edit = 1;
    /**
     * Changes to edit state only through setEntidad, which must be called before onCreateView for
     * the entity to be bound.
     */
    private int estado = state_insert;
    Object entidad;
    public View[] views;
    public Button bGuardar;
    public static int menu_delete = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(getLayout(), container, false);

        // iniciaViews is called only while views is null, so a subclass that fills views there is
        // initialized on the first inflation only.
        if (views == null) {
            iniciaViews(v);
        }

        setHasOptionsMenu(true);
        // A hook that runs before bind and is empty by default.
        preBind();
        // A form opened on an entity shows its values.
        if (estado == state_edit) {
            bind(entidad);
        }
        bGuardar = new Button(getActivity());
        bGuardar.setText("Guardar");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        bGuardar.setLayoutParams(params);
        bGuardar.setGravity(Gravity.CENTER_HORIZONTAL);
        bGuardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guardar();
            }
        });
        // The root of getLayout is cast here, so any root that is not a LinearLayout throws
        // ClassCastException.
        LinearLayout ll = (LinearLayout) v;
        ll.addView(bGuardar);
        return v;
    }

    public int getLayout() {
        return 0;
    }

    public abstract void iniciaViews(View v);

    public abstract void bind(Object entidad);

    public abstract AndroidDAO getDAO();

    public abstract Object actualizaEntidad(Object entidad);

    /**
     * Opens the form on an existing entity, so saving edits it instead of inserting a new one.
     */
    public void setEntidad(Object entidad) {
        this.entidad = entidad;
        estado = state_edit;
    }

    /**
     * Inserts a new entity, or edits the one given to setEntidad.
     */
    public void guardar() {
        Intent i = getActivity().getIntent();

        switch (estado) {
            case state_insert: {
                // In insert state actualizaEntidad receives null and must build a new entity; in
                // edit state it receives the stored entity.
                getDAO().insertar(actualizaEntidad(null));
                i.putExtra("RESULTADO", resultInsert);
                getActivity().setResult(Activity.RESULT_OK, i);
                break;
            }
            case state_edit: {
                getDAO().editar(actualizaEntidad(entidad));
                i.putExtra("RESULTADO", resultEdit);
                getActivity().setResult(Activity.RESULT_OK, i);
                break;
            }
            default: {
                Toast.makeText(getActivity(), "Ha ocurrido un error y los cambios no seran guardados", Toast.LENGTH_SHORT).show();
                getActivity().setResult(Activity.RESULT_CANCELED, i);
            }
        }
        // Finishes right after the DAO call, which only queues its background task.
        getActivity().finish();
    }


    public View[] getViews() {
        return views;
    }


    public void setViews(View[] views) {
        this.views = views;
    }


    public void preBind() {

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        System.err.println("onCreateOptionsMenu");

        System.out.println("Muestra inserci\u00f3n");
        // onOptionsItemSelected matches the literal 1, so this item id and that case must stay
        // equal.
        menu.add(0, menu_delete, 0, "Borrar");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int idMenu = item.getItemId();
        switch (idMenu) {
            case 1: {
                borrar();
                break;
            }
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Wraps the single entity in a list because the AndroidDAO delete takes a list. In insert
     * state entidad is null, so the list holds null.
     */
    private void borrar() {
        List objs = new ArrayList();
        objs.add(entidad);
        getDAO().borrar(objs);
        Intent i = getActivity().getIntent();
        i.putExtra("RESULTADO", resultBorrado);
        getActivity().setResult(Activity.RESULT_OK, i);
        getActivity().finish();
    }

}
