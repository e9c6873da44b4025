/*
 * Keeps the header data of a BAPLIE message together with the loading state of a container ship's
 * bayplan. The ship's bays and positions come from BuqueContenedores, and this class places
 * containers into those positions. It tracks the bay on show through the pair pBay and baySel, and
 * also tracks which loaded container is selected. Selecting a container notifies every registered
 * Actualizable so views can refresh. A ship with at least one bay must be set before the
 * navigation, loading and search methods are used, because they read buque directly.
 */
package com.evnolor.entidades.terminal;

import com.evnolor.entidades.terminal.contenedor.Bay;
import com.evnolor.entidades.terminal.contenedor.BuqueContenedores;
import com.evnolor.entidades.terminal.contenedor.ContenedorCargado;
import com.evnolor.entidades.terminal.contenedor.Posicion;
import com.evnolor.util.Actualizable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class Bayplan implements Serializable {

    private static final long serialVersionUID = 1L;
    //----------------------------Datos del BAPLIE----------------------
    private String baplieMesRefNumber;
    private String baplieSenderRef;// Referencia del mensaje asignada por el emisor
    private String baplieLinner; //Line/carrier, codigo SCAC, algo asi CMA o MSC
    private String baplieLine;
    private String baplieEmisor;//sender
    private String baplieReceptor;//recipient
    private Date fETA; //ETA
    private Date fETD;//ETD
    private String viaje;//voyage
    private String lastPort;//last port of call
    private String nextPort;
//--------------------------------------------------------------------    
    boolean estriborMuelle;
    Bay baySel;
    /**
     * Container waiting to be placed; addContPendiente puts it at a given slot and then clears it.
     */
    protected Contenedor contPenCarga;
    protected ContenedorCargado contSeleccionado;
    private Integer id;
    private String escala;
    /**
     * Contenedores cargados en el bayplan
     */
    List<ContenedorCargado> contenedores;
    /**
     * Created lazily by addActualizable, so it stays null until the first listener registers.
     */
    List<Actualizable> updatables;
    /**
     * Index of baySel within buque.getBays(); next, prior, buscaCont and iniciaBaysEjemplo update
     * both together.
     */
    protected int pBay;
    BuqueContenedores buque;
    String numExpediente;
    public int anchoPos;
    public int altoPos;
    public int sepPos;
    public int yIni;
    public boolean prueba;
    private Date fETANextPort;
    private String puerto;

    public Bayplan() {
        estriborMuelle = false;
        contenedores = new ArrayList();
    }

    public Bayplan(Integer id, BuqueContenedores buque, String escala) {
        estriborMuelle = false;
        this.id = id;
        this.escala = escala;
        setBuque(buque);
        contenedores = new ArrayList();
    }

    /**
     * Assigns buque directly instead of through setBuque, so baySel is left null by this
     * constructor.
     */
    public Bayplan(String numero, BuqueContenedores buque, Date fecha, String puerto) {
        estriborMuelle = false;
        numExpediente = numero;
        this.buque = buque;
        this.fETA = fecha;
        this.puerto = puerto;
        contenedores = new ArrayList();
    }

    /**
     * Chains to the three-argument constructor with a null id and an empty escala, so baySel
     * becomes the first bay when the ship has any. The bay index then starts at 0.
     */
    public Bayplan(BuqueContenedores buque, String numExpediente, int anchoPos, int altoPos, int sepPos) {
        this(null, buque, "");
        this.altoPos = altoPos;
        this.anchoPos = anchoPos;
        this.sepPos = sepPos;
        this.numExpediente = numExpediente;
        pBay = 0;
    }

    /**
     * contPenCarga is set to null after the call regardless of the boolean that addContenedor
     * returns.
     */
    public void addContPendiente(int bayId, int row, int tier) {
        addContenedor(bayId, row, tier, contPenCarga);
        contPenCarga = null;
    }

    /**
     * Selects the first bay when the ship has any; otherwise baySel keeps its previous value.
     */
    public final void setBuque(BuqueContenedores buq) {
        buque = buq;
        if (buq != null && buq.getBays() != null && !buq.getBays().isEmpty()) {
            baySel = (Bay) buq.getBays().get(0);
        }
    }

    public String getBaplieMesRefNumber() {
        return baplieMesRefNumber;
    }

    public void setBaplieMesRefNumber(String baplieMesRefNumber) {
        this.baplieMesRefNumber = baplieMesRefNumber;
    }

    public String getBaplieSenderRef() {
        return baplieSenderRef;
    }

    public void setBaplieSenderRef(String baplieSenderRef) {
        this.baplieSenderRef = baplieSenderRef;
    }

    public String getBaplieLinner() {
        return baplieLinner;
    }

    public void setBaplieLinner(String baplieLinner) {
        this.baplieLinner = baplieLinner;
    }

    public Date getfETA() {
        return fETA;
    }

    public void setfETA(Date fETA) {
        this.fETA = fETA;
    }

    public Date getfETD() {
        return fETD;
    }

    public void setfETD(Date fETD) {
        this.fETD = fETD;
    }

    public Date getfETANextPort() {
        return fETANextPort;
    }

    public void setfETANextPort(Date fETANextPort) {
        this.fETANextPort = fETANextPort;
    }

    public String getViaje() {
        return viaje;
    }
    
    public String getPuerto() {
        return puerto;
    }

    public void setViaje(String viaje) {
        this.viaje = viaje;
    }
    
     public void setPuerto(String puerto) {
        this.puerto=puerto;
    }


    public String getLastPort() {
        return lastPort;
    }

    public void setLastPort(String lastPort) {
        this.lastPort = lastPort;
    }

    public String getNextPort() {
        return nextPort;
    }

    public void setNextPort(String nextPort) {
        this.nextPort = nextPort;
    }

    public void setBaySel(Bay baySel) {
        this.baySel = baySel;
    }

    public String getBaplieEmisor() {
        return baplieEmisor;
    }

    public void setBaplieEmisor(String baplieEmisor) {
        this.baplieEmisor = baplieEmisor;
    }

    public String getBaplieReceptor() {
        return baplieReceptor;
    }

    public void setBaplieReceptor(String baplieReceptor) {
        this.baplieReceptor = baplieReceptor;
    }

    public String getBaplieLine() {
        return baplieLine;
    }

    public void setBaplieLine(String baplieLine) {
        this.baplieLine = baplieLine;
    }

    /**
     * Calls update on each registered Actualizable in registration order; with none registered it
     * only prints the trace line.
     */
    public void actualizaComps() {
        System.err.println("bp.actualizaComps()");
        if (updatables != null) {
            for (Actualizable a : updatables) {
                a.update();
            }
        }
    }

    public void addActualizable(Actualizable a) {
        if (updatables == null) {
            updatables = new ArrayList();
        }
        updatables.add(a);
    }

    /**
     * Frees the position that currently holds cont. Returns false and changes nothing when the
     * container has no parent position, and the contenedores list is not touched.
     */
    public boolean borraContenedor(ContenedorCargado cont) {
        Posicion pos;
        boolean res = false;
        pos = cont.getParent();
        if (pos != null) {
            pos.borraContenedor();
            res = true;
        }

        return res;
    }

    public void muestraMensajes(List<String> segmentos) {
        Iterator<String> it = segmentos.iterator();
        while (it.hasNext()) {
            System.out.println(it.next());
        }
    }

    /**
     * Moves to the next bay, stopping at the last index numBays - 1; with 5 bays and pBay at 4
     * nothing changes.
     */
    public void next() {
        if (pBay < buque.getNumBays() - 1) {
            pBay++;
            baySel = (Bay) buque.getBays().get(pBay);
        }
    }

    /**
     * Moves to the previous bay, stopping at index 0.
     */
    public void prior() {
        if (pBay > 0) {
            pBay--;
            baySel = (Bay) buque.getBays().get(pBay);
        }
    }

    /**
     * Marks the container held at pos as selected and records pos as its parent, which
     * mueveContSeleccionado later reads to empty the old position. A null or empty position
     * changes nothing and sends no notification.
     */
    public void seleccionaCont(Posicion pos) {
        ContenedorCargado cargado;
        if (pos != null) {
            cargado = pos.getCargado();
            if (cargado != null) {
                cargado.setSeleccionado(true);
                contSeleccionado = cargado;
                contSeleccionado.setParent(pos);
                actualizaComps();
            }

        }
    }

    /**
     * Clears the selected flag on the previously selected container, replaces the selection and
     * notifies listeners; null is ignored.
     */
    public void seleccionaCont(ContenedorCargado cargado) {
        if (cargado != null) {
            cargado.setSeleccionado(true);
            if (contSeleccionado != null) {
                contSeleccionado.setSeleccionado(false);
            }
            contSeleccionado = cargado;
            actualizaComps();
        }
    }

    public Integer getCodBuque() {
        return buque.getId();
    }

    public String getNumExpediente() {
        return numExpediente;
    }

    /**
     * Needs a selected container with a parent position. The old position is emptied first, while
     * the container still holds its old row and tier for the stacks, and gets it back when the new
     * one refuses it.
     */
    public boolean mueveContSeleccionado(Posicion newPos) {
        Posicion oldPos;
        boolean result;

        oldPos = this.contSeleccionado.getParent();
        oldPos.borraContenedor();

        if (newPos.setContenedor(contSeleccionado)) {
            contSeleccionado.setSeleccionado(false);
            result = true;
        } else {
            oldPos.setContenedor(contSeleccionado);
            result = false;
        }
        return result;
    }

    public ContenedorCargado getContSeleccionado() {
        return contSeleccionado;
    }

    public void setContSeleccionado(ContenedorCargado cont) {
        contSeleccionado = cont;
    }

    /**
     * Empties every position of every bay of the ship, then clears the contenedores list, so both
     * the grid and the list end up empty.
     */
    public void borraContenedores() {
        Iterator<Bay> it = buque.getBays().iterator();
        while (it.hasNext()) {
            Bay bay = it.next();
            Iterator<Posicion> itPos = bay.getPosiciones().iterator();
            while (itPos.hasNext()) {
                Posicion pos = itPos.next();
                pos.borraContenedor();
            }
        }
        contenedores.clear();
    }

    public BuqueContenedores getBuque() {
        return buque;
    }

    public Bay getBaySel() {
        return baySel;
    }

    public List<ContenedorCargado> getContenedores() {
        return contenedores;
    }

    /**
     * The new position is linked to bay as its parent and appended to the bay's position list.
     */
    public Posicion createPosicion(Bay bay, Integer row, Integer tier) {
        Posicion pos = new Posicion(bay, row, tier);
        pos.setParent(bay);
        bay.getPosiciones().add(pos);
        return pos;
    }

    /**
     * Looks the position up by row and tier, removes it from the bay's list and returns it to the
     * caller.
     */
    public Posicion deletePosicion(Bay bay, Integer row, Integer tier) {
        Posicion pos = bay.getPosicion(row, tier);
        bay.getPosiciones().remove(pos);
        return pos;
    }

    /**
     * Builds bays with fixed sample dimensions only when the ship is not already modelled, then
     * shows the first bay. The ship must end up with at least one bay.
     */
    public void iniciaBaysEjemplo() {
        if (!getBuque().isModelizado()) {
            getBuque().iniciaBays(9, 5, 9, 5, 2, 82, 120, 4, 90, 4, 16);
        }
        pBay = 0;
        baySel = (Bay) getBuque().getBays().get(pBay);
    }

    /**
     * Replaces the list and places each container into the grid. Containers whose position is
     * missing or already taken are reported on standard error and not placed, yet they remain in
     * the list. A null list is stored as is and nothing is placed.
     */
    public void setContentedores(List<ContenedorCargado> contenedores) {
        this.contenedores = contenedores;
        if (contenedores != null) {
            int auxBay;
            Bay bay;
            Posicion pos;

            for (ContenedorCargado cont : contenedores) {
                // Los bays pares (40') se colocan en el bay impar anterior
                auxBay = cont.getBay() - (cont.getBay() + 1) % 2;
                bay = buque.getBay(auxBay);
                pos = bay.getPosicion(cont.getRow(), cont.getTier());
                if (pos != null) {
                    if (!pos.isOcupada()) {
                        pos.setContenedor(cont);
                    } else {
                        System.err.println("Error!." + " La posicion " + cont.getBay() + " " + cont.getRow() + " " + cont.getTier() + " ya esta ocupada. No se puede grabar el " + cont.getMatricula());
                    }
                } else {
                    System.err.println("Error!. La posicion " + cont.getBay() + " " + cont.getRow() + " " + cont.getTier() + " no existe. No se puede grabar el " + cont.getMatricula());
                }

            }
        }

    }

    /**
     * Uses the bay number as given, without the odd-bay mapping of setContentedores, and returns
     * the position's own acceptance result.
     */
    public Boolean addContenedor(int bay, int row, int tier, Contenedor cont) {
        Bay b = buque.getBay(bay);
        Posicion pos = b.getPosicion(row, tier);
        return pos.setContenedor(cont);
    }

    public Contenedor getContPendiente() {
        return contPenCarga;
    }

    public void setContPendiente(Contenedor contPendiente) {
        contPenCarga = contPendiente;
    }

    /**
     * Re-initialises the positions of the bay on show only.
     */
    public void refrescaBay() {
        System.out.println("DBBayplan.refrescaBay");
        baySel.iniciaPosiciones();
    }

    /**
     * Delegates to each bay of the ship in list order.
     */
    public void ordenarPorAlturas() {
        for (Bay bay : (List<Bay>) getBuque().getBays()) {
            bay.ordenarPorAlturas();
        }
    }

    /*Indica si el buque esta amarrado por el estribor al muelle.*/
    public boolean isEstriborMuelle() {
        return estriborMuelle;
    }

    /**
     * @param estriborMuelle the estriborMuelle to set
     */
    public void setEstriborMuelle(boolean estriborMuelle) {
        this.estriborMuelle = estriborMuelle;
    }

    /**
     * Searches all bays in order for a matricula, ignoring case. The first match is selected and
     * its bay becomes the bay on show, with pBay kept in step. The break ends the position loop
     * and the flag skips the remaining bays. No match leaves the selection and the bay unchanged.
     */
    public void buscaCont(String matricula) {
        List<Bay> bays = getBuque().getBays();
        boolean encontrado = false;
        for (Bay b : bays) {
            if (!encontrado) {
                for (Posicion p : b.getPosiciones()) {
                    if (p.getCargado() != null && p.getCargado().getMatricula().toLowerCase().equals(matricula.toLowerCase())) {
                        seleccionaCont(p);
                        baySel = b;
                        pBay = bays.indexOf(baySel);
                        encontrado = true;
                        break;
                    }
                }
            }
        }

    }

}
