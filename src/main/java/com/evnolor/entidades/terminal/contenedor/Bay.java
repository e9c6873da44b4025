package com.evnolor.entidades.terminal.contenedor;

import com.evnolor.entidades.terminal.Contenedor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
 * Bay.java
 *
 * Bay de un buque de contenedores, con sus posiciones de bodega y cubierta y
 * el control de stackings por row.
 */
public final class Bay implements Serializable
{
   	private Integer codigo;
   	private int nombre, rowsBodega, rowsCubierta, tiersBodega,
		tiersCubierta, tierIniBodega, tierIniCubierta;
	private boolean admite40, principal, manejaStacks = true;
	/** Bay secundario cuyos stacks se actualizan junto a los de este bay al
	 *  cargar o descargar contenedores de 40'. */
	public Bay baySec;
	private List<RowControl> stacks;
	public BuqueContenedores parent;
	private List poses; //Posiciones
	int factorStack40 = 80;

	public Bay()
	{
	}

	public Bay(Integer codigo, int nombre, int rowsBodega, int rowsCubierta,
	           int tiersBodega, int tiersCubierta, boolean esPrincipal, boolean admite40, int tierIniBodega,
	           int tierIniCubierta)
	{
		this.codigo = codigo;
		this.nombre = nombre;
		this.rowsBodega = rowsBodega;
		this.rowsCubierta = rowsCubierta;
		this.tiersBodega = tiersBodega;
		this.tiersCubierta = tiersCubierta;
		this.admite40 = admite40;
		this.principal = esPrincipal;
		this.tierIniBodega = tierIniBodega;
		this.tierIniCubierta = tierIniCubierta;
		stacks = new ArrayList<RowControl>();
	}
	
	/**
	 * Versión del anterior que añade la referencia del BuqueContenedores al que
	 * pertenece, e inicia las posiciones y los stackings.
	 * @param codigo
	 * @param nombre
	 * @param rowsBodega
	 * @param rowsCubierta
	 * @param tiersBodega
	 * @param tiersCubierta
	 * @param esPrincipal
	 * @param admite40
	 * @param tierIniBodega
	 * @param tierIniCubierta
	 * @param buque
	 */
	public Bay(Integer codigo, int nombre, int rowsBodega, int rowsCubierta,
	           int tiersBodega, int tiersCubierta, boolean esPrincipal, boolean admite40, int tierIniBodega,
	           int tierIniCubierta, BuqueContenedores buque)
	{
		// The delegated constructor creates the stacks list, which iniciaStackings appends to;
		// parent must be set before iniciaPosiciones, which dereferences it.
		this(codigo, nombre, rowsBodega, rowsCubierta, tiersBodega,
					tiersCubierta, esPrincipal, admite40, tierIniBodega,
					tierIniCubierta);
		parent = buque;
		iniciaPosiciones();
		// manejaStacks is only ever true here, so a non-null buque with its capacity fields is
		// required.
		if (manejaStacks)
			iniciaStackings(parent.stBodega, parent.st40Bodega, parent.hcBodega,
						parent.stCubierta, parent.st40Cubierta, 
						parent.hcCubierta);
	}
	
	/** Crea la lista de posiciones de bodega y cubierta con sus rows y tiers y
	 *  la guarda en poses. Actualiza en el buque el máximo de rows de bodega y
	 *  de cubierta. */
 	public void iniciaPosiciones()
 	{
		poses = new ArrayList();
		for (int t = 0; t < tiersBodega; t++)
		{
			// Tiers advance by two from the initial tier: with tierIniBodega 2, indices 0, 1, 2
			// give tiers 2, 4, 6.
			int at = t * 2 + tierIniBodega;
			for (int r = 0; r < rowsBodega; r++)
			{
				int ar = Bay.calculaRow(r, rowsBodega);
				Posicion pos = new Posicion(Long.valueOf(-1), Integer.valueOf(getNombre()),
					Integer.valueOf(ar), Integer.valueOf(at));
				pos.parent = this;
				poses.add(pos);
				// Keeps the ship's maximum hold row as the largest row produced by any of its
				// bays.
				parent.setMaxRowsBodega(Math.max(parent.getMaxRowsBodega(), pos.getRow()));
            }
		}
		for (int t = 0; t < tiersCubierta; t++)
		{
			int at = t * 2 + tierIniCubierta;
			for (int r = 0; r < rowsCubierta; r++)
			{
				int ar = Bay.calculaRow(r, rowsCubierta);
				Posicion pos = new Posicion(Long.valueOf(-1), Integer.valueOf(getNombre()),
					Integer.valueOf(ar), Integer.valueOf(at));
				pos.parent = this;
				poses.add(pos);
				parent.setMaxRowsCubierta(Math.max(parent.getMaxRowsCubierta(), pos.getRow()));
            }
		}
 	}
	
