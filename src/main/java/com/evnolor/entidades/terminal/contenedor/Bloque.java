package com.evnolor.entidades.terminal.contenedor;

import com.evnolor.entidades.terminal.Contenedor;
import com.evnolor.entidades.terminal.Terminal;
import com.evnolor.entidades.terminal.UbiCampa;
import com.evnolor.entidades.terminal.contenedor.ot.ParamUbicacion;

import java.util.ArrayList;
import java.util.List;

/*
 * Bloque.java
 */
public class Bloque
{
	/** Tipo de secuencia de ubicación en una pila que usa un RTG norte sur */
	public static final int UBI_RTG_NORTE_SUR = 0;
	/** Tipo de secuencia de ubicación en una pila que usa un RTG sur norte */
	public static final int UBI_RTG_SUR_NORTE = 1;
	/** Tipo de secuencia de ubicación en una pila que usa un RS norte sur */
	public static final int UBI_RS_NORTE_SUR = 2;
	/** Tipo de secuencia de ubicación en una pila que usa un RS sur norte */
	public static final int UBI_RS_SUR_NORTE = 3;
	/** Define la secuencia de casillas ocupadas en una pila. 
	 *  {@link #UBI_RS_SUR_NORTE} es el tipo por defecto.
	 * */
	private int tipoSecUbicacion = UBI_RS_SUR_NORTE;
	Integer numero;
	String descripcion;
	Integer numCalles;
	Integer numModulos;
	Integer numAlturas;
	Terminal parent;
	PosCampa [][][] posiciones;
	/** Pilas del bloque, una por calle. */
	List<PilaCampa> pilas;
	/**
	 * Crea una nueva instancia de Bloque
	 */
	public Bloque(Integer numero, String descripcion, 
					  Integer numCalles, Integer numModulos, Integer numAlturas,
					  Terminal parent)
	{
		this.numero = numero;
		this.descripcion = descripcion;
		this.numCalles = numCalles;
		this.numModulos = numModulos;
		this.numAlturas = numAlturas;
		this.parent = parent;
		inicializaPosiciones();
		inicializaPilas();
   }

	/** 
	 * Devuelve el primer contenedor de la pila que cumple el criterio suministrado,
	 * recorriendo las posiciones según el tipo de secuencia de ubicación: los
	 * módulos en su sentido y cada módulo desde la altura más alta.
	 */
	public Contenedor getPrimerContDeLaPilaCriterio(int pPila, 
								CriterioSeleccion criterio, String expCarga)
	{
		Contenedor res = null;
		switch(tipoSecUbicacion)
		{
			case UBI_RS_NORTE_SUR:
				for (int m = 0; m < posiciones[pPila].length && res == null; m++)
				{
					for (int a = posiciones[pPila][m].length - 1; a >= 0 && res == null; a--)
					{
						PosCampa pos = posiciones[pPila][m][a];
						Contenedor cont = pos.getCont();
						if (cont != null && criterio.cumple(cont, expCarga))
							res = cont;
					}
				}
				break;
			case UBI_RS_SUR_NORTE:
				for (int m = posiciones[pPila].length - 1; m >= 0 && res == null; m--)
				{
					for (int a = posiciones[pPila][m].length - 1; a >= 0 && res == null; a--)
					{
						PosCampa pos = posiciones[pPila][m][a];
						Contenedor cont = pos.getCont();
						if (cont != null && criterio.cumple(cont, expCarga))
							res = cont;
					}
				}
				break;
			default:
		}			
		return res;
	}

	/**
	 * Crea un bloque de prueba
	 * @return 
	 */
	public static Bloque getBloqueTest()
	{
		return new Bloque(12, "B012", 30, 6, 4, 
			new Terminal("Muelle Ejemplo"));
	}

	/**
	 * @param numPila
	 * @return
	 */
	public PilaCampa getPila(int numPila)
	{
		// Calles are numbered as in the pilas, 2 * index + 1, so dividing by two gives the list
		// index: calle 7 gives pila 3.
		return pilas.get(numPila / 2);
	}

