/*
 * Holds one rule for choosing a yard location, and its match score against another rule. comprueba
 * tests an admitted container against the armador, expediente and linea filters. calcPuntuacion
 * stores a score in puntuacion, which compareTo then orders by. equals and hashCode instead depend
 * on a separate subset of fields (linea, descarga, lleno, c1, reefer, mmpp, oog). Call
 * calcPuntuacion before sorting, or every score stays 0.
 */
package com.evnolor.entidades.terminal.contenedor.ot;

import java.util.Objects;

/**
 * A set of criteria for choosing a yard location. calcPuntuacion sets puntuacion to how closely
 * another set matches this one.
 */
public class ParamUbicacion implements Comparable<ParamUbicacion>
{
	/**
	 * Written only by calcPuntuacion, read only by compareTo and toString. It has no getter or
	 * setter.
	 */
	int puntuacion=0;
	String descripcion;
	String armador;
	String expediente;
	String linea;
	String origen;
	String descarga;
	Boolean lleno;
	
	String c1;
	String c2;
	String c3;
	String c4;
	
	int pesoMin;
	int pesoMax;
	
	Boolean reefer;
	Boolean mmpp;
	Boolean oog;

	public ParamUbicacion(String descripcion, String armador, String expediente, String linea, String origen, String descarga, Boolean lleno, String c1, String c2, String c3, String c4, int pesoMin,int pesoMax, Boolean reefer, Boolean mmpp, Boolean oog)
	{
		this.descripcion=descripcion;
		this.armador=armador;
		this.expediente=expediente;
		this.linea=linea;
		this.origen=origen;
		this.descarga=descarga;
		this.lleno=lleno;
		
		this.c1=c1;
		this.c2=c2;
		this.c3=c3;
		this.c4=c4;
		
		this.pesoMin=pesoMin;
		this.pesoMax=pesoMax;
		
		this.reefer=reefer;
		this.mmpp=mmpp;
		this.oog=oog;
	}

	public String getDescripcion()
	{
		return descripcion;
	}
	public void setDescripcion(String descripcion) 
	{
		this.descripcion=descripcion;
	}
	public String getArmador() 
	{
		return armador;
	}
	public void setArmador(String armador) 
	{
		this.armador=armador;
	}
	public String getExpediente() 
	{
		return expediente;
	}
	public void setExpediente(String expediente) 
	{
		this.expediente=expediente;
	}
	public String getLinea() 
	{
		return linea;
	}
	public void setLinea(String linea) 
	{
		this.linea=linea;
	}
	public String getOrigen() 
	{
		return origen;
	}
	public void setOrigen(String origen)
	{
		this.origen=origen;
	}
	public String getDescarga() 
	{
		return descarga;
	}
	public void setDescarga(String descarga) 
	{
		this.descarga=descarga;
	}
	public Boolean getLleno() 
	{
		return lleno;
	}
	public void setLleno(Boolean lleno) 
	{
		this.lleno=lleno;
	}
	public int getPesoMin() 
	{
		return pesoMin;
	}
	public void setPesoMin(int pesoMin)
	{
		this.pesoMin=pesoMin;
	}
	public int getPesoMax() 
	{
		return pesoMax;
	}
	public void setPesoMax(int pesoMax)
	{
		this.pesoMax=pesoMax;
	}
	public Boolean getReefer() 
	{
		return reefer;
	}
	public void setReefer(Boolean reefer)
	{
		this.reefer=reefer;
	}
	public Boolean getMmpp() 
	{
		return mmpp;
	}
	public void setMmpp(Boolean mmpp)
	{
		this.mmpp=mmpp;
	}
	public Boolean getOog() 
	{
		return oog;
	}
	public void setOog(Boolean oog)
	{
		this.oog=oog;
	}
	
	/**
	 * An empty string disables a filter. Each non-empty filter must match, so the result is the
	 * AND of the active checks. armador, expediente and linea must be non-null. cont.getExp() must
	 * be non-null whenever expediente or linea is non-empty.
	 */
	public Boolean comprueba(ContAdmitido cont)
	{
		Boolean res=true;
		Boolean aux=false;
		if(!armador.equals(""))
		{
			res=armador.equals(cont.getArmador());
		}
		if(!expediente.equals(""))
		{
			res&=expediente.equals(cont.getExp().getNumero());
		}
		if(!linea.equals(""))
		{
			res&=linea.equals(cont.getExp().getLinea());
		}
		
		
		return res;
	}
	
