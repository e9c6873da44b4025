/*
 * Marks a column mapping as calculated: subclasses compute the field value from the whole
 * spreadsheet row instead of reading a single cell.
 */
package com.evnolor.xlsexporter;

import org.apache.poi.ss.usermodel.Row;

public abstract class CalcCampoParser extends CampoParser {
    public CalcCampoParser(Integer indiceXLS, Integer indiceDS) {
        super(indiceXLS, indiceDS, CalcCampoParser.t_calculado,null);    
    }     
    
    public abstract Object getValorCalculado(Row row);
}
