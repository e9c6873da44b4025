package com.evnolor.db.datasets;

import com.evnolor.dataset.Campo;
import com.evnolor.db.DB;
import com.evnolor.db.Parameter;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * DBQuery es la herramienta que debe utilizarse para hacer consultas a la Base de Datos, tanto simple como con relaciones a otra tablas (mediante left join)
 * Tiene la ventaja de que puede recibir un parametro en la query
 */
public class DBQuery extends DBDataSet {
    private String txtFrom;
    private String txtSel;
    List<Parameter> parameters=new ArrayList<>();
    List<Campo> camposOrden= new ArrayList<>();
    boolean queryManual=false;
    private String txtJoin = "";
    private String txtWhere = "";
    private String txtOrder = "";
    
    public DBQuery(DB db) {
        super(db);
    }

    public DBQuery(DB db, String nomTabla, int indexId, boolean inicializar) {
        super(db, nomTabla, indexId, inicializar);
    }

    public DBQuery(DB db, String nomTabla, Integer[] indexIds, boolean inicializar) {
        super(db, nomTabla, indexIds, inicializar);
    }
    
    
    public void setQuery(String query) {
        System.err.println("DBQuery.setQuery() en pruebas");
        queryManual=true;
        this.query = query;
        parameters = new ArrayList<>();
        camposOrden=new ArrayList<>();
    }
    
    /**
     * añade el valor para la condicion where con el índice del campo
     * @param indice
     * @param valor
     */
    public void addParameter(int indice, Object valor) {
        // Once a manual query is set, parameters would not match its placeholders; reset() clears
        // this state.
        if (queryManual) throw new UnsupportedOperationException("Error en DBQuery.addParameter()\n No se puede añadir un parametro porque se ha puesto una query manual.\n Hay que hacer un reset");
        parameters.add(new Parameter(indice,valor));
    }
    
    /**
     * añade el valor para la condicion where con el índice del campo y el operador
     * @param indice Indice del Campo
     * @param valor valor del Objeto
     * @param operador
     */
    public void addParameter(int indice, Object valor, int operador) {
        if (queryManual) throw new UnsupportedOperationException("Error en DBQuery.addParameter()\n No se puede añadir un parametro porque se ha puesto una query manual.\n Hay que hacer un reset");
        parameters.add(new Parameter(indice,valor,operador));
    }
    
    /**
     * añade un parametro marcado como filtro
     * @param indice Indice del Campo
     * @param valor valor del Objeto
     */

    public void addFilter(int indice, Object valor) {
        if (queryManual) throw new UnsupportedOperationException("Error en DBQuery.addParameter()\n No se puede añadir un parametro porque se ha puesto una query manual.\n Hay que hacer un reset");
        Parameter p= new Parameter(indice,valor);
        p.setFilter(true);
        parameters.add(p);
    }
    
        /**
     * añade un parametro marcado como filtro, con el operador indicado
     * @param indice Indice del Campo
     * @param valor valor del Objeto
     * @param operador
     */

    public void addFilter(int indice, Object valor, int operador) {
        if (queryManual) throw new UnsupportedOperationException("Error en DBQuery.addParameter()\n No se puede añadir un parametro porque se ha puesto una query manual.\n Hay que hacer un reset");
        Parameter p= new Parameter(indice,valor,operador);
        p.setFilter(true);
        parameters.add(p);
    }
    
    /** 
     * Añade un parametro a la condición where para generación de la SQL
     * @param nombre nombre del campo del DataSet
     * @param valor
     */
    public void addParameter(String nombre, Object valor){
        Integer indice = -1;
        for (Campo c: getFields()) {
            // Name matching ignores case; on duplicate names the last match wins.
            if (c.getNombre().toLowerCase().equals(nombre.toLowerCase())) indice=c.getIndice();    
        }
        if (queryManual) throw new UnsupportedOperationException("Error en DBQuery.addParameter()\n No se puede añadir un parametro porque se ha puesto una query manual.\n Hay que hacer un reset");
        // An unknown name leaves the index at -1, which is passed on unchanged to addParameter.
        addParameter(indice.intValue(),valor);
    }
    
    /** 
     * Añade un parametro a la condición where para generación de la SQL
     * @param nombre nombre del campo del DataSet
     * @param valor
     * @param operador
     */
    public void addParameter(String nombre, Object valor, int operador) {
        Integer indice = -1;
        for (Campo c: getFields()) {
            if (c.getNombre().toLowerCase().equals(nombre.toLowerCase())) indice=c.getIndice();    
        }
        if (queryManual) throw new UnsupportedOperationException("Error en DBQuery.addParameter()\n No se puede añadir un parametro porque se ha puesto una query manual.\n Hay que hacer un reset");
        addParameter(indice.intValue(),valor,operador);
    }
    