	/**
	 * A constant value stays consistent with equals, whatever fields equals compares, but it puts
	 * every instance in one hash bucket.
	 */
	@Override
	public int hashCode() 
	{
		return 7;
	}
	
	
	
	public String getC1() 
	{
		return c1;
	}
	
	public void setC1(String c1) 
	{
		this.c1=c1;
	}
	
	public String getC2() 
	{
		return c2;
	}
	
	public void setC2(String c2)
	{
		this.c2=c2;
	}
	
	public String getC3() 
	{
		return c3;
	}
	
	public void setC3(String c3) 
	{
		this.c3=c3;
	}
	
	public String getC4() 
	{
		return c4;
	}
	
	public void setC4(String c4) 
	{
		this.c4=c4;
	}
	
	/**
	 * Only linea, descarga, lleno, c1, reefer, mmpp and oog are compared. Two rules that differ
	 * only in armador, weights or puntuacion are equal. The Boolean fields match when both are
	 * null or when equals holds.
	 */
	@Override
	public boolean equals(Object obj) 
	{
		boolean res = false;
		if (obj != null && getClass() == obj.getClass())
		{
			final ParamUbicacion other = (ParamUbicacion) obj;
			if ((this.linea == null) ? (other.linea == null) : this.linea.equals(other.linea))
			{
				if ((this.descarga == null) ? (other.descarga == null) : this.descarga.equals(other.descarga))
				{
					if (this.lleno == other.lleno || (this.lleno != null && this.lleno.equals(other.lleno)))
					{
						if (Objects.equals(this.c1, other.c1))
						{
							if (this.reefer == other.reefer || (this.reefer != null && this.reefer.equals(other.reefer)))
							{
								if (this.mmpp == other.mmpp || (this.mmpp != null && this.mmpp.equals(other.mmpp)))
								{
									if (this.oog == other.oog || (this.oog != null && this.oog.equals(other.oog)))
									{
										res = true;
									}
								}
							}
						}
					}
				}
			}

		}
		return res;
	}
		
	
		
	/**
	 * The score counts eight checks, so it ranges from 0 to 8. Example: c2, c3 and c4 all match,
	 * this pesoMin 0 is at most 10, this pesoMax 30000 is at least 25000, and armador matches
	 * while expediente and origen differ. That gives 3+1+1+1 = 6. armador, expediente and origen
	 * on this object must be non-null.
	 */
	public void calcPuntuacion(ParamUbicacion parB)
	{
		puntuacion=0;
		if(Objects.equals(this.c2, parB.c2)){puntuacion++;}
		if(Objects.equals(this.c3, parB.c3)){puntuacion++;}
		if(Objects.equals(this.c4, parB.c4)){puntuacion++;}
		if(this.pesoMin<=parB.pesoMin){puntuacion++;}
		if(this.pesoMax>=parB.pesoMax){puntuacion++;}
		if(this.armador.equals(parB.armador)){puntuacion++;}
		if(this.expediente.equals(parB.expediente)){puntuacion++;}
		if(this.origen.equals(parB.origen)){puntuacion++;}
	}
	

	/**
	 * Ascending by puntuacion, so a sorted list ends with the best match. Rules with the same
	 * score compare as 0 even when equals is false.
	 */
	@Override
	public int compareTo(ParamUbicacion o) 
	{
		int res=0;
		if(this.puntuacion<o.puntuacion)
			res=-1;
		else if(this.puntuacion>o.puntuacion)
			res=1;
		return res;
	}
	
	
	@Override
	public String toString() 
	{
		return "ParamUbicacion{" + "descripcion=" + descripcion + ", armador=" + armador + ", expediente=" + expediente + ", linea=" + linea + ", origen=" + origen + ", descarga=" + descarga + ", lleno=" + lleno + ", c1=" + c1 + ", c2=" + c2 + ", c3=" + c3 + ", c4=" + c4 + ", pesoMin=" + pesoMin + ", pesoMax=" + pesoMax + ", reefer=" + reefer + ", mmpp=" + mmpp + ", oog=" + oog + ", puntuacion=" + puntuacion + '}';
	}
	
	
	
	
}
