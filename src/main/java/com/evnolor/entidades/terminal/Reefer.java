package com.evnolor.entidades.terminal;

import java.io.Serializable;

/**
 * Reefer: the other entities only hold a reference to it.
 */
public class Reefer implements Serializable {
}
