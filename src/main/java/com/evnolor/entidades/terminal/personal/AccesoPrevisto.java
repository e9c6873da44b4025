package com.evnolor.entidades.terminal.personal;

import java.util.Date;

/**
 * Acceso previsto de una persona para una jornada.
 */
public class AccesoPrevisto {
    /**
     * Links a person, by dni, to the jornada idJornada.
     */
    Date fecha;
    Demanda demanda;
    String dni;
    int idJornada;
}