	/**  
	 * Crea una lista de bloques de prueba.
	 */
	public static List getBloquesTest()
	{
		List<Bloque> bloques = new ArrayList<Bloque>();
		Terminal t = new Terminal("Muelle Ejemplo, S.A.");
		//   numero,      desc,  nC,  nM,  nA, term,
		Bloque b = new Bloque(8, "B008", 30, 6, 5, t);
		bloques.add(b);
		Bloque b1 = new Bloque(9, "B009", 30, 6, 5, t);
		bloques.add(b1);
		Bloque b2 = new Bloque(10, "B010", 30, 6, 5, t);
		bloques.add(b2);
		Bloque b3 = new Bloque(11, "B011", 30, 6, 5, t);
		bloques.add(b3);
		Bloque b4 = new Bloque(12, "B012", 30, 6, 5, t);
		bloques.add(b4);
		return bloques;
	}

	/**
	 * Crea las posiciones de las que se compone, por calle, módulo y altura.
	 * No carga los contenedores.
	 */
	private void inicializaPosiciones()
	{
		// Builds a numCalles x numModulos x numAlturas array; each cell is filled in the loops
		// below.
		posiciones = new PosCampa[numCalles][numModulos][numAlturas];
		for (int c = 0; c < numCalles; c++)
			for (int m = 0; m < numModulos; m++)
				for (int a = 0; a < numAlturas; a++)
					posiciones[c][m][a] = new PosCampa(this, c, m, a);
	}

	/** Crea una pila por calle, numerada 2 * calle + 1, con capacidad
	 *  alturas * módulos.
	 */
	private void inicializaPilas()
	{
		pilas = new ArrayList<PilaCampa>();
		for (int c = 0; c < numCalles; c++)
		{
			//Pasamos un (alturas * modulos) de capacidad: 5 * 6 por ejemplo
			pilas.add(new PilaCampa(2 * c + 1, "", numAlturas * numModulos));
			pilas.get(c).setParent(this);
		}
	}

	/**
	 * Obtiene posición de las almacenadas, o null si está fuera del bloque.
	 * @param pCalle
	 * @param pModulo
	 * @param pAltura
	 * @return
	 */
	public PosCampa getPosicion(int pCalle, int pModulo, int pAltura)
	{
		PosCampa p = null;
		// Only the upper bounds are checked; a negative index goes through to the array and
		// throws.
		if (pCalle < numCalles && pModulo < numModulos && pAltura < numAlturas)
		{
			p = posiciones[pCalle][pModulo][pAltura];
		}
		return p;
	}

	/**
	 * Ubica el contenedor en la posición indicada si está libre y lo añade a
	 * la lista de contenedores de la pila de esa calle.
	 * @param cont
	 * @param calle
	 * @param modulo
	 * @param altura
	 * @return true si se ha ocupado la posición
	 */
	public Boolean setContenedor(Contenedor cont, int calle, int modulo, int altura)
	{
		Boolean res = false;
		try
		{
			// IndexOutOfBoundsException from this lookup or from the array is caught below and
			// leaves res false.
			PilaCampa pila = pilas.get(calle / 2);
			ContUbicado contUbi = new ContUbicado(cont.getMatricula(), 
				cont.getTipo(), cont.getPeso(), cont.getArmador(), cont.getLleno(), 
				cont.getOrigen(), cont.getDescarga(), cont.getDestino(), 
				cont.isReefer(), cont.isMmpp(), cont.getClase(), 
				cont.getOnu(), cont.getTemperatura(), cont.getOog(),
				cont.getDimAlto(), cont.getDimAncho());
			contUbi.setCalle(calle);
			contUbi.setModulo(modulo);
			contUbi.setAltura(altura);
			contUbi.setBloque(this.getNumero());
			if (modulo > 0)
			{
				PosCampa p, pCulo;
				// The position is looked up with calle / 2, module - 1 and altura - 1, so modulo 0
				// never occupies a position.
				p = getPosicion(calle / 2, modulo - 1, altura - 1);
				// Checks the position of the next calle; at the block edge pCulo is null and the
				// same position is used instead.
				pCulo = getPosicion(calle / 2 + 1, modulo - 1, altura - 1);
				//Un 40' necesita libre también la posición de la calle siguiente
				if (pCulo == null)  pCulo = p;
				// A 20' only needs p free; a 40' also needs pCulo free, and occupies both.
				if (p != null && !p.isOcupada() && (!pCulo.isOcupada() && !cont.es20() || cont.es20()))
				{
					p.setContenedor(contUbi);
					if (!cont.es20())
						pCulo.setContenedor(contUbi);
					res = true;
				}
			}
			// The container is added to the pila even when no position was occupied.
			pila.conts.add(contUbi);
		}
		catch (IndexOutOfBoundsException e)
		{
			System.err.println("Error: posicion no valida para " +
					cont.getMatricula() + " en calle " + calle);
		}
		return res;
	}

