package com.evnolor.entidades.terminal;

import java.io.Serializable;

/**
 * MMPP: the other entities only hold a reference to it.
 */
public class MMPP implements Serializable {
}
