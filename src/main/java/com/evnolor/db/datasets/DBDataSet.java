/*
 * Ties a dataset to one table through a DB source: it builds its fields from the metadata of the
 * query's result, loads every row into the value list, and writes changes back as parameterized
 * INSERT, UPDATE and DELETE text run by the database interface. The SQL builders choose fields
 * with the same filters and in the same order as the interface's binding methods, so each ? lines
 * up with one bound value. The field rs is shared: update moves it row by row and getRecord reads
 * the current row from it. Each write path then reloads with update and moves the cursor back near
 * the row it touched.
 */
package com.evnolor.db.datasets;

import com.evnolor.dataset.BooleanField;
import com.evnolor.dataset.CRUD;
import com.evnolor.dataset.CalculatedField;
import com.evnolor.dataset.Campo;
import com.evnolor.dataset.DataSet;
import com.evnolor.dataset.DateField;
import com.evnolor.dataset.DateTimeField;
import com.evnolor.dataset.DefaultDS;
import com.evnolor.dataset.DoubleField;
import com.evnolor.dataset.IntegerField;
import com.evnolor.dataset.LongField;
import com.evnolor.dataset.MemoField;
import com.evnolor.dataset.Scrollable;
import com.evnolor.dataset.StringField;
import com.evnolor.db.DB;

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
 * Dataset para conectar con la base de datos
 *
 *
 */
public class DBDataSet extends DefaultDS implements DataSet, Scrollable, CRUD {

    /**
     * Result set of the last query; getRecord reads the current row from it, so it only holds data
     * while update's loop is running.
     */
    ResultSet rs;
    Boolean ordered = false;
    /**
     * Query run by generaCampos and update; only the constructors that take a DB set it, to SELECT
     * * over the whole table.
     */
    String query;

    public DBDataSet(DB db) {
        super(db);
    }

    /**
     *
     * @param tableName Nombre de la tabla
     * @param indexId Indice del campo que es clave
     * @param inicializar Si es verdadero calcula automaticamente los campos
     */
    public DBDataSet(DB db, String tableName, Integer indexId, Boolean inicializar) {
        // source is set before inicializar, because generaCampos casts it to DB and runs the query
        // on its connection.
        super(tableName, indexId);
        this.source = db;
        this.query = "SELECT * FROM " + this.getTableName();

        if (inicializar) {
            inicializar();
        }
        // The logger is taken after inicializar, so field generation runs before this dataset has
        // its own log.
        this.log = db.getLogger();
    }

    /**
     *
     * @param tableName Nombre de la tabla
     * @param indexIds Indices de los campos que son clave
     * @param inicializar Si es verdadero calcula automaticamente los campos
     */
    public DBDataSet(DB db, String tableName, Integer[] indexIds, Boolean inicializar) {
        super(tableName, indexIds);
        this.source = db;
        this.query = "SELECT * FROM " + this.getTableName();

        if (inicializar) {
            inicializar();
        }
        this.log = db.getLogger();
    }

    /**
     * These constructors set neither source nor query; both must be in place before inicializar,
     * update or any write is called.
     */
    public DBDataSet(String tableName, Integer indexId) {
        super(tableName, indexId);
    }

    public DBDataSet(String tableName, Integer[] ids) {
        super(tableName, ids);
    }

    @Override
    public final void inicializar() {
        // The guard makes this run once; a second call keeps the fields and values already loaded.
        if (!isInicializado()) {
            generaCampos();
            // The working record is sized after the fields exist, one slot per field, and the
            // value list starts empty until update fills it.
            setValuesRegistro(new Object[getFields().length]);
            setValues(new ArrayList<>());
            if (getIds() != null) {
                setFieldsId();
            }
            setInicializado(true);

        }

    }

