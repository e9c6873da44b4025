/*
 * Writes a DataSet to an .xls file with one sheet: a label row first, then one row per record. The
 * cell setter for each value is chosen by its field's declared data type, not by its Java class.
 * exportarTabla reads only the DataSet passed to it.
 */
package com.evnolor.xlsexporter;

import com.evnolor.dataset.Campo;
import com.evnolor.dataset.DataSet;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public class DSXLSExporter{
    private DataSet ds;

    public DSXLSExporter(DataSet ds) {
        this.ds = ds;
    }        
    
    /**
     * Returns true once the workbook is written and the stream closed, and false after logging an
     * IOException; a ClassCastException from a value that does not match its field type is not
     * caught.
     */
    public boolean exportarTabla(DataSet ds, String nomArchivo){                

            boolean ok;
            String etiquetas[] = ds.getEtiquetas();
            List<Object[]> values;
            // The loop below treats each array as one record, with value c belonging to
            // getField(c) and to column label etiquetas[c].
            values = ds.getValuesPorCampo(ds.getFields());

            try{
                // Opening the stream creates or truncates nomArchivo before any cell is filled.
                FileOutputStream fileOut = new FileOutputStream(nomArchivo);
                HSSFWorkbook workBook = new HSSFWorkbook();
                HSSFSheet worksheet = workBook.createSheet("Hoja");
                // Row 0 holds the labels, and data rows start at 1, hence createRow(r+1) below.
                HSSFRow row = worksheet.createRow(0);
                for(int c = 0;c<etiquetas.length;c++){
                        HSSFCell cell = row.createCell(c);
                        cell.setCellValue(etiquetas[c]);
                }
                int r = 0;

                for(Object valores[]:values){      
                    row = worksheet.createRow(r+1);
                    for(int c = 0;c<valores.length;c++){     
                        HSSFCell cell = row.createCell(c);
                        // A null value leaves the cell created but with no value.
                        if(valores[c]!=null){
                            // The value's Java class must match its field type, because the cast
                            // follows the type code; for example, a TD_INTEGER field needs an
                            // Integer and a TD_DATE field needs a Date.
                            switch(ds.getField(c).getTipoDato()){
                                case Campo.TD_INTEGER:
                                    cell.setCellValue((Integer)valores[c]);
                                    break;                                    
                                case Campo.TD_DOUBLE:
                                    cell.setCellValue((Double)valores[c]);
                                    break;
                                case Campo.TD_LONG:
                                    // Integer from the importer, Long from the database.
                                    cell.setCellValue(((Number)valores[c]).doubleValue());
                                    break;

                                case Campo.TD_TEXT:
                                    cell.setCellValue((String)valores[c]);                                    
                                    break;
                                case Campo.TD_MEMO:
                                    // Memo text goes in as rich text and other text as a plain
                                    // string; both show the same characters.
                                    HSSFRichTextString richTextString = new HSSFRichTextString((String)valores[c]);
                                    cell.setCellValue(richTextString);
                                    break;

                                case Campo.TD_DATE:
                                case Campo.TD_DATETIME:
                                    // POI stores a date as a numeric serial value; without a date
                                    // cell style, which is not set here, the cell shows as a
                                    // number.
                                    cell.setCellValue((Date)valores[c]);
                                    break;

                                case Campo.TD_BOOLEAN:
                                    cell.setCellValue((Boolean)valores[c]);
                                    break;
                                // Any other type code is written through a String cast.
                                default:
                                    cell.setCellValue((String)valores[c]);
                                    break;
                                        }                                    
                                    }                           
                                }
                            // r counts the records written so far and sets the next row index.
                            r++;
                        }
                // The sheet exists only in memory until write serializes the whole workbook into
                // the stream.
                workBook.write(fileOut);
                fileOut.flush();
                fileOut.close();
                ok = true;

            } catch (IOException ex) {
                // Logged under XLSExporter's logger name, not this class's.
                Logger.getLogger(XLSExporter.class.getName()).log(Level.SEVERE, null, ex);
                ok = false;
            } 

            return ok;
    }     
    
}
