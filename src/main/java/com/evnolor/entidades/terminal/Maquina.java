package com.evnolor.entidades.terminal;

import java.io.Serializable;

/**
 * Maquina: the other entities only hold a reference to it.
 */
public class Maquina implements Serializable {
}