   	/**
	 * Pone todos los rowControls a cero (ninguna carga)
	 */
   	public void reseteaStackings()
	{
		for (RowControl rc: getStacks())
		{
			rc.setHcActual(0);
			rc.setSt40Actual(0);
			rc.setStActual(0);
        }
   	}
	
	/**
	 * Crea los stackings vacios, un rowControl por cada row de bodega y de
	 * cubierta.
	 * @param stBodega
	 * @param st40Bodega
	 * @param hcBodega
	 * @param stCubierta
	 * @param st40Cubierta
	 * @param hcCubierta
	 */
   	public void iniciaStackings(Integer stBodega, Integer st40Bodega,
									  Integer hcBodega, Integer stCubierta,
									  Integer st40Cubierta, Integer hcCubierta)
	{
		for (int b = 0; b < getRowsBodega(); b++)
		{
			int row = Bay.calculaRow(b, getRowsBodega());
			RowControl stack = new RowControl(-1, row, stBodega, st40Bodega, 
								 hcBodega, true);
			stack.setParent(this);
			getStacks().add(stack);
		}
		for (int b = 0; b < getRowsCubierta(); b++)
		{
			int row = Bay.calculaRow(b, getRowsCubierta());
			RowControl stack = new RowControl(-1, row, stCubierta, st40Cubierta, 
								 hcCubierta, false);
			stack.setParent(this);
			getStacks().add(stack);
		}
   	}

	/** Crea una posición de este bay; no la añade a la lista.
	 * @param row
	 * @param tier
	 */
	public void createPosicion(int row, int tier)
	{
		Posicion pos = new Posicion(Long.valueOf(-1), Integer.valueOf(getNombre()),
			Integer.valueOf(row), Integer.valueOf(tier));
		pos.parent = this;
   	}
	
   	/**
	  * Convierte el índice de fila en row: se suma uno cuando el número de
	  * rows es par.
	  * @param pRow
	  * @param rows
	  * @return
	  */
   	static public int calculaRow(int pRow, int rows)
    {
		// With an even count the rows start at 1, with an odd count at 0: for 4 rows, index 0
		// gives row 1; for 5 rows, index 0 gives row 0.
		return (rows + 1) % 2 + pRow;
   	}
	
    /**
	 * Convierte el índice de tier en tier de bodega o de cubierta.
	 * @param pTier
	 * @param tiersBodega
	 * @param tierIniBodega
	 * @param tierIniCubierta
	 * @return
	 */
	public static int calculaTier(int pTier, int tiersBodega, int tierIniBodega,
									int tierIniCubierta)
	{
		// Indices below tiersBodega map to hold tiers, the rest to deck tiers: with 3 hold tiers,
		// start 2 and deck start 82, index 4 gives tier 84.
		return pTier < tiersBodega ? pTier * 2 + tierIniBodega :
			(pTier - tiersBodega) * 2 + tierIniCubierta;
	}
	
	/**
	 * @param row
	 * @param rowsTotal
	 * @param ancho
	 * @param sep
	 * @param xIni
	 * @return
	 */
	private static int calculaX(int row, int rowsTotal, int ancho, int sep,
									int xIni)
	{
		int x;
		// Even rows are placed on one side of the centre and odd rows on the other, each step
		// being ancho + sep wide: with 6 rows, row 2 gives xIni + 2 * (ancho + sep).
		if (row % 2 == 0)
			x = xIni + (rowsTotal - row) / 2 * (ancho + sep);
		else
			x = xIni + (rowsTotal + row + 1) / 2 * (ancho + sep);
		return x;
	}
	
