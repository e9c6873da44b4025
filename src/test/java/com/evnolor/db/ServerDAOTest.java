/*
 * Runs the object DAOs and a JDBC DAO against a local MariaDB database, a ListDAO kept in memory,
 * and two GestorDB managers. The mariadb helper opens a connection and runs setup statements
 * before handing it back. The ship model test inserts a ship, a bay, a position and a row control
 * with each entity's parent set. It then reads the whole model back, edits and deletes a bay, and
 * runs a full cycle on ship permissions. The JDBC DAO test counts the result sets its helper opens
 * and checks they are closed after log.
 */
package com.evnolor.db;

import static org.junit.Assert.*;

import com.evnolor.DAO.DAOHelperMySQL;
import com.evnolor.DAO.Equipo;
import com.evnolor.DAO.ListDAO;
import com.evnolor.DAO.test.EquipoDAO;
import com.evnolor.bapliereader13.dao.server_dao.PermisoDAO;
import com.evnolor.bapliereader13.entidades.PermisoBuque;
import com.evnolor.db.datasets.objects.msaccess.GestorDBMSAccess;
import com.evnolor.db.datasets.objects.mysql2.BayDAO;
import com.evnolor.db.datasets.objects.mysql2.BuqueContDAO;
import com.evnolor.db.datasets.objects.mysql2.PosicionDAO;
import com.evnolor.db.datasets.objects.mysql2.RowControlDAO;
import com.evnolor.db.datasets.objects.mysql7.GestorDBSql7;
import com.evnolor.entidades.terminal.contenedor.Bay;
import com.evnolor.entidades.terminal.contenedor.BuqueContenedores;
import com.evnolor.entidades.terminal.contenedor.Posicion;
import com.evnolor.entidades.terminal.contenedor.RowControl;

import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The object DAOs and the JDBC DAO on MariaDB, ListDAO in memory, and the GestorDB managers. */
public class ServerDAOTest {

    static final String MARIADB = DataSetJobsTest.MARIADB;

    /**
     * Each statement runs in order on the new connection; the caller owns the returned DB and
     * closes it.
     */
    static DB mariadb(String... sqls) throws Exception {
        DB db = new DB();
        db.conectarMySQL(MARIADB, "framework", "framework");
        for (String s : sqls) db.getConexion().createStatement().execute(s);
        return db;
    }

    @Test
    public void shipModelDaosInsertListEditDelete() throws Exception {
        String id = " (id INT AUTO_INCREMENT PRIMARY KEY, ", cod = " (codigo INT AUTO_INCREMENT PRIMARY KEY, ";
        DB db = mariadb("DROP TABLE IF EXISTS buque, bay, posicion, rowControl, permisoBuque",
                "CREATE TABLE buque" + id + "imo VARCHAR(20), callSign VARCHAR(20), nombre VARCHAR(40), eslora INT, gt INT, numBays INT)",
                "CREATE TABLE bay" + cod + "nombre INT, rowsBodega INT, rowsCubierta INT, tiersBodega INT, tiersCubierta INT,"
                        + " isPrincipal BOOLEAN, isAdmite40 BOOLEAN, tierIniBodega INT, tierIniCubierta INT, codBuque INT)",
                "CREATE TABLE posicion" + cod + "bay INT, row_ INT, tier INT, codBuque INT, leg BOOLEAN)",
                "CREATE TABLE rowControl" + id + "bay INT, row_ INT, stCapacity INT, st40Capacity INT, hcCapacity INT, codBuque INT, bodega BOOLEAN)",
                "CREATE TABLE permisoBuque" + id + "codBuque INT, user VARCHAR(60))");
        BuqueContDAO buques = new BuqueContDAO(db, "buque", 0, true);
        buques.insertar(new BuqueContenedores(null, "9111111", "SVRA", "SHIP A", 120, 900, 2));
        // getEntidad returns the inserted ship with its new id, which the bay below takes as
        // parent.
        BuqueContenedores b = (BuqueContenedores) buques.getEntidad();
        Bay bay = new Bay(null, 1, 3, 2, 4, 3, true, false, 2, 80);
        bay.setParent(b);
        BayDAO bays = new BayDAO(db, true);
        bays.insertar(bay);
        Posicion p = new Posicion(null, 1, 2, 82, true);
        p.setParent(bay);
        new PosicionDAO(db, true).insertar(p);
        RowControl rc = new RowControl(null, 2, 6, 0, 4, false);
        rc.setParent(bay);
        new RowControlDAO(db).insertar(rc);

        BuqueContenedores m = (BuqueContenedores) buques.getEntidadActual();
        // getEntidadActual reloads the ship with its bays, their positions and row controls, so
        // the counts come from the database rather than the objects built above.
        assertEquals(Arrays.asList("SHIP A", 1, 2), Arrays.asList(m.getNombre(), m.getBays().size(), m.getMaxRowsCubierta()));
        Bay mb = (Bay) m.getBays().get(0);
        assertEquals(Arrays.asList(true, false, 82, true, 6), Arrays.asList(mb.isPrincipal(), mb.isAdmite40(),
                mb.getPosiciones().get(0).getTier(), mb.getPosiciones().get(0).isLeg(), mb.getStacks().get(0).getStCapacity()));

        // Same code as the stored bay, so editar overwrites it, now admitting 40' and starting its
        // deck tiers at 82.
        bay = new Bay(mb.getCodigo(), 1, 3, 2, 4, 3, true, true, 2, 82);
        bay.setParent(b);
        bays.editar(bay);
        mb = (Bay) bays.consultar("codBuque", b.getId()).get(0);
        assertEquals(Arrays.asList(true, true, 82), Arrays.asList(mb.isPrincipal(), mb.isAdmite40(), mb.getTierIniCubierta()));
        // the last bay takes 40' and has no bay behind it
        assertNull(((Bay) ((BuqueContenedores) buques.getEntidadActual()).getBays().get(0)).baySec);
        assertEquals(1, bays.borrar(bay));
        assertTrue(bays.consultar().isEmpty());

        PermisoDAO permisos = new PermisoDAO(db, true);
        permisos.insertar(new PermisoBuque(null, b.getId(), "usuario@correo.example"));
        PermisoBuque pb = (PermisoBuque) permisos.consultar().get(0);
        permisos.editar(new PermisoBuque(pb.getId(), b.getId(), "otro@correo.example"));
        assertEquals("otro@correo.example", ((PermisoBuque) permisos.consultar().get(0)).getUser());
        assertEquals(1, permisos.borrar(pb));
        assertTrue(permisos.consultar().isEmpty());
        db.getConexion().close();
    }

