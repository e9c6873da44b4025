/*
 * Hosts the BAPLIE viewer fragment and routes its options menu to the other screens. Data is
 * handed over through static fields, not intent extras: bp is the loaded plan, contSelecccionado
 * is the container picked for editing, and posesTodas is the list the list screens show. Each menu
 * choice reads bp, or the ship DAO, when it is picked, so these fields must be filled before the
 * screen they feed starts. onCreate builds a DBHelper and a ServerGD without keeping either.
 */
package com.evnolor.bapliereader13;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.evnolor.bapliereader13.dao.local_dao.DBHelper;
import com.evnolor.bapliereader13.dao.server_dao.ServerGD;
import com.evnolor.bapliereader13.interfaz.ac_buque.AcBuque;
import com.evnolor.bapliereader13.interfaz.lista_posiciones.AcListPosiciones;
import com.evnolor.bapliereader13.interfaz.lista_posiciones.AcListTodasPosiciones;
import com.evnolor.bapliereader13.interfaz.visor_baplie.FrVisor;
import com.evnolor.bapliereader13.utils.ActivityDAO;
import com.evnolor.entidades.terminal.Bayplan;
import com.evnolor.entidades.terminal.contenedor.Bay;
import com.evnolor.entidades.terminal.contenedor.ContenedorCargado;
import com.evnolor.entidades.terminal.contenedor.Posicion;
import com.example.daolibrary.SingleFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Start of the app: opens the local database of ship models, connects to the server of ship models
 * in the background and shows the BAPLIE viewer; its menu opens the container lists, the container
 * edit and the ship model forms.
 */
public class MainActivity extends SingleFragmentActivity implements FrVisor.OnFragmentInteractionListener {

    /**
     * Plan currently shown; null until one is loaded. The theme legend casts it to BayplaGrafico.
     */
    public static Bayplan bp;
    /**
     * Set from bp's selected container just before the container edit screen starts; tapping a row
     * in a list screen also sets it.
     */
    public static ContenedorCargado contSelecccionado;
    /**
     * Raw list of Posicion objects, rebuilt on every Containers or All containers choice.
     */
    public static List posesTodas;

    /**
     * Menu item ids that onOptionsItemSelected switches on.
     */
    public static final int menu_posiciones = 1, menu_todas_posiciones = 2, menu_contenedor = 3, menu_nuevo_buque = 4, menu_editar_buque = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is not stored; afterwards DBHelper.buqueDAO is set. 2 is the database
        // version, and the upgrade test reopens the same file with 3.
        new DBHelper(this, "bapliereader.db", null, 2);
        // The object is not kept, so any effect comes from its constructor.
        new ServerGD(null);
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Every item has group 0 and order 0, so the items appear in the order they are added.
        menu.add(0, menu_posiciones, 0, "Containers");
        menu.add(0, menu_todas_posiciones, 0, "All containers");
        menu.add(0, menu_contenedor, 0, "Edit container");
        menu.add(0, menu_nuevo_buque, 0, "New ship model");
        menu.add(0, menu_editar_buque, 0, "Edit ship model");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case menu_posiciones:
            case menu_todas_posiciones: {
                // The occupied positions of the loaded plan that are not culo, as the XLS export
                // takes them.
                posesTodas = new ArrayList();
                // With no plan or no ship the list stays empty, but the list screen still opens.
                if (bp != null && bp.getBuque() != null) {
                    // getBays() is untyped, hence the cast.
                    for (Bay bay : (List<Bay>) bp.getBuque().getBays()) {
                        for (Posicion p : bay.getPosiciones()) {
                            // Example: a bay with an empty position, a loaded one and a loaded
                            // culo one adds only the loaded non-culo position.
                            if (p.getCargado() != null && !p.isCulo()) {
                                posesTodas.add(p);
                            }
                        }
                    }
                }
                // Both choices build the same list; only the screen started differs.
                startActivity(new Intent(this, item.getItemId() == menu_posiciones ? AcListPosiciones.class : AcListTodasPosiciones.class));
                break;
            }
            case menu_contenedor: {
                // Without a plan or a selection, only a toast is shown and no activity starts.
                if (bp != null && bp.getContSeleccionado() != null) {
                    contSelecccionado = bp.getContSeleccionado();
                    startActivity(new Intent(this, AcContenedor.class));
                } else {
                    Toast.makeText(this, "First select a container", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case menu_nuevo_buque: {
                // ESTADO carries INSERTAR here and EDITAR below; that is the only difference
                // between the two ship-model entries.
                startActivity(new Intent(this, AcBuque.class).putExtra("ESTADO", ActivityDAO.INSERTAR));
                break;
            }
            case menu_editar_buque: {
                // Editing needs a current entity in the shared DAO; until one exists, only a toast
                // is shown.
                if (DBHelper.buqueDAO.getEntidadActual() != null) {
                    startActivity(new Intent(this, AcBuque.class).putExtra("ESTADO", ActivityDAO.EDITAR));
                } else {
                    Toast.makeText(this, "First choose a ship model", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
        // Every case falls through to the base call, so its return value is what the menu
        // receives.
        return super.onOptionsItemSelected(item);
    }
}
