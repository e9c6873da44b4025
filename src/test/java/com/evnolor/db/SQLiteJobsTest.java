/*
 * Runs dataset, DAO, spreadsheet and settings jobs against a SQLite file that setUp creates in a
 * temporary folder and tearDown closes. Most tests create their own tables with exec on the raw
 * connection, then drive them through DBDataSet, DBQManual, RowControlDAO, the spreadsheet
 * exporter and importer, or field objects. Results are checked against the dataset's in-memory
 * rows or files read back with POI. The last test runs Test.main and reads what it prints.
 */
package com.evnolor.db;

import static org.junit.Assert.*;

import com.evnolor.bapliereader13.utils.XLSAdapter;
import com.evnolor.dataset.Calculable;
import com.evnolor.dataset.CalculatedField;
import com.evnolor.dataset.Campo;
import com.evnolor.dataset.CampoOld;
import com.evnolor.dataset.DataSet;
import com.evnolor.dataset.DateTimeField;
import com.evnolor.dataset.DoubleField;
import com.evnolor.dataset.IntegerField;
import com.evnolor.dataset.LongField;
import com.evnolor.dataset.StringField;
import com.evnolor.db.datasets.DBDataSet;
import com.evnolor.db.datasets.DBQManual;
import com.evnolor.db.datasets.objects.sqlite.RowControlDAO;
import com.evnolor.entidades.terminal.contenedor.Bay;
import com.evnolor.entidades.terminal.contenedor.BuqueContenedores;
import com.evnolor.entidades.terminal.contenedor.RowControl;
import com.evnolor.utiles.propiedades.GestorPropiedades;
import com.evnolor.xlsexporter.CampoParser;
import com.evnolor.xlsexporter.DSXLSExporter;
import com.evnolor.xlsexporter.DSXLSImporter;
import com.evnolor.xlsexporter.DataDescription;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Jobs on a SQLite file, XLS, settings and db/Test.main on the shipped db.mdb. */
public class SQLiteJobsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    DB db = new DB();

    @Before
    public void setUp() {
        db.conectarSQLite(tmp.getRoot() + "/t.db", "", "");
    }

    @After
    public void tearDown() throws Exception {
        db.getConexion().close();
    }

    void exec(String... sqls) throws Exception {
        for (String s : sqls) db.getConexion().createStatement().execute(s);
    }

    @Test
    public void manualDataSetCreatesItsTable() throws Exception {
        // on SQLite and on an Access file through the ODBC stand-in; the calculated field is no column
        DriverManager.getConnection("jdbc:ucanaccess://" + tmp.getRoot() + "/t.mdb;newdatabaseversion=V2000").close();
        DB access = new DB();
        access.conectarMSAccess(tmp.getRoot() + "/t.mdb", "", "");
        for (DB d : new DB[]{db, access}) {
            // The subclass supplies three fields, one of them calculated, and activar creates the
            // table from them on each database.
            DBQManual m = new DBQManual(d, "nota", true) {
                @Override
                protected Campo[] defineFields() {
                    return new Campo[]{new IntegerField(0, "id", "Id", 1, 1, this), new CalculatedField(1, "doble", Campo.TD_INTEGER, "Doble", 3, 0, this) {
                        public Object calcField() {
                            return null;
                        }
                    }, new StringField(2, "texto", "Texto", 1, 2, this)};
                }
            };
            m.setFieldId(0);
            m.activar();
            m.insert();
            m.setValue(0, 7);
            m.setValue(2, "hola");
            m.post();
            // The calculated field's calcField returns null, and no column stores it, so the
            // posted record holds null in the middle.
            assertEquals(Arrays.asList(7, null, "hola"), Arrays.asList(m.getValuesRegistro()));
            assertEquals(1, m.getValues().size());
        }
        access.getConexion().close();
    }

    @Test
    public void longBeyondIntAndTimeAtNoonAreReadAsWritten() throws Exception {
        // 3000000000 exceeds the int maximum of 2147483647, so only a long field can hold it
        // unchanged.
        exec("CREATE TABLE cuenta (id INTEGER PRIMARY KEY, n BIGINT)", "INSERT INTO cuenta (n) VALUES (5)", "INSERT INTO cuenta (n) VALUES (3000000000)");
        DBDataSet d = new DBDataSet(db, "cuenta", 0, true);
        d.setLongField(1);
        d.activar();
        assertEquals(Arrays.asList(5L, 3000000000L), Arrays.asList(d.getValues().get(0)[1], d.getValues().get(1)[1]));
        Campo hora = new DateTimeField(0, "hora", "Hora", 1, 1, d);
        // The text is parsed day first; a time past noon must keep its hour rather than wrap to
        // the morning.
        assertEquals(new Date(Timestamp.valueOf("2020-01-02 12:30:00").getTime()), d.stringToValor(hora, "02/01/2020 12:30:00"));
    }

    @Test
    public void daoListsInsertsEditsDeletes() throws Exception {
        exec("CREATE TABLE rowControl (id INTEGER PRIMARY KEY AUTOINCREMENT, bay INTEGER, row_ INTEGER,"
                + " stCapacity INTEGER, hcCapacity INTEGER, codBuque INTEGER, bodega BOOLEAN)");
        Bay bay = new Bay(1, 3, 0, 0, 0, 0, true, false, 0, 0);
        bay.setParent(new BuqueContenedores(7, "", "", "B", 0, 0, 0));
        RowControlDAO dao = new RowControlDAO(db);
        // The table is dropped and rebuilt from the DAO's own getSQLCreate, and a new DAO is built
        // on it so its fields match that layout.
        exec("DROP TABLE rowControl", dao.getSQLCreate());
        dao = new RowControlDAO(db);
        RowControl rc = new RowControl(null, 2, 6, 0, 4, true);
        rc.setParent(bay);
        dao.insertar(rc);
        List l = dao.consultar();
        rc = (RowControl) l.get(0);
        // Read back, the row keeps the row, standard and high-cube capacities and the hold flag it
        // was inserted with.
        assertEquals(Arrays.asList(1, 2, 6, 4, true), Arrays.asList(l.size(), rc.getRow(), rc.getStCapacity(), rc.getHcCapacity(), rc.getBodega()));
        // The current record's values are id 1, bay 3 from the parent bay, row 2, capacities 6 and
        // 4, ship code 7 from the bay's parent, and the hold flag.
        assertEquals(Arrays.asList(1, 3, 2, 6, 4, 7, true), Arrays.asList(dao.getValuesRegistro()));
        RowControl otro = new RowControl(null, 3, 8, 0, 4, true);
        otro.setParent(bay);
        dao.insertar(otro);
        // rc is not the current record (otro is), and its new capacity is otro's
        rc.setParent(bay);
        rc.setStCapacity(8);
        dao.editar(rc);
        l = dao.consultar();
        assertEquals(Arrays.asList(8, 8), Arrays.asList(((RowControl) l.get(0)).getStCapacity(), ((RowControl) l.get(1)).getStCapacity()));
        ((RowControl) l.get(1)).setParent(bay);
        // Each delete reports one row removed.
        assertEquals(Arrays.asList(1, 1), Arrays.asList(dao.borrar(rc), dao.borrar(l.get(1))));
        assertTrue(dao.consultar().isEmpty());
        // A query on a missing table yields an empty list instead of throwing.
        dao.setQuery("SELECT * FROM falta");
        assertTrue(dao.consultar().isEmpty());
    }

    @Test
    public void savedOrdersRunOnce() throws Exception {
        exec("CREATE TABLE nota (x INTEGER)");
        // After save, statements given to addSQL are run against the database. The insert into the
        // missing table fails, and the next insert still runs, leaving exactly one row with 2.
        db.save();
        db.addSQL("INSERT INTO falta VALUES (1)");
        db.addSQL("INSERT INTO nota VALUES (2)");
        ResultSet rs = db.getConexion().createStatement().executeQuery("SELECT x FROM nota");
        assertEquals(Arrays.asList(true, 2, false), Arrays.asList(rs.next(), rs.getInt(1), rs.next()));
    }

    @Test
    public void xlsExportAndImportWithHeaderAndEmptyCells() throws Exception {
        // The column list is shared, so destino matches origen plus one extra date column.
        String cols = " (id INTEGER PRIMARY KEY AUTOINCREMENT, nombre VARCHAR(20), peso REAL, n TINYINT, alta DATE";
        exec("CREATE TABLE origen" + cols + ")", "CREATE TABLE destino" + cols + ", baja DATE)",
                "INSERT INTO origen (nombre, peso, n, alta) VALUES ('Ana', 2.5, 3, '2020-01-02 10:20:30')",
                "INSERT INTO origen (nombre, n) VALUES ('Luis', 4)");
        DBDataSet o = new DBDataSet(db, "origen", 0, true);
        // A REAL column maps to a DoubleField and a TINYINT column to an IntegerField.
        assertTrue(o.getField(2) instanceof DoubleField && o.getField(3) instanceof IntegerField);
        o.activar();
        String xls = tmp.getRoot() + "/o.xls";
        assertTrue(new DSXLSExporter(o).exportarTabla(o, xls));

        DBDataSet d = new DBDataSet(db, "destino", 0, true);
        d.setIdAutoNumeric(0);
        d.activar();
        DataDescription desc = new DataDescription();
        desc.hasHeader = true;
        // With a header row, sheet columns 1 to 4 map to fields 1 to 4; field 5 gets no cell and
        // stays null.
        for (int c = 1; c <= 4; c++) desc.campos.add(new CampoParser(c, c, CampoParser.t_dato, null));
        desc.campos.add(new CampoParser(0, 5, CampoParser.t_null, null));
        new DSXLSImporter(xls, d).importar(desc);
        assertEquals(2, d.getValues().size());
        // The auto-numbered id restarts at 1 in destino, and the date cell comes back with its
        // time.
        assertEquals(Arrays.asList(1, "Ana", 2.5, 3, new Date(Timestamp.valueOf("2020-01-02 10:20:30").getTime()), null), Arrays.asList(d.getValues().get(0)));
        Object[] luis = d.getValues().get(1);
        // The second source row lacked weight and date, so both import as null, as does the
        // null-typed field.
        assertEquals(Arrays.asList("Luis", 4, null, null), Arrays.asList(luis[1], luis[3], luis[4], luis[5]));
    }

    @Test
    public void xlsExporterAsTheAppUsesIt() throws Exception {
        // The adapter turns each entity into one row of values under the label row; numbers come
        // back from the sheet as doubles.
        new XLSAdapter(Arrays.asList("ABCU1234567")) {
            @Override
            public Object[] getValoresEntidad(Object e) {
                return new Object[]{e, 20, 1.5, true};
            }

            @Override
            public String[] getEtiquetas() {
                return new String[]{"CONTAINER", "BAY", "WEIGHT", "OOG"};
            }
        }.exportar(tmp.getRoot(), "BAP_x.xls");
        HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(new File(tmp.getRoot(), "BAP_x.xls")));
        assertEquals("CONTAINER", wb.getSheetAt(0).getRow(0).getCell(0).getStringCellValue());
        HSSFRow r = wb.getSheetAt(0).getRow(1);
        assertEquals(Arrays.asList("ABCU1234567", 20.0, 1.5, true), Arrays.asList(r.getCell(0).getStringCellValue(),
                r.getCell(1).getNumericCellValue(), r.getCell(2).getNumericCellValue(), r.getCell(3).getBooleanCellValue()));
    }

    @Test
    public void propertiesAreReadFromTheFile() throws Exception {
        File f = tmp.newFile("conf.properties");
        Files.write(f.toPath(), "host=localhost\n".getBytes());
        // The reader takes its file path from getRutaIni and its keys from getCampos.
        GestorPropiedades g = new GestorPropiedades() {
            public String[] getCampos() {
                return new String[]{"host"};
            }

            public String getRutaIni() {
                return f.getPath();
            }
        };
        assertEquals("localhost", g.leer("host"));
    }

    @Test
    public void calculatedFieldTakesANumberFromText() {
        // sqlite_master exists in every SQLite database, so the dataset needs no table of its own.
        DBDataSet d = new DBDataSet(db, "sqlite_master", 0, true);
        CalculatedField c = new CalculatedField(0, "x", Campo.TD_DOUBLE, "X", 0, 1, d) {
            public Object calcField() {
                return null;
            }
        };
        // Text that parses as a number is stored as a double; text that does not parse stores
        // null.
        c.setValor("2.5");
        assertEquals(2.5, d.getValue(0));
        c.setValor("x");
        assertNull(d.getValue(0));
    }

    @Test
    public void fieldsOnANewRecord() throws Exception {
        exec("CREATE TABLE ficha (id INTEGER PRIMARY KEY AUTOINCREMENT, activo BOOLEAN, dia DATE, hora TIMESTAMP, nota TEXT, n BIGINT)");
        DBDataSet f = new DBDataSet(db, "ficha", 0, true);
        f.setMemoField(4);
        f.activar();
        f.insert();
        // 86400000 ms is one day after the epoch, so any value seen in these fields can only have
        // come from the calculation.
        Date dia = new Date(86400000L);
        Calculable calculo = new Calculable(f) {
            public Object getCalcValue(DataSet ds) {
                return dia;
            }
        };
        // One Calculable feeds both the DATE and the TIMESTAMP field, and each returns it
        // unchanged.
        f.getField(2).setCalculo(calculo);
        f.getField(3).setCalculo(calculo);
        assertEquals(Arrays.asList(dia, dia), Arrays.asList(f.getField(2).getValor(), f.getField(3).getValor()));
        f.getField(1).setValor("true");
        assertEquals(true, f.getValue(1));
        assertEquals("nota", f.getField(4).getValorFormated("nota"));
        f.setValue(5, 7L);
        assertTrue(f.getField(5) instanceof LongField);
        assertEquals("7", ((LongField) f.getField(5)).getString(5));
        // Fields never set on the new record, the id and the memo, read null. The old Campo helper
        // must return the same array as the new one.
        assertEquals(Arrays.asList(null, true, dia, dia, null, 7L), Arrays.asList(Campo.getValores(f.getFields())));
        assertEquals(Arrays.asList(Campo.getValores(f.getFields())), Arrays.asList(CampoOld.getValores(f.getFields())));
    }

    @Test
    public void xlsImportOfMissingCellsAndExportOfLongs() throws Exception {
        exec("CREATE TABLE destino (id INTEGER PRIMARY KEY AUTOINCREMENT, nombre VARCHAR(20), n BIGINT)");
        HSSFWorkbook wb = new HSSFWorkbook();
        HSSFRow fila = wb.createSheet().createRow(0);
        fila.createCell(0).setCellValue("Ana");
        fila.createCell(1).setCellValue(3);
        wb.getSheetAt(0).createRow(1).createCell(0).setCellValue("Luis");
        File xls = tmp.newFile("i.xls");
        try (FileOutputStream out = new FileOutputStream(xls)) {
            wb.write(out);
        }
        DBDataSet d = new DBDataSet(db, "destino", 0, true);
        d.setIdAutoNumeric(0);
        d.activar();
        DataDescription desc = new DataDescription();
        // Without a header, sheet column c-1 fills field c; the second sheet row has no number
        // cell, so its field stays empty.
        for (int c = 1; c <= 2; c++) desc.campos.add(new CampoParser(c - 1, c, CampoParser.t_dato, null));
        new DSXLSImporter(xls.getPath(), d).importar(desc);
        assertEquals(Arrays.asList("Ana", "Luis"), Arrays.asList(d.getValues().get(0)[1], d.getValues().get(1)[1]));
        String salida = tmp.getRoot() + "/d.xls";
        assertTrue(new DSXLSExporter(d).exportarTabla(d, salida));
        // The exporter writes labels in row 0, so row 1 holds the first record; its BIGINT value 3
        // comes out as a numeric cell.
        assertEquals(3.0, new HSSFWorkbook(new FileInputStream(salida)).getSheetAt(0).getRow(1).getCell(2).getNumericCellValue(), 0);
    }

    @Test
    public void testMainRunsOnTheShippedAccessFile() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Output is captured for the assertion, and the finally block restores the real System.out
        // even if main throws.
        System.setOut(new PrintStream(buf, true));
        try {
            com.evnolor.db.Test.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String s = buf.toString();
        assertTrue(s, s.contains("Luis, Perez Sanz") && s.contains("Estibadora Sur]") && s.endsWith("2 3\n1 2\n0 1\n"));
    }
}