    @Test
    public void equipoDaoListsInsertsEditsDeletes() throws Exception {
        mariadb("DROP TABLE IF EXISTS equipo", "CREATE TABLE equipo (id INT AUTO_INCREMENT PRIMARY KEY, nombre VARCHAR(40))").getConexion().close();
        List<ResultSet> abiertos = new ArrayList<>();
        // The override records every result set the helper opens for a table, so the test can
        // later check that each was closed.
        DAOHelperMySQL h = new DAOHelperMySQL() {
            public void iniciar() {
            }

            public ResultSet getResultSet(int id) {
                return null;
            }

            public ResultSet getResultSet(String tabla, boolean soloLectura) {
                ResultSet rs = super.getResultSet(tabla, soloLectura);
                abiertos.add(rs);
                return rs;
            }
        };
        assertTrue(h.conectar(MARIADB, "framework", "framework"));
        EquipoDAO dao = new EquipoDAO(h, false);
        dao.activar();
        // Editing before anything is inserted leaves the list empty.
        dao.editar(new Equipo(1, "Nadie"));
        assertTrue(dao.getEntidades().isEmpty());
        dao.insertar(new Equipo(0, "Grua 1"));
        dao.insertar(new Equipo(0, "Grua 2"));
        // The comparison passes with empty names, so only the ids 1 and 2 of the inserted rows
        // decide it.
        assertEquals(Arrays.asList(new Equipo(1, ""), new Equipo(2, "")), dao.consultar());
        dao.editar(new Equipo(2, "Reach 2"));
        assertEquals("Reach 2", ((Equipo) dao.getEntidades().get(1)).getNombre());
        assertEquals(1, dao.borrar(new Equipo(1, "")));
        // getStrings(2) lists the names still stored; only the renamed second row remains after
        // deleting id 1.
        assertEquals(Arrays.asList("Reach 2"), dao.getStrings(2));
        dao.log();
        for (ResultSet rs : abiertos) assertTrue(rs.isClosed());
        // a query or table that fails leaves the list empty
        dao.executeQuery("SELECT * FROM falta");
        assertTrue(dao.getEntidades().isEmpty());
        // Pointing the DAO at a missing table makes each later call fail inside the DAO. The
        // single delete then returns 0 and the list delete 1, as asserted.
        dao.setTableName("falta");
        dao.insertar(new Equipo(0, "x"));
        dao.editar(new Equipo(0, "x"));
        assertEquals(Arrays.asList(0, 1), Arrays.asList(dao.borrar(new Equipo(0, "x")), dao.borrar(Arrays.asList(new Equipo(0, "x")))));
        dao.log();
        assertTrue(dao.getStrings(2).isEmpty());
        h.getConexion().close();
    }

    @Test
    public void listDaoInMemory() {
        // The list lives only in memory, with no database behind it.
        ListDAO l = new ListDAO("equipo") {
            public String[] getStrings() {
                return new String[0];
            }
        };
        l.insertar(new Equipo(1, "A"));
        l.insertar(new Equipo(2, "B"));
        l.editar(new Equipo(1, "C"));
        // Inserts and edits leave the cursor at 0, and deleting the second item keeps it there.
        assertEquals(0, l.getCursor());
        // Items are deleted by id, so an empty name is enough.
        assertEquals(1, l.borrar(new Equipo(2, "")));
        assertEquals(0, l.getCursor());
        List e = l.consultar();
        assertEquals(Arrays.asList("C"), Arrays.asList(((Equipo) e.get(0)).getNombre()));
        assertEquals(1, l.borrar(new Equipo(1, "")));
        assertTrue(l.consultar().isEmpty());
    }

    @Test
    public void managersConnectAsTheirTypeSays() throws Exception {
        // An empty iniciar keeps the manager from running its own setup; building it opens its
        // connection.
        GestorDB sql = new GestorDBSql7(null) {
            public void iniciar() {
            }
        };
        assertEquals("framework_test", sql.getDB().getConexion().getCatalog());
        // The PRIST data source points at an .mdb path given as a system property; opening it once
        // creates the file the manager then connects to.
        DriverManager.getConnection("jdbc:ucanaccess://" + System.getProperty("odbc.dsn.PRIST") + ";newdatabaseversion=V2000").close();
        GestorDB access = new GestorDBMSAccess(null) {
            public void iniciar() {
            }
        };
        assertTrue(access.getDB().getConexion().getMetaData().getURL().endsWith("/PRIST.mdb"));
    }
}
