/*
 * Holds the data of one gate document: message and DUT references, booking and bill of lading,
 * agent, escalaAPV, vessel name and voyage, truck and trailer plates, goods description and marks,
 * weight, seal, ports, state, and weighing and export flags. It is a plain mutable bean. The
 * constructor fills everything except temperatura and the mmpp, reefer and oog flags, which change
 * only through setters. estado is a boxed Integer, and the class offers the constants 0 to 4 for
 * it.
 */
package com.evnolor.entidades.terminal;

import java.util.Date;

public class DocPuerta {
	
	/**
	 * Document states numbered 0 to 4 for estado. GateOrder uses its own private numbering from 2
	 * to 5, so values from the two classes cannot be compared directly.
	 */
	public static int RECIBIDA =	0;
	public static int ACTIVO = 		1;
	public static int CURSANDO =	2;
	public static int REALIZADA = 	3;
	public static int ANULADA = 	4;
	
	/**
	 * Kept as text here, unlike the Integer temperature of Contenedor; the constructor does not
	 * set it.
	 */
	String temperatura;
	
	/**
	 * These three flags start false, and no constructor argument covers them.
	 */
	Boolean mmpp = false;
	
	Boolean reefer = false;
	Boolean oog = false;
	
	
	
	
	/**
	 * Whatever the caller supplies; the sample data in DocPuertaMG gives all three documents the
	 * same id 1.
	 */
	Long id;
	Date fEmision;
	Date fRecepcion;
	String refMensaje;
	String refDUT;
	String booking;
	String bl;
	String refAgente;
	String cifAgente;
	String escalaAPV;
	String nomBuque;
	String numViaje;
	String matCamion;
	String matRemolque;
	String idMercancia;
	String tipoMercancia;
	String marcas;
	String precinto;
	String pCarga;
	String pDescarga;
	String pDestino;	
	String obsAgente;
	/**
	 * The constructor stores whatever Integer it receives, null included, with no check against
	 * the constants.
	 */
	Integer estado;
	Boolean solPesaje;
	Boolean exportacion;
	String armador;
	public String getArmador() {
		return armador;
	}
	public void setArmador(String armador) {
		this.armador = armador;
	}




	Integer peso;

