/*
 * Runs the inherited CRUD operations on a background AsyncTask and then notifies registered
 * Updatable listeners on the main thread. The public insertar, editar, borrar and consultar
 * methods each build a TaskCRUDDAO that carries the entity or list, then execute it with an
 * operation code. doInBackground sends that code to the private helpers, which call the superclass
 * versions. onPostExecute then calls actualizaUpdatbles. The editable flag gates the three writing
 * operations but not consultar.
 */
package com.example.daolibrary;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.evnolor.DAO.DAOHelper;
import com.evnolor.DAO.ObjetoDAO;
import com.evnolor.dataset.Updatable;

import java.util.ArrayList;
import java.util.List;

public abstract class AndroidDAO extends ObjetoDAO implements iDAO {

    /**
     * These are the operation codes passed to execute and matched in doInBackground. The inner
     * task's AGREGADO, ELIMINADO and ACTUALIZADO use the same values 1, 2 and 3, so onPostExecute
     * picks a message from the same code.
     */
    private static final int INSERTAR = 1;
    private static final int BORRAR = 2;
    private static final int EDITAR = 3;
    private static final int CONSULTAR = 4;


    /**
     * When false, insertar, editar and borrar start no task, and borrar returns 0.
     */
    private boolean editable = true;

    /**
     * Listeners called by actualizaUpdatbles after every task reaches onPostExecute, queries
     * included.
     */
    private List<Updatable> updatables = new ArrayList<>();

    public AndroidDAO(DAOHelper helper, String tableName, Boolean consultar) {
        super(helper, tableName, consultar);
    }

    @Override
    public void insertar(Object entidad) {
        if (editable) {
            // An AsyncTask instance can be executed only once, so every call builds a new task.
            TaskCRUDDAO task = new TaskCRUDDAO(entidad, this);
            task.execute(INSERTAR);
        }
    }

    @Override
    public void editar(Object entidad) {
        if (editable) {
            TaskCRUDDAO task = new TaskCRUDDAO(entidad, this);
            task.execute(EDITAR);
        }
    }

    @Override
    public int borrar(List objetos) {
        int registrosBorrados = 0;
        if (editable) {
            TaskCRUDDAO task = new TaskCRUDDAO(objetos, this);
            task.execute(BORRAR);
            // Returns 1 as soon as the task is queued; it is not a count of deleted records, which
            // is not known yet.
            registrosBorrados = 1;
        }
        return registrosBorrados;
    }

    @Override
    public List consultar() {
        TaskCRUDDAO task = new TaskCRUDDAO(null, this);
        task.execute(CONSULTAR);
        // execute returns without waiting for the task, so this is the entity list as it stands
        // before the query has run.
        return getEntidades();
    }

    @Override
    public void addUpdatable(Updatable updatable) {
        updatables.add(updatable);
    }

    private void actualizaUpdatbles() {
        for (Updatable updatable : updatables) {
            updatable.onUpdate();
        }
    }

    /**
     * These bridges let the inner task reach the superclass implementations. Calling dao.insertar
     * from doInBackground would only schedule another task.
     */
    private void ins(Object e){
        super.insertar(e);
    }

    private void ed(Object e){
        super.editar(e);
    }

    private void bor(List objs){
        super.borrar(objs);
    }
    private void cons(){
        super.consultar();
    }

    /**
     * Each instance carries one entity or list and runs one operation code. The toasts are shown
     * only when activity is non-null.
     */
    private class TaskCRUDDAO extends AsyncTask<Integer, Void, Boolean> {

        Object entidad;
        AndroidDAO dao;
        static final int AGREGADO = 1;
        static final int ACTUALIZADO = 3;
        static final int ELIMINADO = 2;
        static final int CONSULTAR = 4;
        Activity activity = null;
        Integer operacion;

        private TaskCRUDDAO(Object entidad, AndroidDAO dao) {
            this.entidad = entidad;
            this.dao = dao;
        }

        @Override
        protected Boolean doInBackground(Integer... params) {
            // Kept in a field because onPostExecute needs the code after the background step.
            operacion = params[0];
            switch (operacion) {
                case INSERTAR:
                    dao.ins(entidad);
                    break;
                case EDITAR:
                    dao.ed(entidad);
                    break;
                case BORRAR:
                    // On the BORRAR path the task was built from the list given to borrar, so this
                    // cast matches it.
                    List lista = (List) entidad;
                    dao.bor(lista);
                    break;
                case CONSULTAR:
                    dao.cons();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            // onPostExecute runs on the main thread, so listeners may update views.
            dao.actualizaUpdatbles();
            if (activity != null) {
                // CONSULTAR has no case here, so queries finish without a message.
                switch (operacion) {
                    case AGREGADO:
                        Toast.makeText(activity, "Registro agregado", Toast.LENGTH_SHORT).show();
                        break;
                    case ELIMINADO:
                        Toast.makeText(activity, "Registro eliminado", Toast.LENGTH_SHORT).show();
                        break;
                    case ACTUALIZADO:
                        Toast.makeText(activity, "Registro actualizado", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }
    }

    @Override
    public String toString() {
        // Builds the table name, a separator line, and one line per entity from its toString.
        String s = getTableName();
        s += "\n-------------------\n";
        for (Object o : getEntidades()) {
            s += o.toString() + "\n";
        }
        return s;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

}
