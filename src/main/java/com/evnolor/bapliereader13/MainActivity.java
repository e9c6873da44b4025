package com.evnolor.bapliereader13;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.evnolor.bapliereader13.dao.local_dao.DBHelper;
import com.evnolor.bapliereader13.interfaz.visor_baplie.FrVisor;
import com.evnolor.entidades.terminal.Bayplan;
import com.evnolor.entidades.terminal.contenedor.ContenedorCargado;
import com.example.daolibrary.SingleFragmentActivity;

import java.util.List;

/**
 * Start of the app: opens the local database of ship models and shows the BAPLIE viewer.
 */
public class MainActivity extends SingleFragmentActivity implements FrVisor.OnFragmentInteractionListener {

    public static Bayplan bp;
    public static ContenedorCargado contSelecccionado;
    public static List posesTodas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new DBHelper(this, "bapliereader.db", null, 2);
    }

    @Override
    protected Fragment createFragment() {
        return new FrVisor();
    }

    @Override
    public void onFragmentInteractionHome(Uri uri) {
    }

    @Override
    public void openHome(View v) {
    }
}
