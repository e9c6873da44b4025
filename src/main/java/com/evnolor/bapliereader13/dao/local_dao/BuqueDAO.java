package com.evnolor.bapliereader13.dao.local_dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evnolor.entidades.terminal.contenedor.Bay;
import com.evnolor.entidades.terminal.contenedor.BuqueContenedores;
import com.evnolor.entidades.terminal.contenedor.Posicion;
import com.evnolor.entidades.terminal.contenedor.RowControl;
import com.example.daolibrary.SQLiteDAO;

import java.util.List;

/**
 * DAO for the "buque" table; insertar and getEntidadActual also write and read the bays, positions
 * and row controls that hang off each ship.
 */
public class BuqueDAO extends SQLiteDAO {

    public BuqueDAO(SQLiteDatabase db) {
        super("buque", "id", db);
    }

    @Override
    public void setId(Object entidad, Long id) {
        ((BuqueContenedores)entidad).setId(id.intValue());
    }

    @Override
    public ContentValues getContentValues(Object entidad) {
        BuqueContenedores b = (BuqueContenedores) entidad;
        ContentValues c = new ContentValues();
        c.put("id", b.getId());
        c.put("imo", b.getImo());
        c.put("callSign", b.getCallSign());
        c.put("nombre", b.getNombre());
        c.put("eslora", b.getEslora());
        c.put("gt", b.getGt());
        c.put("numBays", b.getNumBays());
        return c;
    }

    @Override
    public Long getId(Object entidad) {
        BuqueContenedores b = (BuqueContenedores) entidad;
        return b.getId().longValue();
    }

    @Override
    public Object getEntidad(Cursor c) {
        return new BuqueContenedores(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getInt(4), c.getInt(5), c.getInt(6));
    }

    @Override
    public void insertar(Object entidad) {
        // Preparar objetos de insercion
        BuqueContenedores buque = (BuqueContenedores) entidad;
        // Clearing the id lets the autoincrement key assign a new one, so the same model object
        // can be inserted again as a new row.
        buque.setId(null);
        //insertar dependencias
        BayDAO bayDAO = new BayDAO(getDB());
        PosicionDAO posDAO = new PosicionDAO(getDB());
        RCDAO rcDAO = new RCDAO(getDB());
        // Insertar buque
        super.insertar(buque);
        // Insertar dependencias
        for ( Object o : buque.getBays()){
            Bay b = (Bay) o;
            // Child keys are cleared for the same reason, and each parent is set before its insert
            // so the child can take its codBuque from it.
            b.setCodigo(null);
            b.setParent(buque);
            bayDAO.insertar(b);
            for( Object o2 : b.getPosiciones()){
                Posicion p = (Posicion)o2;
                p.setCodigo(null);
                p.setParent(b);
                posDAO.insertar(p);
            }// posiciones
            for ( Object o3 : b.getStacks()){
                RowControl rc = (RowControl)o3;
                rc.setId(null);
                rc.setParent(b);
                rcDAO.insertar(rc);
            } // stack
        } // bays
    }

    @Override
    public String[] getStrings() {
        return new String[0];
    }

    @Override
    public Object getEntidadActual() {
        BuqueContenedores buque = (BuqueContenedores)super.getEntidadActual();
        // Modelizar unicamente si aun no tiene bays cargados
        if ( buque == null )
            return buque;
        // A ship that already has bays is returned as is, so the children are loaded from the
        // database only once per object.
        if ( buque.getBays().size() != 0 )
            return buque;
        // Traer bays de bbdd y llenar campos
        BayDAO bDAO = new BayDAO(getDB());
        buque.setBays( bDAO.consultar("codBuque", buque.getId(), "nombre") );
        buque.setNumBays( buque.getBays().size() );

        // Recuperar hijos de bays posiciones y rowcontrols
        PosicionDAO posDAO = new PosicionDAO(getDB());
        RCDAO rcDAO = new RCDAO(getDB());
        // Recuperar hijos de cada bay posicioens y rc
        for (Object o: buque.getBays()){
            Bay bay = (Bay) o;
            bay.setParent(buque);
            // Positions and row controls are matched by bay number and codBuque, not by the bay's
            // own key, so renumbering a bay must also update its children's bay column.
            List<Posicion> posiciones = posDAO.consultar("bay = ? and codBuque = ?", new String[]{String.valueOf(bay.getNombre()), bay.getCodBuque().toString()});
            bay.setPosiciones(posiciones);
            for (Object o2: bay.getPosiciones()){
                Posicion p = (Posicion) o2;
                p.setParent(bay);
                // Tiers of 80 and above count as deck (cubierta), lower tiers as hold (bodega);
                // for example, a position with tier 82 and row 6 raises maxRowsCubierta to at
                // least 6.
                if ( p.getTier() >= 80)
                    buque.setMaxRowsCubierta( Math.max(buque.getMaxRowsCubierta(),p.getRow() ) );
                else
                    buque.setMaxRowsBodega( Math.max(buque.getMaxRowsBodega(), p.getRow()) );
            }// posiciones
            List<RowControl> rcs = rcDAO.consultar("bay = ? and codBuque = ?", new String[]{String.valueOf(bay.getNombre()), bay.getCodBuque().toString()});
            bay.setStacks(rcs);
            for (Object o3: rcs ){
                RowControl rc = (RowControl)o3;
                rc.setParent(bay);
            }
        }
        // conectar los bays que admiten contenedores de 40
        for( Object o: buque.getBays() ){
            Bay bay = (Bay) o;
            if (bay.isPrincipal() && bay.isAdmite40() ){
                // A principal bay that takes 40-foot containers is linked to the next bay in the
                // list, which is sorted by nombre; the last bay has no next one and stays unlinked.
                int index = buque.getBays().indexOf(bay)+1;
                Bay baySecuencia = index < buque.getBays().size() ? (Bay) buque.getBays().get(index) : null;
                bay.baySec = baySecuencia;
            }
        }
        buque.setModelizado(true);
        return buque;
    }