	/**
	 * Many adjacent parameters are Strings, so arguments must follow this exact order: armador
	 * comes between refAgente and cifAgente, and peso between marcas and precinto. A swap still
	 * compiles and silently stores values in the wrong fields.
	 */
	public DocPuerta(Long id, Date fEmision, Date fRecepcion, String refMensaje, String refDUT,
			String booking, String bl, String refAgente, String armador, String cifAgente,
			String escalaAPV, String nomBuque, String numViaje, String matCamion, String matRemolque, 
			String idMercancia, String tipoMercancia, String marcas, Integer peso, String precinto,
			String pCarga, String pDescarga, String pDestino, String obsAgente, Integer estado, Boolean solPesaje, 
			Boolean exportacion) {
		super();
		this.id = id;
		this.fEmision = fEmision;
		this.fRecepcion = fRecepcion;
		this.refMensaje = refMensaje;
		this.refDUT = refDUT;
		this.booking = booking;
		this.bl = bl;
		this.refAgente = refAgente;
		this.cifAgente = cifAgente;
		this.escalaAPV = escalaAPV;
		this.nomBuque = nomBuque;
		this.numViaje = numViaje;
		this.matCamion = matCamion;
		this.matRemolque = matRemolque;
		this.idMercancia = idMercancia;
		this.tipoMercancia = tipoMercancia;
		this.marcas = marcas;
		this.precinto = precinto;
		this.pCarga = pCarga;
		this.pDescarga = pDescarga;
		this.pDestino = pDestino;
		this.obsAgente = obsAgente;
		this.estado = estado;
		this.solPesaje = solPesaje;
		this.exportacion = exportacion;
		this.armador = armador;
		this.peso = peso;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Date getfEmision() {
		return fEmision;
	}
	public void setfEmision(Date fEmision) {
		this.fEmision = fEmision;
	}
	public Date getfRecepcion() {
		return fRecepcion;
	}
	public void setfRecepcion(Date fRecepcion) {
		this.fRecepcion = fRecepcion;
	}
	public String getRefMensaje() {
		return refMensaje;
	}
	public void setRefMensaje(String refMensaje) {
		this.refMensaje = refMensaje;
	}
	public String getRefDUT() {
		return refDUT;
	}
	public void setRefDUT(String refDUT) {
		this.refDUT = refDUT;
	}
	public String getBooking() {
		return booking;
	}
	public void setBooking(String booking) {
		this.booking = booking;
	}
	public String getBl() {
		return bl;
	}
	public void setBl(String bl) {
		this.bl = bl;
	}
	public String getRefAgente() {
		return refAgente;
	}
	public void setRefAgente(String refAgente) {
		this.refAgente = refAgente;
	}
	public String getCifAgente() {
		return cifAgente;
	}
	public void setCifAgente(String cifAgente) {
		this.cifAgente = cifAgente;
	}
	public String getEscalaAPV() {
		return escalaAPV;
	}
	public void setEscalaAPV(String escalaAPV) {
		this.escalaAPV = escalaAPV;
	}
	public String getNomBuque() {
		return nomBuque;
	}
	public void setNomBuque(String nomBuque) {
		this.nomBuque = nomBuque;
	}
	public String getNumViaje() {
		return numViaje;
	}
	public void setNumViaje(String numViaje) {
		this.numViaje = numViaje;
	}
	public String getMatCamion() {
		return matCamion;
	}
	public void setMatCamion(String matCamion) {
		this.matCamion = matCamion;
	}
	public String getMatRemolque() {
		return matRemolque;
	}
	public void setMatRemolque(String matRemolque) {
		this.matRemolque = matRemolque;
	}
	public String getIdMercancia() {
		return idMercancia;
	}
	public void setIdMercancia(String idMercancia) {
		this.idMercancia = idMercancia;
	}
	public String getTipoMercancia() {
		return tipoMercancia;
	}
	public void setTipoMercancia(String tipoMercancia) {
		this.tipoMercancia = tipoMercancia;
	}
	public String getMarcas() {
		return marcas;
	}
	public void setMarcas(String marcas) {
		this.marcas = marcas;
	}
	public Integer getPeso() {
		return peso;
	}
	public void setPeso(Integer peso) {
		this.peso = peso;
	}
	public String getPrecinto() {
		return precinto;
	}
	public void setPrecinto(String precinto) {
		this.precinto = precinto;
	}
	public String getpCarga() {
		return pCarga;
	}
	public void setpCarga(String pCarga) {
		this.pCarga = pCarga;
	}
	public String getpDescarga() {
		return pDescarga;
	}
	public void setpDescarga(String pDescarga) {
		this.pDescarga = pDescarga;
	}
	public String getpDestino() {
		return pDestino;
	}
	public void setpDestino(String pDestino) {
		this.pDestino = pDestino;
	}
	public String getObsAgente() {
		return obsAgente;
	}
	public void setObsAgente(String obsAgente) {
		this.obsAgente = obsAgente;
	}
	/**
	 * Returns the boxed state, which may be null; unboxing it to an int for comparison with the
	 * constants would then throw NullPointerException.
	 */
	public Integer getEstado() {
		return estado;
	}
	public void setEstado(Integer estado) {
		this.estado = estado;
	}
	/**
	 * Both this flag and exportacion are boxed and stay null if the constructor received null.
	 */
	public Boolean getSolPesaje() {
		return solPesaje;
	}
	public void setSolPesaje(Boolean solPesaje) {
		this.solPesaje = solPesaje;
	}
	public Boolean getExportacion() {
		return exportacion;
	}
	public void setExportacion(Boolean exportacion) {
		this.exportacion = exportacion;
	}
	public Boolean getMmpp() {
		return mmpp;
	}
	public void setMmpp(Boolean mmpp) {
		this.mmpp = mmpp;
	}
	public Boolean getReefer() {
		return reefer;
	}
	public void setReefer(Boolean reefer) {
		this.reefer = reefer;
	}
	public Boolean getOog() {
		return oog;
	}
	public void setOog(Boolean oog) {
		this.oog = oog;
	}
	/**
	 * Returns the text exactly as stored; no unit or format is enforced here.
	 */
	public String getTemperatura() {
		return temperatura;
	}
	public void setTemperatura(String temperatura) {
		this.temperatura = temperatura;
	}
}
