/*
 * Maps RowControl objects to the SQLite table rowControl, keyed by id, for the SQLiteDAO base.
 * Rows are read by column name; on write, the bay number is taken from the parent Bay rather than
 * from the row control itself.
 */
package com.evnolor.bapliereader13.dao.local_dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evnolor.entidades.terminal.contenedor.RowControl;
import com.example.daolibrary.SQLiteDAO;

public class RCDAO extends SQLiteDAO {

    public RCDAO(SQLiteDatabase db) {
        super("rowControl", "id", db);
    }

    /**
     * Passes a null id through as null instead of failing when unboxing.
     */
    @Override
    public Long getId(Object entidad) {
        RowControl p = (RowControl) entidad;
        return p.getId() == null ? null : Long.valueOf(p.getId());
    }

    @Override
    public void setId(Object entidad, Long id) {
        RowControl p = (RowControl) entidad;
        p.setId(id.intValue());
    }

    /**
     * bodega reads back as true only when it holds 1; bay and codBuque are not read here.
     */
    @Override
    public Object getEntidad(Cursor c) {
        return c != null ? new RowControl( c.getInt(c.getColumnIndex("id")), c.getInt(c.getColumnIndex("row_")), c.getInt(c.getColumnIndex("stCapacity")), c.getInt(c.getColumnIndex("st40Capacity")), c.getInt(c.getColumnIndex("hcCapacity")), c.getInt(c.getColumnIndex("bodega"))==1 ) : null;
    }

    @Override
    public ContentValues getContentValues(Object entidad) {
        RowControl p = (RowControl) entidad;
        ContentValues c = new ContentValues();
        c.put("id", p.getId());
        // The parent must be set before any write, because bay comes from its nombre; renumbering
        // the parent bay and then saving the row control moves it too, as BuqueDAO.appendBay
        // relies on.
        c.put("bay", p.getParent().getNombre());
        c.put("row_", p.getRow());
        c.put("stCapacity", p.getStCapacity());
        c.put("st40Capacity", p.getSt40Capacity());
        c.put("hcCapacity", p.getHcCapacity());
        c.put("codBuque", p.getCodBuque());
        c.put("bodega", p.getBodega());
        return c;
    }

    public static String getCreateTable(){
        return "CREATE TABLE rowControl " +
                "(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "bay INTEGER," +
                "row_ INTEGER," +
                "stCapacity INTEGER," +
                "st40Capacity INTEGER," +
                "hcCapacity INTEGER," +
                "codBuque INTEGER," +
                "bodega INTEGER)";
    }

    @Override
    public String[] getStrings() {
        return new String[0];
    }
}
