package com.evnolor.db.conexiones;

import com.evnolor.dataset.Campo;
import com.evnolor.dataset.DataSet;
import com.evnolor.db.Parameter;
import com.evnolor.utiles.Mensajeador;
import com.evnolor.utiles.mylog.Logeable;
import com.evnolor.utiles.mylog.MyFileLog;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Clase abstracta usada por maquinas específicas Clase que lleva adelante la
 * interface con la base de datos.
 *
 */
public abstract class DefaultConexion implements Logeable {

    private Connection con;
    protected String user;
    protected String pass;
    protected String identificador;
    protected boolean autoCampos= true;

    /**
     * True si la base de datos permite escribir en modo comando
     */
    protected boolean edicionSQL;
    protected String cadenaConexion;
    /**
     * Shared by all methods; each call to prepareStatement replaces the previous one without
     * closing it, and actualizaFieldStat always binds into whichever statement is current.
     */
    PreparedStatement stat;
    private MyFileLog log;
    SimpleDateFormat sd;

    private List<Mensajeador> mensajeadores;
    public String getIdentificador() {
        return identificador;
    }

    public void setIdentificador(String identificador) {
        this.identificador = identificador;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setCon(Connection con) {
        this.con = con;
    }

    /**
     * Uses cadenaConexion, user and pass as they are set; on SQLException it logs and returns
     * false, and con keeps its earlier value.
     */
    public boolean connnect() {
        boolean res = false;
        try {
            con = DriverManager.getConnection(cadenaConexion, user, pass);
            res = true;
        } catch (SQLException ex) {
            Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
        }
        return res;
    }

    public abstract boolean conectar(String cadena, String usuario, String password);

    public Connection getConexion() {
        return con;
    }

    /**
     * Metodo abstracto que genera el sql necesario para crear estas tablas
     *
     * @return sql con create labale
     */
    public abstract String getSQLCreate(DataSet dataSet);

    /**
     * Pone la las comillas necesarias a una cadena paraca ser interpretada como
     * un string en sql
     *
     * @param valor string
     * @return Comillas simples delante y detras del string
     */
    public String formatString(String valor) {
        // The engine's own text literal, with a quote inside the value doubled.
        return valorToSQL(Campo.TD_TEXT, valor);
    }

    public void setLog(MyFileLog log) {
        this.log = log;
    }

    /**
     * Parameters are bound in the same order and with the same filter as the column list of the
     * INSERT built by the dataset: tipoCampo 1, tipoDato not 4, value not null. If the two filters
     * differ, values land in the wrong columns.
     */
    public int insertar(Campo[] fields, String sqlInsert) {
        int exito = 1;
        int resultado = 1;
        try {
            stat = con.prepareStatement(sqlInsert);
            actualizaParamsStatementInsert(fields);
            if (log != null) {
                log.writteLine(sqlInsert);
            }
            // 0 cuando el insert no afecta exactamente a una fila
            exito = (stat.executeUpdate() != 1 ? 0 : exito);
            if (exito == 0) {
                System.out.println("Puede que no se haya guardado el registro en DefaultConexion.insertar() ");
                // 0 tells callers that the row was not saved, as after an SQLException.
                resultado = 0;
            }

            // stat is closed only on success; after an SQLException it stays open.
            stat.close();

        } catch (SQLException ex) {
            resultado = 0;
            Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
            if (log != null) {
                log.writteLine("DBError *** en insert");
                log.writteLine(sqlInsert);
                log.writteLine(ex.getMessage());
            }
            if (mensajeadores != null) {
                for (Mensajeador mens : mensajeadores) {
                    mens.showError(ex.getMessage());
                }
            }
        }

        return resultado;
    }

    /**
     * Binds the changed non key fields first and the key fields after them, to match the SET ...
     * WHERE order of the UPDATE text.
     */
    public int editar(Campo[] fields, Campo[] fieldsId, String sqlEdit) {
        int resultado = 1;
        try {
            stat = con.prepareStatement(sqlEdit);
            actualizaParamsStatementEdit(fields, fieldsId);
            if (log != null) {
                log.writteLine(sqlEdit);
            }

            int filas= stat.executeUpdate();

            // Zero rows usually means the WHERE keys matched nothing; resultado is then 0, as after
            // an SQLException.
            if(filas == 0){
                System.err.println("Puede que no se haya guardado el registro en DefaultCoanexion.editar() + \n"+sqlEdit);
                resultado=0;
            }

            stat.close();

        } catch (SQLException ex) {
            resultado = 0;
            if (log != null) {
                log.writteLine("DBError *** en edit");
                log.writteLine(sqlEdit);
                log.writteLine(ex.getMessage());
                // The timed message is shown only when a log is set, while showError reaches the
                // mensajeadores in every case.
                showMessage(ex.getMessage(), 10);
            }
            if (mensajeadores != null) {
                for (Mensajeador mens : mensajeadores) {
                    mens.showError(ex.getMessage());
                }
            }
        System.err.println("DefaultConexion.editar Error con la SQL: "+sqlEdit);

            Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
        }
        return resultado;
    }

    public void showMessage(String s, int duration) {
        if (mensajeadores != null) {
            for (Mensajeador mens : mensajeadores) {
                mens.showMessage(s, duration);
            }
        }
    }

    /**
     * Ejecuta la sentencia de borrado recibida
     *
     * @param sqlDelete sql con el delete
     * @return true si se ha borrado algun registro
     */
    public boolean borrar(Campo[] fields, String sqlDelete) {
        boolean res;
        boolean bRes = false;
        try {
            stat = con.prepareStatement(sqlDelete);
            // Kept as a local so executeUpdate and close act on this statement even if stat is
            // replaced meanwhile.
            PreparedStatement st = stat;
            int i = 1;
            if (fields != null) {
                for (Campo c : fields) {
                    actualizaFieldStat(c, i);
                    i++;
                }
            }
            if (log != null) {
                log.writteLine(sqlDelete);
            }
            res = st.executeUpdate() > 0;
            if (!res) {
                System.out.println("Puede que no se haya borrado el registro en ");
            } else {
                bRes = true;
            }
            st.close();
        } catch (SQLException ex) {
            if (log != null) {
                log.writteLine("DBError *** en delete");
                log.writteLine(sqlDelete);
                log.writteLine(ex.getMessage());
            }
            if (mensajeadores != null) {
                for (Mensajeador mens : mensajeadores) {
                    mens.showError(ex.getMessage());
                }
            }

            Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
        }

        return bRes;
    }

    public abstract boolean edicionSQL();

    /**
     * Binds a query parameter: text is matched with like and %, a null integer or long is 0, and
     * dates are bound as timestamps. Engines that bind otherwise override it.
     */
    protected void actualizaParamQuery(int tipoDato, int numParam, Object valor) {
        try {
            switch (tipoDato) {
                case 2:
                    stat.setString(numParam, "%" + (String) valor + "%");
                    break;
                case 1:
                    stat.setInt(numParam, valor == null ? 0 : (Integer) valor);
                    break;
                case 7:
                    stat.setLong(numParam, valor == null ? 0L : ((Number) valor).longValue());
                    break;
                case 6:
                case 9:
                    stat.setTimestamp(numParam, valor == null ? null : new Timestamp(((Date) valor).getTime()));
                    break;
                default:
                    if (valor == null) {
                        stat.setNull(numParam, java.sql.Types.NULL);
                    } else {
                        stat.setObject(numParam, valor);
                    }
            }
        } catch (SQLException | ClassCastException ex) {
            System.err.println("Error al castear el valor " + valor + " " + tipoDato + " numparam: " + numParam);
            Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Actualiza la lista de parametros
     */
    public void actualizaParamsQuery(Campo[] fields, List<Parameter> params) {
        int i = 1;
        for (Parameter p : params) {
            Campo c = fields[p.getIndice()];
            actualizaParamQuery(c.getTipoDato(), i, p.getValor());
            i++;

        }
    }

    public abstract Object traduceValor(int tipoDato, Object val);

    public abstract String valorToSQL(int tipoDato, Object val);

    /**
     * An empty string gives null for every type, and so does an unknown tipoDato. A number that
     * does not parse throws NumberFormatException, but a date that does not parse is only logged
     * and gives null.
     */
    public Object stringToValor(Campo c, String valorStr) {
        Object res = null;
        if (!valorStr.equals("")) {
            switch (c.getTipoDato()) {
                case 7:
                    res = Long.parseLong(valorStr);
                    break;
                case 1:
                    res = Integer.parseInt(valorStr);
                    break;
                case 2:
                    res = valorStr;
                    break;
                case 3:
                    res = Boolean.parseBoolean(valorStr);
                    break;
                case 5:
                    res = Double.parseDouble(valorStr);
                    break;
                case 6:
                    SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
                    try {
                        res = formato.parse(valorStr);
                    } catch (ParseException ex) {
                        Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    break;
                case 9:
                    // HH is the 24 hour clock, as the text has no AM/PM marker.
                    formato = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                    try {
                        res = formato.parse(valorStr);
                    } catch (ParseException ex) {
                        System.err.println("Error: " + c.getNombre() + " -> " + valorStr);
                        Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    break;

            }
        }

        return res;
    }

    /**
     * sd must be set by a subclass first, otherwise this throws NullPointerException.
     */
    protected Date formatDate(String str) {
        Date d = null;
        try {
            d = sd.parse(str);
        } catch (ParseException ex) {
            Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
        }
        return d;
    }

    /**
     * Binds only fields with tipoCampo 1 or 4; others are skipped, but the caller has already
     * counted their index. A null value is bound as SQL NULL. Errors are logged and the parameter
     * is left unbound, so the failure shows up at execution.
     */
    protected void actualizaFieldStat(Campo c, int numParam) {
        if ((c.getTipoCampo() == 1) || (c.getTipoCampo() == 4)) {
            try {
                if (c.getValor() == null) {
                    stat.setNull(numParam, java.sql.Types.NULL);
                    return;
                }
                switch (c.getTipoDato()) {
                    case 1:
                        stat.setInt(numParam, (Integer) c.getValor());
                        break;
                    case 2:
                        stat.setString(numParam, (String) c.getValor());
                        break;
                    case 3:
                        stat.setBoolean(numParam, (Boolean) c.getValor());
                        break;
                    case 5:
                        stat.setDouble(numParam, (Double) c.getValor());
                        break;
                     case 7:
                        try {
                            stat.setLong(numParam, (Long) c.getValor());
                        }catch(ClassCastException e) {
                            stat.setInt(numParam, (Integer) c.getValor());
                        }
                        break;    
                    case 6:
                        stat.setDate(numParam, new java.sql.Date(((java.util.Date) c.getValor()).getTime()));
                        break;
                    // Type 8 is bound as text, the same as type 2.
                    case 8:
                        stat.setString(numParam, (String) c.getValor());
                        break;
                    case 9:
                        stat.setTimestamp(numParam, new Timestamp(((java.util.Date) c.getValor()).getTime()));
                        break;
                }

            } catch (SQLException ex) {
                Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
            } catch(ClassCastException e2) {
                System.err.println("Error: " + c.getNombre() + " TD: " + c.getTipoDato() + "\n" + e2.getMessage());
            }
        }
    }

    protected void actualizaParamsStatementInsert(Campo[] fields) {
        int i = 1;

        for (Campo c : fields) {
            // Type 4 is never sent on insert; together with the value check, a null value leaves
            // the column to its default in the database.
            if (c.getTipoDato()!= 4){
                if ((c.getTipoCampo() == 1) && (c.getValor() != null)) {
                    actualizaFieldStat(c, i);
                    i++;
                }
            }
        }
    }

    private void actualizaParamsStatementEdit(Campo[] fields, Campo[] fieldsId) {
        int i = 1;

        for (Campo c : fields) {
            // Key fields are left out of SET here and bound in the WHERE loop below. A changed field
            // left empty is bound too, as NULL, since the UPDATE text has its ? as well.
            if (!c.isFieldId()) {
                if ((c.getTipoCampo() == 1) && (c.isValorCambiado())) {
                    actualizaFieldStat(c, i);
                    i++;
                }
            }
        }
        // Every key is bound, with no check of its type or changed flag, so each key must be of
        // type 1 or 4 or its ? stays empty.
        for (Campo c : fieldsId) {
            actualizaFieldStat(c, i);
            i++;
        }
    }

    /**
     * Crea el stat para un update, delete, insert
     *
     * @param query String con el SQL del query
     */
    public void activaStat(String query) {
        try {
            stat = con.prepareStatement(query);
        } catch (SQLException ex) {
            System.err.println("Error en Query: " + query);
            Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Agrega un mensajeador que sera avisado en los errores y estados de la B.D.
     * @param mens Mensajeador declarado en la B.D. que puede ser una pantalla con mensajes
     */
    public void addMensajeador(Mensajeador mens) {
        if (mensajeadores== null) {
            mensajeadores= new ArrayList<>();
        }
        mensajeadores.add(mens);
    }

    /**
     * Ejecuta stat sobre una consulta
     *
     * @return resultado de la consulta o null si hay error
     */
    public ResultSet executeQueryStat() {
        // Returns null when the query fails; the error is only printed.
        ResultSet rs = null;

        try {
            rs = stat.executeQuery();

        } catch (SQLException e) {
            System.err.println("DefaultConexion.executeQueryStat() Error al actualizar DB \n" + e.getMessage());
        }
        return rs;
    }

    /**
     * Ejecuta stat como actualizacion
     *
     * @return numero de filas afectadas
     */
    public int executeUpdateStat() {
        // A failure gives 0, the same as an update that touched no rows.
        int i= 0;
        try {
            i=stat.executeUpdate();
        } catch (SQLException e) {
            System.err.println("Error al actualizar DB \n" + e.getMessage());
        }
        return i;
    }

    public void closeStat() {
        try {
            // Throws NullPointerException if no statement has been prepared yet.
            stat.close();
        } catch (SQLException ex) {
            Logger.getLogger(DefaultConexion.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
