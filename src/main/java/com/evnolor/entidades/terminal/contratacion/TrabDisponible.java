/*
 * A person available for work, adding a date, a shift type code and an ordinary flag to the
 * inherited dni, nombre and chapa. All fields are set once in the constructor and only read
 * afterwards.
 */
package com.evnolor.entidades.terminal.contratacion;

import com.evnolor.entidades.terminal.personal.Persona;

import java.util.Date;

public class TrabDisponible extends Persona
{
	Date fecha;
	Integer tipoJornada;
	Boolean ordinario;
	
	
	public TrabDisponible(Date fecha, Integer tipoJornada, Boolean ordinario, String dni, String nombre, Integer chapa)
	{
		super(dni, nombre, chapa);
		this.fecha=fecha;
		this.tipoJornada=tipoJornada;
		this.ordinario=ordinario;
	}
	
	
	public Date getFecha()
	{
		return fecha;
	}

	public Integer getTipoJornada() 
	{
		return tipoJornada;
	}

	public Boolean getOrdinario() 
	{
		return ordinario;
	}
}
