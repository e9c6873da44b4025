package com.evnolor.db.datasets;

import com.evnolor.dataset.Actualizable;
import com.evnolor.dataset.Campo;
import com.evnolor.dataset.DataSource;
import com.evnolor.db.DB;

public abstract class DetailDBQueryDAO extends DBQueryDAO implements Actualizable,DetailDS {
    final DataSource masterDataSource;  //DataSource del DataSet principal con el que se relaciona el detalle en relaciones maestro detalle.
    Integer[] keyFields; //almacena los campos del DataSet del detalle
    Campo[] masterFields; //campos del dataset principal con los que se relaciona el detalle

    public DetailDBQueryDAO(String nomTabla, String etiqueta,DB db, Integer[] indexIds, boolean inicializar, DataSource masterDataSource,Integer[] keyFields) {
        super(db,nomTabla,indexIds,inicializar);
        setEtiqueta(etiqueta);
        this.masterDataSource = masterDataSource;
        this.keyFields=keyFields;
        masterDataSource.registraEditable(this); //se registra el detailDS como campo editable del MasterDataSource
        masterFields = masterDataSource.getDataSet().getFieldsId(); //Va ha almacenar los campos a los que se enlaza el detalle del datasetPrincipal
    }



    /**
     * Devuelve los campos para las uniones del maestro
     * @return 
     */
     public Campo[] getMasterFields() {
        return masterFields;
    }

     /**
      * Establece los campos para las uniones del maestro
      * @param masterFields 
      */
    public void setMasterFields(Campo[] masterFields) {
        this.masterFields = masterFields;
    }

    public Integer[] getKeyFields() {
        return keyFields;
    }

    public void setKeyFields(Integer[]keyFields) {
        this.keyFields = keyFields;
    } 
    
    
    @Override
    public final void actualizaValor() {
        update();
    }

    @Override
     public void update(){
        getParameters().clear();
        for (int a=0;a<keyFields.length;a++) {
            // When the master state is 0, a placeholder value for the key type is bound instead of
            // the master value.
            if (masterDataSource.getDataSet().getState()==DS_INSERT) {
                 if (masterFields[a].getTipoDato()==Campo.TD_LONG) //almacena el valor Null asociado enel tipo de dato del campo.
                     addParameter(keyFields[a],Long.valueOf(0));
                if (masterFields[a].getTipoDato()==Campo.TD_INTEGER)
                     addParameter(keyFields[a],Integer.valueOf(0));
                if (masterFields[a].getTipoDato()==Campo.TD_TEXT) //almacena el valor Null asociado enel tipo de dato del campo.
                     addParameter(keyFields[a],"NIGUNA");
                    
            } 
            else 
                addParameter(keyFields[a],masterFields[a].getValor());
        }
        // Parameters are refreshed first so the parent update builds its query from the current
        // master keys.
        super.update();
    }

    @Override
    public void limpiaValor() {

    }

    @Override
    public void cancelInsert() {

    }

    @Override
    public void insert() {
        super.insert();
        for (int a=0;a<masterFields.length;a++) {
            // keyFields and masterFields are paired by position and must be the same length.
            getField(keyFields[a]).setValor(masterFields[a].getValor());
        }
    }
    
    @Override
    public void post() {
        // Keys are copied again before saving, so the saved row keeps the current master key even
        // if the master moved.
        for (int a=0;a<masterFields.length;a++) {
            getField(keyFields[a]).setValor(masterFields[a].getValor());
        }
        super.post();
    }
    
    @Override
    public int getIndice() {
        return keyFields[0];
    }
    
    
     @Override
    public DataSource getMasterSource() {
         return masterDataSource;
     }

    @Override
    public void doEdit() {
        
    }
    
    
    @Override
    public abstract Object getEntidad(Object[] valores);
    @Override
    public abstract Object[] getValores(Object entidad);
}
