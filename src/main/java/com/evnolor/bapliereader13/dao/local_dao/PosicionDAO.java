/*
 * Maps Posicion objects to the SQLite table posicion, keyed by codigo, for the SQLiteDAO base; the
 * row number is kept in the column row_.
 */
package com.evnolor.bapliereader13.dao.local_dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evnolor.entidades.terminal.contenedor.Posicion;
import com.example.daolibrary.SQLiteDAO;

public class PosicionDAO extends SQLiteDAO {

    public PosicionDAO(SQLiteDatabase db) {
        super("posicion", "codigo", db);
    }

    /**
     * codigo is already a Long, so it is returned as is, null included.
     */
    @Override
    public Long getId(Object entidad) {
        Posicion p = (Posicion) entidad;
        return p.getCodigo();
    }

    @Override
    public void setId(Object entidad, Long id) {
        Posicion p = (Posicion) entidad;
        p.setCodigo(id);
    }

    /**
     * Looks up each column by name, so the table's column order does not matter; codBuque is
     * written but not read back here.
     */
    @Override
    public Object getEntidad(Cursor c) {
        return c != null ? new Posicion(c.getLong(c.getColumnIndex("codigo")), c.getInt(c.getColumnIndex("bay")), c.getInt(c.getColumnIndex("row_")), c.getInt(c.getColumnIndex("tier"))) : null;
    }

    @Override
    public ContentValues getContentValues(Object entidad) {
        Posicion p = (Posicion) entidad;
        ContentValues c = new ContentValues();
        // Writing a null codigo lets SQLite assign the key on insert.
        c.put("codigo", p.getCodigo());
        c.put("bay", p.getBay());
        c.put("row_", p.getRow());
        c.put("tier", p.getTier());
        c.put("codBuque", p.getCodBuque());
        return c;
    }

    public static String getCreateTable(){
        return "CREATE TABLE posicion " +
                "(codigo INTEGER PRIMARY KEY AUTOINCREMENT," +
                "bay INTEGER," +
                "row_ INTEGER," +
                "tier INTEGER," +
                "codBuque INTEGER," +
                "isLeg INTEGER)";
    }

    /**
     * Gives no labels for positions.
     */
    @Override
    public String[] getStrings() {
        return new String[0];
    }
}
