/*
 * Reads single settings from a properties file whose path and key list a subclass supplies through
 * getRutaIni and getCampos. Each leer call loads the file again from disk. If loading fails, leer
 * calls crearFichero, which creates the file when it is absent, asks the user for a value for each
 * key in a Swing input dialog, and stores the answers. The Properties object is static, so every
 * instance shares it and each call replaces it.
 */
package com.evnolor.utiles.propiedades;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;


public abstract class GestorPropiedades {
    
    /**
     * Replaced by a new instance on every leer and crearFichero call, so it holds only the last
     * file loaded or written.
     */
    private static Properties propiedades;

    public GestorPropiedades() {
    }            
    
    /**
     * Returns the value for campo. It returns null when the file loads but lacks the key, and an
     * empty string when loading failed and the file was rebuilt, even if the user has just typed
     * that value.
     */
    public String leer(String campo){
        String res = "";
        InputStream entrada = null;
        propiedades = new Properties();
        try{
            entrada = new FileInputStream(getRutaIni());
            propiedades.load(entrada);
            res = propiedades.getProperty(campo);
            System.out.println(res);
        }catch(IOException ex){
            ex.printStackTrace();
            System.err.println("El fichero no existe");
            // Opens modal dialogs, so this read blocks until they are answered; the new values are
            // seen only by the next leer call.
            crearFichero();
        }finally{
            if(entrada!=null){
                try{
                    entrada.close();
                }catch(IOException ex){
                    ex.printStackTrace();
                }
            }
        }          
        return res;        
    }
    
    private void crearFichero() {        
        propiedades = new Properties();                
        OutputStream salida = null;
        File f = new File(getRutaIni());
        // The file is created only when it is missing; an existing file is still rewritten by the
        // output stream below.
        if(!f.exists()){
            try{                
                f.createNewFile();                
            }catch(IOException ex){
                System.err.println("Error al intentar crear el fichero -> " + getRutaIni());
                System.err.println("Puede que no esté creada la carpeta." );
                Logger.getLogger(GestorPropiedades.class.getName()).log(Level.SEVERE, null, ex);
            }            
        }
        try{            
            // Opening for output truncates the file, so afterwards it holds only the keys answered
            // in the dialogs.
            salida = new FileOutputStream(getRutaIni());
            String valor;
            // getCampos() is called again on each pass and for each key, so its length and order
            // must stay the same for the whole loop.
            for(int i = 0; i < getCampos().length;i++){
                // A cancelled dialog gives null, and that key is left out of the file.
                valor = JOptionPane.showInputDialog(null, "Valor para campo: " + getCampos()[i], "Configuracion", JOptionPane.QUESTION_MESSAGE);
                if (valor != null) propiedades.setProperty(getCampos()[i], valor);
            }            
            // With a null comment, store writes only its timestamp header line followed by the
            // key=value pairs.
            propiedades.store(salida, null); 
        }catch (IOException io){
            io.printStackTrace();
        }finally{
            if(salida!=null){
                try{
                    salida.close();
                }catch(IOException ex){
                    ex.printStackTrace();
                }
            }
        }            
    }       
    
    public abstract String[] getCampos();        
    public abstract String getRutaIni();        
}
