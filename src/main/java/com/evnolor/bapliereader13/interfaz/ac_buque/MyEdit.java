package com.evnolor.bapliereader13.interfaz.ac_buque;

import android.content.Context;
import android.text.Editable;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Labelled text field of the ship form: the label above the field; getValor() is the typed text.
 */
public class MyEdit extends LinearLayout {

    private EditText edit;

    public MyEdit(Context context, String label) {
        super(context);
        // Vertical orientation puts the label, added first, above the field.
        setOrientation(VERTICAL);
        TextView tv = new TextView(context);
        tv.setText(label);
        addView(tv);
        edit = new EditText(context);
        addView(edit);
    }

    public void setText(String text) {
        edit.setText(text);
    }

    /**
     * This is the field's live text, not a copy: later typing changes it. Call toString() to keep
     * a snapshot.
     */
    public Editable getValor() {
        return edit.getText();
    }
}
