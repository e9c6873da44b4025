/*
 * Describes the IncSoftware table as nine fields, with ids 0 to 8, and joins it to the software
 * table through lookup fields. The constructor first builds and activates a separate software
 * dataset, which has its own company lookup. It hands that dataset to the first lookup and then
 * adds two more lookups. Only after that does it set widths and editability on indices 9 to 11,
 * which lie past the nine defined fields.
 */
package com.evnolor.db.datasets.objects.mysql7;

import com.evnolor.dataset.BooleanField;
import com.evnolor.dataset.Campo;
import com.evnolor.dataset.DateField;
import com.evnolor.dataset.IntegerField;
import com.evnolor.dataset.MemoField;
import com.evnolor.dataset.StringField;
import com.evnolor.db.DB;
import com.evnolor.db.datasets.DBQManual;
import com.evnolor.db.datasets.DBQuery;
import com.evnolor.db.datasets.objects.mysql2.DSoftware;

public class DIncSoftware extends DBQManual {

    public DIncSoftware(DB db) {
        super(db,"IncSoftware",false);
        setIdAutoNumeric(0);
        
        // Creamos el dataset para el software y el lookupfield correspondiente
        DBQuery dSoftware = new DSoftware((DB)getSource(),true);
        dSoftware.setIdAutoNumeric(0);
        dSoftware.addLookupField("nomEmpresa", "Empresa", 3, 0, 1);
        dSoftware.activar();

        addLookupField("idenSoftware", 10, "Software",4, dSoftware, 0, 1);
        addLookupField("idEmpresa", "Software",4, 0, 3);
        addLookupField("mailEnvio", 12, "Empresa",10, 0, 2);
        getField(0).setDisplayWidth(4);
        getField(1).setDisplayWidth(8);
        getField(2).setDisplayWidth(40);
        getField(7).setDisplayWidth(8);
        getField(8).setDisplayWidth(10);
        getField(9).setDisplayWidth(10);
        // Indices 10 and 11 are higher than 8, the last id in defineFields, so these calls can
        // only reach fields added by the lookups above, which must therefore come first.
        getField(10).setEditable(false);
        getField(11).setEditable(false);     
        getField(11).setDisplayWidth(100);
        addOrden(1);
        log();
    }
    
    @Override
    public Campo[] defineFields() {
        return new Campo[]{
                    new IntegerField(0, "id", "id", 1, 1, this),
                    new DateField(1, "fecha", "Fecha", 1, 2, this),
                    new StringField(2, "titulo", "Titulo", 1, 3, this),
                    new MemoField(3, "descripcion", "Descripcion", 1, 4, this),
                    new IntegerField(4, "idSoftware", "IdSoftware", 1, 5, this),
                    new BooleanField(5, "procedente", "Procedente", 1, 6, this),
                    new MemoField(6, "solucion", "Solucion", 1, 7, this),
                    new DateField(7, "fechaCierre", "Fecha cierre", 1, 8, this),
                    new StringField(8, "usuario", "Usuario", 1, 9, this)
                };
    }

}