    /**
     * Devuelve el número de parametros para analizar
     * @return int
     */
    public int getNumParameters() {
        return parameters.size();
    }
    
    public void reset() {
        super.inicializar();
        parameters.clear();
        camposOrden.clear();
        queryManual=false;
    }
    
    /**
     * Añade un campo como criterio de ordenación en la query
     * @param campo 
     */
    public void addOrden(Campo campo) {
        if (queryManual) throw new UnsupportedOperationException("Error en DBQuery.addParameter()\n No se puede añadir un parametro porque se ha puesto una query manual.\n Hay que hacer un reset");
        camposOrden.add(campo);
    }
    
    @Override
    public void update(){
        DB db=(DB)source;
        // A manual query is used as given; otherwise the SQL is rebuilt on each update from
        // parameters and order.
        if (!queryManual)  query = calculaQuery();
        db.getInterfaz().activaStat(query);
        // Parameters are bound in list order, matching the order of the ? placeholders built in
        // calculaQuery.
        db.getInterfaz().actualizaParamsQuery(getFields(),parameters);
        List resultado = new ArrayList();
        try {
            rs=db.getInterfaz().executeQueryStat();
            if (rs!=null) {
                while (rs.next()) {
                    // A fresh array per row is needed because each row array is stored in the
                    // result list.
                    setValuesRegistro(new Object[getFields().length]);
                    Object[] vals = getRecord();
                    resultado.add(vals);
                }
                setValues(resultado);
                if (isTotalizada()) 
                    calculaTotales();
                actualizaDataSources();
                // With no rows an empty record buffer is kept; otherwise the cursor ends on the
                // last row.
                if (getValues().isEmpty()) setValuesRegistro(new Object[fieldsLength()]);
                else goTo(resultado.size()-1);
                rs.close();
            }
            db.getInterfaz().closeStat();
        } catch (SQLException ex) {
            Logger.getLogger(DBQuery.class.getName()).log(Level.SEVERE, null, ex);
            System.err.println(ex.getMessage());
        }

    }
    
    @Override
    public Object[] getRecord() {
       DB db=(DB)source;
        for (int c=0;c<fieldsLength();c++) {
            Campo campo=getField(c);
            try {                
                switch (campo.getTipoCampo()) {

                    case Campo.TC_DATO:
                    case Campo.TC_LOOKUP:
                    case Campo.TC_AUTONUMERIC:
                        //recoge el valor del ResultSet y lo asigna al campo
                        setValor(c,db.traduceValor(campo.getTipoDato(),rs.getObject(campo.getIndiceSource())));
                       break;
                    case Campo.TC_CALCULATED:
                       //los campos de tipo 3 conservan el valor que ya tienen
                       setValor(c,campo.getValor());
                       break;
                   default:
                }

            } catch (SQLException ex) {
                // A failed column read is logged and the loop goes on with the next field.
                Logger.getLogger(DBDataSet.class.getName()).log(Level.SEVERE, null, ex);  
                System.out.println("Error en DataSet.getRedord() Campo: "+c+" IndiceDB: "+campo.getIndiceSource()+" Registro: ");
            }
        }
        
        return getValuesRegistro();
    }
    
