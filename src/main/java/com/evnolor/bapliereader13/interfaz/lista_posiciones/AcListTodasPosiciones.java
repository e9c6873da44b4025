/*
 * Hosts the same position list fragment as the portrait variant, but leaves the screen orientation
 * free.
 */
package com.evnolor.bapliereader13.interfaz.lista_posiciones;

import android.support.v4.app.Fragment;

import com.example.daolibrary.FrLista;
import com.example.daolibrary.SingleFragmentActivity;

public class AcListTodasPosiciones extends SingleFragmentActivity {
    FrLista fr;
    @Override
    protected Fragment createFragment() {
        fr=new FrLisPosiciones();
        return fr;
    }
}
