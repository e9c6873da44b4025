/*
 * Maps RowControl objects to a seven-column SQLite table named rowControl. getSQLCreate lists the
 * columns in the same order that getValores fills its array, and getEntidad rebuilds an object
 * from such an array.
 */
package com.evnolor.db.datasets.objects.sqlite;

import com.evnolor.db.DB;
import com.evnolor.db.datasets.DBQueryDAO;
import com.evnolor.entidades.terminal.contenedor.RowControl;

public class RowControlDAO extends DBQueryDAO {

    public String getSQLCreate() {
       return "CREATE TABLE rowControl (id INTEGER PRIMARY KEY AUTOINCREMENT, bay INTEGER, row_ INTEGER, stCapacity INTEGER, hcCapacity INTEGER, codBuque INTEGER, bodega BOOLEAN)";
    }
    
    
    public Object getId(Object entidad) {
        RowControl rc=(RowControl)entidad;
        return rc.getId();
    }

    public RowControlDAO(DB db) {
        super(db,"rowControl",0,true);
        setIdAutoNumeric(0);   
        setIntegerField(2);
        setIntegerField(4);
        setBooleanField(6);
    }
    

    @Override
    public Object[] getValores(Object entidad) {
        RowControl rc=(RowControl)entidad;
        return new Object[]{rc.getId(),rc.getNumBay(),rc.getRow(),
                rc.getStCapacity(),rc.getHcCapacity(),rc.getCodBuque(),rc.getBodega()};
    }

    @Override
    public Object getEntidad(Object[] valores) {
       // Reads positions 0, 2, 3, 4 and 6 and passes a literal 0 as the fourth argument; positions
       // 1 and 5 are not read. A value at a read position that is not an Integer, or not a Boolean
       // at 6, throws ClassCastException.
       return new RowControl((Integer)valores[0],(Integer)valores[2],(Integer)valores[3],0,
       (Integer)valores[4],(Boolean)valores[6]);
    }
    
}
