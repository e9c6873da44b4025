/*
 * Binds the entity list to a database table through a DAOSource helper. update() runs the stored
 * query, either through the helper or as a prepared statement when parameters are set, and the
 * subclass's getEntidad() builds one entity from each row of the shared rs field. The write
 * methods open an updatable result set over the whole table, let setValores() fill rows, close the
 * helper's statement and reload with consultar(). Navigation here only moves cursor and EOFval;
 * the current entity is read from the list at cursor.
 */
package com.evnolor.DAO;

import com.evnolor.DAO.interfaces.DAOSource;
import com.evnolor.DAO.interfaces.IDAO;
import com.evnolor.DAO.interfaces.ScrollableDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Facilita el acceso a los datos desde una vista Proporciona la capacidad de
 * moverse por un List de entidades con los metodos: next previous first last
 * acceder por indice a la entidad con moveTo(indice)
 * obtener los valores de una columna como String desde la base de datos
 */
public abstract class ObjetoDAO extends ObjDAO  implements IDAO, ScrollableDAO{

    /**
     * Shared by update, the write methods and the subclass hooks: getEntidad and setValores work
     * on whatever row this holds when they are called.
     */
    ResultSet rs;
    /**
     * Starts true; next() sets it when already at the last element, and previous, first and last
     * clear it only when they move.
     */
    boolean EOFval = true; 


    DAOSource helper;

    private String queryAll;
    private String query;
    /**
     * Empty means update() runs query as a plain statement; otherwise each value is bound in order
     * to a ? mark.
     */
    private Object[] parametros = new Object[0];

    public ObjetoDAO(DAOSource helper, String tableName,  Boolean consultar) {
        super(tableName);
        this.helper = helper;
        this.tableName = tableName;
        queryAll = "SELECT * FROM " + tableName;
        query = queryAll;
        entidades = new ArrayList();

        // When consultar is true, getEntidad and onUpdate already run here, before the subclass
        // constructor body, so they must not rely on fields it sets; a null consultar fails on
        // unboxing.
        if (consultar) {update();}
    }

    /*
     * Establece la consulta que se ejecutara en update()
     */
    @Override
    public void setQuery(String q) {
        query = q;
        // Cleared so values meant for an earlier query are never bound to this one.
        parametros = new Object[0];
    }

    /**
     * Values for the ? marks of the query, in order; set them after setQuery.
     */
    public void setParametros(Object... parametros) {
        this.parametros = parametros;
    }

