/*
 * Describes one movement done by a machine: which goods it moves from an origin to a destination,
 * with the movement type, goods type, owner, weight and a state. The constructor sets the state to
 * Mov_Inicial, and it changes only through setEstado. id has no setter in this class, so toString
 * shows whatever it holds, null by default.
 */
package com.evnolor.entidades.terminal.contenedor;

public class MovMaquina {

    /**
     * Values stored in estado. The constructor sets Mov_Inicial, so a new movement has estado 0.
     */
    public static final int Mov_EnCurso = 1;
    public static final int Mov_Realizado = 2;
    public static final int Mov_Inicial = 0;
    /**
     * Movement types for tipoMov: ADMISION, ENTREGA, CARGA, DESCARGA and REMOCION, each its own
     * value.
     */
    public static final int ADMISION = 0;
    public static final int ENTREGA = 1;
    public static final int CARGA = 2;
    public static final int DESCARGA = 3;
    public static final int REMOCION = 4;
    Long id;
    /**
     * Boxed, so setEstado(null) is accepted and getEstado can then return null.
     */
    Integer estado;
    String idMaquina;
    /**
     * A plain int that neither the constructor nor setTipoMov checks against the five type
     * constants above.
     */
    int tipoMov;
    String origen;
    String destino;
    String idMercancia;
    String tipo;
    String armador;
    /**
     * Boxed weight, passed through unchanged; the sample movement uses 24100.
     */
    Long peso;

    public MovMaquina(String idMaquina, int tipoMov, String origen, String destino, String idMercancia, String tipo, String armador, Long peso) {
        this.estado = Mov_Inicial;
        this.idMaquina = idMaquina;
        this.tipoMov = tipoMov;
        this.origen = origen;
        this.destino = destino;
        this.idMercancia = idMercancia;
        this.tipo = tipo;
        this.armador = armador;
        this.peso = peso;
    }

    public String getIdMaquina() {
        return idMaquina;
    }

    public void setIdMaquina(String idMaquina) {
        this.idMaquina = idMaquina;
    }

    public Long getId() {
        return id;
    }

    public int getTipoMov() {
        return tipoMov;
    }

    public void setTipoMov(int tipoMov) {
        this.tipoMov = tipoMov;
    }

    public String getArmador() {
        return armador;
    }

    public void setArmador(String armador) {
        this.armador = armador;
    }

    public String getOrigen() {
        return origen;
    }

    public void setOrigen(String origen) {
        this.origen = origen;
    }

    public String getDestino() {
        return destino;
    }

    public void setDestino(String destino) {
        this.destino = destino;
    }

    public String getIdMercancia() {
        return idMercancia;
    }

    public void setIdMercancia(String idMercancia) {
        this.idMercancia = idMercancia;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public Long getPeso() {
        return peso;
    }

    public void setPeso(Long peso) {
        this.peso = peso;
    }

    public Integer getEstado() {
        return estado;
    }

    public void setEstado(Integer estado) {
        this.estado = estado;
    }

    public String toString() {
        return "MovMaquina{" + "id=" + id + ", idMaquina=" + idMaquina + ", tipoMov=" + tipoMov + ", origen=" + origen + ", destino=" + destino + ", idMercancia=" + idMercancia + ", tipo=" + tipo + ", armador=" + armador + ", peso=" + peso + ", estado=" + estado + '}';
    }

    /**
     * Builds a fixed sample movement with tipoMov 0, which is ADMISION, and estado Mov_Inicial
     * from the constructor.
     */
    public static MovMaquina getMovTest() {

        return new MovMaquina("RS-03", 0, "B012-C064-M003-A", "V8056DC", "EMTU9505685", "LEG1", "NIS", 24100L);
    }

}
