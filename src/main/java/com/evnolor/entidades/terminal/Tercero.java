/*
 * Describes a third party by its scac, name and cif, and can link it to a
 * DetalleManifiestoCoprarMG record held by reference through getDetalle and setDetalle.
 */
package com.evnolor.entidades.terminal;

import com.evnolor.entidades.terminal.general.DetalleManifiestoCoprarMG;

import java.io.Serializable;

public class Tercero implements Serializable {

	/**
	 * Both constructors leave this null; only setDetalle fills it.
	 */
	DetalleManifiestoCoprarMG detalle;
	private String scac, nombre, cif;

	public DetalleManifiestoCoprarMG getDetalle() {
		return detalle;
	}

	public void setDetalle(DetalleManifiestoCoprarMG d) {
		detalle = d;
	}

	public Tercero() {

	}

	public Tercero(String scac, String nombre, String cif) {
		this.scac = scac;
		this.nombre = nombre;
		this.cif = cif;
	}

	public String getCif() {
		return cif;
	}

	public void setCif(String cif) {
		this.cif = cif;
	}

	public String getScac() {
		return scac;
	}

	public void setScac(String scac) {
		this.scac = scac;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

}
