/*
 * Models a container ship as an ordered list of Bay objects named with odd numbers 1, 3, 5 and so
 * on, sized by hold and deck limits for rows, tiers and starting tier. There are two ways to get
 * the limits. One is to grow them from sampled positions with modelizaPosicion and then build the
 * bays with iniciaAutoMod. The other is to set them directly, through the setters or the long
 * iniciaBays, before iniciaBays(int) builds the bays. Each Bay is constructed from the limits held
 * at that moment, so they must be in place first. After building, each bay that is principal and
 * admits 40 gets baySec pointing to the next bay in the list.
 */
package com.evnolor.entidades.terminal.contenedor;

import com.evnolor.entidades.terminal.Buque;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BuqueContenedores extends Buque {

    /**
     * Hold (Bodega) and deck (Cubierta) limits passed to every Bay built here. The starting tiers
     * 2 and 82 are upper bounds that modelizaPosicion lowers with Math.min. Rows and tier counts
     * start at 0 and only grow there.
     */
    protected int maxRowsBodega = 0, maxRowsCubierta = 0,
            maxTiersBodega = 0, maxTiersCubierta = 0,
            minTierIniBodega = 2, minTierIniCubierta = 82;
    /**
     * Sum of the hold and deck tier counts, recomputed each time the bays are built.
     */
    int maxTiers = 0;

    /**
     * Bays in ship order. The baySec links depend on list position, so the bay at index i + 1 is
     * the one following the bay at i.
     */
    List<Bay> bayses;
// =================   STACKINGS bodega =================
    protected int stBodega = 0, st40Bodega = 0, hcBodega = -1;
// =================   STACKINGS cubierta =================
    protected int stCubierta = 0, st40Cubierta = 0, hcCubierta = -1;

    public BuqueContenedores() {
        super();
    }

    /**
     * Set true only by iniciaAutoMod, or directly through setAutoMod.
     */
    boolean autoMod = false;

    /**
     * Resetea la evelope bays de la clase buque posteriormente a la asociación
     * de las posiciones usando el método modelizaPosicion.<br>
     * El método interno modeliza y asocia las posiciones con sus bays.
     */
    public void iniciaAutoMod() {
        Bay b;
        // A fresh list replaces any bays built before, so only the numBays bays made here remain,
        // named 1, 3, 5, up to numBays * 2 - 1.
        bayses = new ArrayList<>();
        for (int i = 0; i < numBays; i++) {
            b = new Bay(0, i * 2 + 1, maxRowsBodega, maxRowsCubierta, maxTiersBodega, maxTiersCubierta, true, true, minTierIniBodega, minTierIniCubierta, this);
            // The last bay has nothing after it to pair with, so it is barred from 40. This also
            // keeps indexOf(b2) + 1 inside the list in the linking loop below.
            if (i == numBays - 1) {
                b.setAdmite40(false);
            }
            bayses.add(b);
        }
        // Linking runs only after every bay is in the list, so the following bay already exists
        // when it is fetched.
        for (Bay b2 : bayses) {
            if (b2.isPrincipal() && b2.isAdmite40()) {
                b2.baySec = bayses.get(bayses.indexOf(b2) + 1);
            }
        }
        maxTiers = maxTiersBodega + maxTiersCubierta;
        setModelizado(true);
        autoMod = true;
    }

    public boolean getAutoMod() {
        return autoMod;
    }

    public void setAutoMod(boolean autoMod) {
        this.autoMod = autoMod;
    }

    public static void main(String[] args) {
        // With numBays at 0, these samples give hold tiers (12 - 2) / 2 + 1 = 6 and hold rows 15
        // from row 13. The deck start is lowered to 72, giving deck tiers (92 - 72) / 2 + 1 = 11
        // and deck rows 17 from row 15. Bay 31 gives 16 bays, so the line prints 16, 15, 6, 17,
        // 11.
        BuqueContenedores buque = new BuqueContenedores(1, "85858585", "EHLT", "BUQUE DE PRUEBA", 250, 8000, 0);
        buque.modelizaPosicion(1, 0, 2);
        buque.modelizaPosicion(5, 0, 2);
        buque.modelizaPosicion(2, 15, 72);
        buque.modelizaPosicion(6, 15, 92);
        buque.modelizaPosicion(9, 0, 2);
        buque.modelizaPosicion(11, 0, 2);
        buque.modelizaPosicion(31, 13, 12);
        buque.iniciaAutoMod();
        System.out.println("Finaliza bays: " + buque.numBays + " rb: " + buque.maxRowsBodega + " tb: " + buque.maxTiersBodega + " rc: " + buque.maxRowsCubierta + " tc: " + buque.maxTiersCubierta);
    }

    /**
     * Widens the model so it covers one sampled position. Tiers below 70 count as hold, the rest
     * as deck. Rows are zero-based and the count is kept odd so that row 0 is modelled too: row 14
     * gives 15 rows, and row 15 gives 17 (0 to 16).
     */
    public void modelizaPosicion(int bay, int row, int tier) {
        if (tier < 70) {
            minTierIniBodega = Math.min(minTierIniBodega, tier);
            maxRowsBodega = Math.max(maxRowsBodega, (row + 1 + row % 2));
            // Tiers step by 2 from the lowest start seen, so with start 2, tier 12 gives 6 tiers.
            maxTiersBodega = Math.max(maxTiersBodega, ((tier - minTierIniBodega) / 2 + 1));
        } else {
            minTierIniCubierta = Math.min(minTierIniCubierta, tier);
            maxRowsCubierta = Math.max(maxRowsCubierta, (row + 1 + row % 2));
            maxTiersCubierta = Math.max(maxTiersCubierta, ((tier - minTierIniCubierta) / 2 + 1));
        }
        // An odd bay b needs (b + 1) / 2 bays, so 31 gives 16. An even bay b gives b / 2 + 1, so 6
        // gives 4, which covers the odd bay after it. The count only grows.
        numBays = Math.max(numBays, ((bay + 1) / 2 + (bay + 1) % 2));
    }

    public BuqueContenedores(Integer id, String imo, String callSign, String nombre, Integer eslora, Integer gt, Integer numBays) {
        super(id, imo, callSign, nombre, eslora, gt, numBays);
        // Starts with no bays; bays are added only by iniciaBays, iniciaAutoMod or
        // appendSingleBay.
        bayses = new ArrayList<>();
    }

    public BuqueContenedores(Integer id, String imo, String callSign, String nombre, Integer eslora, Integer gt, Integer numBays, Boolean inicializar) {
        this(id, imo, callSign, nombre, eslora, gt, numBays);
        // A null inicializar throws NullPointerException on unboxing. Bays built here use the
        // field defaults (0 rows and tiers, starting tiers 2 and 82), since no limits have been
        // set yet.
        if (inicializar) {
            iniciaBays(numBays.intValue());
        }
    }

    /**
     * Ignores this and the old ship's id. The copy gets a null id, an empty bay list and the
     * default limits, so its bays must be built again.
     */
    public BuqueContenedores clone(BuqueContenedores oldBuque) {
        return new BuqueContenedores(null, oldBuque.getImo(), oldBuque.getCallSign(), oldBuque.getNombre(), oldBuque.getEslora(), oldBuque.getGt(), oldBuque.getNumBays());
    }

    private boolean modelizado;

    public void setModelizado(boolean modelizado) {
        this.modelizado = modelizado;
    }

    public List getBays() {
        return bayses;
    }

    public void setBays(List bayses) {
        this.bayses = bayses;
    }

    /**
     * Even bay numbers map to the odd bay before them, so 4 looks up bay 3 while 3 stays 3.
     * Returns null when no bay has that name.
     */
    public Bay getBay(int numBay) {
        Bay auxBay = null;
        int b = numBay;
        if (numBay % 2 == 0) {
            b--;
        }
        for (Bay bay : bayses) {
            if (bay.getNombre() == b) {
                auxBay = bay;
                break;
            }
        }
        return auxBay;
    }

    public void appendSingleBay(Integer nombre, Integer maxRowsBodega, Integer maxTiersBodega, Integer maxRowsCubierta, Integer maxTiersCubierta, Integer tierIniBodega, Integer tierIniCubierta, Long stB, Integer hcB, Long stC, Integer hcC) {
        Bay b;
        int indice = 0;
        boolean encontrado = false;
        // Finds the bay named nombre and adds 2 to its name and to every name after it, while
        // indice counts the bays before it. For names 1, 3, 5 with nombre 3, the names become 1,
        // 5, 7 and the new bay 3 goes in at index 1. With no match nothing changes.
        for (Bay b1 : bayses) {
            if (b1.getNombre() == nombre) {
                encontrado = true;
            }
            if (encontrado) {
                b1.setNombre(b1.getNombre() + 2);
            } else {
                indice += 1;
            }
        }
        // The new bay takes the index the renamed bay used to hold. The existing baySec links and
        // numBays are left as they were.
        if (encontrado) {
            b = new Bay(null, nombre, maxRowsBodega, maxRowsCubierta, maxTiersBodega, maxTiersCubierta, true, false, tierIniBodega, tierIniCubierta, this);
            bayses.add(indice, b);
        }
    }

    /**
     * Método de iniciación del objeto Bay
     *
     * @param maxRowsBodega
     * @param maxTiersBodega
     * @param maxRowsCubierta
     * @param maxTiersCubierta
     * @param tierIniBodega
     * @param tierIniCubierta
     * @param stB
     * @param hcB
     * @param stC
     * @param hcC
     */
    public void iniciaBays(Integer maxRowsBodega, Integer maxTiersBodega, Integer maxRowsCubierta, Integer maxTiersCubierta, Integer tierIniBodega, Integer tierIniCubierta, Integer stB, Integer hcB, Integer stC, Integer hcC, int numBays) {
        this.maxRowsBodega = maxRowsBodega;
        this.maxRowsCubierta = maxRowsCubierta;
        this.maxTiersBodega = maxTiersBodega;
        this.maxTiersCubierta = maxTiersCubierta;
        this.minTierIniBodega = tierIniBodega;
        this.minTierIniCubierta = tierIniCubierta;
        this.maxTiers = maxTiersBodega + maxTiersCubierta;
        this.stBodega = stB;
        this.hcBodega = hcB;
        this.stCubierta = stC;
        this.hcCubierta = hcC;
        // The limits are stored first because iniciaBays(int) passes them to each Bay it builds.
        iniciaBays(numBays);
    }

    /**
     * Inicia los bays asociados al buque.
     *
     * @param numBays
     */
    public final void iniciaBays(int numBays) {
        // final, so the call from the constructor cannot reach a subclass override. Bays are
        // appended to the current list, which is not cleared here.
        setNumBays(numBays);
        for (int n = 0; n < numBays; n++) {
            Bay bay;
            // Names run 1, 3, 5 and so on. An even n passes true for both boolean arguments and an
            // odd n passes false, so the values alternate along the ship.
            if (n % 2 == 0) {
                bay = new Bay(-1, n * 2 + 1, maxRowsBodega, maxRowsCubierta, maxTiersBodega, maxTiersCubierta, n % 2 == 0, n % 2 == 0, minTierIniBodega, minTierIniCubierta, this);
            } else {
                // Here n is odd, so resto is 1 and esPar ends false.
                boolean esPar;
                int resto = n % 2;
                if (resto == 0) {
                    esPar = true;
                } else {
                    esPar = false;
                }
                bay = new Bay(-1, n * 2 + 1, maxRowsBodega, maxRowsCubierta, maxTiersBodega, maxTiersCubierta, esPar, esPar, minTierIniBodega, minTierIniCubierta, this);
            }
            // The last bay has no following element, so it must not admit 40.
            if (n == numBays - 1) {
                bay.setAdmite40(false);
            }
            bayses.add(bay);
        }
        // Linked only after all bays are added, so the following bay is already in the list.
        for (Bay bay : bayses) {
            if (bay.isPrincipal() && bay.isAdmite40()) {
                bay.baySec = bayses.get(bayses.indexOf(bay) + 1);
            }
        }
        maxTiers = maxTiersBodega + maxTiersCubierta;
        setModelizado(true);
    }

    public void borraContenedores() {
        // Empties every position in every bay, then resets each bay's stackings; the bays and
        // positions themselves remain.
        Iterator<Bay> itBays = getBays().iterator();
        while (itBays.hasNext()) {
            Bay bay = itBays.next();
            Iterator<Posicion> itPos = bay.getPosiciones().iterator();
            while (itPos.hasNext()) {
                itPos.next().borraContenedor();
            }
            bay.reseteaStackings();
        }
    }

    public int getMaxRowsBodega() {
        return maxRowsBodega;
    }

    public void setMaxRowsBodega(int maxRowsBodega) {
        this.maxRowsBodega = maxRowsBodega;
    }

    public int getMaxRowsCubierta() {
        return maxRowsCubierta;
    }

    public void setMaxRowsCubierta(int maxRowsCubierta) {
        this.maxRowsCubierta = maxRowsCubierta;
    }

    public int getMaxTiersBodega() {
        return maxTiersBodega;
    }

    public void setMaxTiersBodega(int maxTiersBodega) {
        this.maxTiersBodega = maxTiersBodega;
    }

    public int getMaxTiersCubierta() {
        return maxTiersCubierta;
    }

    public void setMaxTiersCubierta(int maxTiersCubierta) {
        this.maxTiersCubierta = maxTiersCubierta;
    }

    public int getMinTierIniBodega() {
        return minTierIniBodega;
    }

    public void setMinTierIniBodega(int minTierIniBodega) {
        this.minTierIniBodega = minTierIniBodega;
    }

    public int getMinTierIniCubierta() {
        return minTierIniCubierta;
    }

    public void setMinTierIniCubierta(int minTierIniCubierta) {
        this.minTierIniCubierta = minTierIniCubierta;
    }

    public boolean isModelizado() {
        return modelizado;
    }

    private void setIsModelizado() {
        modelizado = false;
        for (Bay b : (List<Bay>) getBays()) {
            if (b.getPosiciones().size() > 0) {
                modelizado = true;
                break;
            }
        }
    }

    public int getMaxTiers() {
        return maxTiers;
    }

    public void setMaxTiers(int maxTiers) {
        this.maxTiers = maxTiers;
    }

    public int getStBodega() {
        return stBodega;
    }

    public void setStBodega(int stBodega) {
        this.stBodega = stBodega;
    }

    public int getHcBodega() {
        return hcBodega;
    }

    public void setHcBodega(int hcBodega) {
        this.hcBodega = hcBodega;
    }

    public int getStCubierta() {
        return stCubierta;
    }

    public void setStCubierta(int stCubierta) {
        this.stCubierta = stCubierta;
    }

    public int getHcCubierta() {
        return hcCubierta;
    }

    public void setHcCubierta(int hcCubierta) {
        this.hcCubierta = hcCubierta;
    }

    @Override
    public String toString() {
        // Prints the id, imo and name lines, then each bay's name and position count, or none when
        // there are no bays.
        String detBays = "none";
        if (!bayses.isEmpty()) {
            detBays = "NumBays = " + bayses.size() + "\n";
            for (Bay b : bayses) {
                detBays += "Bay: " + b.getNombre() + " NumPosiciones: " + b.getPosiciones().size() + "\n";
            }
        }
        return super.getId() + "\n"
                + super.getImo() + "\n"
                + super.getNombre() + "\n"
                + "Bays\n"
                + detBays;
    }

    public static BuqueContenedores getBuquePequeno() {
        // The limits are set before iniciaBays so every Bay receives them. numBays is then reset
        // to the list size, which is 18 here.
        BuqueContenedores buque = new BuqueContenedores(-1, "11111111", "XXXX", "LITTLE SHIP ", 150, 1000, 18);
        buque.setMaxRowsBodega(9);
        buque.setMaxRowsCubierta(9);
        buque.setMaxTiersBodega(5);
        buque.setMaxTiersCubierta(6);
        buque.setMinTierIniBodega(2);
        buque.setMinTierIniCubierta(80);
        buque.setHcBodega(3);
        buque.setStBodega(90000);
        buque.setHcCubierta(4);
        buque.setStCubierta(60000);
        buque.iniciaBays(buque.getNumBays());
        buque.setNumBays(buque.getBays().size());
        return buque;
    }

    public static BuqueContenedores getBuqueMediano() {
        // Same steps as getBuquePequeno, with 30 bays, 13 rows and 8 hold and 7 deck tiers.
        BuqueContenedores buque = new BuqueContenedores(-1, "11111111", "XXXX", "MEDIUM SHIP", 250, 4000, 30);
        buque.setMaxRowsBodega(13);
        buque.setMaxRowsCubierta(13);
        buque.setMaxTiersBodega(8);
        buque.setMaxTiersCubierta(7);
        buque.setMinTierIniBodega(2);
        buque.setMinTierIniCubierta(80);
        buque.setHcBodega(5);
        buque.setStBodega(120000);
        buque.setHcCubierta(5);
        buque.setStCubierta(80000);
        buque.iniciaBays(buque.getNumBays());
        buque.setNumBays(buque.getBays().size());
        return buque;
    }

    public static BuqueContenedores getBuqueGrande() {
        // Same steps again, with 38 bays, 17 rows and 9 tiers each in hold and deck.
        BuqueContenedores buque = new BuqueContenedores(-1, "11111111", "XXXX", "BIG SHIP", 350, 8000, 38);
        buque.setMaxRowsBodega(17);
        buque.setMaxRowsCubierta(17);
        buque.setMaxTiersBodega(9);
        buque.setMaxTiersCubierta(9);
        buque.setMinTierIniBodega(2);
        buque.setMinTierIniCubierta(80);
        buque.setHcBodega(6);
        buque.setStBodega(180000);
        buque.setHcCubierta(6);
        buque.setStCubierta(120000);
        buque.iniciaBays(buque.getNumBays());
        buque.setNumBays(buque.getBays().size());
        return buque;
    }

}
