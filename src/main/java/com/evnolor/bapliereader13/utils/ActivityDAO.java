/*
 * Base screen for inserting or editing one entity through an iDAO: subclasses supply the edit
 * fields, the DAO and the conversions between fields and entity. onCreate stacks the fields and a
 * save button vertically; onStart loads the DAO's current entity and, in edit mode, fills the
 * fields; saving inserts or edits, sets RESULT_OK, clears the fields and closes.
 */
package com.evnolor.bapliereader13.utils;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evnolor.bapliereader13.R;
import com.evnolor.bapliereader13.interfaz.ac_buque.MyEdit;
import com.example.daolibrary.iDAO;

public abstract class ActivityDAO extends AppCompatActivity {


    Integer estado = INSERTAR;
    public static final int INSERTAR = 1, EDITAR = 2;
    LinearLayout layout;
    MyEdit[] views;
    Object entidad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // If extras exist but have no ESTADO key, getInt yields 0, which matches neither mode, so
        // saving only sets the result.
        if (extras != null) {
            estado = extras.getInt("ESTADO");
        }
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        views = getComponentes();
        generaComponentes(layout);
        bGuardar = new Button(this);
        bGuardar.setText(R.string.guardar);
        bGuardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves first, then clears the fields and closes; setResult inside guardar runs
                // before finish, so the caller receives RESULT_OK.
                guardar();
                limpiaCampos();
                finish();
            }
        });
        layout.addView(bGuardar);
        setContentView(layout);
    }

    Button bGuardar;

    @Override
    protected void onStart() {
        super.onStart();
        // Reloaded on every start, so returning to the screen picks up whatever entity the DAO
        // holds at that moment.
        entidad = getDAO().getEntidadActual();

        if (estado == EDITAR) {
            setValues(entidad);
        }
    }

    protected void generaComponentes(LinearLayout rootView) {
        for (View view : views) {
            rootView.addView(view);
        }
    }
    protected void limpiaCampos(){
        for (MyEdit edit:views)
            edit.setText("");
    }

    /**
     * No bounds check: i must be a valid index into the array returned by getComponentes.
     */
    public MyEdit getView(int i) {
        return views[i];
    }

    /**
     * Se ejecuta cuando se hace clic sobre el botón guardar. Se encarga de guardar los datos en la entidad
     * correspondiente de BBDD. Una vez guardado el elemento en la BBDD se cierra la vista.
     */
    public void guardar() {
        if (estado == INSERTAR) {
            getDAO().insertar(getEntidadToInsert());
        } else if (estado == EDITAR) {
            getDAO().editar(updateEntidadOnEdit());
        }
        setResult(RESULT_OK);
    }

    public abstract iDAO getDAO();

    public abstract MyEdit[] getComponentes();

    public abstract Object getEntidadToInsert();

    public abstract Object updateEntidadOnEdit();

    public abstract void setValues(Object ent);

    public Object getEntidad() {
        return entidad;
    }

    public Integer getEstado() {
        return estado;
    }
}
