package com.evnolor.entidades.terminal.operativa;

import java.io.Serializable;

/**
 * Mano (cuadrilla) de una jornada: the other entities only hold a reference to it.
 */
public class Mano implements Serializable {
}
