/*
 * Describes how one dataset field gets its value on import: indiceXLS is the spreadsheet column,
 * indiceDS the dataset field index, tipo one of the t_ codes, and valor the fixed value used with
 * t_valor. DSXLSImporter reads these fields directly.
 */
package com.evnolor.xlsexporter;

public class CampoParser {
    /**
     * Codes as DSXLSImporter applies them: t_null stores null, t_dato converts the cell at
     * indiceXLS, t_valor copies valor, and t_calculado calls a CalcCampoParser.
     */
    public static final int t_null = 0;
    public static final int t_dato = 1;
    public static final int t_valor = 2;
    public static final int t_calculado = 3;    
    
    Integer indiceXLS;
    Integer indiceDS;
    Integer tipo;
    Object valor;

    public CampoParser(Integer indiceXLS, Integer indiceDS, Integer tipo, Object valor) {
        this.indiceXLS = indiceXLS;
        this.indiceDS = indiceDS;
        this.tipo = tipo;
        this.valor = valor;
    }

    public Integer getIndiceXLS() {
        return indiceXLS;
    }

    public void setIndiceXLS(Integer indiceXLS) {
        this.indiceXLS = indiceXLS;
    }

    public Integer getIndiceDS() {
        return indiceDS;
    }

    public void setIndiceDS(Integer indiceDS) {
        this.indiceDS = indiceDS;
    }

    public Integer getTipo() {
        return tipo;
    }

    public void setTipo(Integer tipo) {
        this.tipo = tipo;
    }

    public Object getValor() {
        return valor;
    }

    public void setValor(Object valor) {
        this.valor = valor;
    }
    
    
}
