/*
 * Drives a manual run of DBDataSet against a database. main creates the shared DB and runs
 * testMSAccess, which opens the Access file db.mdb, loads the "persona" table with a lookup column
 * filled from "Empresa", prints its rows and steps the cursor back from the last row. The helpers
 * share the static db and dPersona, so insertar, editar and borrar work on whatever data set a
 * test method has already created and activated.
 */
package com.evnolor.db;

import com.evnolor.db.datasets.DBDataSet;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Test {

    /**
     * Set by testMySQL or testMSAccess; insertar, editar and borrar read it without checking for
     * null.
     */
    static DBDataSet dPersona;
    private static DB db;

    public static void main(String[] args) {
        System.out.println("Comienza la ejecucion");

        db = new DB();

        testMSAccess();
    }

    private static void testMySQL() {
        db.conectarMySQL("", "", "");//Conectamos con MySQL
        dPersona = new DBDataSet(db, "persona", 0, true);
        dPersona.activar();

        dPersona.log();
    }

    private static void testMSAccess() {
        db.conectarUCanAccess("db.mdb", "", "");
        dPersona = new DBDataSet(db, "persona", 0, true);
        dPersona.setIdAutoNumeric(0);
        dPersona.setDateField(6);
        
        //Ahora probamos el lookupField
        dPersona.addLookupField("NomEmpresa", null, "Empresa", 5, new DBDataSet(db, "Empresa", 0, true), 0, 1);
        dPersona.activar();
        dPersona.log();

        dPersona.muestraValores();
        dPersona.last();
        // Each print shows the cursor position and the value of field 0, first on the last row and
        // then after each of the two steps back.
        System.out.println(dPersona.getCursor() + " " + dPersona.getValue(0));
        dPersona.previous();
        System.out.println(dPersona.getCursor() + " " + dPersona.getValue(0));
        dPersona.previous();
        System.out.println(dPersona.getCursor() + " " + dPersona.getValue(0));
    }

    private static void insertar() {
        // The dd/MM/yyyy pattern reads "03/07/2013" day first, as 3 July 2013.
        SimpleDateFormat sd = new SimpleDateFormat("dd/MM/yyyy");

        dPersona.insert();
        dPersona.setValue(1, "Lucia");
        dPersona.setValue(2, "Moreno Prieto");
        try {
            dPersona.setValue(3, sd.parse("03/07/2013"));
        } catch (ParseException ex) {
            Logger.getLogger(Test.class.getName()).log(Level.SEVERE, null, ex);
        }
        dPersona.setValue(4, false);
        dPersona.setValue(5, 1.12);
        dPersona.post();

        dPersona.muestraValores();
    }

    private static void editar() {
        SimpleDateFormat sd = new SimpleDateFormat("dd/MM/yyyy");

        dPersona.edit();
        dPersona.setValue(1, "Pedro");
        dPersona.setValue(2, "Sanz");
        try {
            dPersona.setValue(3, sd.parse("01/05/2010"));
        } catch (ParseException ex) {
            Logger.getLogger(Test.class.getName()).log(Level.SEVERE, null, ex);
        }
        dPersona.setValue(4, false);
        dPersona.setValue(5, 1.52);
        dPersona.post();

        dPersona.muestraValores();
    }

    private static void borrar() {
        dPersona.last();
        dPersona.delete();

        dPersona.muestraValores();
    }
}
