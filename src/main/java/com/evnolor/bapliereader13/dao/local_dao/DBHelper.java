package com.evnolor.bapliereader13.dao.local_dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evnolor.entidades.terminal.contenedor.BuqueContenedores;

/**
 * Opens the database in its constructor and builds the shared static buqueDAO from it.
 */
public class DBHelper extends SQLiteOpenHelper {
    public static BuqueDAO buqueDAO;
    //constructor
    public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);

        // Forzar a crear
        SQLiteDatabase db = getWritableDatabase();
        // Smple para forzar ejecucion de constructor de DB
        if (db != null) {
            buqueDAO = new BuqueDAO(db);
            buqueDAO.consultar();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The ship table is created first, then the child tables; the initial ship models are
        // inserted once all four tables exist.
        db.execSQL(BuqueDAO.getCreateTable());
        db.execSQL(BayDAO.getCreateTable());
        db.execSQL(PosicionDAO.getCreateTable());
        db.execSQL(RCDAO.getCreateTable());

        // Modelos iniciales
        BuqueDAO bDAO = new BuqueDAO(db);
        bDAO.insertar(BuqueContenedores.getBuquePequeno());
        bDAO.insertar(BuqueContenedores.getBuqueMediano());
        bDAO.insertar(BuqueContenedores.getBuqueGrande());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Eliminar las tablas de versiones antiguas y volver a crearlas
        if (oldVersion < 2 ){
            // Versions below 2 lose all their data, and onCreate then inserts the three initial
            // models again.
            db.execSQL("DROP TABLE IF EXISTS buque");
            db.execSQL("DROP TABLE IF EXISTS bay");
            db.execSQL("DROP TABLE IF EXISTS posicion");
            db.execSQL("DROP TABLE IF EXISTS rowControl");
            // Only the dropped tables are created again; from version 2 on they and their data
            // stay.
            onCreate(db);
        }
    }
}
