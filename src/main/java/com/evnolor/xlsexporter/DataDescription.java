package com.evnolor.xlsexporter;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe una hoja a importar: si la primera fila es cabecera y qué columna va a cada campo.
 */
public class DataDescription {
    /**
     * When true, the first row holds titles rather than data.
     */
    public boolean hasHeader;
    public List<CampoParser> campos = new ArrayList<>();
}
