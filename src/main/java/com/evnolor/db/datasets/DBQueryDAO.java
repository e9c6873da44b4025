/*
 * Turns query results into entity objects and back. update builds or reuses the SQL, runs it and
 * stores each row with an entity from getEntidad, in two lists kept in the same order. editar and
 * borrar find a row by the key values inside getValores, then edit or delete it through the
 * inherited cursor; consultar runs update and returns the entities.
 */
package com.evnolor.db.datasets;

import com.evnolor.DAO.interfaces.ScrollableDAO;
import com.evnolor.db.DB;
import com.evnolor.entidades.terminal.Buque;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class DBQueryDAO extends DBQuery implements ScrollableDAO,IDBDAO  {
    private Object objActual;
    /**
     * Parallel to getValues(): index i of both lists is the same record, which getEntidad() relies
     * on.
     */
    private List entidades = new ArrayList();
    private String entityName = "";
    
    public DBQueryDAO(DB db,String nomTabla, Integer[] indexIds, boolean inicializar) {
        super(db,nomTabla,indexIds,inicializar); 
        entityName = nomTabla;
    }
    
    public DBQueryDAO(DB db,String nomTabla, Integer indexId, boolean inicializar) {
        this(db, nomTabla, new Integer[] {indexId}, inicializar);
    }

      /**
     * Devuelve la entidad actual
     * @return Entidad Actual
     */
    @Override
    public Object getEntidadActual() {
        return getEntidad(getValuesRegistro());
    }


    public abstract Object getEntidad(Object[] valores);
    
    @Override
    public void update(){
        DB db=(DB)source;
        
        // A query given by setQuery is kept; otherwise the SQL is rebuilt from the current
        // parameters and sort fields.
        if (!queryManual)  query = calculaQuery();
        
        db.getInterfaz().activaStat(query);
        db.getInterfaz().actualizaParamsQuery(getFields(),parameters);
        List resultado = new ArrayList();
        // Replaced before running, so when rs is null the list stays empty.
        entidades = new ArrayList();
        try {
            rs = db.getInterfaz().executeQueryStat();

            // executeQueryStat gives null when the query fails; the error is then logged below.
            if (rs == null) throw new SQLException(query);
            while (rs.next()) {
                setValuesRegistro(new Object[getFields().length]);
                Object[] vals = getRecord();
                entidades.add(getEntidad(vals));
                resultado.add(vals);
            }
            setValues(resultado);
            if (isTotalizada()) 
                calculaTotales();
            actualizaDataSources();
            // With no rows the record becomes one null per field, and objActual keeps its previous
            // value.
            if (getValues().isEmpty()) setValuesRegistro(new Object[fieldsLength()]);
            else {
                // The cursor goes to the last row and objActual comes from the same index; with 3
                // rows both use index 2.
                goTo(resultado.size()-1);
             objActual = entidades.get(resultado.size()-1);

            }
            rs.close();
            db.getInterfaz().closeStat();
            
            
        } catch (SQLException ex) {
            Logger.getLogger(DBQuery.class.getName()).log(Level.SEVERE, null, ex);
            System.err.println(ex.getMessage());
        }

    }
    
    /**
     * Linear search by equals; returns the stored equal instance, or null.
     */
    public Object findEntidad(Object ent) {
        Object o;
        for (Iterator iterator = entidades.iterator(); iterator.hasNext();) {
            o = iterator.next();
            if (o.equals(ent)) {
                return o;
            }
        }
        return null;
    }
    
    /**
     * Must place each value at its field's index, since editar and borrar read key values from it
     * by getIndice().
     */
    public abstract Object[] getValores(Object entidad);
    
    @Override
    public List<String> getStrings(int column) {
        List<String> strings = new ArrayList();

        for (Object[] vals : getValues()) {
            strings.add((String)vals[column]);
        }

        return strings;
    }

       public Object getEntidad() {
        return entidades.get(getCursor());
    }
    
    @Override
    public List getEntidades() {
        return entidades;
    }
    
    public void logEntidades() {
        System.out.println("LISTADO");
        for (Object o : entidades) {
            Buque b = (Buque)o;
            System.out.println(b);
        }
    }
    
    @Override
    public List consultar() {
        // Returns the list itself, not a copy; the next update replaces it.
        update();
        return getEntidades();
    }
    
    @Override
    public void editar(Object entidad) {
            Object[] valores = getValores(entidad);
            Object[] codigos = new Object[getFieldsId().length];
            for (int c = 0; c < getFieldsId().length; c++) {
                // The key values are read from the entity values by field index, as in borrar.
                codigos[c] = valores[getFieldsId()[c].getIndice()];
            }
            // When no loaded row has the entity's key values, nothing is edited.
            if (goToRecord(codigos)) {
                edit();
                for (int i = 0; i < valores.length; i++) {
                    // setValue marks the field changed, so the UPDATE writes it.
                    if (!Objects.equals(getValue(i), valores[i])) setValue(i, valores[i]);
                }
                post();

            }
        
    }
    
    @Override
    public int borrar(Object entidad) {
        // Returns 1 when the row was found and deleted, 0 otherwise.
        int i = 0;
        Object[] codigos = new Object[getFieldsId().length];
        Object[] valores = getValores(entidad);
        for (int c = 0; c < getFieldsId().length; c++) {
            codigos[c] = valores[getFieldsId()[c].getIndice()];
        }


        if (goToRecord(codigos)) {
            delete();
            entidades.remove(entidad);
            i = 1;
        } else {
            System.err.println("DataSetDAO.borrar No hace gotorecord" + codigos[0]);
        }
        return i;
    }
    
    @Override
    public void insertar(Object entidad) {
        Object[] valores = getValores(entidad);
        insert();
        // The new row's values come straight from getValores; the entity is not added to entidades
        // until the next update.
        setValuesRegistro(valores);
        post();
    }
    
     public String getQuery(){
        return query;
    }
     
    /**
     * Clears all parameters and filters, then filters on the one field named nomCampo, matched
     * ignoring case; after setQuery, addParameter throws UnsupportedOperationException.
     */
    public List consultar(String nomCampo, Object valor) {
        getParameters().clear();
        addParameter(nomCampo, valor);
        return consultar();
    }
    
}
