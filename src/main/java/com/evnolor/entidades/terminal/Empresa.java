package com.evnolor.entidades.terminal;

/**
 * Empresa (terminal, agente, transportista): un tercero con su código SCAC, sus señas y el
 * LOCODE de su puerto.
 */
public class Empresa extends Tercero {

	private String direccion, cp, ciudad, telefono, locode;

	public Empresa(String cif, String nombre, String codigo) {
		// The argument order differs: this constructor takes cif, nombre, codigo, while Tercero
		// takes codigo, nombre, cif.
		super(codigo, nombre, cif);
	}

	/**
	 * Neither constructor sets locode; only setLocode does.
	 */
	public Empresa(String cif, String nombre, String direccion, String cp, String ciudad, String telefono, String codigo) {
		this(cif, nombre, codigo);
		this.direccion = direccion;
		this.cp = cp;
		this.ciudad = ciudad;
		this.telefono = telefono;
	}

	public String getLocode() {
		return locode;
	}

	public void setLocode(String locode) {
		this.locode = locode;
	}
}
