package com.evnolor.entidades.terminal.general;

import java.io.Serializable;

/**
 * TipoBulto: the manifest lines only hold a reference to it.
 */
public class TipoBulto implements Serializable {
}
