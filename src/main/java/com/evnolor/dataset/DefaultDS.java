/*
 * Keeps the loaded rows as Object arrays indexed like fields. A separate current-row array points
 * at the stored row while browsing; insert and edit replace it with a fresh or cloned array. Every
 * cursor move and state change is announced to the registered DataSources, so bound views follow
 * along. Keys are a list of field indices, and totals are computed on request over all rows.
 * activar calls inicializar while inicializado is false, then update.
 */
package com.evnolor.dataset;

import com.evnolor.utiles.Mensajeador;
import com.evnolor.utiles.mylog.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Base de los DataSets: campos, registros cargados, cursor, estado de edición, totales y los
 * DataSources que siguen al cursor. Los registros los carga update() de cada subclase.
 */
public abstract class DefaultDS implements DataSet, Scrollable, CRUD {

    /**
     * Set only by the Source constructor; the table-name constructors leave it null.
     */
    protected Source source;
    protected Mensajeador mens;
    protected boolean camposAutomaticos;
    protected Logger log;

    private String tableName;
    private String etiqueta;
    /**
     * Key indices given to the table constructors; setFieldsId copies them into idxIds.
     */
    private Integer[] ids;
    /**
     * Active keys as indices into fields, in the order added and without repeats.
     */
    private final List<Integer> idxIds = new ArrayList<>();
    private Campo[] fields;
    private List<Object[]> values = new ArrayList<>();
    /**
     * While browsing this is the same array as values.get(cursor), so setValue writes into the
     * stored row. insert and edit replace it with a new array or a copy.
     */
    private Object[] valuesRegistro;
    /**
     * goTo keeps it within 0 to values.size()-1, and at 0 when there are no rows.
     */
    private int cursor = 0;
    private int state = DS_BROWSE;
    private boolean editable = true;
    private boolean inicializado = false;
    private boolean active = false;
    private final List<DataSource> dataSources = new ArrayList<>();
    private final List<CamTotal> fieldsTot = new ArrayList<>();
    /**
     * Empty until calculaTotales runs; indexed like fieldsTot.
     */
    private Object[] vTot = new Object[0];

    public DefaultDS(Source source) {
        this.source = source;
    }

    public DefaultDS(String tableName, Integer indexId) {
        this(tableName, new Integer[]{indexId});
    }

    public DefaultDS(String tableName, Integer[] indexIds) {
        this.tableName = tableName;
        this.ids = indexIds;
    }

    /* Campos */

    @Override
    public Campo[] getFields() {
        return fields;
    }

    public void setFields(Campo[] fields) {
        this.fields = fields;
    }

    public void setField(int indice, Campo campo) {
        fields[indice] = campo;
    }

    public int fieldsLength() {
        // 0 before setFields is called.
        return fields == null ? 0 : fields.length;
    }

    @Override
    public Campo getField(int indice) {
        return fields[indice];
    }

    @Override
    public Campo getField(String nombre) {
        // Case-insensitive match; the first field with that name wins, and null means no match.
        for (Campo c : fields) {
            if (c.getNombre().equalsIgnoreCase(nombre)) return c;
        }
        return null;
    }

    public void setIntegerField(int i) {
        Campo c = fields[i];
        // The field is rebuilt as the new class with the same index, name, label, type and source
        // column. Each setXxxField below does the same.
        fields[i] = new IntegerField(i, c.getNombre(), c.getEtiqueta(), c.getTipoCampo(), c.getIndiceSource(), this);
    }

    public void setLongField(int i) {
        Campo c = fields[i];
        fields[i] = new LongField(i, c.getNombre(), c.getEtiqueta(), c.getTipoCampo(), c.getIndiceSource(), this);
    }

    public void setStringField(int i) {
        Campo c = fields[i];
        fields[i] = new StringField(i, c.getNombre(), c.getEtiqueta(), c.getTipoCampo(), c.getIndiceSource(), this);
    }

