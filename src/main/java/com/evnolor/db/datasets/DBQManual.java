package com.evnolor.db.datasets;

import com.evnolor.dataset.Campo;
import com.evnolor.db.DB;

import java.util.ArrayList;

/** DataSet cuyos campos los define la clase que lo extiende mediante defineFields().
 * Depende directamente de la interfaz del componente DB, que genera el SQL de creación de la tabla.
*/
public abstract class DBQManual extends DBQuery {

    /**
     * The table name is set before generaCampos so defineFields can rely on it.
     */
    public DBQManual(DB db, String nomTabla, boolean crearTabla) {
        super(db);
        setTableName(nomTabla);
        // Fields must be set before the create check, because getSQLCreate reads them from this
        // data set.
        generaCampos();
        if (crearTabla) compruebaCreacionTabla();
    }
    
    @Override
    public final void generaCampos() {
        setFields(defineFields());
        // The record buffer is sized to the defined field count, so defineFields must not return
        // null.
        setValuesRegistro(new Object[getFields().length]);
        setValues(new ArrayList());
        setInicializado(true);
    }
    
    protected abstract Campo[] defineFields();
   
    public final void compruebaCreacionTabla() {
        DB db = (DB)source;
        String codCreate =db.getInterfaz().getSQLCreate(this);
        // An empty string from getSQLCreate means no statement to run, so nothing is executed.
        if (!codCreate.equals("")) {
            db.getInterfaz().activaStat(codCreate);
            db.getInterfaz().executeUpdateStat();
        }
    }
   
}
