package com.evnolor.DAO;

import java.sql.DriverManager;
import java.sql.SQLException;

/*------------------------------
 * DAOHelperMySQL
 * "com.mysql.jdbc.Driver"
 */
public abstract class DAOHelperMySQL extends DAOHelper{
   
    /**
     * Registra el Driver (com.mysql.jdbc.driver) y abre la conexion a MySQL
     */
    @Override
    public boolean conectar(String bbdd, String user, String password){
        System.out.println("DAOHelperMySQL.conectar");
        boolean valor;
            // On failure this returns false and leaves the previous connection in con unchanged.
            try {
                // Loading the class registers the driver with DriverManager before getConnection
                // looks it up.
                Class.forName("com.mysql.jdbc.Driver"); //---------->    Carga el driver en tiempo de ejecucion.
                String url = "jdbc:mysql://" + bbdd;              //---------->    Construye la URL de conexion a MySQL.
                con = DriverManager.getConnection(url, user, password);
                System.out.println("Establece conexion con " + url);
                valor = true;
            } catch (java.lang.ClassNotFoundException e) {
                System.out.println("Error: La libreria del Driver puede no estar registrada");
                valor =false;
            } catch (SQLException ex) {
                    System.out.println("Error al intentar conectar la bbdd SQLException");
                    System.err.println(ex.getMessage());
                valor = false;
            }
        return valor;
    }

    @Override
    public abstract void iniciar();

}
