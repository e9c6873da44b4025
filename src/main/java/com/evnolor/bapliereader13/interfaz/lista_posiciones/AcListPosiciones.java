/*
 * Shows the full list of container positions in a fragment hosted by the base single-fragment
 * activity, locked to portrait.
 */
package com.evnolor.bapliereader13.interfaz.lista_posiciones;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.example.daolibrary.FrLista;
import com.example.daolibrary.SingleFragmentActivity;

public class AcListPosiciones extends SingleFragmentActivity {
    FrLista fr;

    @Override
    protected Fragment createFragment() {
        fr = new FrLisPosiciones();
        return fr;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The orientation is requested before super.onCreate, ahead of the base class setup.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
    }
}