	/**
	 * @param tier
	 * @param tiersBodega
	 * @param tiersCubierta
	 * @param tierIniBodega
	 * @param tierIniCubierta
	 * @param alto
	 * @param sep
	 * @param yIni
	 * @return
	 */
	private static int calculaY(int tier, int tiersBodega, int tiersCubierta,
									int tierIniBodega, int tierIniCubierta,
									int alto, int sep, int yIni)
	{
		// Any tier below tierIniCubierta is treated as hold and drawn below the deck tiers, so the
		// y value grows downwards.
		return tier < tierIniCubierta ? (tiersCubierta + tiersBodega -
				   (tier - tierIniBodega) / 2) * (alto + sep) +	yIni:
				   (tiersCubierta - (tier - tierIniCubierta) / 2 - 1)
												* (alto + sep) + yIni;
	}

	private int posToRow(int posR, int posT, boolean izqToDer)
	{
		int rows;
		if (posT < tiersBodega)
			rows = rowsBodega;
		else
			rows = rowsCubierta;
		if (!izqToDer)
			posR = rows - posR - 1;
		// For an index counted left to right, the two terms give the even row on one side of the
		// centre or the odd row on the other; izqToDer false mirrors the index first.
		return Math.max((rows - posR * 2) / 2 * 2, posR - (rows - posR)
			+ (rows + 1) % 2);
	}

	private int posToRow(int posR, int posT)
	{
		return posT < tiersBodega ? (rowsBodega + 1) % 2 + posR :
			(rowsCubierta + 1) % 2 + posR;
	}

	/**
	 * Suma el peso del contenedor a los valores acumulados de stacking.
	 * @param cont
	 */
	public void addStack(ContenedorCargado cont)
	{
		if (!manejaStacks)
			return;
		RowControl stack = null;
		Boolean bodega;
		// Hold or deck is decided by comparing with the first deck tier, not by tiersBodega.
		bodega = cont.getTier() < tierIniCubierta;
		for (RowControl rc: stacks)
			if (rc.bodega.equals(bodega) && cont.getRow() == rc.row.intValue())
			{
				stack = rc;
				break;
			}
		if (stack != null)
		{
			if (cont.es20())
			{
				stack.stActual += cont.getPeso();
				// Once the row already carries 40' weight, a 20' is also added to the 40' total,
				// so that total keeps the whole stack weight.
				stack.st40Actual += stack.st40Actual > 0 ? cont.getPeso() : 0;
			}
			else
			{
				//El peso de 20' acumulado pasa a contar como de 40'
				stack.st40Actual += stack.stActual;
				stack.stActual = 0;
				stack.st40Actual += cont.getPeso();
				//Lo hacemos también para el rowControl del mismo row en el bay secundario
				for (RowControl rc: baySec.getStacks())
					if (rc.bodega.equals(bodega) && cont.getRow() == rc.row.intValue())
					{
						rc.st40Actual += rc.stActual;
						rc.stActual = 0;
						rc.st40Actual += cont.getPeso();
						break;
					}
			}
		}
	}

	/**
	 * Resta el peso del contenedor de los valores acumulados de stacking.
	 * @param cont
	 */
	public void removeStack(ContenedorCargado cont)
	{
		if (!manejaStacks)
			return;
		RowControl stack = null;
		Boolean bodega;
		bodega = cont.getTier() < tierIniCubierta;
		for (RowControl rc: stacks)
			if (rc.bodega.equals(bodega) && cont.getRow() == rc.row.intValue())
			{
				stack = rc;
				break;
			}
		if (stack != null)
		{
			if (cont.es20())
			{
				stack.stActual -= cont.getPeso();
				// Mirrors addStack for 20': the weight is taken from the 40' total only while it
				// is positive.
				stack.st40Actual -= stack.st40Actual > 0 ? cont.getPeso() : 0;
			}
			else
			{
				// Unlike addStack, the 20' weight that was moved into the 40' total is not moved
				// back.
				stack.st40Actual -= cont.getPeso();
				//También en los rowControls del mismo row del bay secundario
				for (RowControl rc: baySec.getStacks())
					if (rc.bodega.equals(bodega) && cont.getRow() == rc.row.intValue())
					{
						rc.st40Actual -= cont.getPeso();
					}
			}
		}
	}

