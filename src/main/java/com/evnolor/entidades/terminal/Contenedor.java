/*
 * Models a container as a Mercancia, adding a type code, full/empty flag, mmpp, reefer, oog and
 * selection flags, clase, onu, temperature, dimensions, seal and vgm. These sit on top of the
 * inherited identifier, owner, weight and port data. The full constructor hands identity, owner,
 * weight and ports to the superclass and keeps the rest here. fUbicado, precinto, vgm and
 * seleccionado change only through setters. esHC and es20 read single characters of tipo, so both
 * need a non-null tipo of suitable length.
 */
package com.evnolor.entidades.terminal;

import java.io.Serializable;
import java.util.Date;

public class Contenedor  extends Mercancia implements Serializable {
	
	
	Date fUbicado;
	
	public Contenedor(){
		
	}
	Boolean mmpp = false;
	
	String tipo;
	Boolean lleno;
	String clase;
	String onu;
	Integer temperatura;

	Boolean oog = false;
	
	Boolean  reefer = false;
	
	Boolean seleccionado = false;
	

	Integer dimAncho;
	
	Integer dimAlto;
	
	String precinto;
	
	Integer vgm;
	

	
	/**
	 * Arguments map by position, and nulls overwrite the field defaults: passing null for oog,
	 * reefer or mmpp leaves that flag null instead of false, and the matching is/get methods then
	 * return null.
	 */
	public Contenedor(String matricula, String tipo, Integer peso, String armador, Boolean lleno, 
			String origen, String descarga, String destino, Boolean reefer, Boolean mmpp, String clase, String onu,
			Integer temperatura, Boolean oog, Integer dimAlto, Integer dimAncho ){
		// The container number becomes the superclass identifier, which getMatricula reads back.
		super(matricula, null, null, armador, peso, null, null, origen, descarga, destino);
		this.tipo = tipo;
		this.lleno=lleno;
		this.clase = clase;
		this.onu = onu;
		this.oog=oog;
		this.reefer=reefer;
		this.temperatura=temperatura;
		this.dimAncho=dimAncho;
		this.dimAlto=dimAlto;
		this.mmpp=mmpp;
	}
	
	public Date getfUbicado() {
		return fUbicado;
	}
	public void setfUbicado(Date fUbicado) {
		this.fUbicado = fUbicado;
	}
	
	/**
	 * Tests the second character of tipo; for "4532" it is '5', so the result is true. A null tipo
	 * throws NullPointerException, and one shorter than two characters throws
	 * StringIndexOutOfBoundsException.
	 */
	public Boolean esHC() {
	    	char c = this.tipo.charAt(1);
	    	if ((c == '5') || (c == 'E') || (c == 'F') || (c == 'N')) {return true;
	    	} else {return false;}
	    }
	    
	    /**
	     * Tests only the first character: "4532" starts with '4' and gives false, while "22G1"
	     * gives true. It throws on a null or empty tipo.
	     */
	    public Boolean es20() {
	    	char c = this.tipo.charAt(0);
	    	if ((c == '2') || (c == 'A')) {return true; }
	    	else {return false;}}
	    

	    public String getMatricula() {
	        return getIdentificador();
	    }

		public Boolean esReefer() {
	        return reefer;
	    }
	    
	    
	    public Boolean isMmpp() {
			return mmpp;
		}
		public void setMmpp(Boolean mmpp) {
			this.mmpp = mmpp;
		}
	    public String getTipo() {
	        return tipo;
	    }
	  
	    public void setTipo(String tipo) {this.tipo = tipo;}

	  
	    public Boolean isLleno() {return lleno;}
	


	public void setLleno(Boolean lleno) {this.lleno = lleno;}

	public String getClase() {
		return clase;
	}

	
	public void setClase(String clase) {
		this.clase = clase;
	}
	public String getOnu() {
		return onu;
	}
	
	public void setOnu(String onu) {
		this.onu = onu;
	}
	public Boolean isOog() {
		return oog;
	}

	
	public void setOog(Boolean oog) {
		this.oog = oog;
	}

	public Boolean isReefer() {
		return reefer;
	}

	
	public void setReefer(Boolean reefer) {
		this.reefer = reefer;
	}

	public Integer getTemperatura() {
		return temperatura;
	}

	
	public void setTemperatura(Integer temperatura) {
		this.temperatura = temperatura;
	}


	public Integer getDimAncho() {
		return dimAncho;
	}
	
	public void setDimAncho(Integer dimAncho) {
		this.dimAncho = dimAncho;
	}

	public Integer getDimAlto() {
		return dimAlto;
	}
	
	public void setDimAlto(Integer dimAlto) {
		this.dimAlto = dimAlto;
	}

	/**
	 * Writes the inherited identificador directly, the same value getMatricula returns through
	 * getIdentificador.
	 */
	public void setMatricula(String matricula) {identificador = matricula;}
		
	public Boolean isSeleccionado() {return seleccionado;}

	public void setSeleccionado(Boolean seleccionado) {this.seleccionado = seleccionado;}

	public Boolean getLleno() {return lleno;}
	
	public Boolean getMmpp() {return mmpp;	}

	public Boolean getOog() {return oog;}
	
	public Boolean getReefer() {return reefer;}
	
	public Boolean getSeleccionado() {return seleccionado;}
	
	/**
	 * Prints a dashed separator to standard output, then one line each for identifier, type,
	 * origin, discharge and destination.
	 */
	public void log() {
		System.out.println("--------------\n"
				+ identificador+"\n"
				+this.tipo+"\n"
				+"Origen: "+this.origen+"\n"
				+"Descarga:"+this. descarga+"\n"
				+"Destino: "+this.destino);
	}
	
	/**
	 * Joins identifier, tipo, weight, origin and discharge port with " - " separators; destination
	 * is left out, while log prints it.
	 */
	@Override
	public String toString() {
		return	identificador + " - " + tipo + " - " + peso + " - " + origen + " - " + descarga ;	
	}

	/**
	 * Discharge and destination share one random port, origin is fixed, weight is 24500 and the
	 * container is full. reefer and mmpp are false, and every other optional value, oog included,
	 * is null.
	 */
	public static Contenedor getRandomCont(){
		String aPort = Test.getRandomPort();
		return new Contenedor(
			Test.getRandomCont(), Test.getRandomTipoCont(), 24500, Test.getRandomArm(), 
			true, "ESSAG", aPort, aPort, false, false, null, null, null, null, null, null);
	}

	public String getPrecinto() {
		return precinto;
	}

	public void setPrecinto(String precinto) {
		this.precinto = precinto;
	}

	public Integer getVgm() {
		return vgm;
	}

	public void setVgm(Integer vgm) {
		this.vgm = vgm;
	}

}