	/**
	 * Busca la pila que contiene el parámetro de ubicación dado y devuelve su
	 * siguiente ubicación.
	 * @param pBuscado
	 * @return
	 */
	public UbiCampa getUbicacion(ParamUbicacion pBuscado)
	{
		UbiCampa res = null;
		PilaCampa pila = null;
		// Compares by identity; the break leaves only the inner loop, so a later pila holding the
		// same object replaces the earlier match.
		for (PilaCampa pilaFor: pilas)
			for (ParamUbicacion p: pilaFor.getParametros())
				if (pBuscado == p)
				{
					pila = pilaFor;
					break;
				}
		if (pila != null)
		{
			res = pila.getSiguientePos(pila.getPPila(pila.getNumPila()));
		}
		return res;
   }

	@Override
	public String toString()
	{
		String res = descripcion + "\n";
		for (int c = 0; c < numCalles; c++)
			for (int m = 0; m < numModulos; m++)
				for (int a = 0; a < numAlturas; a++)
					res += posiciones[c][m][a].toString() + "\n";
		return res;
	}

	public int getTipoSecUbicacion() {
		return tipoSecUbicacion;
	}

	public void setTipoSecUbicacion(int tipoSecUbicacion) {
		this.tipoSecUbicacion = tipoSecUbicacion;
	}

	/**
	 * @return
	 */
	public Integer getNumero() {
		return numero;
	}

	public void setNumero(Integer numero) {
		this.numero = numero;
	}

	/**
	 * @return
	 */
	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	/**
	 * @return
	 */
	public Integer getNumCalles() {
		return numCalles;
	}

	public void setNumCalles(Integer numCalles) {
		this.numCalles = numCalles;
	}

	/**
	 * @return
	 */
	public Integer getNumModulos() {
		return numModulos;
	}

	public void setNumModulos(Integer numModulos) {
		this.numModulos = numModulos;
	}

	/**
	 * @return
	 */
	public Integer getNumAlturas() {
		return numAlturas;
	}

	public void setNumAlturas(Integer numAlturas) {
		this.numAlturas = numAlturas;
	}

	/**
	 * @return
	 */
	public Terminal getParent() {
		return parent;
	}

	public void setParent(Terminal parent) {
		this.parent = parent;
	}

	/**
	 * @return
	 */
	public PosCampa[][][] getPosiciones() {
		return posiciones;
	}

	public void setPosiciones(PosCampa[][][] posiciones) {
		this.posiciones = posiciones;
	}

	/**
	 * Devuelve en formato String el código.
	 * @return
	 */
	public String formatId()
	{
		// Three-digit code with leading zeros: numero 8 gives B008.
		return String.format("B%03d", getNumero());
	}

	/**
	 * @param pilas the pilas to set
	 */
	public void setPilas(List<PilaCampa> pilas) {
		this.pilas = pilas;
	}

	/**
	 * @return the pilas
	 */
	public List<PilaCampa> getPilas() {
		return pilas;
	}

}
