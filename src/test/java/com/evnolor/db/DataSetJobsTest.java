/*
 * Runs the same dataset jobs once per database engine listed in engines(), each on a fresh
 * connection opened in setUp. setUp picks the driver and the auto-increment key syntax, drops old
 * tables on the server engines, attaches a file log and seeds two tables: empresa with two rows
 * and persona with four. The persona rows have ages 30, 45, 28 and 50, and their idEmpresa values
 * are 1, 2, 1 and 99. The tests browse, insert, edit, delete, look up, filter, total and
 * round-trip values through DBDataSet, DBQuery and DefaultConexion. They check results with plain
 * SQL through column and exec, which bypass the datasets.
 */
package com.evnolor.db;

import static org.junit.Assert.*;

import com.evnolor.dataset.DataSet;
import com.evnolor.dataset.DataSource;
import com.evnolor.db.datasets.DBDataSet;
import com.evnolor.db.datasets.DBQuery;
import com.evnolor.db.datasets.DetailDBQuery;
import com.evnolor.db.conexiones.DefaultConexion;
import com.evnolor.utiles.mylog.MyFileLog;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;

/**
 * The dataset jobs on each engine: a SQLite file, an Access file through UCanAccess and through the
 * ODBC stand-in, MariaDB and PostgreSQL on this machine, and the SQL Server stand-in.
 */
@RunWith(Parameterized.class)
public class DataSetJobsTest {

    /**
     * JUnit builds one instance per string here and injects it into engine, so every test below
     * runs six times.
     */
    @Parameterized.Parameters(name = "{0}")
    public static List<Object> engines() {
        return Arrays.asList("sqlite", "access", "odbc", "mariadb", "postgresql", "sqlserver");
    }

    static final String MARIADB = "127.0.0.1:3306/framework_test";
    @Parameterized.Parameter
    public String engine;
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    DB db = new DB();
    File logFile;
    String auto;

    @Before
    public void setUp() throws Exception {
        // The default key syntax holds for the two .mdb engines; the other cases overwrite it.
        auto = "COUNTER PRIMARY KEY";
        String mdb = tmp.getRoot() + "/t.mdb";
        // Any engine name not matched above falls through to the default server connection.
        switch (engine) {
            case "sqlite":
                db.conectarSQLite(tmp.getRoot() + "/t.db", "", "");
                auto = "INTEGER PRIMARY KEY AUTOINCREMENT";
                break;
            case "access":
                db.conectarUCanAccess(mdb + ";newdatabaseversion=V2000", "", "");
                break;
            case "odbc":
                // Opening and closing a UCanAccess connection with newdatabaseversion creates the
                // .mdb file, so conectarMSAccess finds it.
                DriverManager.getConnection("jdbc:ucanaccess://" + mdb + ";newdatabaseversion=V2000").close();
                db.conectarMSAccess(mdb, "", "");
                break;
            case "mariadb":
                db.conectarMySQL(MARIADB, "framework", "framework");
                auto = "INT AUTO_INCREMENT PRIMARY KEY";
                break;
            case "postgresql":
                db.conectarPostgreSQL("framework_test", "framework", "framework");
                auto = "SERIAL PRIMARY KEY";
                break;
            default:
                db.conectarSQLServer("framework_test", "sa", "");
                auto = "INT IDENTITY PRIMARY KEY";
        }
        // Server databases outlive the temporary folder, so tables left by an earlier run are
        // dropped before being created again.
        if (engine.matches("mariadb|postgresql|sqlserver")) exec("DROP TABLE IF EXISTS persona", "DROP TABLE IF EXISTS empresa", "DROP TABLE IF EXISTS alta");
        logFile = tmp.newFile("sql.log");
        // The log is attached before any dataset job runs, so the first test can read back the SQL
        // they sent.
        db.setLog(new MyFileLog(logFile.getPath()));
        exec("CREATE TABLE empresa (id " + auto + ", nombre VARCHAR(40))",
                "CREATE TABLE persona (id " + auto + ", nombre VARCHAR(40), edad INTEGER, idEmpresa INTEGER)",
                "INSERT INTO empresa (nombre) VALUES ('Naviera')", "INSERT INTO empresa (nombre) VALUES ('Estiba')",
                "INSERT INTO persona (nombre, edad, idEmpresa) VALUES ('Ana', 30, 1)",
                "INSERT INTO persona (nombre, edad, idEmpresa) VALUES ('Luis', 45, 2)",
                "INSERT INTO persona (nombre, edad, idEmpresa) VALUES ('Marta', 28, 1)",
                "INSERT INTO persona (nombre, edad, idEmpresa) VALUES ('Pedro', 50, 99)");
    }

    @After
    public void tearDown() throws Exception {
        db.getConexion().close();
    }

