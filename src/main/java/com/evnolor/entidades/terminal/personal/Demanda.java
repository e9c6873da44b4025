package com.evnolor.entidades.terminal.personal;

import java.util.Date;

/**
 * Una previsión de trabajo para una jornada.
 */
public class Demanda {
    /**
     * idJornada and nomJornada both identify the same shift.
     */
    Date fecha;
    int idJornada;
    String nomJornada;
    int sorteo;
    String buque;
    String mercancia;
    String numero;
}