    public String calculaQuery() {
        txtSel="select "+getTableName()+".*";
        txtFrom=" from "+getTableName();
        txtJoin = "";
        //busca relaciones (campos de lookup) y las añade
        List alias = new ArrayList();
        for (Campo c: getFields()) {
            // Each lookup field adds its result column, and one LEFT JOIN per lookup table; the
            // alias list stops duplicates.
            if (c.getTipoCampo()==Campo.TC_LOOKUP) {
                txtSel=txtSel+", "+c.getLuNomTabla()+"."+c.getLuDataSet().getField(c.getLuRes()).getNombre();
                if (!alias.contains(c.getLuNomTabla())){ 
                    txtJoin=txtJoin+" LEFT JOIN "+c.getLuNomTabla()+" ON "+getField(c.getIndiceKey()).getLuDataSet().getTableName()+"."+getField(c.getIndiceKey()).getNombre()+" = "+c.getLuNomTabla()+"."+c.getLuDataSet().getField(c.getLuId()).getNombre(); 
                    alias.add(c.getLuNomTabla());
                }
            }
        }
        //Añade el where
         txtWhere="";

        if (parameters.size()>0){
            txtWhere=txtWhere+" where ";
            for (int i=0;i<parameters.size();i++) {
                Parameter p= parameters.get(i);
                // A parameter whose field type is not 1, 2 or 4 adds no column name before its
                // operator.
                Campo campo=getField(p.getIndice()); //el indice almacena el indice del campo para saber la ubicación en el filtro
                if ((campo.getTipoCampo()==Campo.TC_DATO) || (campo.getTipoCampo()==Campo.TC_AUTONUMERIC)) {
                    txtWhere=txtWhere+getTableName()+"."+campo.getNombre();
                } else if (campo.getTipoCampo()==Campo.TC_LOOKUP) {
                    txtWhere=txtWhere+campo.getLuNomTabla()+"."+campo.getLuDataSet().getField(campo.getLuRes()).getNombre();
                }

                //tipos de dato que se comparan con operador; las cadenas usan like
                switch (campo.getTipoDato()) {
                    case Campo.TD_INTEGER:
                    case Campo.TD_BOOLEAN:
                    case Campo.TD_DOUBLE:
                    case Campo.TD_DATE:
                    case Campo.TD_LONG:
                    case Campo.TD_DATETIME:
                        // An operator outside 0..5 adds no comparison text, which leaves the where
                        // clause without a placeholder.
                        switch(p.getOperador()) {
                           case Parameter.OP_IGUAL:
                               txtWhere=txtWhere+" = ?";
                               break;
                           case Parameter.OP_MENORIGUAL:
                               txtWhere=txtWhere+" <= ?";
                               break;
                           case Parameter.OP_MAYORIGUAL:
                               txtWhere=txtWhere+" >= ?";
                               break;
                           case Parameter.OP_NOGIUAL:
                               txtWhere=txtWhere+" <> ?";
                               break;
                           case Parameter.OP_MENOR:
                               txtWhere=txtWhere+" < ?";
                               break;
                           case Parameter.OP_MAYOR:
                               txtWhere=txtWhere+" > ?";
                               break;
                        }
                        break;
                    case Campo.TD_TEXT:
                        // Text fields use like, so the value may carry SQL wildcards such as %.
                        txtWhere=txtWhere+" like ?";
                        break;
                   default:
                       System.err.println("Error enDBQuery.updateQuery "+campo.getNombre()+" no detectado where");
                        
                }
                // Conditions are joined with and; for three parameters: a = ? and b <= ? and c
                // like ?.
                if (parameters.size()>1) {
                    if (i<(parameters.size()-1)) {
                        txtWhere=txtWhere+" and ";
                    }
                } 

            }
        }
        
        txtOrder="";
        //añade el order de la query
        if (camposOrden.size()>0) {
            txtOrder=" order by ";
            for (int a=0;a<camposOrden.size();a++){
                // Order columns are always qualified with the main table, so lookup columns cannot
                // be ordered here.
                txtOrder = txtOrder+getTableName()+"."+camposOrden.get(a).getNombre();
                if (camposOrden.size()>1) if (a<camposOrden.size()-1) txtOrder = txtOrder+", ";
            }
        }

        query=txtSel+txtFrom+txtJoin+txtWhere+txtOrder;
        return query;
    }
    
    /** Añade un campo a los criterios de ordenación en la Query
     * @param i 
     */
    public void addOrden(int i) {
        // Unlike addOrden(Campo), this does not check for a manual query.
        camposOrden.add(getField(i));
    }
    
    /** Cancela los parametros establecidos
     * 
     */
    public void cancelParameters(){
        parameters = new ArrayList<>();
    }
    
    /** Cancela la ordenación de la Query.
     * 
     */
    public void cancelOrden() {
        camposOrden = new ArrayList<>();
    }
    
    /**
     * Elimina el último parametro si fue añadido como filtro.
     */
    public void cancelLastParameter() {
        // Throws IndexOutOfBoundsException on an empty list; a last parameter that is not a filter
        // is kept.
        Parameter p=parameters.get(parameters.size()-1);
        if (p.isFilter()) parameters.remove(p);
    }
    

    public List<Parameter> getParameters() {
        return parameters;
    }
    
    public void setParameters(List<Parameter> params) {
        // The list is stored as given, not copied, so later changes by the caller are seen here.
        parameters=params;
    }
    
 @Override
     public void log() {
        System.out.println("Tabla: "+getTableName()+"\nnumFields = "+getFields().length+"\n"+query+"\n------------------");
        String varAuto="";
        for (int i=0;i<getFields().length;i++) {
            if (getField(i).getTipoDato()==4) varAuto=(" AutoNumeric");
            String resValor = null;
            if (getValues().size()>0) {
                if (getField(i).getValor()!=null) resValor=getField(i).getValor().toString(); else resValor="null";
            
            }
            System.out.println("Campo: "+getField(i).getIndice()+" "+getField(i).getNombre()+" "+getField(i).getClass()+varAuto+" "+
                    getField(i).getIndiceSource()+" "+(resValor)+" Visible: "+getField(i).isVisible());
            varAuto="";
        }
    }

   
}