    /**
     * Runs each statement in turn on the raw connection; a failing statement throws and stops the
     * rest.
     */
    void exec(String... sqls) throws Exception {
        for (String s : sqls) db.getConexion().createStatement().execute(s);
    }

    /**
     * Returns the first column of every row in result order, read with getObject so nulls stay
     * null.
     */
    List<Object> column(String sql) throws Exception {
        List<Object> res = new ArrayList<>();
        ResultSet rs = db.getConexion().createStatement().executeQuery(sql);
        while (rs.next()) res.add(rs.getObject(1));
        return res;
    }

    /**
     * Reads column c of every row the dataset holds in memory, not from the database.
     */
    static List<Object> column(DataSet ds, int c) {
        List<Object> res = new ArrayList<>();
        for (Object[] r : ds.getValues()) res.add(r[c]);
        return res;
    }

    @Test
    public void browseInsertEditCancelDeleteAndLogTheSql() throws Exception {
        // Key field 0 is the auto-numbered id, so inserted rows leave it for the database to fill.
        DBDataSet p = new DBDataSet(db, "persona", 0, true);
        p.setIdAutoNumeric(0);
        p.activar();
        // activar leaves the cursor on the last row: four rows give index 3, and next there stays
        // at 3.
        assertEquals(3, p.getCursor());
        p.next();
        assertEquals(3, p.getCursor());
        p.first();
        // previous on the first row stays on row 0.
        p.previous();
        assertEquals("Ana", p.getValue(1));
        // goTo past the end lands on the last row, index 3.
        p.goTo(99);
        assertEquals("Pedro", p.getValue(1));
        p.goTo(1);
        assertEquals("Luis", p.getValue(1));

        p.insert();
        p.setValue(1, "Nadie");
        // Cancelling an insert drops the new row and returns to the row the cursor was on.
        p.cancel();
        assertEquals(DataSet.DS_BROWSE, p.getState());
        assertEquals("Luis", p.getValue(1));
        p.insert();
        p.setValue(1, "Eva");
        p.setValue(2, 33);
        p.post();
        assertEquals(DataSet.DS_BROWSE, p.getState());
        // The four seeded rows plus the posted one give 5.
        assertEquals(5, p.getValues().size());
        assertEquals(Arrays.asList(33), column("SELECT edad FROM persona WHERE nombre = 'Eva'"));

        p.goTo(1);
        p.edit();
        p.setValue(1, "Otro");
        p.cancel();
        assertEquals("Luis", p.getValue(1));
        // The cancelled edit must restore both the current value and the row stored in the list.
        assertEquals("Luis", p.getValues().get(1)[1]);
        p.edit();
        p.post();
        p.edit();
        // After the empty edit, this second edit changes only the age, from 45 to 46.
        p.setValue(2, 46);
        p.post();
        assertEquals(DataSet.DS_BROWSE, p.getState());
        assertEquals(Arrays.asList("Luis", 46), Arrays.asList(p.getValue(1), p.getValue(2)));
        assertEquals(Arrays.asList(46), column("SELECT edad FROM persona WHERE nombre = 'Luis'"));

        p.first();
        p.delete();
        // Deleting row 0 keeps the cursor at 0, which now holds the next row.
        assertEquals(0, p.getCursor());
        assertEquals(Arrays.asList("Luis", "Marta", "Pedro", "Eva"), column("SELECT nombre FROM persona ORDER BY id"));

        String log = new String(Files.readAllBytes(logFile.toPath()));
        assertTrue(log.contains("INSERT INTO persona"));
        // Splitting on the escaped pattern gives one more piece than there are matches, so
        // subtracting one counts the age updates in the log.
        assertTrue(log.contains("DELETE FROM persona"));
        // the edit with nothing changed wrote nothing
        assertEquals(1, log.split("UPDATE persona SET edad = \\?").length - 1);
    }

    @Test
    public void keyList() {
        // A key list of field indices 3 and 0 makes the key idEmpresa plus id, in that order.
        DBDataSet p = new DBDataSet(db, "persona", new Integer[]{3, 0}, true);
        p.setIdAutoNumeric(0);
        assertEquals(2, p.getFieldsId().length);
        assertEquals(3, p.getFieldId(0).getIndice());
        assertEquals(0, p.getFieldId(1).getIndice());
        assertTrue(p.getField(0).isFieldId());
        assertFalse(p.getField(1).isFieldId());
        p.activar();
        // The values follow the key order: idEmpresa 1 and id 3 match the third row, while
        // idEmpresa 2 with id 3 matches none.
        assertTrue(p.goToRecord(new Object[]{1, 3}));
        assertEquals("Marta", p.getValue(1));
        assertFalse(p.goToRecord(new Object[]{2, 3}));
    }

