package com.evnolor.bapliereader13.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QuestionDialog extends DialogFragment implements DialogInterface.OnClickListener {
    EditText edRespuesta;
    TextView titulo;
    /**
     * Must be set through setTitle before the dialog is created; a later change is not shown.
     */
    String title = "";
    OnCheckListener onCheckListener;
    /**
     * Crea una nueva ventana de dialogo.
     * Prepara todas las vistas así como también los listeners para poder gestionar la entrada de usuario.
     *  Asigna los campos a los diferentes atributos de la clase.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // onCreate is called here rather than the superclass's onCreateDialog.
        super.onCreate(savedInstanceState);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        getActivity().getLayoutInflater();
        LinearLayout rootView = new LinearLayout(getActivity());
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootView.setOrientation(LinearLayout.VERTICAL);
        titulo = new TextView(getActivity());
        titulo.setText(title);
        rootView.addView(titulo);
        edRespuesta = new EditText(getActivity());
        edRespuesta.setText("");
        rootView.addView(edRespuesta);
        builder.setView(rootView)
                // Add action buttons
                .setPositiveButton("Aceptar", this)
                .setNegativeButton("Cancelar", this);
        return builder.create();
    }

    /**
     * Asigna un título e la pregunta para que la muestre en pantalla.
     * @param title - Texto que mostrará la pregunta.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Asigna el onCheckListener para que cuando salte el evento de antes (Click aceptar el diálogo)
     * llame a la función onCheck del listener.
     */
    public void setOnCheckListener(OnCheckListener onCheck) {
        onCheckListener = onCheck;
    }

    /**
     * Método que gestiona el callback del evento Clic tanto para el botón Aceptar como para el de negativo(Cancelar).
     * Si es Aceptar devuelve el valor que ha tecleado el usuario.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // No break here, so after the check the positive case falls through and cancels the
            // dialog as well.
            case AlertDialog.BUTTON_POSITIVE:
                onCheckListener.onCheck(edRespuesta.getText().toString());

            case AlertDialog.BUTTON_NEGATIVE:
                dialog.cancel();
                break;
            case AlertDialog.BUTTON_NEUTRAL:

                break;
        }
    }
}
