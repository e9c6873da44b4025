/*
 * Edits the container that MainActivity holds as selected. onCreate binds the form views and then
 * copies the container's values into them, and guardar writes the form back into that same object.
 * Because contenedor is the very reference from MainActivity.contSelecccionado, the edits change
 * the shared container rather than a copy. After saving, the container is marked selected and set
 * as the loaded container on the parent of the position selected in MainActivity.bp. The activity
 * then closes with RESULT_OK.
 */
package com.evnolor.bapliereader13;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.evnolor.entidades.terminal.contenedor.ContenedorCargado;

public class AcContenedor extends AppCompatActivity {

    private EditText edMatricula, edTipo, edPeso, edOrigen, edDescarga, edDestino, edArmador, edVGM, edClase, edONU, edReefer, edAncho, edAlto;

    private CheckBox cbMMPP, cbReefer, cbOOG;

    private ContenedorCargado contenedor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views can only be looked up after setContentView, and all of them must be bound
        // before muestraValores writes into each one.
        setContentView(R.layout.ac_edit_posicion);
        edMatricula = (EditText) findViewById(R.id.acContEdCont);
        edTipo = (EditText) findViewById(R.id.acContEdTipo);
        edArmador = (EditText) findViewById(R.id.acContEdArmador);
        edPeso = (EditText) findViewById(R.id.acContEdPeso);
        edOrigen = (EditText) findViewById(R.id.acContEdOrigen);
        edDescarga = (EditText) findViewById(R.id.acContEdDescarga);
        edDestino = (EditText) findViewById(R.id.acContEdDestino);
        edVGM = (EditText) findViewById(R.id.acContEdVGM);
        edClase = (EditText) findViewById(R.id.acContEdClase);
        edONU = (EditText) findViewById(R.id.acContEdONU);
        edReefer = (EditText) findViewById(R.id.acContEdReefer);
        edAncho = (EditText) findViewById(R.id.acContEdOOGAncho);
        edAlto = (EditText) findViewById(R.id.acContEdOOGAlto);
        cbMMPP = (CheckBox) findViewById(R.id.acContCBMMPP);
        cbReefer = (CheckBox) findViewById(R.id.acContCBReefer);
        cbOOG = (CheckBox) findViewById(R.id.acContCBOOG);
        // Taken by reference, not copied, so every setter in guardar changes the container
        // MainActivity holds.
        contenedor = MainActivity.contSelecccionado;
        muestraValores();
    }

    private void muestraValores() {
        edMatricula.setText(contenedor.getMatricula());
        edTipo.setText(contenedor.getTipo());
        // Weight, VGM, temperature and both dimensions are nullable Integers; a null skips
        // setText, so the field keeps its layout text, which numero reads back as null when blank.
        Integer peso = contenedor.getPeso();
        if (peso != null) {
            edPeso.setText(String.valueOf(peso));
        }
        edArmador.setText(contenedor.getArmador());
        edOrigen.setText(contenedor.getOrigen());
        edDescarga.setText(contenedor.getDescarga());
        Integer vgm = contenedor.getVgm();
        if (vgm != null) {
            edVGM.setText(String.valueOf(vgm));
        }
        edDestino.setText(contenedor.getDestino());
        edONU.setText(contenedor.getOnu());
        edClase.setText(contenedor.getClase());
        cbMMPP.setChecked(contenedor.isMmpp());
        cbReefer.setChecked(contenedor.isReefer());
        if (contenedor.getTemperatura() != null) {
            edReefer.setText(contenedor.getTemperatura().toString());
        }
        cbOOG.setChecked(contenedor.isOog());
        if (contenedor.getDimAlto() != null) {
            edAlto.setText(contenedor.getDimAlto().toString());
        }
        if (contenedor.getDimAncho() != null) {
            edAncho.setText(contenedor.getDimAncho().toString());
        }
    }

    /** A blank number field reads back as null, as muestraValores shows null as blank. */
    private static Integer numero(EditText ed) {
        // Surrounding spaces are dropped, so " 25 " gives 25 and "   " gives null; text such as
        // "25kg" makes Integer.valueOf throw NumberFormatException, which guardar catches.
        String s = ed.getText().toString().trim();
        return s.isEmpty() ? null : Integer.valueOf(s);
    }

    public void guardar(View v) {
        // Every number is read before anything is set, so a field that does not parse
        // (NumberFormatException, handled below) leaves the container as it was.
        try {
            Integer peso = numero(edPeso), vgm = numero(edVGM), temperatura = numero(edReefer), alto = numero(edAlto), ancho = numero(edAncho);
            contenedor.setMatricula(edMatricula.getText().toString());
            contenedor.setTipo(edTipo.getText().toString());
            contenedor.setPeso(peso);
            contenedor.setOrigen(edOrigen.getText().toString());
            contenedor.setDescarga(edDescarga.getText().toString());
            contenedor.setDestino(edDestino.getText().toString());
            contenedor.setArmador(edArmador.getText().toString());
            contenedor.setVgm(vgm);

            // Each flag is stored apart from its numbers: an unchecked reefer box still keeps any
            // typed temperature, and the same holds for OOG and its dimensions.
            contenedor.setMmpp(cbMMPP.isChecked());
            contenedor.setReefer(cbReefer.isChecked());
            contenedor.setOog(cbOOG.isChecked());
            contenedor.setClase(edClase.getText().toString());
            contenedor.setOnu(edONU.getText().toString());
            contenedor.setTemperatura(temperatura);
            contenedor.setDimAlto(alto);
            contenedor.setDimAncho(ancho);

            // Set before the container is placed, so the stored object carries the flag.
            contenedor.setSeleccionado(true);
            // This step puts the edited container into the bp structure, as the loaded one on the
            // parent of its selected position.
            MainActivity.bp.getContSeleccionado().getParent().setCargado(contenedor);
            Intent returnIntent = new Intent();
            // The empty intent carries no data; the caller learns only that the edit succeeded and
            // reads the change from the shared container.
            setResult(RESULT_OK, returnIntent);
            finish();
        } catch (NumberFormatException e) {
            // On a parse error the container is left unchanged and the screen stays open.
            Toast.makeText(this, "Error!!", Toast.LENGTH_SHORT).show();
        }

    }

}