    @Test
    public void lookupShowsTheValueOrNull() {
        DBDataSet p = new DBDataSet(db, "persona", 0, true);
        // Both forms map field 3 (idEmpresa) to empresa's column 1 through its column 0. The
        // idEmpresa values 1, 2, 1 and 99 give two names, the first again, and null for the
        // missing company.
        p.addLookupField("nomEmpresa", null, "Empresa", 3, new DBDataSet(db, "empresa", 0, true), 0, 1);
        DBQuery q = new DBQuery(db, "persona", 0, true);
        q.addLookupField("nomEmpresa", "empresa", 3, 0, 1);
        for (DBDataSet ds : new DBDataSet[]{p, q}) {
            ds.activar();
            assertEquals(Arrays.asList("Naviera", "Estiba", "Naviera", null), column(ds, 4));
        }
    }

    @Test
    public void lookupClosesItsStatementWithNoRowOrAnError() throws Exception {
        Connection c = db.getConexion();
        List<Statement> sts = new ArrayList<>();
        // The proxy passes every call to the real connection and records each Statement it
        // returns. It unwraps InvocationTargetException so callers see the original SQL exception.
        db.getInterfaz().setCon((Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{Connection.class}, (p, m, a) -> {
            try {
                Object r = m.invoke(c, a);
                if (r instanceof Statement) sts.add((Statement) r);
                return r;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }));
        // A missing row yields null and a missing column yields an empty string; the loop then
        // checks that both paths closed their statements.
        assertEquals(Arrays.asList(null, ""), Arrays.asList(db.getValorLookUp("empresa", "id", 99, "nombre"), db.getValorLookUp("empresa", "id", 1, "falta")));
        for (Statement s : sts) assertTrue(s.isClosed());
    }

    @Test
    public void queryWithParameterFilterAndOrder() {
        DBQuery q = new DBQuery(db, "persona", 0, true);
        // Only names containing a lowercase a pass here, and ordering by field 2 sorts them by
        // age, 28 before 30.
        q.addParameter("nombre", "a");
        q.addOrden(2);
        q.activar();
        assertEquals(Arrays.asList("Marta", "Ana"), column(q, 1));
        // Adding age at most 29 keeps only the 28-year-old.
        q.addFilter(2, 29, Parameter.OP_MENORIGUAL);
        q.update();
        assertEquals(Arrays.asList("Marta"), column(q, 1));
        // Removing that last filter leaves the name parameter alone, back to two rows.
        q.cancelLastParameter();
        q.update();
        assertEquals(2, q.getValues().size());
    }

    @Test
    public void detailFollowsMaster() {
        DBQuery m = new DBQuery(db, "empresa", 0, true);
        DataSource ds = new DataSource(m);
        m.activar();
        // The detail links master field 0 (empresa id) to detail field 3 (idEmpresa) and requeries
        // when the master moves.
        DetailDBQuery d = new DetailDBQuery("persona", "Personas", db, new Integer[]{0}, true, ds, new Integer[]{3});
        m.first();
        // The first company, id 1, owns the first and third persons; the next, id 2, owns only the
        // second.
        assertEquals(Arrays.asList("Ana", "Marta"), column(d, 1));
        m.next();
        assertEquals(Arrays.asList("Luis"), column(d, 1));
    }

    @Test
    public void dateAndBooleanGoThereAndBack() throws Exception {
        exec("CREATE TABLE alta (id " + auto + ", dia DATE, activo BOOLEAN)");
        DBDataSet a = new DBDataSet(db, "alta", 0, true);
        a.setIdAutoNumeric(0);
        a.activar();
        a.insert();
        Date dia = new SimpleDateFormat("yyyy-MM-dd").parse("2020-01-02");
        a.setValue(1, dia);
        a.setValue(2, true);
        a.post();
        // The date and the boolean read back after post must equal what was set.
        assertEquals(Arrays.asList(dia, true), Arrays.asList(a.getValue(1), a.getValue(2)));
        // both serve as query parameters, and a null one matches no row
        DBQuery q = new DBQuery(db, "alta", 0, true);
        q.addParameter("dia", dia);
        q.activar();
        assertEquals(1, q.getValues().size());
        // The date parameter is cleared first, so only the two null parameters apply to the second
        // query.
        q.cancelParameters();
        q.addParameter("dia", null);
        q.addParameter("activo", null);
        q.update();
        assertTrue(q.getValues().isEmpty());
    }

    @Test
    public void anEditThatClearsAFieldSavesNull() throws Exception {
        DBDataSet p = new DBDataSet(db, "persona", 0, true);
        p.setIdAutoNumeric(0);
        p.activar();
        p.first();
        p.edit();
        p.setValue(2, null);
        p.post();
        // Ordered by id, the first person's age is now NULL while the second keeps 45.
        assertEquals(Arrays.asList(null, 45), column("SELECT edad FROM persona WHERE nombre IN ('Ana', 'Luis') ORDER BY id"));
    }

    @Test
    public void aSaveThatSavesNothingReturnsZero() throws Exception {
        exec("CREATE TABLE alta (id INTEGER PRIMARY KEY, nombre VARCHAR(40))");
        DBDataSet a = new DBDataSet(db, "alta", 0, true);
        a.activar();
        a.insert();
        a.setValue(0, 1);
        a.setValue(1, "Ana");
        DefaultConexion c = db.getInterfaz();
        // insertar returns the count of rows written.
        assertEquals(1, c.insertar(a.getFields(), a.calculaSQLInsert()));
        // the key 1 is taken now
        assertEquals(0, c.insertar(a.getFields(), a.calculaSQLInsert()));
        String sql = "UPDATE alta SET nombre = ? WHERE (id = ?) ";
        assertEquals(1, c.editar(a.getFields(), a.getFieldsId(), sql));
        a.setValue(0, 2);
        // No row has id 2, so the update touches nothing and returns 0.
        assertEquals(0, c.editar(a.getFields(), a.getFieldsId(), sql));
    }

    @Test
    public void aConnectionThatCannotOpenReportsFalse() {
        // a wrong password, or a database or file that does not exist
        String donde = engine.equals("mariadb") ? MARIADB : engine.equals("postgresql") ? "framework_otra" : engine.equals("sqlserver") ? "framework_test" : tmp.getRoot() + "/no/t.mdb";
        assertFalse(db.getInterfaz().conectar(donde, "framework", "otra"));
    }

    @Test
    public void valuesWrittenIntoTheSqlTextGoThereAndBack() throws Exception {
        String fecha = engine.equals("postgresql") ? "TIMESTAMP" : "DATETIME";
        exec("CREATE TABLE alta (id " + auto + ", nombre VARCHAR(40), nota VARCHAR(40), dia " + fecha + ", hora " + fecha + ")");
        DefaultConexion c = db.getInterfaz();
        Date t = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2020-01-02 15:30");
        // formatString and each valorToSQL call turn a value into SQL text. The quotes inside the
        // names must survive, and every null call must yield text the engine stores as NULL.
        exec("INSERT INTO alta (nombre, nota, dia, hora) VALUES (" + c.formatString("O'Neill") + ", " + c.valorToSQL(8, "D'Arcy")
                        + ", " + c.valorToSQL(6, t) + ", " + c.valorToSQL(9, t) + ")",
                "INSERT INTO alta (nombre, nota, dia, hora) VALUES (" + c.valorToSQL(2, null) + ", " + c.valorToSQL(8, null)
                        + ", " + c.valorToSQL(6, null) + ", " + c.valorToSQL(9, null) + ")");
        assertEquals(Arrays.asList("O'Neill", null), column("SELECT nombre FROM alta ORDER BY id"));
        assertEquals(Arrays.asList("D'Arcy", null), column("SELECT nota FROM alta ORDER BY id"));
        // a date keeps its time on the engines that write one for it
        assertEquals(engine.matches("access|odbc|mariadb") ? "2020-01-02 00:00" : "2020-01-02 15:30", minuto(column("SELECT dia FROM alta ORDER BY id").get(0)));
        assertEquals("2020-01-02 15:30", minuto(column("SELECT hora FROM alta ORDER BY id").get(0)));
    }

    /**
     * A Date is formatted to the minute; any other value, such as a timestamp string with a T
     * separator, has the T replaced and is cut to its first 16 characters.
     */
    static String minuto(Object o) {
        return o instanceof Date ? new SimpleDateFormat("yyyy-MM-dd HH:mm").format(o) : o.toString().replace('T', ' ').substring(0, 16);
    }

    @Test
    public void queryParametersTakeAnIntegerForALong() {
        DBQuery q = new DBQuery(db, "persona", 0, true);
        // setLongField makes age a long field, yet an Integer parameter of 30 still matches the
        // row with age 30.
        q.setLongField(2);
        q.addParameter("edad", 30);
        q.activar();
        assertEquals(Arrays.asList("Ana"), column(q, 1));
    }

    @Test
    public void totals() {
        DBQuery q = new DBQuery(db, "persona", 0, true);
        q.addFieldTotal(2, true);
        q.addFieldTotal(1, false);
        q.activar();
        // Field 2 is summed as a number, 30+45+28+50 = 153.0; field 1 is counted, giving 4 rows.
        assertEquals(153.0, q.getVTot(0));
        assertEquals(4, q.getVTot(1));
    }
}