	/**
	 * Localiza el rowControl del row y tier indicados; no modifica sus
	 * valores.
	 * @param row
	 * @param tier
	 */
	public void actualizaStack2(Integer row, Integer tier)
	{
		if (!manejaStacks)
			return;
		RowControl stack = null;
		Boolean bodega;
		bodega = tier < tierIniCubierta;
		for (RowControl rc : stacks)
			if (rc.bodega == bodega && row.equals(rc.row))
				stack = rc;
	}

   	/**
	 * Copia las capacidades de los rowControls dados a los del bay con el
	 * mismo row y zona.
	 * @param rowControls
	 */
   	public void modifyRowControls(List<RowControl> rowControls)
	{
		for (RowControl rcOld: stacks)
		{
			for (RowControl rcNew: rowControls)
			{
				// Only capacities are copied; current loads are kept, and rows with no match are
				// left as they are.
				if (rcOld.row.equals(rcNew.row) && 
					rcOld.bodega.equals(rcNew.bodega))
				{
					rcOld.setStCapacity(rcNew.getStCapacity());
					rcOld.setSt40Capacity(rcNew.getSt40Capacity());
					rcOld.setHcCapacity(rcNew.getHcCapacity());
				}
			}
		}
   	}


	/**
	 * Convierte la posicion que se maneja en la aplicación a tier en la
	 * base de datos.
	 * @param posT
	 * @return
	 */
	private int posToTier(int posT)
	{
		return posT < tiersBodega ? tierIniBodega + posT * 2 :
			tierIniCubierta + (posT - tiersBodega) * 2;
	}


	/**
	 * Dada una fila (recogida de bd) devuelve la posicion en la
	 * aplicación.
	 * @param row
	 * @param tier
	 * @return
	 */
	private int rowToPos(int row, int tier)
	{
		// Inverse of calculaRow for the zone of the tier: with 4 hold rows, row 1 gives index 0.
		return tier < tierIniCubierta ? row -  (rowsBodega + 1) % 2 :
			row - (rowsCubierta + 1) % 2;
	}


	/** Convierte del tier de la bd al que se usa en la app. */
	private int tierToPos(int row, int tier)
	{
		// Inverse of calculaTier: hold tier 6 with start 2 gives index 2; deck indices continue
		// after tiersBodega.
		return tier < tierIniCubierta ? (tier - tierIniBodega) / 2 :
			tiersBodega + (tier - tierIniCubierta) / 2;
	}

	/**
	 * Obtiene la posicion de la lista con el row y tier dados.
	 * @param row
	 * @param tier
	 * @return
	 */
	public Posicion getPosicion(int row, int tier)
	{
		 Posicion posDevuelta = null;
		 // Goes through the whole list, so if row and tier are duplicated the last match wins;
		 // returns null when none match.
		 for (Object obj: poses)
		 {
			 Posicion pos = (Posicion) obj;
			 if (pos.getRow() == row && pos.getTier() == tier)
				 posDevuelta = pos;
		 }
		 return posDevuelta;
	}

	public boolean setContenedor(int row, int tier, Contenedor cont)
	{
		System.err.println("Bay.setContenedor");
		Posicion pos = getPosicion(row, tier);
		boolean res = false;
		if (pos != null)
		{
			// A 40' is refused in bays that do not admit 40'; a 20' is always passed on to the
			// Posicion.
			if (!cont.es20())
			{
				if (this.admite40)
					res = pos.setContenedor(cont);
				else
					res = false;
			}
			else
				res = pos.setContenedor(cont);
		}
		return res;
	}
	
