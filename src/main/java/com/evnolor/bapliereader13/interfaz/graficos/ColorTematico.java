/*
 * Pairs one theme value with the color it has been given and a count of units, as built and looked
 * up by Tematico. The constructor starts unidades at 1 when incUnidades is true and at 0
 * otherwise, and incUnidades or resetUnidades change it afterwards.
 */
package com.evnolor.bapliereader13.interfaz.graficos;

import com.evnolor.entidades.terminal.TemaColor;

public class ColorTematico implements TemaColor {

	String nombre;
	Object entidad;
	Integer color;
	Integer unidades;

	public ColorTematico(Object entidad, Integer color, boolean incUnidades) {
		this.entidad = entidad;
		this.color = color;
		this.unidades = 0;
		if (incUnidades) {
			unidades++;
		}
	}

	public Object getEntidad() {
		return entidad;
	}

	public void setEntidad(Object entidad) {
		this.entidad = entidad;
	}

	public Integer getColor() {
		return color;
	}

	public void setColor(Integer color) {
		this.color = color;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public Integer getUnidades() {
		return unidades;
	}

	public void setUnidades(Integer unidades) {
		this.unidades = unidades;
	}

	public void incUnidades() {
		unidades++;
	}

	@Override
	public boolean equals(Object o) {
		// True only when o is the very object held in entidad, compared by reference.
		return o == getEntidad();
	}

	@Override
	public int hashCode() {
		return entidad.hashCode();
	}

	@Override
	public String toString() {
		return "ColorTematico{" + "entidad=" + entidad + ", color=" + color
				+ '}';
	}

	public void resetUnidades() {
		unidades = 0;
	}

}