    public void setMemoField(int i) {
        Campo c = fields[i];
        fields[i] = new MemoField(i, c.getNombre(), c.getEtiqueta(), c.getTipoCampo(), c.getIndiceSource(), this);
    }

    public void setBooleanField(int i) {
        Campo c = fields[i];
        fields[i] = new BooleanField(i, c.getNombre(), c.getEtiqueta(), c.getTipoCampo(), c.getIndiceSource(), this);
    }

    public void setDateField(int i) {
        Campo c = fields[i];
        fields[i] = new DateField(i, c.getNombre(), c.getEtiqueta(), c.getTipoCampo(), c.getIndiceSource(), this);
    }

    public void setCurrencyField(int i) {
        Campo c = fields[i];
        fields[i] = new CurrencyField(i, c.getNombre(), c.getEtiqueta(), c.getTipoCampo(), c.getIndiceSource(), this);
    }

    /**
     * Añade el campo a la lista de claves si no está ya.
     */
    public void setFieldId(int indice) {
        // Repeats are ignored, so calling it twice with 2 leaves one key.
        if (!idxIds.contains(indice)) idxIds.add(indice);
    }

    /**
     * Toma como claves los índices dados en el constructor.
     */
    public void setFieldsId() {
        // Keys added earlier are dropped first; ids {0, 0, 2} give keys 0 and 2.
        idxIds.clear();
        for (Integer i : ids) setFieldId(i);
    }

    @Override
    public Campo[] getFieldsId() {
        // With no fields the array is empty, even if keys were set.
        Campo[] res = new Campo[fields == null ? 0 : idxIds.size()];
        for (int k = 0; k < res.length; k++) res[k] = fields[idxIds.get(k)];
        return res;
    }

    /**
     * Campo en la posición indice de la lista de claves.
     */
    @Override
    public Campo getFieldId(int indice) {
        // The whole key array is rebuilt on each call.
        return getFieldsId()[indice];
    }

    public Integer[] getIds() {
        return ids;
    }

    /**
     * Añade al final un campo lookup que muestra el campo luRes de luDataSet cuyo campo luId es
     * igual al campo indiceKey de este DataSet. indiceDB es la columna del resultado que lo trae;
     * null toma la siguiente a las ya usadas.
     */
    public void addLookupField(String nombre, Integer indiceDB, String etiqueta, int indiceKey, DefaultDS luDataSet, int luId, int luRes) {
        int n = fieldsLength();
        if (indiceDB == null) {
            // The default source column is one past the highest in use, and never below 1; fields
            // on columns 0, 1 and 4 give 5.
            indiceDB = 1;
            for (Campo c : fields) indiceDB = Math.max(indiceDB, c.getIndiceSource() + 1);
        }
        // Grown by one; the lookup field takes index n, the old length.
        fields = Arrays.copyOf(fields, n + 1);
        fields[n] = new StringField(n, nombre, 1, etiqueta, Campo.TC_LOOKUP, indiceDB, this, indiceKey, luDataSet, luId, luRes);
        // The current row is widened so the new index can be read and written.
        if (valuesRegistro != null) valuesRegistro = Arrays.copyOf(valuesRegistro, n + 1);
    }

    @Override
    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    @Override
    public String getEtiqueta() {
        // Falls back to the table name when no label was set.
        return etiqueta != null ? etiqueta : tableName;
    }

    public void setEtiqueta(String etiqueta) {
        this.etiqueta = etiqueta;
    }

    @Override
    public String[] getEtiquetas() {
        return Campo.getEtiquetas(fields);
    }

    @Override
    public String[] getColumnCaptions() {
        return getEtiquetas();
    }

    public boolean isInicializado() {
        return inicializado;
    }

    public void setInicializado(boolean inicializado) {
        this.inicializado = inicializado;
    }

    /**
     * Inicializa si hace falta y carga los registros.
     */
    @Override
    public void activar() {
        // update runs on every activation; inicializar runs only while inicializado is false.
        if (!inicializado) inicializar();
        active = true;
        update();
    }

