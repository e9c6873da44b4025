/*
 * Describes the AccesoPersona table to the dataset layer as eight fields, from a numeric id and an
 * entry date-time through DNI, name, company, reason and exit date-time to a plate, and then
 * widens the display of three of them.
 */
package com.evnolor.db.datasets.objects.mysql7;

import com.evnolor.dataset.Campo;
import com.evnolor.dataset.DateTimeField;
import com.evnolor.dataset.IntegerField;
import com.evnolor.dataset.StringField;
import com.evnolor.db.DB;
import com.evnolor.db.datasets.DBQManual;

public class DAccesoPersona extends DBQManual {

    public DAccesoPersona(DB db) {
        super(db, "AccesoPersona", false);
        setIdAutoNumeric(0);
        // Indices 2, 3 and 7 are the dni, nombre and matricula fields, going by the first argument
        // each field is given in defineFields.
        getField(2).setDisplayWidth(12);
        getField(3).setDisplayWidth(50);
        getField(7).setDisplayWidth(12);
        log();
    }
    

    @Override
    protected Campo[] defineFields() {
        return new Campo[]{
                    new IntegerField(0, "id", "id", 1, 1, this),
                    new DateTimeField(1, "fecha", "Fecha", 1, 2, this),
                    new StringField(2, "dni", "DNI", 1, 3, this),
                    new StringField(3, "nombre", "Nombre", 1, 4, this),
                    new StringField(4, "empresa", "Empresa", 1, 5, this),
                    new StringField(5, "motivo", "Motivo", 1, 6, this),
                    new DateTimeField(6, "salida", "Salida", 1, 7, this),
                    new StringField(7, "matricula", "Matricula", 1, 8, this)
                };
    }
    
    
}
