package com.evnolor.entidades.terminal;

import java.io.Serializable;

/**
 * Remolque: the other entities only hold a reference to it.
 */
public class Remolque implements Serializable {
}
