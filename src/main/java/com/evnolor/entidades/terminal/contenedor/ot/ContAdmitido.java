/*
 * A container record that adds two things to the fields it inherits: the file (expediente) it was
 * admitted under and the date it was admitted. Both are set only through their setters and stay
 * null until then. ParamUbicacion.comprueba reads the file's number and line through getExp.
 */
package com.evnolor.entidades.terminal.contenedor.ot;

import com.evnolor.entidades.terminal.Contenedor;
import com.evnolor.entidades.terminal.expediente.Expediente;

import java.util.Date;

public class ContAdmitido extends Contenedor
{
	Expediente exp;
	Date fechaAdmision;
	
	/**
	 * Leaves exp and fechaAdmision null, so callers that read getExp().getNumero() must call
	 * setExp first.
	 */
	public ContAdmitido()
	{
		super();
	}
	
	public ContAdmitido(String matricula, String t, Integer p, String a,Boolean lleno,String origen,String descarga,String destino,Boolean reefer,Boolean mmpp, String clase, String onu, Integer temperatura, Boolean oog, Integer dimAlto, Integer dimAncho)
	{
		super(matricula, t, p, a, lleno, origen, descarga, destino, reefer, mmpp, clase, onu, temperatura, oog, dimAlto, dimAncho);
	}
	
	public Expediente getExp() 
	{
		return exp;
	}
	
	public void setExp(Expediente exp) 
	{
		this.exp = exp;
	}

	public Date getFechaAdmision() 
	{
		return fechaAdmision;
	}

	public void setFechaAdmision(Date fechaAdmision) 
	{
		this.fechaAdmision = fechaAdmision;
	}
	
	
}