    protected void generaCampos() {
        camposAutomaticos=true;
        DB db = (DB) source;
        // Fields are generated only when the source asks for automatic fields and none were
        // declared; otherwise the declared fields stay as they are.
        if (source.isAutoCampos()  && (this.getFields() == null)) {
            try {
                Statement stat = db.getConexion().createStatement();
                // The full query runs only so that its metadata gives the column count, names,
                // labels and types.
                rs = stat.executeQuery(query);
            // Coge metadata de la tabla para saber su estructura
                ResultSetMetaData rm = rs.getMetaData();
                int columnCount = rm.getColumnCount();
                this.setFields(new Campo[columnCount]);
                for (int i = 0; i < this.fieldsLength(); i++) {

                    // JDBC columns count from 1 and the array from 0, so field i describes column
                    // i + 1; with three columns, fields 0 to 2 come from columns 1 to 3.
                    switch (rm.getColumnType(i + 1)) {
                        case Types.CHAR:
                        case Types.VARCHAR:
                        case Types.NVARCHAR:
                        case Types.NULL:
                            this.setField(i, new StringField(i, rm.getColumnName(i + 1), rm.getColumnLabel(i + 1), 1, i + 1, this));
                            break;
                        case Types.LONGVARCHAR:
                        case Types.LONGNVARCHAR:
                            this.setField(i, new MemoField(i, rm.getColumnName(i + 1), rm.getColumnLabel(i + 1), 1, i + 1, this));

                            break;
                        case Types.BOOLEAN:
                        case Types.BIT:
                            this.setField(i, new BooleanField(i, rm.getColumnName(i + 1), rm.getColumnLabel(i + 1), 1, i + 1, this));
                            break;
                        case Types.BIGINT:
                            this.getFields()[i] = new LongField(i, rm.getColumnName(i + 1), rm.getColumnLabel(i + 1), 1, i + 1, this);
                            break;
                        case Types.INTEGER:
                        case Types.SMALLINT:
                        case Types.TINYINT:
                            this.getFields()[i] = new IntegerField(i, rm.getColumnName(i + 1), rm.getColumnLabel(i + 1), 1, i + 1, this);
                            break;
                        case Types.FLOAT:
                        case Types.REAL:
                        case Types.DOUBLE:
                        case Types.NUMERIC:
                        case Types.DECIMAL:
                        // BINARY columns also become DoubleField, as do all the floating and
                        // decimal types above.
                        case Types.BINARY:
                            this.setField(i, new DoubleField(i, rm.getColumnName(i + 1), rm.getColumnLabel(i + 1), 1, i + 1, this));
                            break;
                        case Types.DATE:
                            this.setField(i, new DateField(i, rm.getColumnName(i + 1), rm.getColumnLabel(i + 1), 1, i + 1, this));
                            break;
                        case Types.TIME:
                        case Types.TIMESTAMP:
                            this.setField(i, new DateTimeField(i, rm.getColumnName(i + 1), rm.getColumnLabel(i + 1), 1, i + 1, this));
                            break;
                        default:
                            // Any other column type still gets a field, as a DateField, so the
                            // array has no null slot and the indexes stay aligned with the
                            // columns.
                            this.setField(i, new DateField(i, rm.getColumnName(i + 1), rm.getColumnLabel(i + 1), 1, i + 1, this));
                            System.out.println("Error : \n" + getTableName() + " Error en campo: " + i + " Tipo: "
                                    + rm.getColumnType(i + 1)
                                    + "El tipo de campo no esta reconocido al generarlo Se declara como DateField");
                            break;
                    }
                }
                // Closing the Statement also closes the result set it produced, as JDBC requires.
                stat.close();
            } catch (SQLException ex) {
                Logger.getLogger("Hola: " + DBDataSet.class.getName()).log(Level.SEVERE, null, ex);
                if(mens!=null) {
                    showMessage(ex.getMessage(), 10);
                }
            }
        } else {
            System.out.println("Campos no inicializados "+String.valueOf(db.getInterfaz().getClass()));
    
        }
    }

