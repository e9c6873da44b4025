/*
 * Connects to a MySQL database off the main thread and loads the ships the configured user may
 * open. The constructor starts ConectaDB, whose background work calls iniciar and then notifies
 * the caller's Updatable. iniciar builds the static buqueDAO, which is shared app-wide, and
 * registers this object so that onUpdate runs when the query results arrive.
 */
package com.evnolor.bapliereader13.dao.server_dao;

import android.os.AsyncTask;

import com.evnolor.DAO.DAOHelperMySQL;
import com.evnolor.dataset.Updatable;
import com.evnolor.entidades.terminal.contenedor.BuqueContenedores;

import java.sql.ResultSet;
import java.util.List;

public class ServerGD extends DAOHelperMySQL implements Updatable {

    /**
     * Being static, it stays null until a connection succeeds and is replaced by each later
     * ServerGD that connects.
     */
    public static BuqueDAO buqueDAO;

    public ServerGD(Updatable up) {
        // Work starts at construction, and iniciar does not run on the calling thread.
        ConectaDB con = new ConectaDB(up);
        con.execute();
    }

    @Override
    public void iniciar() {
        System.err.println("---------- ServerGD.iniciar()");
        // Settings: Java system properties servergd.*, these values when unset.
        String catalogo = System.getProperty("servergd.catalogo", "DB_NAME");
        String bbdd = System.getProperty("servergd.host", "sql2.freemysqlhosting.net:3306") + "/" + catalogo;
        String user = System.getProperty("servergd.user", "DB_USER");
        String pass = System.getProperty("servergd.pass", "DB_PASSWORD");
        conectar(bbdd, user, pass);
        // Without a connection nothing is queried, and buqueDAO keeps its previous value.
        if (getConexion() != null) {
            // The user variable is reused: after connecting, it holds the account name matched
            // against permisoBuque.
            user = System.getProperty("servergd.usuario", "usuario@correo.example");
            buqueDAO = new BuqueDAO(this);

            // Returns only the ships listed in permisoBuque for this user.
            buqueDAO.setQuery("SELECT * FROM buque WHERE id IN(SELECT idBuque FROM permisoBuque WHERE user = ?)");
            buqueDAO.setParametros(user);

            // Registered before consultar so that the results reach onUpdate.
            buqueDAO.addUpdatable(this);
            buqueDAO.consultar();
        }
    }


    @Override
    public void onUpdate() {
        // Only logs the name of each loaded ship.
        if (buqueDAO.getEntidades().size() > 0) {
            for (BuqueContenedores buque : (List<BuqueContenedores>) buqueDAO.getEntidades()) {
                System.err.println("SerberGD. onUpdate " + buque.getNombre());
            }
        }

    }


    @Override
    public ResultSet getResultSet(int id) {
        // Gives no result set for any id.
        return null;
    }

    public final class ConectaDB extends AsyncTask<String, Void, Boolean> {
        Updatable up;

        public ConectaDB(Updatable up) {
            this.up = up;
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // The caller's onUpdate runs after iniciar whether or not getConexion returned a
            // connection.
            iniciar();

            if (up != null) {
                up.onUpdate();
            }
            return true;
        }
    }

}
