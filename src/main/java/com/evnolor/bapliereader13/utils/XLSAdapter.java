/*
 * Exports a list of entities to a spreadsheet file: subclasses give the column headers and turn
 * each entity into a row array, and exportar hands both to XLSExporter.
 */
package com.evnolor.bapliereader13.utils;

import com.evnolor.xlsexporter.XLSExporter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class XLSAdapter {
    List entidades;

    public XLSAdapter(List entidades) {
        this.entidades = entidades;
    }

    /**
     * Builds one row per entity, in list order.
     */
    protected List getValores(List entidades) {
        List res = new ArrayList();
        for (Object entidad : entidades) {
            res.add(getValoresEntidad(entidad));
        }
        return res;
    }

    public abstract Object[] getValoresEntidad(Object entidad);

    public abstract String[] getEtiquetas();

    public boolean exportar(File directory, String filename) {
        boolean res = false;
        try {
            File file = new File(directory, filename);
            // createNewFile does nothing if the file already exists; the FileOutputStream then
            // overwrites it.
            file.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(file);
            XLSExporter exporter = new XLSExporter();
            res = exporter.exportar(getEtiquetas(), getValores(entidades), outputStream);
        } catch (Exception e) {
            System.err.println("ERROR AL EXPORTAR EL FICHERO---------------- "+e);
        }
        return res;
    }
}