    /**
     * Crea la tabla en DB
     */
    private void creaTabla() {
        DB db = (DB) this.source;
        // The interface builds the CREATE text from this dataset's fields, so the fields must
        // already exist.
        String sqlCreate = db.getInterfaz().getSQLCreate(this);
        Statement stat = null;
        try {
            stat = db.getConexion().createStatement();
            this.rs = stat.executeQuery(sqlCreate);
            stat.close();
        } catch (SQLException e) {
            Logger.getLogger(DBDataSet.class.getName()).log(Level.SEVERE, null, e);
            showMessage(e.getMessage(), 10);
        } finally {
            // The finally block closes the statement when the execution throws; when it has
            // already been closed above, a second close has no effect under JDBC.
            if(stat!=null) {
                try {
                    stat.close();
                } catch (SQLException ex) {
                    Logger.getLogger(DBDataSet.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
    }

    /**
     * Formateo de borrado por los campos clave
     *
     * @return sql con el delete parametrizado
     */
    protected String calculaSQLDelete() {
        String res = "DELETE FROM " + getTableName() + " WHERE ";
        // One ? per key field, in key order, which is the order borrar binds getFieldsId(); with
        // keys id and linea this gives DELETE FROM t WHERE (id = ?)  AND (linea = ?).
        for (int c = 0; c < getFieldsId().length; c++) {
            if (c > 0) {
                res += " AND ";
            }
            res += "(" + getFieldId(c).getNombre() + " = ?) ";
        }

        return res;
    }

    /**
     * Formateo de insert
     *
     * @return sql con el insert parametrizado
     */
    public String calculaSQLInsert() {
        String res = "INSERT INTO " + this.getTableName() + "(";
        for (Campo c : this.getFields()) {
            // Only data fields with a value and a data type other than 4 are listed, so
            // autonumeric keys are left for the database to fill, and
            // DefaultConexion.actualizaParamsStatementInsert must pick the same fields in this
            // order.
            if ((c.getTipoCampo() == Campo.TC_DATO) && (c.getTipoDato()!= 4) && (c.getValor() != null)) {
                res += c.getNombre();
                res += ",";
            }
        }
        // Drops the trailing comma after the last column name.
        res = res.substring(0, res.length() - 1);
        res += ") VALUES (";
        for (Campo c : this.getFields()) {
            // The same filter as the column loop, so there is exactly one ? per listed column.
            if ((c.getTipoCampo() == Campo.TC_DATO) && (c.getTipoDato() != 4) && (c.getValor() != null)) {
                res += "?,";
            }
        }
        res = res.substring(0, res.length() - 1);
        return res += ")";
    }

    /**
     * Formateo de edicion
     *
     * @return sql con el update parametrizado, o cadena vacia si no ha cambiado ningun campo
     */
    protected String calculaSQLEdit() {
        String res = "UPDATE " + getTableName() + " SET ";
        String resCampos = "";
        for (Campo c : this.getFields()) {
            // Keys are never in SET; they only identify the row in WHERE, matching the
            // SET-then-keys binding order of actualizaParamsStatementEdit.
            if (!c.isFieldId()) {
                if ((c.getTipoCampo() == Campo.TC_DATO) && (c.isValorCambiado())) {
                    resCampos += c.getNombre();
                    resCampos += " = ?,";
                }
            }
        }
        res += resCampos;
        // Drops the trailing comma; with nombre changed and key id the text becomes UPDATE t SET
        // nombre = ? WHERE (id = ?).
        res = res.substring(0, res.length() - 1);
        res += " WHERE ";
        for (int c = 0; c < getFieldsId().length; c++) {
            if (c > 0) {
                res += " AND ";
            }
            res += "(" + getFieldId(c).getNombre() + " = ?) ";
        }

        // When no field changed, the text is returned empty so that post skips the update instead
        // of sending SET with nothing in it.
        if (resCampos.equals("")) {
            System.err.println("DBDataSet.calculaSQLEdit \n El registro no se edita porque no ha cambiado ningun campo");
            res = "";
        }
        return res;
    }

    @Override
    public void update() {
        DB db = (DB) this.source;
        List resultado = new ArrayList();
        try {
            Statement st = db.getConexion().createStatement();
            rs = st.executeQuery(query);

            while (rs.next()) {
                // A new array per row makes getRecord fill and return a separate record, so the
                // rows added to the list do not share one array.
                this.setValuesRegistro(new Object[getFields().length]);
                Object[] vals = getRecord();
                resultado.add(vals);
            }
            rs.close();
            st.close();
        } catch (SQLException ex) {
            Logger.getLogger(DBDataSet.class.getName()).log(Level.SEVERE, null, ex);
        }
        this.setValues(resultado);
        if (isTotalizada()) {
            calculaTotales();
        }
        actualizaDataSources();
        // With no rows the working record is reset to an empty array of the right size; otherwise
        // the cursor lands on the last row, so three rows leave it at index 2.
        if (this.getValues().isEmpty()) {
            this.setValuesRegistro(new Object[fieldsLength()]);
        } else {
            goTo(resultado.size() - 1);
        }
    }

    @Override
    public Object[] getRecord() {
        DB db = (DB) this.source;
        Object[] resultado = new Object[this.fieldsLength()];
        // Fields are filled in index order, so a lookup or calculated field sees only the values
        // of lower-indexed fields already set for this row.
        for (int c = 0; c < fieldsLength(); c++) {
            Campo campo = this.getField(c);
            try {
                switch (campo.getTipoCampo()) {
                    case Campo.TC_DATO:
                    case Campo.TC_AUTONUMERIC:
                        // Data and autonumeric fields read their column from rs by its source
                        // index, and the interface converts the raw object by the field's data
                        // type.
                        setValor(c, db.traduceValor(campo.getTipoDato(), rs.getObject(campo.getIndiceSource())));
                        break;
                    case Campo.TC_LOOKUP:
                        // The key is the key field's value already read into the current record.
                        setValor(c, db.getValorLookUp(campo.getLuDataSet(), campo.getLuId(), getValue(campo.getIndiceKey()), campo.getLuRes()));
                        break;
                    case Campo.TC_CALCULATED:
                        setValor(c, ((CalculatedField) campo).calcField());
                        break;
                }
            } catch (SQLException ex) {
                Logger.getLogger(DBDataSet.class.getName()).log(Level.SEVERE, null, ex);
                System.out.println("Error en DataSet.getRedord()");
                resultado[c] = null;
            }
        }

        return this.getValuesRegistro();
    }

    @Override
    public void delete() {
        // The cursor is saved first because update reloads the rows and moves it to the last one.
        int aux = this.getCursor();
        if(isLogging()){
            log.writteLine(String.format("La tabla %s ha hecho una eliminacion -> %s", getTableName(), getField(0).getValor().toString()));
        }
        // Keys are bound in getFieldsId() order, the same order calculaSQLDelete writes the ?
        // marks in.
        if (((DB) this.getSource()).getInterfaz().borrar(getFieldsId(), calculaSQLDelete())) {
            if (mens != null) {
                mens.showMessage("Registro borrado correctamente", 10);
            }

        }
        this.update();
        // After reloading, the cursor goes to the row before the deleted one; deleting the row at
        // index 4 leaves it on index 3.
        this.goTo(aux - 1);

    }

    /**
     * Hook that runs just before the state is checked in post, so a subclass can set field values
     * that the SQL builders will then pick up.
     */
    public void beforePost() {
        //        Permite que sea sobreescrito
    }

    @Override
    public void post() {
        // Nothing is written when the dataset is not editable, and states other than insert and
        // edit also write nothing.
        if (this.isEditable()) {

            this.beforePost();
            switch (this.getState()) {
                case DS_INSERT:

                    ((DB) this.getSource()).getInterfaz().insertar(this.getFields(), calculaSQLInsert());
                    if(isLogging()){
                        log.writteLine(String.format("La tabla %s ha hecho un insert", getTableName()));
                    }
                    this.update();
                    break;
                case DS_EDIT:
                    // The cursor and key values are taken before update, since the reload replaces
                    // the records and moves the cursor to the last row.
                    int aux = getCursor();
                    Object[] claves = new Object[getFieldsId().length];
                    for (int k = 0; k < claves.length; k++) {
                        claves[k] = getValue(getFieldId(k).getIndice());
                    }
                    String s= calculaSQLEdit();
                    if(!s.equals("")) {
                        ((DB) this.getSource()).getInterfaz().editar(this.getFields(), this.getFieldsId(), s);
                    }
                    if (isLogging()) {
                        log.writteLine(String.format("La tabla %s ha hecho una edicion", getTableName()));
                    }
                    this.update();
                    // Goes back to the edited row by its keys, or by position if it is not found.
                    if (!goToRecord(claves)) {
                        goTo(aux);
                    }
                    break;
            }
        }
    }

    public Object stringToValor(Campo c, String str) {
        // Parsing goes to the database interface, which picks the conversion by the field's data
        // type.
        return ((DB) getSource()).getInterfaz().stringToValor(c, str);
    }

    public void setIdAutoNumeric(int indice) {
        // An autonumeric field is not a data field, so calculaSQLInsert leaves it out and the
        // database gives the value; it also becomes a key, so it appears in the WHERE of updates
        // and deletes.
        setIntegerField(indice);
        this.getField(indice).setTipoCampo(Campo.TC_AUTONUMERIC);
        this.setFieldId(indice);
        this.getField(indice).setDisplayWidth(10);
    }
    public void setIdAutoNumericLong(int indice) {
        // Same as setIdAutoNumeric, but the key is a long field.
        setLongField(indice);
        this.getField(indice).setTipoCampo(Campo.TC_AUTONUMERIC);
        this.setFieldId(indice);
        this.getField(indice).setDisplayWidth(10);
    }

    @Override
    public void duplicarRegistro() {

        List<Object> valores= new ArrayList<>();
        for(Campo c : getFields()) {
            // Only data fields of types other than 4 are copied, so autonumeric keys, lookups and
            // calculated fields are not carried over and the new row gets its own key.
            if((c.getTipoCampo()==Campo.TC_DATO)&&(c.getTipoDato()!=4)) {
                valores.add(c.getValor());
            }
        }
        insert();
        int i=0;
        for(Campo c : getFields()) {
            // The filter is the same as in the first loop, so i walks the saved values in the same
            // order as they were read.
            if((c.getTipoCampo()==Campo.TC_DATO)&&(c.getTipoDato()!=4)) {
                c.setValor(valores.get(i));
                i++;
            }
        }
        // Through post the copy is written as a new row, then the data is reloaded.
        post();
        System.out.println("Se ha duplicado un registro");

        
    }

    @Override
    public int deleteAll() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

	public void addLookupField(String nombre, int indiceDB, String nomTableLU, int indiceKey, int indiceLU,
			int indiceLUResult) {

		// The lookup table gets its own query dataset, built at once, with column 0 set as its
		// autonumeric key.
		DBQuery dLook= new DBQuery((DB)getSource(),nomTableLU,0,true);
		dLook.setIdAutoNumeric(0);
		this.addLookupField(nombre, Integer.valueOf(indiceDB), nombre, indiceKey, dLook, indiceLU, indiceLUResult);
	}
	public void addLookupField(String nombre, String nomTableLU, int indiceKey, int indiceLU,
			int indiceLUResult) {

		// Same as the overload above, but null is passed where that one passes indiceDB.
		DBQuery dLook= new DBQuery((DB)getSource(),nomTableLU,0,true);
		dLook.setIdAutoNumeric(0);
		this.addLookupField(nombre, null, nombre, indiceKey, dLook, indiceLU, indiceLUResult);
	}
}
