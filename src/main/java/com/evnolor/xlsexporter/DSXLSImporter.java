/*
 * Loads the first sheet of an .xls file into a DefaultDS, one dataset record per spreadsheet row.
 * For each row, importar calls insert on the dataset, sets every field named by the
 * DataDescription's CampoParser list according to its tipo, then calls post, so the dataset must
 * accept that insert, set, post order. When the description says there is a header, the first row
 * the sheet iterator returns is skipped. File and read errors are logged and end the import, and
 * rows already posted stay in the dataset.
 */
package com.evnolor.xlsexporter;

import com.evnolor.dataset.Campo;
import com.evnolor.dataset.DefaultDS;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class DSXLSImporter {
    String pathArchivo;   
    DefaultDS dataset;
    

    public DSXLSImporter(String pathArchivo, DefaultDS dataset) {
        this.pathArchivo = pathArchivo;
        this.dataset = dataset;
    }

    public String getPathArchivo() {
        return pathArchivo;
    }

    public void setPathArchivo(String pathArchivo) {
        this.pathArchivo = pathArchivo;
    }

    public DefaultDS getDataset() {
        return dataset;
    }

    public void setDataset(DefaultDS dataset) {
        this.dataset = dataset;
    }
          
    /**
     * desc supplies hasHeader and the campos mappings; each mapping's indiceDS is passed to
     * dataset.getField, and its indiceXLS selects the column.
     */
    public void importar(DataDescription desc){
        InputStream inputStream;
        Boolean importarfila;
        Iterator<Row> iterator;
        Row row;
        Cell celda;
        CalcCampoParser ccp;
        try {
            inputStream = new FileInputStream(new File(pathArchivo));
            // HSSFWorkbook reads the binary .xls format into memory before any row is processed.
            Workbook workbook = new HSSFWorkbook(inputStream);
            
            Sheet firstSheet = workbook.getSheetAt(0);
            // The sheet iterator yields only rows that exist in the file, so missing rows in
            // between are not imported as empty records.
            iterator = firstSheet.iterator();
            // si hay cabecera, la primera fila se salta
            importarfila = false;
            while (iterator.hasNext()) {
                row = iterator.next();
                // With no header, every row is imported. With a header, the flag is still false
                // for the first row, whose else branch sets it; for example, three rows with
                // hasHeader true import rows 2 and 3.
                if(!desc.hasHeader){
                           importarfila = true;
                       }
                if(importarfila){
                    // insert opens a new record before any field is set, and post below stores it
                    // after all mappings have run.
                    dataset.insert();
                    
                    for(CampoParser cp:desc.campos){
                        Campo campo = dataset.getField(cp.indiceDS);
                       
                        // A missing cell is read as a blank one.
                        celda = row.getCell(cp.indiceXLS, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
                        switch(cp.tipo){
                            case CampoParser.t_null:
                                // t_null stores null and ignores the cell.
                                campo.setValor((Object) null);
                                break;
                            case CampoParser.t_dato:
                                // A field type not listed here gets no setValor call.
                                switch(campo.getTipoDato()){
                                    case Campo.TD_DOUBLE:
                                        // A blank cell gives 0.0; a text cell makes
                                        // getNumericCellValue throw IllegalStateException, which
                                        // is not caught and propagates out of importar.
                                        campo.setValor(celda.getNumericCellValue());
                                        break;
                                    case Campo.TD_INTEGER:
                                    case Campo.TD_LONG:
                                        // Integer and long fields both get an Integer: intValue
                                        // truncates toward zero, so 3.9 becomes 3, and values
                                        // beyond int range are clamped to its limits.
                                        Double d = celda.getNumericCellValue();
                                        Integer i = d.intValue();
                                        campo.setValor(i);
                                        break;
                                    case Campo.TD_MEMO:
                                    case Campo.TD_TEXT:
                                        // A numeric cell makes getStringCellValue throw; setValor
                                        // is then skipped for this field and only a message is
                                        // printed.
                                        try{
                                            campo.setValor(celda.getStringCellValue());
                                        }catch(IllegalStateException e){
                                            System.err.println("No se ha podido importar el valor de la columna "); 
                                        }
                                        
                                        break;
                                    case Campo.TD_DATE:
                                    case Campo.TD_DATETIME:
                                        // A text cell makes getDateCellValue throw, and its string
                                        // is stored instead, so the field can hold either a Date
                                        // or a String.
                                        try{
                                            campo.setValor(celda.getDateCellValue());
                                        }catch(IllegalStateException e){
                                            campo.setValor(celda.getStringCellValue());
                                        }
                                        break;
                                    case Campo.TD_BOOLEAN:
                                        campo.setValor(celda.getBooleanCellValue());
                                        break;
                                }
                                break;
                            case CampoParser.t_valor:
                                // t_valor copies the same fixed object into every imported record.
                                campo.setValor(cp.getValor());
                                break;
                            case CampoParser.t_calculado:
                                // The cast needs every t_calculado mapping to be a
                                // CalcCampoParser; its constructor sets that code, but setTipo can
                                // later give a plain CampoParser the same code.
                                ccp = (CalcCampoParser)cp;
                                campo.setValor(ccp.getValorCalculado(row));
                                break;
                        }
                        
                    }
                    dataset.post();
                }else{
                    importarfila = true;
                }   
                
            }
               
           
        } catch (FileNotFoundException ex) {
            // Only logged, so the caller cannot tell a missing file from an empty sheet.
            Logger.getLogger(DSXLSImporter.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(DSXLSImporter.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    
}