    /*--------------------------
     * Ejecuta la consulta, genera con getEntidad() una entidad
     * por cada fila del rs y las guarda en la lista entidades.
     * Deja el cursor en el primer elemento.
     */
    public final void update() {
        List resultado = new ArrayList();
        PreparedStatement ps = null;
        try {
            // Plain queries go through the helper's getResultSet(query); parameterized ones get
            // their own forward-only, read-only prepared statement on the helper's connection.
            if (parametros.length == 0) {
                rs = helper.getResultSet(query);
            } else {
                ps = helper.getConexion().prepareStatement(query, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                for (int i = 0; i < parametros.length; i++) {
                    ps.setObject(i + 1, parametros[i]);
                }
                rs = ps.executeQuery();
            }
            // The helper gives null when the query fails or there is no connection.
            if (rs == null) throw new SQLException(query);

            // Each row becomes an entity while rs sits on it; for three rows the list gets three
            // entities in result order.
            while (rs.next()) {
                entActual = getEntidad();
                resultado.add(entActual);
            } //--------< genera las entidades  
            rs.close();

            // Closes whichever statement produced rs: the helper's one or the prepared one.
            if (ps == null) {
                helper.closeStatement();
            } else {
                ps.close();
            }
        } catch (SQLException ex) {
            Logger.getLogger(ObjetoDAO.class.getName()).log(Level.SEVERE, null, ex);
        }
        // The cursor returns to 0 on every reload, also when the list is empty, where entActual
        // becomes null; onUpdate runs even after a failure.
        cursor = 0;
        entidades = resultado;
        if (entidades.size() > 0) {
            entActual = entidades.get(cursor);
        } else {
            entActual = null;
        }
        onUpdate();
    }
    
    // Punto de extension que se llama al terminar update()
    public void onUpdate(){
        
    }

    public ResultSet getRs() {
        return rs;
    }

    @Override
    public List getEntidades() {
        // Each reload assigns a new list object, so a reference kept by a caller no longer follows
        // later reloads.
        return entidades;
    }

    @Override
    public List consultar(String nomCampoFiltro, Object valor) {
        // Only a name found among the table's real columns goes into the SQL, and the value is
        // bound as a parameter; for example NOMBRE against a column nombre gives where nombre = ?
        // with valor bound.
        String columna = nombreColumna(nomCampoFiltro);
        if (columna == null) {
            throw new IllegalArgumentException(nomCampoFiltro);
        }
        String q = "select * from " + getTableName();
        q += " where " + columna + " = ?";

        // The filter stays as the stored query, so later consultar(), activar() and the reloads
        // done by the write methods keep returning only the filtered rows.
        setQuery(q);
        // Set after setQuery, because setQuery clears the parameters.
        parametros = new Object[]{valor};
        update();
        return entidades;
    }

    /**
     * Returns the column's spelling from the metadata for a case-insensitive match, or null when
     * nothing matches or the lookup fails.
     */
    private String nombreColumna(String nombre) {
        try {
            Statement st = helper.getConexion().createStatement();
            try {
                // WHERE 1 = 0 returns no rows, but its metadata still lists every column of the
                // table.
                ResultSetMetaData md = st.executeQuery("SELECT * FROM " + getTableName() + " WHERE 1 = 0").getMetaData();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    if (md.getColumnName(i).equalsIgnoreCase(nombre)) {
                        return md.getColumnName(i);
                    }
                }
            } finally {
                st.close();
            }
        } catch (SQLException ex) {
            Logger.getLogger(ObjetoDAO.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    @Override
    public List consultar(){
        // Reruns whatever query is stored, which may be a filter set earlier.
        update();
        return entidades;
    }

    public DAOSource getHelper() {
        return helper;
    }

    @Override
    public void insertar(Object entidad) {
        System.out.println("ObjetoDAO.insertar()");
        List entidades = new ArrayList();
        try {
            // Asks for an updatable result set over the whole table, which moveToInsertRow and
            // insertRow need.
            rs = helper.getResultSet(tableName, false);
            if (rs == null) throw new SQLException(tableName);
            rs.next();
            rs.moveToInsertRow();
            setValores(entidad);
            rs.insertRow();
            // consultar() replaces the helper's statement, so the updatable one is closed first.
            helper.closeStatement();

            consultar();
            // Puts the cursor on the final element of the reloaded list; it only moves when the
            // cursor is not already there.
            last();
        } catch (SQLException ex) {
            System.err.println(ex.getMessage());
            Logger.getLogger(ObjetoDAO.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public void editar(Object entidad) {

        try {
            rs = helper.getResultSet(tableName, false);
            if (rs == null) throw new SQLException(tableName);
            rs.beforeFirst();

            // Every row whose entity equals the argument is updated, not just the first; equality
            // is whatever the subclass's equals defines.
            while (rs.next()) {
                Object o = getEntidad();
                if (entidad.equals(o)) {

                        setValores(entidad);
                        rs.updateRow();
                }
            }
            helper.closeStatement();
            consultar();
            // The cursor is reset to 0 by consultar() before this runs; the list may be empty.
            goTo(cursor);
        } catch (SQLException ex) {
            Logger.getLogger(ObjetoDAO.class.getName()).log(Level.SEVERE, null, ex);
        }

    }
/**
 * Recorre las filas de la tabla y borra las que generan una entidad
 * igual a alguna de las de la lista
 * @param objetos entidades a borrar
 * @return siempre 1
 */
    @Override
    public int borrar(List objetos) {

        try {
            rs = helper.getResultSet(tableName, false);
            if (rs == null) throw new SQLException(tableName);
            // The result set is rewound for each object, so each listed object is checked against
            // every remaining row.
            for (Object o : objetos) {
                rs.beforeFirst();

                while (rs.next()) {
                    Object entidad = getEntidad();

                    if (entidad.equals(o)) {

                        rs.deleteRow();
                    }
                }
            }
            helper.closeStatement();
            consultar();
            goTo(cursor);

        } catch (SQLException ex) {
            System.out.println(query + " -> " + tableName);
            Logger.getLogger(ObjetoDAO.class.getName()).log(Level.SEVERE, null, ex);
        }
        return 1;
    }

    @Override
    public int borrar(Object obj) {
        // Becomes 1 if at least one row matched; unlike ListDAO, every matching row is deleted
        // here, not only the first.
        int res = 0;
        try {
            rs = helper.getResultSet(tableName, false);
            if (rs == null) throw new SQLException(tableName);
            rs.beforeFirst();

            while (rs.next()) {
                Object entidad = getEntidad();

                if (entidad.equals(obj)) {
                    rs.deleteRow();
                    entidades.remove(obj);
                    res = 1;
                }
            }
            helper.closeStatement();

            consultar();
            goTo(cursor);

        } catch (SQLException ex) {
            System.out.println(query + " -> " + tableName);
            Logger.getLogger(ObjetoDAO.class.getName()).log(Level.SEVERE, null, ex);
        }
        return res;
    }

    public void executeQuery(String query) {

        // Runs the query as given, without parameters, and keeps it for later reloads such as
        // consultar() and activar().
        this.query = query;
        parametros = new Object[0];
        update();
    }

    @Override
    public List<String> getStrings(int column) {
        List<String> strings = new ArrayList();

        try {
            rs = helper.getResultSet(tableName, false);
            if (rs == null) throw new SQLException(tableName);
            rs.beforeFirst();

            while (rs.next()) {
                strings.add(rs.getString(column));
            }
            helper.closeStatement();
        } catch (SQLException e) {
            System.err.println("Error enObjetoDAO.getStrings " + query);
        }
        return strings;
    }   

    //-----------------------< implementacion ResultSet Scrollable >-----------------
        @Override
    public void goTo(int indice) {
           // Sets the cursor with no bounds check and leaves EOFval alone; an index outside the
           // list only fails later in getEntidadActual.
           cursor = indice;
    }

    @Override
    public void next() {
       // With three entities the cursor goes 0, 1, 2; a further call keeps 2 and sets EOFval.
       if (cursor < entidades.size()-1){cursor++;} else {EOFval = true;}
    }

    @Override
    public void previous() {
       if (cursor > 0){cursor--; EOFval= false;}
    }

    @Override
    public void first() {
        if (cursor > 0){cursor = 0; EOFval=false;}
    }

    @Override
    public void last() {
      if (cursor < entidades.size()-1){cursor = entidades.size()-1; EOFval=false;}
    }

    @Override
    public abstract Object getEntidad();
      
    @Override
    public Object getEntidadActual(){
        // Throws IndexOutOfBoundsException on an empty list, where cursor is 0, so callers check
        // the size first.
        return entidades.get(cursor); 
    }
    
    /**
     * Writes the entity's values into the row rs is on, or into its insert row, before the caller
     * runs insertRow or updateRow.
     */
    public abstract void setValores(Object entidad) throws SQLException;

    public void log() {
        System.out.println(getClass().getName() + " " + tableName);

        System.out.println("-------------------------------------");
        try {
            rs = helper.getResultSet(tableName, false);
            if (rs == null) throw new SQLException(tableName);
            // The result set is opened only for its metadata; each column prints its name twice
            // and a type label, so a VARCHAR column nombre prints nombre nombre TEXT.
            ResultSetMetaData rm = rs.getMetaData();
            int columnCount = rm.getColumnCount();

            for (int i = 0; i < columnCount; i++) {
                switch (rm.getColumnType(i + 1)) {

                    case Types.NVARCHAR:
                    case Types.VARCHAR:
                        System.out.println(rm.getColumnName(i + 1) + " " + rm.getColumnName(i + 1) + " TEXT");
                        break;
                    case Types.INTEGER:
                    case Types.SMALLINT:
                        System.out.println(rm.getColumnName(i + 1) + " " + rm.getColumnName(i + 1) + " INTEGER");
                        break;

                    case Types.BINARY:
                    case Types.NUMERIC:
                    case Types.DECIMAL:
                    case Types.FLOAT:
                    case Types.DOUBLE:
                        System.out.println(rm.getColumnName(i + 1) + " " + rm.getColumnName(i + 1) + " DOUBLE");

                        break;

                    case Types.BIT:
                    case Types.BOOLEAN:
                        System.out.println(rm.getColumnName(i + 1) + " " + rm.getColumnName(i + 1) + " BOOLEAN");
                        break;
                    case Types.DATE:
                        System.out.println(rm.getColumnName(i + 1) + " " + rm.getColumnName(i + 1) + " DATE");
                        break;

                    case Types.TIME:
                    case Types.TIMESTAMP:
                        System.out.println(rm.getColumnName(i + 1) + " " + rm.getColumnName(i + 1) + " DATETIME");
                        break;

                    case Types.BIGINT:
                        System.out.println(rm.getColumnName(i + 1) + " " + rm.getColumnName(i + 1) + " LONG");
                        break;

                    case Types.LONGNVARCHAR:
                    case Types.LONGVARCHAR:
                        System.out.println(rm.getColumnName(i + 1) + " " + rm.getColumnName(i + 1) + " MEMO");
                        break;

                    default:
                        System.out.println(rm.getColumnName(i + 1) + " " + rm.getColumnName(i + 1) + " INDETERMINADO");
                }
            }
            helper.closeStatement();

        } catch (SQLException ex) {
            Logger.getLogger(ObjetoDAO.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public void activar() {
        setActive(true);
        update();
    }

}