	public Integer getCodigo() {
		return codigo;
	}

	public void setCodigo(Integer codigo) {
		this.codigo = codigo;
	}


	public int getNombre() {
		return nombre;
	}

	public void setNombre(int nombre) {
		this.nombre = nombre;
	}

	public int getRowsBodega() {
		return rowsBodega;
	}

	public void setRowsBodega(int rowsBodega) {
		this.rowsBodega = rowsBodega;
	}

	public int getRowsCubierta() {
		return rowsCubierta;
	}

	public void setRowsCubierta(int rowsCubierta) {
		this.rowsCubierta = rowsCubierta;
	}

	public int getTiersBodega() {
		return tiersBodega;
	}

	public void setTiersBodega(int tiersBodega) {
		this.tiersBodega = tiersBodega;
	}

	public int getTiersCubierta() {
		return tiersCubierta;
	}

	public void setTiersCubierta(int tiersCubierta) {
		this.tiersCubierta = tiersCubierta;
	}

	public boolean isAdmite40() {
		return admite40;
	}

	public void setAdmite40(boolean admite40) {
		this.admite40 = admite40;
	}

	public boolean isPrincipal() {
		return principal;
	}

	public void setPrincipal(boolean principal) {
		this.principal = principal;
	}

	public Integer getCodBuque() {
		return parent.getId();
	}

	public int getTierIniBodega() {
		return tierIniBodega;
	}

	public void setTierIniBodega(int tierIniBodega) {
		this.tierIniBodega = tierIniBodega;
	}

	public int getTierIniCubierta() {
		return tierIniCubierta;
	}

	public void setTierIniCubierta(int tierIniCubierta) {
		this.tierIniCubierta = tierIniCubierta;
	}

	public List<Posicion> getPosiciones() {
		return poses;
	}

	public List<RowControl> getStacks()
	{
		return stacks;
	}

	public void setStacks(List<RowControl> rcs)
	{
		this.stacks = rcs;
	}

	@Override
	public String toString()
	{
		String res = "Bay: " + getNombre();
		res += "\n--------------------";
		res += "\nTierIniBodega: " + tierIniBodega;
		res += "\nTiersBodega: " + tiersBodega;
		res += "\nRowsBodega: " + rowsBodega;
		res += "\nTierIniCubierta: " + tierIniCubierta;
		res += "\nTiersCubierta: " + tiersCubierta;
		res += "\nRowsCubierta: " + rowsCubierta;
		res += "\nEsPrincipal: " + isPrincipal();
		res += "\nRowsCubierta: " + isAdmite40() + "\n";
		return res;
	}

	/**
	 * Muestra los stackings por la salida estándar.
	 */
	public void muestraStackings()
	{
		for (RowControl b : stacks)
			System.out.println(b);
	}

	/**
	 * @param posiciones
	 */
	public void setPosiciones(List posiciones)
	{
		poses = posiciones;
	}

	/**
	 * @return
	 */
	public BuqueContenedores getParent()
	{
		return parent;
	}

	public void setParent(BuqueContenedores parent)
	{
		this.parent = parent;
	}

	/**
	 * Devuelve un nuevo Bay, sin código, con las dimensiones y el buque del
	 * bay dado.
	 * @param oldBay
	 * @return
	 */
	public Bay clone(Bay oldBay)
	{
		// The new bay rebuilds its positions and empty stacks through the full constructor;
		// contents and RowControl loads are not copied.
		return new Bay(null, oldBay.nombre, 
			oldBay.rowsBodega, oldBay.rowsCubierta, oldBay.tiersBodega,
			oldBay.tiersCubierta, oldBay.principal, oldBay.admite40, oldBay.tierIniBodega,
			oldBay.tierIniCubierta, oldBay.parent);
	}

	
	/**
	 * Añade un RowControl a la lista.
	 * @param rc
	 */
	public void addRowControl(RowControl rc)
	{
		stacks.add(rc);
	}
	public void ordenarPorAlturas(){
	}
}
