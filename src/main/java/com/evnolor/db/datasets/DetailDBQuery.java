package com.evnolor.db.datasets;

import com.evnolor.dataset.Actualizable;
import com.evnolor.dataset.Campo;
import com.evnolor.dataset.DataSource;
import com.evnolor.db.DB;

/**
 * Clase que representa un detalle para una tabla principal a modo de árbol.
 */


public class DetailDBQuery extends DBQuery implements Actualizable,DetailDS {
    final DataSource masterDataSource;  //DataSource del DataSet principal con el que se relaciona el detalle en relaciones maestro detalle.
    Integer[] keyFields; //almacena los campos del DataSet del detalle
    Campo[] masterFields; //campos del dataset principal con los que se relaciona el detalle

    public DetailDBQuery(String nomTabla, String etiqueta,DB db, Integer[] indexIds, boolean inicializar, DataSource masterDataSource,Integer[] keyFields) {
        super(db,nomTabla,indexIds,inicializar);
        setEtiqueta(etiqueta);
        this.masterDataSource = masterDataSource;
        this.keyFields=keyFields;
        masterDataSource.registraEditable(this); //se registra el detailDS como campo editable del MasterDataSource
        masterFields = masterDataSource.getDataSet().getFieldsId(); //Va ha almacenar los campos a los que se enlaza el detalle del datasetPrincipal
        // Loads the detail at once only if the data set is initialized and active.
        if (isInicializado() && getActive()) //si esta inicializado el DataSet va a buscar
            actualizaValor();
    }



    @Override
    public final void actualizaValor() {
        update();
    }

    @Override
     public void update(){
        getParameters().clear();
        for (int a=0;a<keyFields.length;a++) {
            // When the master state is 0, placeholder values by type are bound so no real detail
            // rows match.
            if (masterDataSource.getDataSet().getState()==DS_INSERT) {
                 if (masterFields[a].getTipoDato()==Campo.TD_LONG) //almacena el valor Null asociado enel tipo de dato del campo.
                     addParameter(keyFields[a],Long.valueOf(0));
                if (masterFields[a].getTipoDato()==Campo.TD_INTEGER)
                     addParameter(keyFields[a],Integer.valueOf(0));
                
                  if (masterFields[a].getTipoDato()==Campo.TD_TEXT) //almacena el valor Null asociado enel tipo de dato del campo.
                      addParameter(keyFields[a],"NIGUNA");
                    
            } else addParameter(keyFields[a],masterFields[a].getValor());
        }
        // Parameters are rebuilt before the query so the detail always follows the current master
        // key.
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
            // New detail rows take the master key values, pairing keyFields and masterFields by
            // position.
            getField(keyFields[a]).setValor(getMasterFields()[a].getValor());
        }
    }

    @Override
    public int getIndice() {
        // Only the first key field is reported as the index.
        return keyFields[0];
    }
     
     @Override
    public DataSource getMasterSource() {
         return masterDataSource;
     }

    @Override
    public void doEdit() {
        
    }

    public Campo[] getMasterFields() {
        return masterFields;
    }

    public void setMasterFields(Campo[] masterFields) {
        this.masterFields = masterFields;
    }

    public Integer[] getKeyFields() {
        return keyFields;
    }

    public void setKeyFields(Integer[]keyFields) {
        this.keyFields = keyFields;
    } 
}
