/*
 * Writes a header row and a list of Object[] records into an .xls workbook with one sheet,
 * choosing each cell setter from the runtime class of the value. The two exportar overloads fill
 * the sheet in the same way and differ only in the target: a file name opened here, or a
 * FileOutputStream the caller opened, which is closed here after writing. Both return true on
 * success and false after logging an IOException.
 */
package com.evnolor.xlsexporter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public class XLSExporter{
            
    
    private String[] titulos;            
        
    /**
     * Opening the stream creates or truncates nomArchivo before any cell is written.
     */
    public boolean exportar(String[] nombresColumna, List<Object[]> values, String nomArchivo){    
        boolean ok;
        try{
            FileOutputStream fileOut =  new FileOutputStream(nomArchivo);
            HSSFWorkbook workBook = new HSSFWorkbook();
            HSSFSheet worksheet = workBook.createSheet("POI WorkSheet");
            // Row 0 holds the column names; record r goes to row r+1.
            HSSFRow row = worksheet.createRow(0);
            for(int c = 0;c<nombresColumna.length;c++){
                    HSSFCell cell = row.createCell(c);
                    cell.setCellValue(nombresColumna[c]);
            }
            int r = 0;
            
            for(Object[] valores:values){      
                row = worksheet.createRow(r+1);
                // Each record gets as many cells as it has values, independent of how many column
                // names there are.
                for(int c = 0;c<valores.length;c++){     
                    HSSFCell cell = row.createCell(c);
                    
                    if(valores[c]!=null){
                        // Classes are compared exactly, so a Long, Float, BigDecimal or a Date
                        // subclass such as java.sql.Timestamp matches no branch and leaves the
                        // cell empty, as null does.
                        if(valores[c].getClass()== String.class){
                            cell.setCellValue((String)valores[c]);
                        }else if(valores[c].getClass()==Integer.class){
                            cell.setCellValue((Integer)valores[c]);
                        }else if(valores[c].getClass()==Double.class){                    
                            cell.setCellValue((Double)valores[c]);
                        }else if(valores[c].getClass()==Boolean.class){
                            cell.setCellValue((Boolean)valores[c]);
                        }else if(valores[c].getClass() == Date.class){
                            // POI stores the date as a numeric serial value, which shows as a
                            // number unless a date cell style is applied.
                            cell.setCellValue((Date)valores[c]);
                        }

                    }
                }
                r++;
            }        

            // The sheet exists only in memory until write serializes the whole workbook into the
            // stream.
            workBook.write(fileOut);
            fileOut.flush();
            fileOut.close();
            ok = true;
            
            
        } catch (IOException ex) {
            Logger.getLogger(XLSExporter.class.getName()).log(Level.SEVERE, null, ex);
            ok = false;
        }
        
        
        return ok;
    }
    
    /**
     * Takes a stream that is already open and closes it after a successful write, so the caller
     * cannot write to it afterwards; after an IOException thrown before close, it stays open.
     */
    public boolean exportar(String[] nombresColumna, List<Object[]> values, FileOutputStream fileOut){    
        boolean ok;
        try{            
            HSSFWorkbook workBook = new HSSFWorkbook();
            HSSFSheet worksheet = workBook.createSheet("POI WorkSheet");
            // Row 0 holds the column names; record r goes to row r+1.
            HSSFRow row = worksheet.createRow(0);
            for(int c = 0;c<nombresColumna.length;c++){
                    HSSFCell cell = row.createCell(c);
                    cell.setCellValue(nombresColumna[c]);
            }
            int r = 0;
            
            for(Object[] valores:values){      
                row = worksheet.createRow(r+1);
                for(int c = 0;c<valores.length;c++){     
                    HSSFCell cell = row.createCell(c);
                    
                    if(valores[c]!=null){
                        // Classes are compared exactly, as in the file-name overload, so unmatched
                        // value types leave the cell empty.
                        if(valores[c].getClass()== String.class){
                            cell.setCellValue((String)valores[c]);
                        }else if(valores[c].getClass()==Integer.class){
                            cell.setCellValue((Integer)valores[c]);
                        }else if(valores[c].getClass()==Double.class){                    
                            cell.setCellValue((Double)valores[c]);
                        }else if(valores[c].getClass()==Boolean.class){
                            cell.setCellValue((Boolean)valores[c]);
                        }else if(valores[c].getClass() == Date.class){
                            cell.setCellValue((Date)valores[c]);
                        }

                    }
                }
                r++;
            }        

            
            workBook.write(fileOut);
            fileOut.flush();
            fileOut.close();
            ok = true;
            
            
        } catch (IOException ex) {
            Logger.getLogger(XLSExporter.class.getName()).log(Level.SEVERE, null, ex);
            // Unlike the file-name overload, this one also prints the message to stderr.
            System.err.println("Error al expotar"+ex.getMessage());
            ok = false;
        } 
        
        
        return ok;
    }

    
    
    
    
}
