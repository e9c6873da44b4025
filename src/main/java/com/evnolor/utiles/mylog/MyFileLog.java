/*
 * Appends one line per call to a text file named at construction, optionally prefixed with the
 * current date and a user name. The file name, date flag and user are plain fields, and the
 * setters can change them between writes. Each writteLine call opens the file in append mode,
 * writes one entry and closes the file again, so no handle is held between calls.
 */
package com.evnolor.utiles.mylog;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

public class MyFileLog implements Logger{
    
    String fileName;
    boolean infoDate = true;
    /**
     * Must not be null, because writteLine calls equals on it; an empty string means no user
     * prefix.
     */
    String user = "";
        
    public MyFileLog(String fileName) {
        this.fileName = fileName;
    }

    public MyFileLog(String fileName,boolean infoDate) {
        this(fileName);
        this.infoDate = infoDate;
    }
                        
   public MyFileLog(String fileName,boolean infoDate,String user) {
        this(fileName,infoDate);
        this.user = user;
    }
                        
    @Override
    public void writteLine(String line){
        FileWriter fw = null;
        BufferedWriter bw = null;
        String linea = line;
        try {
            if(infoDate){
                 linea = String.format("%s%s%s", new Date().toString()," - ",line);
            }
            // A non-empty user rebuilds the whole line as "<date> - <user> - <text>", so the date
            // appears even when infoDate is false.
            if(!user.equals("")){
                 linea = String.format("%s%s%s%s%s", new Date().toString()," - ",user," - ",line);
            }
            
            // The true flag opens in append mode and keeps earlier entries; an IOException is only
            // printed, so callers get no failure signal.
            fw = new FileWriter(fileName, true);
            bw = new BufferedWriter(fw);
            // The newline is written before the text, so each entry starts on its own line and the
            // file does not end with a newline.
            bw.newLine();
            bw.append(linea);
            
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            // Closing the BufferedWriter flushes its buffer into the file; without this close the
            // appended text would not reach the file.
            try {
                if (bw != null) {
                    bw.close();
                }
                if (fw != null) {
                    fw.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();

            }
        }
    
    }

    @Override
    public void infoDate(boolean infoDate) {
        this.infoDate = infoDate;
    }

    @Override
    public void setUser(String user) {
              this.user = user;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    
       
       
}