    @Override
    public boolean getActive() {
        return active;
    }

    /* Navegación */

    @Override
    public int getCursor() {
        return cursor;
    }

    /**
     * Mueve el cursor, limitado a los registros cargados, y avisa a los DataSources.
     */
    @Override
    public void goTo(int pos) {
        if (values.isEmpty()) {
            cursor = 0;
        } else {
            // Clamped, so with 3 rows goTo(-1) lands on 0 and goTo(10) on 2; previous and next
            // stop at the ends.
            cursor = Math.max(0, Math.min(pos, values.size() - 1));
            valuesRegistro = values.get(cursor);
        }
        // The DataSources are told even when the cursor did not move.
        for (DataSource ds : dataSources) ds.doMove();
    }

    @Override
    public void first() {
        goTo(0);
    }

    @Override
    public void previous() {
        goTo(cursor - 1);
    }

    @Override
    public void next() {
        goTo(cursor + 1);
    }

    @Override
    public void last() {
        // With no rows this is goTo(-1), which goTo turns into 0.
        goTo(values.size() - 1);
    }

    /**
     * Va al registro cuyas claves, en el orden de getFieldsId(), son valores.
     */
    @Override
    public boolean goToRecord(Object[] valores) {
        // valores must follow the order of getFieldsId() and have at least that many entries.
        Campo[] claves = getFieldsId();
        for (int r = 0; r < values.size(); r++) {
            boolean igual = true;
            for (int k = 0; k < claves.length; k++) {
                // Objects.equals matches two nulls and needs equal types, so Integer 1 does not
                // match Long 1.
                igual &= Objects.equals(values.get(r)[claves[k].getIndice()], valores[k]);
            }
            if (igual) {
                // The first matching row wins; returning false leaves the cursor where it was.
                goTo(r);
                return true;
            }
        }
        return false;
    }

    /* Valores */

    public Object[] getValuesRegistro() {
        return valuesRegistro;
    }

    public void setValuesRegistro(Object[] valuesRegistro) {
        this.valuesRegistro = valuesRegistro;
    }

    @Override
    public List<Object[]> getValues() {
        return values;
    }

    /**
     * Los registros recién cargados; el DataSet vuelve a modo navegación.
     */
    public void setValues(List<Object[]> values) {
        // The list is stored as given. The cursor and current row do not move, so a goTo is needed
        // to point at the new rows.
        this.values = values;
        state = DS_BROWSE;
    }

    /**
     * Escribe en el registro actual sin marcar el campo, para las cargas.
     */
    public void setValor(int indice, Object valor) {
        valuesRegistro[indice] = valor;
    }

    @Override
    public Object getValue(int indice) {
        return valuesRegistro[indice];
    }

    @Override
    public void setValue(int indice, Object valor) {
        valuesRegistro[indice] = valor;
        // limpiaCambios clears this flag on insert, edit and cancel.
        fields[indice].setValorCambiado(true);
    }

    @Override
    public List<Object[]> getValuesPorCampo(Campo[] campos) {
        List<Object[]> res = new ArrayList<>();
        for (Object[] fila : values) {
            Object[] r = new Object[campos.length];
            // Values come out in the order of campos: campos {f2, f0} turn row [a, b, c] into [c,
            // a].
            for (int c = 0; c < campos.length; c++) r[c] = fila[campos[c].getIndice()];
            res.add(r);
        }
        return res;
    }

    /* Estado */

    @Override
    public int getState() {
        return state;
    }

    /**
     * Registro nuevo y vacío; post() lo guarda y cancel() lo descarta.
     */
    @Override
    public void insert() {
        // The state is set before doInsert, so the DataSources see DS_INSERT.
        state = DS_INSERT;
        // Every value starts as null; afterInsert is where defaults can go.
        valuesRegistro = new Object[fieldsLength()];
        limpiaCambios();
        for (DataSource ds : dataSources) ds.doInsert();
        afterInsert();
    }

