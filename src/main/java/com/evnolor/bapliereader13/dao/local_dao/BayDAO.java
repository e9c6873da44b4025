/*
 * Maps Bay objects to rows of the SQLite table bay, keyed by codigo, for the SQLiteDAO base.
 * getContentValues writes columns by name, but getEntidad reads them back by position, so both
 * depend on the column order that getCreateTable defines.
 */
package com.evnolor.bapliereader13.dao.local_dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evnolor.entidades.terminal.contenedor.Bay;
import com.example.daolibrary.SQLiteDAO;

import java.util.List;

public class BayDAO extends SQLiteDAO {
    public BayDAO(SQLiteDatabase db) {
        super("bay", "codigo", db);
    }

    /**
     * Widens the Integer codigo to the Long key the base class works with.
     */
    @Override
    public Long getId(Object entidad) {
        Bay b = (Bay) entidad;
        return b.getCodigo().longValue();
    }

    /**
     * Narrows the Long key to the int that Bay stores.
     */
    @Override
    public void setId(Object entidad, Long id) {
        Bay b = (Bay) entidad;
        b.setCodigo(id.intValue());
    }

    @Override
    public Object getEntidad(Cursor c) {
        // Reads columns by position, following the column order of getCreateTable; Bay takes
        // isPrincipal (7) before isAdmite40 (6), both stored as 0/1 and only 1 maps to true.
        // codBuque, the eleventh column, is not read here.
        return new Bay(c.getInt(0), c.getInt(1), c.getInt(2), c.getInt(3),c.getInt(4), c.getInt(5), 1 == c.getInt(7), 1 == c.getInt(6), c.getInt(8), c.getInt(9));
    }

    /**
     * Writes columns by name, so unlike getEntidad it does not depend on column order; SQLite
     * stores the two booleans as 1 or 0, which is what getEntidad compares against.
     */
    @Override
    public ContentValues getContentValues(Object entidad) {
        Bay bay = (Bay) entidad;
        ContentValues c = new ContentValues();
        // A null codigo inserts NULL into the INTEGER PRIMARY KEY column, so SQLite assigns the
        // next key; BuqueDAO sets codigo to null before each insertar.
        c.put("codigo", bay.getCodigo());
        c.put("nombre", bay.getNombre());
        c.put("rowsBodega", bay.getRowsBodega());
        c.put("rowsCubierta", bay.getRowsCubierta());
        c.put("tiersBodega", bay.getTiersBodega());
        c.put("tiersCubierta", bay.getTiersCubierta());
        c.put("isAdmite40", bay.isAdmite40());
        c.put("isPrincipal", bay.isPrincipal());
        c.put("tierIniBodega", bay.getTierIniBodega());
        c.put("tierIniCubierta", bay.getTierIniCubierta());
        c.put("codBuque",bay.getCodBuque());
        return c;
    }

    /**
     * getEntidad's positional reads follow this column order, so inserting or reordering a column
     * shifts their indexes.
     */
    public static String getCreateTable(){
        return "CREATE TABLE bay " +
                "(codigo INTEGER PRIMARY KEY AUTOINCREMENT," +
                "nombre INTEGER," +
                "rowsBodega INTEGER," +
                "rowsCubierta INTEGER," +
                "tiersBodega INTEGER," +
                "tiersCubierta INTEGER," +
                "isAdmite40 INTEGER," +
                "isPrincipal INTEGER," +
                "tierIniBodega INTEGER," +
                "tierIniCubierta INTEGER," +
                "codBuque INTEGER)";
    }

    /**
     * Returns each loaded bay's nombre as text in list order; for example, nombre 12 becomes "12".
     */
    @Override
    public String[] getStrings() {
        String[] res = new String[ getEntidades().size()];
        int i=0;
        for ( Bay b : (List<Bay>) getEntidades() ){
            res[i] = String.valueOf(b.getNombre());
            i++;
        }
        return res;
    }
}
