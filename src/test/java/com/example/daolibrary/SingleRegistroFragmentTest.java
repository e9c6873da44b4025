/*
 * Under Robolectric, an activity hosts a Form fragment opened on a StringBuilder record. The test
 * checks that the form shows the record. It then changes the text and clicks save. The DAO's
 * editar must receive the same object, insertar must not be called, and the record's contents must
 * be overwritten in place.
 */
package com.example.daolibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.evnolor.bapliereader13.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The one-record form, opened on an existing record. */
@RunWith(RobolectricTestRunner.class)
public class SingleRegistroFragmentTest {

    /**
     * Static because the framework creates the activity and the fragment creates the DAO; these
     * fields carry the record in and capture the DAO calls.
     */
    static StringBuilder registro;
    /**
     * Set by the anonymous DAO; whichever is non-null shows whether saving inserted or edited.
     */
    static Object insertado, editado;

    /**
     * Shows the record's text in one TextView and writes the edited text back into the record on
     * save.
     */
    public static class Form extends SingleRegistroFragment {
        TextView texto;

        @Override
        public int getLayout() {
            return R.layout.item_contenedor;
        }

        @Override
        public void iniciaViews(View v) {
            texto = v.findViewById(R.id.itCont_laContenedor);
        }

        @Override
        public void bind(Object entidad) {
            texto.setText(entidad.toString());
        }

        @Override
        public Object actualizaEntidad(Object entidad) {
            // A null entity gets a new builder; an existing one is cleared and refilled in place,
            // keeping the caller's object, which the assertSame below relies on.
            StringBuilder e = entidad == null ? new StringBuilder() : (StringBuilder) entidad;
            e.replace(0, e.length(), texto.getText().toString());
            return e;
        }

        @Override
        public AndroidDAO getDAO() {
            // Nothing is stored: insertar and editar only save their argument in the static
            // fields, and the other overrides return empty values.
            return new AndroidDAO(null, "registro", false) {
                @Override
                public void insertar(Object entidad) {
                    insertado = entidad;
                }

                @Override
                public void editar(Object entidad) {
                    editado = entidad;
                }

                @Override
                public Object getEntidad() {
                    return null;
                }

                @Override
                public void setValores(Object entidad) {
                }

                @Override
                public String[] getStrings() {
                    return new String[0];
                }
            };
        }
    }

    public static class AcForm extends SingleFragmentActivity {
        @Override
        protected Fragment createFragment() {
            Form f = new Form();
            // registro is assigned before buildActivity, because setup() creates this fragment and
            // binds its view straight away.
            f.setEntidad(registro);
            return f;
        }
    }

    @Test
    public void savingAnOpenedRecordEditsIt() {
        registro = new StringBuilder("ABCU1234567");
        // setup() takes the activity through create, start and resume, so the fragment's view
        // exists and is bound by the time get() returns.
        AcForm ac = Robolectric.buildActivity(AcForm.class).setup().get();
        Form f = (Form) ac.getSupportFragmentManager().findFragmentById(SingleFragmentActivity.default_layout_id);
        assertEquals("ABCU1234567", f.texto.getText().toString());
        f.texto.setText("MSCU7654321");
        // bGuardar is the base class's save button; because the form was opened on an existing
        // record, the click must lead to editar rather than insertar.
        f.bGuardar.performClick();
        assertSame(registro, editado);
        assertNull(insertado);
        assertEquals("MSCU7654321", registro.toString());
    }
}
