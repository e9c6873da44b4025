/*
 * Extends the gate document with package details: package type, unit count, and length and width.
 * The constructor takes the full parent argument list plus unidades. tipoBulto, largo and ancho
 * are set afterwards, as testGetAdmitases does for its three sample documents.
 */
package com.evnolor.entidades.terminal;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DocPuertaMG extends DocPuerta {
	
	String tipoBulto;
	/**
	 * The default of 1 only lasts until the constructor runs, which always overwrites it, even
	 * with null.
	 */
	Integer unidades=1;
	
	/**
	 * Both start at 0 and stay there unless setLargo or setAncho is called.
	 */
	double largo=0;
	double ancho=0;

	public DocPuertaMG(Long id, Date fEmision, Date fRecepcion, String refMensaje, String refDUT, String booking,
			String bl, String refAgente, String armador, String cifAgente, String escalaAPV, String nomBuque,
			String numViaje, String matCamion, String matRemolque, String idMercancia, String tipoMercancia,
			String marcas, Integer peso, String precinto, String pCarga, String pDescarga, String pDestino,
			String obsAgente, Integer estado, Boolean solPesaje, Boolean exportacion, Integer unidades) {
		
		super(id, fEmision, fRecepcion, refMensaje, refDUT, booking, bl, refAgente, armador, cifAgente, escalaAPV,
				nomBuque, numViaje, matCamion, matRemolque, idMercancia, tipoMercancia, marcas, peso, precinto, pCarga, pDescarga,
				pDestino, obsAgente, estado, solPesaje, exportacion);
		this.unidades = unidades;
	}
	
	/**
	 * Builds three sample documents in ACTIVO state, each with id 1, package type PK, length 6.00
	 * and width 0.50. Units are 10, 9 and 9, weights are 15000, 12000 and 1500, and only the last
	 * has exportacion false. It prints a notice to standard output and returns a raw List.
	 */
	public static List testGetAdmitases(int numero){
		List res = new ArrayList();
		System.out.println("Añadiendo admitases\n");
		
		DocPuertaMG a = new DocPuertaMG(1L, new Date(), new Date(), "T19917060700006866", "T19917060700006864",
				"SAGTUN2100", "1", "A11111111", "TRP", "A11111111", "3201700601", "ALMILCAR",
				"11/17", "8101GKH", null, "123456", "TUBOS DE ACERO",	"JANONE", 15000,  "", "ESSAG", "TRMER",
				"TRMER",  "", DocPuerta.ACTIVO, false, true, 10);
		// Same-package access lets it set the field without going through the setter.
		a.tipoBulto = "PK";
		a.setLargo(6.00);
		a.setAncho(0.50);
		
		res.add(a);
		
		DocPuertaMG a1 = new DocPuertaMG(1L, new Date(), new Date(), "T1991706", "T1991706",
				"SAGTUN2100", "1", "A11111111", "TRP", "A11111111", "3201700601", "ALMILCAR",
				"11/17", "8101GKH", null, "123457", "TUBOS DE ACERO",	"JANONE", 12000,  "", "ESSAG", "TRMER",
				"TRMER",  "", DocPuerta.ACTIVO, false, true, 9);
		a1.tipoBulto = "PK";
		
		a1.setLargo(6.00);
		a1.setAncho(0.50);
		
		res.add(a1);
		
		
		DocPuertaMG a2 = new DocPuertaMG(1L, new Date(), new Date(), "refMensaje: T1991706", "refDUT",
				"BOOKING-2100", "1", "A11111111", "NOD", "A11111111", "3201700601", "ALMILCAR",
				"11/17", "", null, "9691DPB", "COCHE",	"SEAT LEON",  1500, "", "ESSAG", "TRMER",
				"TRMER", "", DocPuerta.ACTIVO, false, false, 9);
		a2.tipoBulto = "PK";
		a2.setLargo(6.00);
		a2.setAncho(0.50);
		res.add(a2);
		
		return res;
	}
	
	public Integer getUnidades() {
		return unidades;
	}

	public void setUnidades(Integer unidades) {
		this.unidades = unidades;
	}


	public String getTipoBulto() {
		return tipoBulto;
	}
	public void setTipoBulto(String tipoBulto) {
		this.tipoBulto = tipoBulto;
	}

	public double getLargo() {
		return largo;
	}

	public void setLargo(double largo) {
		this.largo = largo;
	}

	public double getAncho() {
		return ancho;
	}

	public void setAncho(double ancho) {
		this.ancho = ancho;
	}

	

	
}
