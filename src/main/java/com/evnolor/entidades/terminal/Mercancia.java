/*
 * Holds the data of one palletised cargo lot as plain mutable fields, written by a constructor or
 * a setter and read through getters. Nothing is validated or derived, so each getter returns
 * whatever was last stored.
 */
package com.evnolor.entidades.terminal;

/**
 * Mercancia paletizada dentro de un contenedor del que no se conocen sus
 * caracter&iacute;sticas
 */
public class Mercancia {
	/**
	 * These fields are package-private, so classes in the same package can read and write them
	 * directly without the setters. booking is filled only through setBooking, since neither
	 * constructor takes it.
	 */
	String identificador, marcas, bl, descarga, origen, destino, armador, booking;
	/**
	 * These are Integer rather than int, so a lot built with the empty constructor reports null
	 * units and weight until they are set.
	 */
	Integer unidades, peso;

	public Mercancia() {

	}

	/**
	 * Short form: bl, origen, destino, armador and booking stay null.
	 */
	public Mercancia(String identificador, String marcas, Integer unidades, Integer peso, String descarga) {
		this.identificador = identificador;
		this.marcas = marcas;
		this.unidades = unidades;
		this.peso = peso;
		this.descarga = descarga;
	}

	/**
	 * Full form, which also takes bl, armador, origen and destino; booking still stays null.
	 */
	public Mercancia(String identificador, String marcas, String bl, String armador, Integer peso,
			Integer tipoMercancia, Integer unidades, String origen, String descarga, String destino) {
		this.identificador = identificador;
		this.marcas = marcas;
		this.bl = bl;
		this.peso = peso;
		this.unidades = unidades;
		this.origen = origen;
		this.descarga = descarga;
		this.destino = destino;
		this.armador = armador;

	}

	public String getIdentificador() {
		return identificador;
	}

	public void setIdentificador(String identificador) {
		this.identificador = identificador;
	}

	public String getMarcas() {
		return marcas;
	}

	public void setMarcas(String marcas) {
		this.marcas = marcas;
	}

	public String getBl() {
		return bl;
	}

	public void setBl(String bl) {
		this.bl = bl;
	}

	public Integer getPeso() {
		return peso;
	}

	public void setPeso(Integer peso) {
		this.peso = peso;
	}

	public Integer getUnidades() {
		return unidades;
	}

	public void setUnidades(Integer unidades) {
		this.unidades = unidades;
	}

	public String getOrigen() {
		return origen;
	}

	public void setOrigen(String origen) {
		this.origen = origen;
	}

	public String getDescarga() {
		return descarga;
	}

	public void setDescarga(String descarga) {
		this.descarga = descarga;
	}

	public String getDestino() {
		return destino;
	}

	public void setDestino(String destino) {
		this.destino = destino;
	}

	/**
	 * C&oacute;digo del armador
	 */
	public String getArmador() {
		return armador;
	}

	/**
	 * C&oacute;digo del armador
	 */
	public void setArmador(String armador) {
		this.armador = armador;
	}

	public String getBooking() {
		return booking;
	}

	public void setBooking(String booking) {
		this.booking = booking;
	}

}
