/*
 * Work shift tied to a Buque, with its date, a shift-type code, holiday and Saturday flags, and
 * free-text remarks.
 */
package com.evnolor.entidades.terminal.operativa;

import com.evnolor.entidades.terminal.Buque;

import java.util.Date;
import java.util.List;

/**
 * Define una jornada de trabajo.
 */
public class Jornada {

    /**
     * Codes for the tipo field, named after the hour span of each shift; for example, tipo08_14 is
     * 1 and tipo08_18 is 4.
     */
    public static final  int tipo02_08=0,tipo08_14=1,tipo14_20=2,tipo20_02=3,tipo08_18=4;

    Integer id;
    Date fecha;
    Integer tipo;
    boolean festiva;
    boolean sabado;
    String observaciones;
    List<Mano> manos;
    Buque buque;

    /**
     * Copies every argument into its field; manos is not assigned here, so it stays null after
     * construction.
     */
    public Jornada(Integer id, Date fecha, Integer tipo, boolean festiva, boolean sabado
            , String observaciones, Buque b){
        this.id=id;
        this.fecha=fecha;
        this.tipo=tipo;
        this.festiva=festiva;
        this.sabado=sabado;
        this.observaciones=observaciones;

        this.buque=b;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Date getFecha() {
        return fecha;
    }

    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }

    public Integer getTipo() {
        return tipo;
    }

    public void setTipo(Integer tipo) {
        this.tipo = tipo;
    }

    public boolean isFestiva() {
        return festiva;
    }

    public void setFestiva(boolean festiva) {
        this.festiva = festiva;
    }

    public boolean isSabado() {
        return sabado;
    }

    public void setSabado(boolean sabado) {
        this.sabado = sabado;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }

    public Buque getBuque() {
        return buque;
    }

    public void setBuque(Buque buque) {
        this.buque = buque;
    }
}
