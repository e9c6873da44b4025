/*
 * Plain data holder for one container entry in a sequence, with an id, an identifier, an order
 * number, an expediente and the carga flag; the no-argument constructor plus setters lets it be
 * filled later.
 */
package com.evnolor.entidades.terminal.contenedor;

public class ContSecuencia{

    Integer id;
    String identificador, numOrden, expediente;
    boolean carga;

    public ContSecuencia() {
    }

    /**
     * The matricula argument is stored as identificador, and numOrden is kept as text rather than
     * a number.
     */
    public ContSecuencia(Integer id, String matricula, String numOrden, String expediente, boolean carga) {
        this.id = id;
        this.identificador = matricula;
        this.numOrden = numOrden;
        this.expediente = expediente;
        this.carga = carga;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }


    public String getIdentificador() {
        return identificador;
    }

    public void setIdentificador(String matricula) {
        this.identificador = matricula;
    }

    public String getNumOrden() {
        return numOrden;
    }

    public void setNumOrden(String numOrden) {
        this.numOrden = numOrden;
    }

    public String getExpediente() {
        return expediente;
    }

    public void setExpediente(String expediente) {
        this.expediente = expediente;
    }

    public boolean isCarga() {
        return carga;
    }

    public void setCarga(boolean carga) {
        this.carga = carga;
    }


}
