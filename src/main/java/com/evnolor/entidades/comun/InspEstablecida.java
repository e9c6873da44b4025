/*
 * Pairs an inspection type string with a periodicity index into periodicidades and a last-done
 * date, and defines equality on type and periodicity only.
 */
package com.evnolor.entidades.comun;

import java.util.Date;

public class InspEstablecida {
    
    /**
     * Each constant below equals the position of its name in this array, so periodicidades[ANUAL]
     * is "ANUAL"; the constructor and setPeriodicidad accept any int without checking it against
     * this range.
     */
    public static final String[] periodicidades={"SEMANAL","MENSUAL","TRIMESTRAL","SEMESTRAL","ANUAL","BIANUAL","TRIANUAL"};
    public static final int SEMANAL=0;
    public static final int MENSUAL=1;
    public static final int TRIMESTRAL=2;
    public static final int SEMESTRAL=3;
    public static final int ANUAL=4;
    public static final int BIANUAL=5;
    public static final int TRIANUAL=6;
    
    String tipo;
    int periodicidad;
    Date ultimaRealizada;

    public InspEstablecida(String tipo, int periodicidad) {
        this.tipo = tipo;
        this.periodicidad = periodicidad;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public int getPeriodicidad() {
        return periodicidad;
    }

    public void setPeriodicidad(int periodicidad) {
        this.periodicidad = periodicidad;
    }

    @Override
    public String toString() {
        return "Inspeccion{" + "tipo=" + tipo + ", periodicidad=" + periodicidad + '}';
    }

    @Override
    public int hashCode() {
        // Combines only tipo and periodicidad, matching equals; for a null tipo and periodicidad 4
        // the hash is (3*47+0)*47+4 = 6631.
        int hash = 3;
        hash = 47 * hash + (this.tipo != null ? this.tipo.hashCode() : 0);
        hash = 47 * hash + this.periodicidad;
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final InspEstablecida other = (InspEstablecida) obj;
        // Two null tipos count as equal. ultimaRealizada takes no part in equality, so instances
        // that differ only in that date are equal.
        if ((this.tipo == null) ? (other.tipo != null) : !this.tipo.equals(other.tipo)) {
            return false;
        }
        if (this.periodicidad != other.periodicidad) {
            return false;
        }
        return true;
    }

    public Date getUltimaRealizada() {
        return ultimaRealizada;
    }

    public void setUltimaRealizada(Date ultimaRealizada) {
        this.ultimaRealizada = ultimaRealizada;
    }
    
    
  
}