    /**
     * Edita una copia del registro actual, así cancel() vuelve al original.
     */
    @Override
    public void edit() {
        state = DS_EDIT;
        // Needs a current row. The copy keeps the stored row in values untouched while editing.
        valuesRegistro = valuesRegistro.clone();
        limpiaCambios();
        for (DataSource ds : dataSources) ds.doEdit();
    }

    @Override
    public void cancel() {
        // The DataSources hear doCancel while the state is still DS_INSERT or DS_EDIT.
        for (DataSource ds : dataSources) ds.doCancel();
        state = DS_BROWSE;
        limpiaCambios();
        // With no rows goTo leaves the current row alone, so the cancelled insert is replaced by
        // an empty row.
        if (values.isEmpty()) valuesRegistro = new Object[fieldsLength()];
        // goTo points the current row back at the stored row under the cursor, discarding the
        // copy.
        goTo(cursor);
    }

    private void limpiaCambios() {
        for (Campo c : fields) c.setValorCambiado(false);
    }

    /**
     * Empty hook, called after the DataSources have been told of the insert.
     */
    public void afterInsert() {
    }

    @Override
    public boolean isEditable() {
        return editable;
    }

    @Override
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /* Totales */

    public void addFieldTotal(int indice, boolean sumatorio) {
        fieldsTot.add(new CamTotal(this, indice, sumatorio));
    }

    public boolean isTotalizada() {
        return !fieldsTot.isEmpty();
    }

    /**
     * Suma (Double) o cuenta los valores no nulos de cada campo totalizado.
     */
    public void calculaTotales() {
        // Recomputed from scratch over all loaded rows on each call.
        vTot = new Object[fieldsTot.size()];
        for (int t = 0; t < vTot.length; t++) {
            CamTotal ct = fieldsTot.get(t);
            double suma = 0;
            int cuenta = 0;
            for (Object[] fila : values) {
                Object v = fila[ct.getIndice()];
                if (v != null) {
                    cuenta++;
                    // Summed fields must hold Number values. Example: 2, null and 3.5 sum to 5.5
                    // and count as 2.
                    if (ct.isSumatorio()) suma += ((Number) v).doubleValue();
                }
            }
            // A sum is boxed as Double, a count as Integer.
            vTot[t] = ct.isSumatorio() ? (Object) suma : (Object) cuenta;
        }
    }

    @Override
    public CamTotal[] getFieldsTot() {
        return fieldsTot.toArray(new CamTotal[0]);
    }

    /**
     * Total del campo totalizado en la posición indice de getFieldsTot().
     */
    @Override
    public Object getVTot(int indice) {
        // Returns what the last calculaTotales stored; before the first call any index is out of
        // range.
        return vTot[indice];
    }

    /* Log y mensajes */

    @Override
    public Logger getLog() {
        return log;
    }

    public boolean isLogging() {
        return log != null;
    }

    public void log() {
        // Prints to standard output, not to the Logger.
        System.out.println("Tabla: " + tableName + " Campos: " + fieldsLength() + " Registros: " + values.size());
        for (Campo c : fields) {
            System.out.println(c.getIndice() + " " + c.getNombre() + " " + c.getClass().getSimpleName() + " " + c.getIndiceSource());
        }
    }

    public void muestraValores() {
        for (Object[] fila : values) System.out.println(Arrays.toString(fila));
    }

    @Override
    public void showMessage(String msg, int modo) {
        // Without a Mensajeador the text goes to standard error and modo is ignored.
        if (mens != null) mens.showMessage(msg, modo);
        else System.err.println(msg);
    }

    /* DataSources */

    @Override
    public Source getSource() {
        return source;
    }

    @Override
    public void registraDataSource(DataSource ds) {
        // There is no check for repeats; a DataSource registered twice gets every event twice.
        dataSources.add(ds);
    }

    public void actualizaDataSources() {
        // Only this method sends doUpdate; goTo and setValues do not.
        for (DataSource ds : dataSources) ds.doUpdate();
    }
}
