/*
 * Holds the envelope values that EDI message classes in this package share: names, parties, dates,
 * interchange id, qualifier, location and the segment separator. The fields are package-private,
 * so subclasses such as Coprar read and write them directly instead of through the accessors. The
 * accessors only get and set these fields.
 */
package com.evnolor.entidades.terminal.edi;

import java.util.Date;
import java.util.List;

public class MensajeEdi{
    String nombre;
    String version;
    String release;
    String sender;
    String receptor;
    Date compDate;
    Date sendDate;
    String interchangeId;
    String calificador;
    String localizacion;
    /**
     * Null until a subclass assigns it; Coprar sets it in inicializar before any += unboxes it.
     */
    Integer segsCount;
    /**
     * Placed after each segment when the message text is built; the default puts one segment per
     * line.
     */
    String separador = "\n";
    List<String> cabecera;
    List<String> pie;
    private String mensaje;

    /**
     * Leaves every field null except separador.
     */
    public MensajeEdi() {
    }

    public MensajeEdi(String nombre, String version, String release, String sender, String receptor, Date compDate, Date sendDate, String interchangeId, String calificadorId, String locationCode) {
        this.nombre = nombre;
        this.version = version;
        this.release=release;
        this.sender = sender;
        this.receptor = receptor;
        this.compDate = compDate;
        this.sendDate = sendDate;
        this.interchangeId = interchangeId;
        this.calificador = calificadorId;
        this.localizacion = locationCode;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getReceptor() {
        return receptor;
    }

    public void setReceptor(String receptor) {
        this.receptor = receptor;
    }

    public Date getCompDate() {
        return compDate;
    }

    public void setCompDate(Date compDate) {
        this.compDate = compDate;
    }

    public Date getSendDate() {
        return sendDate;
    }

    public void setSendDate(Date sendDate) {
        this.sendDate = sendDate;
    }

    public String getInterchangeId() {
        return interchangeId;
    }

    public void setInterchangeId(String interchangeId) {
        this.interchangeId = interchangeId;
    }

    public String getCalificador() {
        return calificador;
    }

    public void setCalificador(String calificadorId) {
        this.calificador = calificadorId;
    }

    public String getSeparador() {
        return separador;
    }

    /**
     * Coprar reads separador at finalizar time, so a change made before finalizar applies to the
     * whole message text.
     */
    public void setSeparador(String separador) {
        this.separador = separador;
    }
}
