/*
 * Record of lost working time, with an identifier, a type code and a start and end instant.
 */
package com.evnolor.entidades.terminal.operativa;

import java.util.GregorianCalendar;

/**
 * Tiempo perdido.
 */
@SuppressWarnings("WeakerAccess")
public class Parada {
    /**
     * Codes for the tipo field, one per cause of the stoppage.
     */
    public static final int tipo_averia_maquina = 0;
    public static final int tipo_doble_personal = 1;
    public static final int tipo_atraque_buque = 2;
    public static final int tipo_inicio_fin_op = 3;
    Integer id;
    Integer tipo;
    GregorianCalendar inicio,fin;
    String descripcion; //lo necesario para identificar la razon
}
