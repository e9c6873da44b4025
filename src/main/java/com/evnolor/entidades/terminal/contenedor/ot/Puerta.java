/*
 * A gate of a terminal, with a name, an admission flag and the Terminal it belongs to.
 * testGetPuerta builds a sample gate with fixed values.
 */
package com.evnolor.entidades.terminal.contenedor.ot;

import com.evnolor.entidades.terminal.Camion;
import com.evnolor.entidades.terminal.Contenedor;
import com.evnolor.entidades.terminal.Terminal;

public class Puerta
{
	String nombre;
	Boolean admision;
	//Relaciones
	Terminal t;

	public Puerta(String nombre, Boolean admision,Terminal t)
	{
		this.nombre=nombre;
		this.admision=admision;
		this.t=t;
	}
	
	public String getNombre()
	{
		return nombre;
	}

	public void setNombre(String nombre)
	{
		this.nombre=nombre;
	}

	public Boolean getAdmision()
	{
		return admision;
	}

	public void setAdmision(Boolean admision)
	{
		this.admision=admision;
	}

        /**
         * Returns a new gate each call, named "Carril 1 Automatica" with admission true, linked to
         * the given terminal.
         */
        public static Puerta testGetPuerta(Terminal t)
        {
            return new Puerta("Carril 1 Automatica",true,t);
        }
	
	
	public void admiteContenedor(Camion cam,Contenedor c)
	{
	
	}
}
