/*
 * Loads a container ship with its whole layout. getEntidadActual takes the current row as a
 * BuqueContenedores and, bay by bay, attaches positions and row controls read through BayDAO,
 * PosicionDAO and RowControlDAO. It also tracks the widest row above and below tier 80 and links
 * each principal bay that admits 40 to the next bay. addStackings reloads that model and inserts
 * new RowControl rows for a range of bays.
 */
package com.evnolor.db.datasets.objects.mysql2;

import com.evnolor.db.DB;
import com.evnolor.db.datasets.DBQueryDAO;
import com.evnolor.entidades.terminal.Buque;
import com.evnolor.entidades.terminal.contenedor.Bay;
import com.evnolor.entidades.terminal.contenedor.BuqueContenedores;
import com.evnolor.entidades.terminal.contenedor.Posicion;
import com.evnolor.entidades.terminal.contenedor.RowControl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BuqueContDAO extends DBQueryDAO {
	
	 /**
	  * The query and key column come from the caller; only column 0 is marked auto-numbered here.
	  */
	 public BuqueContDAO(DB source, String query, Integer id, boolean auto) {
		super(source, query, id, auto);
		setIdAutoNumeric(0);
	}

	/**
	 * getValores and getEntidad share one seven-value order: id, imo, call sign, name, eslora, gt
	 * and number of bays.
	 */
	@Override
	public Object[] getValores(Object entidad) {
		Buque buque = (Buque) entidad;
		return new Object[] { buque.getId(), buque.getImo(), buque.getCallSign(), buque.getNombre(),
				buque.getEslora(), buque.getGt(), buque.getNumBays() };
	}

	public Object getEntidad(Object[] valores) {

		return new BuqueContenedores((Integer) valores[0], (String) valores[1], (String) valores[2], (String) valores[3],
				(Integer) valores[4], (Integer) valores[5], (Integer) valores[6]);
	}

	/**
	 * Each call builds a fresh model, so a ship of n bays costs 2n+1 queries: one for its bays,
	 * then one for positions and one for row controls per bay.
	 */
	public Object getEntidadActual() {
		BuqueContenedores buque = (BuqueContenedores) super.getEntidadActual();
		BayDAO bayDAO = new BayDAO((DB) getSource(), true);
		PosicionDAO posDAO = new PosicionDAO((DB) getSource(), true);
		RowControlDAO rcDAO=new RowControlDAO((DB) getSource());
		// Bays stay in the order consultar returns them, and the baySec pass below relies on that
		// order.
		List<Object> bays = bayDAO.consultar("codBuque", buque.getId());
		for (Object obj : bays) {
			Bay bay = (Bay) obj;
			bay.setParent(buque);
			buque.getBays().add(bay);
			// The bay number and ship id are joined straight into the SQL text; rows come back
			// sorted by tier, then row.
			posDAO.setQuery("SELECT * FROM posicion where bay = " + bay.getNombre() + " and codBuque = "
					+ buque.getId() + " ORDER BY bay, tier, row_");
			List<Object> posiciones = posDAO.consultar();
			bay.setPosiciones(new ArrayList<Posicion>());
			for (Object obj2 : posiciones) {
				Posicion pos = (Posicion) obj2;
				pos.setParent(bay);
				bay.getPosiciones().add(pos);
				// Tiers of 80 and above feed maxRowsCubierta, lower tiers maxRowsBodega; e.g. tier
				// 82, row 6 lifts maxRowsCubierta to at least 6.
				if (pos.getTier() >= 80) {
					buque.setMaxRowsCubierta(Math.max(buque.getMaxRowsCubierta(), pos.getRow()));
				} else {
					buque.setMaxRowsBodega(Math.max(buque.getMaxRowsBodega(), pos.getRow()));
				}
			}
			// Row controls come sorted with bodega true first, then by bay and row, and are
			// appended to the bay's stacks.
			rcDAO.setQuery("SELECT * FROM rowControl where bay = " + bay.getNombre() + " and codBuque = "
					+ buque.getId() + " ORDER BY bodega desc, bay, row_");
			List<Object> rcs = rcDAO.consultar();
			for (Object rc : rcs){
				((RowControl)rc).setParent(bay);
				bay.getStacks().add((RowControl)rc);
			}
		}
		// recorro los bay para crear el baySec
		Iterator it = buque.getBays().iterator();
		// The link points at the entry right after the bay in the list; e.g. bays [1,3,5] with bay
		// 1 principal and admitting 40 give bay 1 a baySec of bay 3.
		while (it.hasNext()) {
			Bay bayAux = (Bay) it.next();
			// The last bay has no bay behind it, so it keeps a null baySec.
			if (bayAux.isPrincipal() && bayAux.isAdmite40() && it.hasNext()) {
				// lo busco
				bayAux.baySec = (Bay) buque.getBays().get(buque.getBays().indexOf(bayAux) + 1);
			}

		}
		// Marks the model as complete once all bays, positions and stacks are attached.
		buque.setModelizado(true);
		return buque;
	}
	
	/**
	 * Makes stacks for each bay numbered from bayDesde to bayHasta, skipping bays that already
	 * have stacks unless yaTieneStacks is true; each RowControl is inserted at once.
	 */
	public void addStackings(Integer stCapacity,Integer st40Capacity,Integer hcCapacity,Boolean esBodega, Boolean yaTieneStacks,Integer bayDesde,Integer bayHasta){
		// obtengo el buque actual
		
		
		System.out.println("BuqueContDAO.addStackings");
		// Reloads the whole ship, so the empty-stacks check below sees the stacks already stored.
		BuqueContenedores buque = (BuqueContenedores) getEntidadActual();
		RowControlDAO rcDAO = new RowControlDAO((DB) getSource());
		if (bayDesde==null){
			bayDesde=0;
		}
		if (bayHasta==null){
			// With no upper bound given, the range reaches (numBays+1)*2; e.g. 10 bays give 22.
			bayHasta=(buque.getNumBays()+1)*2;
		}
		for (Object bayObj : buque.getBays()){
			Bay bay=(Bay)bayObj;
			if (bay.getStacks().isEmpty() || yaTieneStacks){
				if (bay.getNombre()>= bayDesde && bay.getNombre()<=bayHasta){
					int cr;
					int cr2;
					int rows;
					if (esBodega){
						cr=bay.getRowsBodega()%2;
						cr2 = (bay.getRowsBodega()-1)%2;
						rows=bay.getRowsBodega();
					}else{
						cr=bay.getRowsCubierta() %2;
						cr2 = (bay.getRowsCubierta()-1)%2;
						rows=bay.getRowsCubierta();
					}
					// The first row depends on parity: 6 rows give cr=0 and cr2=1, so rows 1 to 6
					// are made; 7 rows give cr=1 and cr2=0, so rows 0 to 6.
					for (int i=(cr2);i<=(rows-cr);i++){
						System.out.println(rows+" "+i);
						// A null id leaves numbering to the auto-numbered column 0.
						RowControl rc=new RowControl(null,i,stCapacity,st40Capacity,hcCapacity,esBodega);
						rc.setParent(bay);
						rcDAO.insertar(rc);
					}
				}
			}
		}
		
	}

}
