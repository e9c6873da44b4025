/*
 * A synchronous DAO over one SQLiteDatabase table whose rows are keyed by the column named nomId.
 * Subclasses convert entities to ContentValues, read an entity from a Cursor row, and get or set
 * its id. The CRUD methods use these to run insert, update, delete and query calls while keeping
 * the inherited entity list and current entity in step. Each query replaces the entity list with a
 * new one. Updatable listeners are notified only when a caller invokes actualizaUpdatbles.
 */
package com.example.daolibrary;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.evnolor.DAO.ObjDAO;
import com.evnolor.dataset.Updatable;

import java.util.ArrayList;
import java.util.List;

public abstract class SQLiteDAO extends ObjDAO implements iDAO {
    SQLiteDatabase db;
    String nomId;
    List<Updatable> updatables;

    public SQLiteDAO(String tableName, String nomId, SQLiteDatabase db) {
        super(tableName);
        this.nomId = nomId;
        this.db = db;
        // Starts with an empty list so that insertar can add to it before any query.
        setEntidades(new ArrayList());
        updatables = new ArrayList<>();
    }

    public abstract ContentValues getContentValues(Object entidad);

    public abstract void setId(Object entidad, Long id);

    public abstract Object getEntidad(Cursor c);

    public abstract Long getId(Object e);

    @Override
    public void insertar(Object entidad) {
        // The entity is added and made current before the database insert. The id returned by
        // db.insert, which is -1 on failure, is then written back onto the entity.
        getEntidades().add(entidad);
        setEntidadActual(entidad);
        Long id = db.insert(getTableName(), null, getContentValues(entidad));
        setId(entidad, id);
    }

    @Override
    public void editar(Object entidad) {
        setEntidadActual(entidad);
        // Matches the row whose nomId column equals the entity's id as text, so getId must not
        // return null here.
        db.update(getTableName(), getContentValues(entidad), nomId + " = ?", new String[]{getId(entidad).toString()});
    }

    /**
     * Updates the row with the given id without changing the current entity or the entity list.
     */
    public void editar(Long id, Object entidad) {
        db.update(getTableName(), getContentValues(entidad), nomId + " = ?", new String[]{String.valueOf(id)});
    }

    @Override
    public int borrar(Object entidad) {
        // res is the number of rows db.delete removed. The in-memory removal uses the entity's
        // equals.
        int res = db.delete(getTableName(), nomId + " = ?", new String[]{getId(entidad).toString()});
        getEntidades().remove(entidad);
        // The first entity left becomes the current one, or none when the list is empty.
        setEntidadActual(getEntidades().isEmpty() ? null : getEntidades().get(0));
        return res;

    }

    @Override
    public int borrar(List objetos) {
        return -1;
    }

    @Override
    public List consultar() {
        Cursor c = null;
        try {
            // Realizar la query
            c = db.query(getTableName(), null, null,
                    null, null, null, null);
            // If db.query throws, this line is skipped and the previous list stays. An error while
            // reading rows leaves the rows read so far.
            setEntidades(new ArrayList());
            // Barrer el cursor nos devuelve los registros
            c.moveToFirst();
            // On an empty cursor, moveToFirst leaves it after the last row, so the loop body never
            // runs.
            while (c.isAfterLast() == false) {

                getEntidades().add(getEntidad(c));
                c.moveToNext();
            }

        } catch (SQLiteException se) {
            // Query errors are printed and not rethrown; the method still returns the current
            // list.
            System.err.println(se.getMessage());
        } finally {
            if (c != null) c.close();
        }
        if (getEntidades().size() > 0)
            first();
        return getEntidades();
    }

    @Override
    public void addUpdatable(Updatable updatable) {
        updatables.add(updatable);
    }

    public void actualizaUpdatbles() {
        for (Updatable updatable : updatables) {
            updatable.onUpdate();
        }
    }


    @Override
    public List consultar(String nomCampo, Object valor) {
        Cursor c = db.query(getTableName(), null, nomCampo + " = ?",
                new String[]{valor.toString()}, null, null, null);
        setEntidades(new ArrayList());
        try {
            // Barrer el cursor registro a registro
            c.moveToFirst();
            while (c.isAfterLast() == false) {

                getEntidades().add(getEntidad(c));
                c.moveToNext();
            }
        } finally {
            // Aseguarrse de cerrar el cursor
            c.close();
        }
        if (getEntidades().size() > 0)
            first();
        return getEntidades();
    }


    /**
     * Same as the two-argument form, but order is passed as the ORDER BY clause, for example
     * "fecha DESC".
     */
    public List consultar(String nomCampo, Object valor, String order) {
        Cursor c = db.query(getTableName(), null, nomCampo + " = ?",
                new String[]{valor.toString()}, null, null, order);
        setEntidades(new ArrayList());
        try {
            // Barrer el cursor registro a registro
            c.moveToFirst();
            while (c.isAfterLast() == false) {

                getEntidades().add(getEntidad(c));
                c.moveToNext();
            }
        } finally {
            // Aseguarrse de cerrar el cursor
            c.close();
        }
        if (getEntidades().size() > 0)
            first();
        return getEntidades();
    }

    /**
     * whereArgs is the whole selection with ? placeholders, and valores are bound to them in
     * order. For example, "a = ? AND b = ?" with {"1", "x"}.
     */
    public List consultar(String whereArgs, String[] valores) {
        Cursor c = db.query(getTableName(), null, whereArgs, valores,
                null, null, null);
        setEntidades(new ArrayList());
        try {
            // Barrer el cursor registro a registro
            c.moveToFirst();
            while (c.isAfterLast() == false) {

                getEntidades().add(getEntidad(c));
                c.moveToNext();
            }
        } finally {
            // Aseguarrse de cerrar el cursor
            c.close();
        }
        // Sets the current entity directly, to null when nothing matched.
        if (getEntidades().size() > 0)
            setEntidadActual(getEntidades().get(0));
        else
            setEntidadActual(null);
        if (getEntidades().size() > 0)
            first();
        return getEntidades();
    }


    /**
     * Looks up a single row by id without touching the entity list; returns null when no row
     * matches.
     */
    public Object getEntidad(Object id) {
        Cursor c = db.query(getTableName(), null, nomId + " = ?",
                new String[]{id.toString()}, null, null, null);
        try {
            // Situar el cursor en el registro encontrado; sin registro no hay entidad
            return c.moveToFirst() ? getEntidad(c) : null;
        } finally {
            c.close();
        }
    }

    public int getSize() {
        return getEntidades().size();
    }

    /**
     * Reads the value under key nomDato from each entity's ContentValues, so an entity without
     * that key adds null.
     */
    public List<String> getStrings(String nomDato) {
        List<String> res = new ArrayList<>();
        for (Object entidad : getEntidades()) {
            ContentValues c = getContentValues(entidad);
            res.add(c.getAsString(nomDato));
        }
        return res;
    }

    public SQLiteDatabase getDB() {
        return db;
    }

    @Override
    public void activar() {
        setActive(true);
    }

}
