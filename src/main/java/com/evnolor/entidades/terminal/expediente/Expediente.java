/*
 * Holds one vessel call record: the Buque, its agent Empresa, estimated and actual dates, voyage
 * and call identifiers, ports and a list of Jornada. Identity rests on numero alone, because
 * equals and hashCode read no other field, so id, vessel and dates do not affect set or map
 * membership. Every field except linea is package-private, so classes in this package can read and
 * write them without going through the accessors.
 */
package com.evnolor.entidades.terminal.expediente;

import com.evnolor.entidades.terminal.Buque;
import com.evnolor.entidades.terminal.Empresa;
import com.evnolor.entidades.terminal.operativa.Jornada;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class Expediente implements Serializable {

    Integer id;
    String numero;
    Buque buque;
    String escala;
    /**
     * The only private field; it has a getter but no setter, so it is set only through the
     * seven-argument constructor.
     */
    private String linea;
    String armador;
    Empresa agent;
    Date fEta;
    Date fETD;
    Date fETANextPort;
    String viaje;
    Date fAtracado;
    Date fStartOps;
    Date fFinOps;
    Date fDesAtracado;
    String puerto;
    String nextPort;
    String lastPort;
    List<Jornada> jornadas;

    public Expediente(String numero, Buque buque, Date fEta, String puerto) {
        this.numero = numero;
        this.buque = buque;
        this.fEta = fEta;
        this.puerto = puerto;
    }

    public Expediente() {
    }

    /**
     * Leaves numero null; since equality uses numero only, any two instances built this way are
     * equal and share one hash, whatever their id.
     */
    public Expediente(Integer id, Buque buque, String escala) {
        this.id = id;
        this.buque = buque;
        this.escala = escala;
    }

    /**
     * The date argument becomes fEta; armador, voyage, ports and the other dates stay null.
     */
    public Expediente(Integer id, String numero, Buque buque, Date fecha, String escala, Empresa agent, String linea) {
        this.id = id;
        this.numero = numero;
        this.buque = buque;
        this.fEta = fecha;
        this.escala = escala;
        this.agent = agent;
        this.linea = linea;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getArmador() {
        return armador;
    }

    public void setArmador(String armador) {
        this.armador = armador;
    }

    public Date getfEta() {
        return fEta;
    }

    public void setfEta(Date fEta) {
        this.fEta = fEta;
    }

    public Date getfETD() {
        return fETD;
    }

    public void setfETD(Date fETD) {
        this.fETD = fETD;
    }

    public Date getfETANextPort() {
        return fETANextPort;
    }

    public void setfETANextPort(Date fETANextPort) {
        this.fETANextPort = fETANextPort;
    }

    public Buque getBuque() {
        return buque;
    }

    public String getViaje() {
        return viaje;
    }

    public void setViaje(String viaje) {
        this.viaje = viaje;
    }

    public String getEscala() {
        return escala;
    }

    public void setEscala(String escala) {
        this.escala = escala;
    }

    public void setBuque(Buque buque) {
        this.buque = buque;
    }

    public String getPuerto() {
        return puerto;
    }

    public void setPuerto(String puerto) {
        this.puerto = puerto;
    }

    public String getNextPort() {
        return nextPort;
    }

    public void setNextPort(String nextPort) {
        this.nextPort = nextPort;
    }

    public String getLastPort() {
        return lastPort;
    }

    public void setLastPort(String lastPort) {
        this.lastPort = lastPort;
    }

    public Integer getId() {
        return id;
    }

    @Override
    public int hashCode() {
        // Mixes in numero alone, matching equals; for a null numero the result is 29 * 7 + 0 =
        // 203.
        int hash = 7;
        hash = 29 * hash + Objects.hashCode(this.numero);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Requires an exact class match, so a subclass instance never equals an Expediente even
        // with the same numero.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Expediente other = (Expediente) obj;
        return Objects.equals(this.numero, other.numero);
    }

    public Empresa getAgent() {
        return agent;
    }

    public void setAgent(Empresa agent) {
        this.agent = agent;
    }

    @Override
    public String toString() {
        // Reads the vessel name through getBuque, so buque must be set first; with numero 210014
        // the text starts with "- 210014 - ", followed by the name and the ETA.
        return "- " + getNumero() + " - " + getBuque().getNombre() + " - " + getfEta();
    }

    public String getLinea() {
        return linea;
    }

    /**
     * Builds a sample record with fixed values and a sample Buque, then sets voyage and agent;
     * linea, id and escala stay null.
     */
    public static Expediente testGetExpediente() {
        Expediente exp = new Expediente("210014", Buque.testGetBuque(), new Date(2016, 10, 28), "ESSAG");
        exp.setViaje("06E37");
        exp.setAgent(new Empresa("ESB00000000", "NAVIERA EJEMPLO", "NEJ"));
        return exp;
    }
}