    public CharSequence[] getNombres() {
        List<Object> entidades = getEntidades();
        CharSequence[] res = new CharSequence[entidades.size()];
        int i = 0;
        for( Object o : entidades){
            BuqueContenedores b = (BuqueContenedores) o;
            res[i] = b.getNombre();
            i++;
        }
        return res;
    }

    /**
     * Inserts a copy of bay numBay, renumbering every bay, position and row control numbered numBay
     * or higher by +2 so the copy fits in; positions and row controls of bay numBay are also
     * inserted again as new rows before the shift.
     */
    public void appendBay(BuqueContenedores b, int numBay) {
        try {
            Bay oldBay = b.getBay(numBay);
            Bay newBay = oldBay.clone(oldBay);
            newBay.setAdmite40(false);

            // desplazar +2 el numero de los bays desde numBay
            BayDAO bDAO = new BayDAO(getDB());
            RCDAO rcDAO = new RCDAO(getDB());
            String codBuque = String.valueOf(b.getId());
            List<Bay> bays = bDAO.consultar("codBuque = ? and nombre >= ?", new String[]{codBuque, String.valueOf(numBay)});
            for (Object o: bays){
                Bay baySecuencia = (Bay) o;
                baySecuencia.setParent(b);
                // Its row controls are read under the old number, before any of them moves.
                baySecuencia.setStacks(rcDAO.consultar("bay = ? and codBuque = ?", new String[]{String.valueOf(baySecuencia.getNombre()), codBuque}));
                // +2 keeps the bay numbers in the same odd/even steps used by the other bays.
                baySecuencia.setNombre(baySecuencia.getNombre()+2);
                bDAO.editar(baySecuencia);
            }
            // guardar el nuevo bay
            bDAO.insertar(newBay);
            // guardar las posiciones de bays posteriores + 2
            PosicionDAO pDAO = new PosicionDAO(getDB());
            PosicionDAO piDAO = new PosicionDAO(getDB());
            List<Posicion> posiciones = pDAO.consultar("codBuque = ? and bay >= ?", new String[]{codBuque, String.valueOf(numBay)});
            for ( Posicion p : posiciones ){
                p.setParent(oldBay);
                if ( p.getBay() == numBay){
                    p.setCodigo(null);
                    piDAO.insertar(p);
                }
                // The copy inserted just above keeps the old bay number, while the edited original
                // row moves up by 2.
                p.setBay(p.getBay()+2);
                pDAO.editar(p);
            }
            // guardar los rowControls de bays posteriores + 2, como las posiciones
            RCDAO rciDAO = new RCDAO(getDB());
            for (Bay baySecuencia : bays) {
                for (RowControl rc : baySecuencia.getStacks()) {
                    if (baySecuencia.getNombre() == numBay + 2) {
                        rc.setParent(oldBay);
                        rc.setId(null);
                        rciDAO.insertar(rc);
                    }
                    rc.setParent(baySecuencia);
                    rcDAO.editar(rc);
                }
            }
            // Actualizar numBays del buque
            b.setNumBays( b.getBays().size() );
            // Guardar buque
            editar(b);
        } catch (NullPointerException e){
            // Only a NullPointerException is caught, for example when numBay does not exist; any
            // steps that ran before it are not undone.
            System.err.println("Error!!!! BuqueDAO.appendBay - NullPointerException");
        }
    }

    public static String getCreateTable(){
        return "CREATE TABLE BUQUE " +
                "(id integer primary key autoincrement," +
                " imo text," +
                " callSign text," +
                " nombre text," +
                " eslora integer," +
                " gt integer," +
                " numBays integer)";
    }
}
