/*
 * Holds one gate order: the terminal and agent companies, the truck and trailer, the goods as a
 * Mercancia such as a Contenedor, and the linked Expediente. It also carries references, state and
 * timestamps. The constructor fills identity, dates, parties, vehicles, goods, expediente and the
 * export flag. Every other field starts null except estado, which starts at PREVISTO. The static
 * test method assembles a complete export example from sample terminal, vessel, expediente and
 * container objects.
 */
package com.evnolor.entidades.terminal;

import com.evnolor.entidades.terminal.expediente.Expediente;

import java.util.Date;

public class GateOrder {
	
	
	/**
	 * Private state codes, so code outside the class cannot name them and setEstado accepts any
	 * Integer; they run from 2 to 5, not the 0 to 4 used by DocPuerta.
	 */
	private static final int ANULADO  = 5;
	private static final int REALIZADO = 4;	
	private static final int EN_CURSO = 3;
	private static final int PREVISTO = 2;

	Long id;
	Date fEmision;

	Date fechaPrevMov;


	
	String identifier;
	Empresa terminal;
	Empresa agente;
	Camion camion;
	Remolque remolque;

	Mercancia mercancia;
	
	Expediente exp;
	Boolean export;
	
	Date fCargaDocumento;
	
	String refMensaje;
	String refDUT;
	String refAgente;
	
	String obsAgente;
	
	/**
	 * New orders start at PREVISTO, value 2, because no constructor argument sets the state.
	 */
	Integer estado = PREVISTO;
	Boolean solPesaje;
	
	Admitase admitase;
	Entreguese entreguese;
	
	Date fFinalizada;
	
	String localizador;
	String bl;
	String booking;
	UbiCampa ubicacion;
	
	/**
	 * export is stored boxed, so a null argument leaves getExport returning null rather than
	 * false.
	 */
	public GateOrder(Long id, Date fEmision, Date fechaPrevMov, String identifier, Empresa terminal, Empresa agente,
			Camion camion, Remolque remolque, Mercancia mercancia, Expediente exp, Boolean export) {

		super();
		this.id = id;
		this.fEmision = fEmision;
		this.fechaPrevMov = fechaPrevMov;
		this.identifier = identifier;
		this.terminal = terminal;
		this.agente = agente;
		this.camion = camion;
		this.remolque = remolque;
		this.mercancia = mercancia;
		this.exp = exp;
		this.export=export;
	}

	/**
	 * The example export gate order that Codeco.main sends.
	 */
	public static GateOrder test(){
		Empresa terminal = new Empresa("A00000000", "Terminal Ejemplo, S.A.",
				"Calle Ficticia 1", "00000", "Ciudad Ejemplo", "000 000 000", 
				"EJEM");
		// The terminal locode matches the origin port given to the container below.
		terminal.setLocode("ESSAG");
		
		Buque b = new Buque(null, null, "A8CI9", "NORTHER", 150, 4500, null);
		Expediente exp = new Expediente("800650", b, new Date(2016, 1,  1), "ESSAG");
		exp.setViaje("01W");
		// The agent set here is read back below through exp.getAgent() to become the order's
		// agent.
		exp.setAgent(new Empresa("ESB41038977", "HAPAG LLOYD", "HLCU"));
		
		// Type "4532" makes es20 false and esHC true. reefer, mmpp and oog are false, while clase,
		// onu, temperatura and both dimensions are null.
		Contenedor c = new Contenedor("SUDU5072002", "4532", 28770, "HBS", 
				true, "ESSAG", "ITCAG", "ZZDES", false, false, null, null,
				null, false, null, null);
		c.setMarcas("HAMB16070700050296");
		// Id, identifier, planned move date and trailer are null; estado keeps its default
		// PREVISTO, and export is true.
		return new GateOrder(null, new Date(), null, null, terminal, exp.getAgent(),
				new Camion(null, "1234ABC", null, null), null, c, exp, true);
		
		
	}
	
	
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Date getfEmision() {
		return fEmision;
	}
	public void setfEmision(Date fEmision) {
		this.fEmision = fEmision;
	}
	public Date getFechaPrevMov() {
		return fechaPrevMov;
	}
	public void setFechaPrevMov(Date fechaPrevMov) {
		this.fechaPrevMov = fechaPrevMov;
	}
	public String getIdentifier() {
		return identifier;
	}
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}
	public Empresa getTerminal() {
		return terminal;
	}
	public void setTerminal(Empresa terminal) {
		this.terminal = terminal;
	}
	public Empresa getAgente() {
		return agente;
	}
	public void setAgente(Empresa agente) {
		this.agente = agente;
	}
	public Camion getCamion() {
		return camion;
	}
	public void setCamion(Camion camion) {
		this.camion = camion;
	}
	public Remolque getRemolque() {
		return remolque;
	}
	public void setRemolque(Remolque remolque) {
		this.remolque = remolque;
	}
	/**
	 * Typed as Mercancia, so callers that need container data must check for and cast to
	 * Contenedor.
	 */
	public Mercancia getMercancia() {
		return mercancia;
	}
	public void setMercancia(Mercancia mercancia) {
		this.mercancia = mercancia;
	}

	public Expediente getExp() {
		return exp;
	}
	public void setExp(Expediente exp) {
		this.exp = exp;
	}

	public Boolean getExport() {
		return export;
	}
	public void setExport(Boolean export) {
		this.export = export;
	}

	public Date getfCargaDocumento() {
		return fCargaDocumento;
	}

	public void setfCargaDocumento(Date fCargaDocumento) {
		this.fCargaDocumento = fCargaDocumento;
	}

	public String getRefMensaje() {
		return refMensaje;
	}

	public void setRefMensaje(String refMensaje) {
		this.refMensaje = refMensaje;
	}

	public String getRefDUT() {
		return refDUT;
	}

	public void setRefDUT(String refDUT) {
		this.refDUT = refDUT;
	}

	public String getRefAgente() {
		return refAgente;
	}

	public void setRefAgente(String refAgente) {
		this.refAgente = refAgente;
	}

	public String getObsAgente() {
		return obsAgente;
	}

	public void setObsAgente(String obsAgente) {
		this.obsAgente = obsAgente;
	}

	public Integer getEstado() {
		return estado;
	}

	public void setEstado(Integer estado) {
		this.estado = estado;
	}

	public Boolean getSolPesaje() {
		return solPesaje;
	}

	public void setSolPesaje(Boolean solPesaje) {
		this.solPesaje = solPesaje;
	}

	public Admitase getAdmitase() {
		return admitase;
	}

	public void setAdmitase(Admitase admitase) {
		this.admitase = admitase;
	}

	public Entreguese getEntreguese() {
		return entreguese;
	}

	public void setEntreguese(Entreguese entreguese) {
		this.entreguese = entreguese;
	}

	public Date getfFinalizada() {
		return fFinalizada;
	}

	public void setfFinalizada(Date fFinalizada) {
		this.fFinalizada = fFinalizada;
	}

	public String getLocalizador() {
		return localizador;
	}

	public void setLocalizador(String localizador) {
		this.localizador = localizador;
	}
	/**
	 * Writes the same field as setBl, so the two setters are interchangeable.
	 */
	public void setBL(String bl) {
		this.bl = bl;
	}

	public String getBl() {
		return bl;
	}

	public void setBl(String bl) {
		this.bl = bl;
	}

	public String getBooking() {
		return booking;
	}

	public void setBooking(String booking) {
		this.booking = booking;
	}

	public UbiCampa getUbicacion() {
		return ubicacion;
	}

	public void setUbicacion(UbiCampa ubicacion) {
		this.ubicacion = ubicacion;
	}

}
