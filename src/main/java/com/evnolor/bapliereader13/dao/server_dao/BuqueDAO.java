/*
 * Loads ships and builds each ship's bay model on demand. Plain queries go through the AndroidDAO
 * base, with getEntidad mapping a row to a BuqueContenedores. getEntidadActual then takes the
 * current ship and uses BayDAO, PosicionDAO and RowControlDAO, all sharing the same helper, to
 * attach its bays and each bay's positions and row controls. It then links paired bays and marks
 * the ship as modelled. Each child object gets its parent set, so the tree can be walked both
 * ways.
 */
package com.evnolor.bapliereader13.dao.server_dao;

import com.evnolor.DAO.DAOHelper;
import com.evnolor.entidades.terminal.contenedor.Bay;
import com.evnolor.entidades.terminal.contenedor.BuqueContenedores;
import com.evnolor.entidades.terminal.contenedor.Posicion;
import com.evnolor.entidades.terminal.contenedor.RowControl;
import com.example.daolibrary.AndroidDAO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BuqueDAO extends AndroidDAO {

    /**
     * Hold the results of the last child queries run by getEntidadActual; bays and posiciones are
     * overwritten for each ship and bay in turn.
     */
    List bays;
    List posiciones;
    List rcs;

    public BuqueDAO(DAOHelper helper) {
        super(helper, "buque", false);
    }


    @Override
    public Object getEntidad() {
        BuqueContenedores res = null;
        try {
            // The id is read as a long and narrowed with intValue, so an id beyond the int range
            // would wrap.
            Long id =getRs().getLong(1);
            res = new BuqueContenedores(id.intValue(),
                    getRs().getString(2),
                    getRs().getString(3),
                    getRs().getString(4),
                    getRs().getInt(5),
                    getRs().getInt(6),
                    getRs().getInt(7));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return res;
    }

    @Override
    public void setValores(Object entidad) throws SQLException {
        BuqueContenedores b = (BuqueContenedores) entidad;
        // Columns are set by name here, unlike the positional writes in the child DAOs.
        getRs().updateLong("id", b.getId());
        getRs().updateString("callSign", b.getCallSign());
        getRs().updateString("imo", b.getImo());
        getRs().updateString("nombre", b.getNombre());
        getRs().updateInt("gt", b.getGt());
        getRs().updateInt("eslora", b.getEslora());
        getRs().updateInt("numBays", b.getNumBays());
    }

    private String getNombre(Object entidad) {
        BuqueContenedores b = (BuqueContenedores) entidad;
        return b.getNombre();
    }

    @Override
    public String[] getStrings() {

            // Holds one name per loaded ship, in getEntidades order; with no ships the array is
            // empty.
            String[] res = new String[getEntidades().size()];
            int i = 0;
            for (BuqueContenedores b : ((List<BuqueContenedores>) getEntidades())) {
                res[i] = getNombre(b);
                i++;

            }
            return res;


    }

    @Override
    public Object getEntidadActual() {
        // Requires a current ship: a null from the base class would fail at buque.getId().
        BuqueContenedores buque = (BuqueContenedores) super.getEntidadActual();
        BayDAO bayDAO = new BayDAO((DAOHelper) getHelper());
        PosicionDAO posDAO = new PosicionDAO((DAOHelper) getHelper(), false);
        RowControlDAO rcDAO = new RowControlDAO((DAOHelper) getHelper());

        // Fetches the bays of this ship only, matched on the codBuque column.
        bays = bayDAO.consultar("codBuque", buque.getId());

        for (Object obj : bays) {
            Bay bay = (Bay) obj;
            bay.setParent(buque);
            buque.getBays().add(bay);
            // The ORDER BY keeps each bay's positions sorted by tier, then by row.
            posDAO.setQuery("SELECT * FROM posicion where bay = " + bay.getNombre() + " and codBuque = " + buque.getId() + " ORDER BY bay, tier, row_");
            posiciones = posDAO.consultar();

            // A fresh list replaces any positions the bay already held.
            bay.setPosiciones(new ArrayList<Posicion>());
            for (Object obpos : posiciones) {
                Posicion pos = (Posicion) obpos;
                pos.setParent(bay);
                bay.getPosiciones().add(pos);
                // Tiers of 80 and above count as deck and lower ones as hold. For example, a
                // position at tier 82, row 6 raises maxRowsCubierta to at least 6, while one at
                // tier 10, row 4 raises maxRowsBodega to at least 4.
                if (pos.getTier() >= 80) {
                    buque.setMaxRowsCubierta(Math.max(buque.getMaxRowsCubierta(), pos.getRow()));
                } else {
                    buque.setMaxRowsBodega(Math.max(buque.getMaxRowsBodega(), pos.getRow()));
                }
            }
            // Because of bodega desc, row controls come hold-first; they are appended to the bay's
            // existing stacks list.
            rcDAO.setQuery("SELECT * FROM rowControl where bay = " + bay.getNombre() + " and codBuque = " + buque.getId() + " ORDER BY bodega desc, bay, row_");
            List rcs = rcDAO.consultar();

            for (Object obstack : rcs) {
                RowControl rc = (RowControl) obstack;
                rc.setParent(bay);
                bay.getStacks().add(rc);
            }


        }
        // A principal bay that admits 40' containers is linked to the following one as its secondary bay
        for (Iterator i = buque.getBays().iterator(); i.hasNext(); ) {
            Object obj = i.next();
            Bay bayAux = (Bay) obj;
            // The last bay in the list has no following one and stays unlinked.
            if (bayAux.isPrincipal() && bayAux.isAdmite40() && i.hasNext()) {
                // The secondary bay is the next one in load order, found through indexOf. For
                // example, with bays [A, B, C] where A is principal and admits 40', A.baySec
                // becomes B.
                bayAux.baySec = (Bay) buque.getBays().get(buque.getBays().indexOf(bayAux) + 1);
            }
        }
        // Set only after bays, positions, stacks and links are in place.
        buque.setModelizado(true);
        return buque;

    }

}
