/*
 * Turns typed values into SQL text, formats dates, and builds insert or update statements for a
 * named table from an array of Campo fields.
 */
package com.evnolor.interfaces;

import com.evnolor.dataset.Campo;

import java.util.Date;

public interface TraductorSQL {
     Object traduceValor(int tipo,Object valor);
     
     String valorToSQL(int tipo,Object valor);
     
     String formatDate(Date fec); 
     
      
      
     String insertarSQL(String nombretabla,Campo[] campos);     
     
     String editarSQL(String nombretabla,Campo[] campos);
     boolean edicionSQL();
     
    
}
