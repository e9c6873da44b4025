/*
 * Declares an empty public class with no fields or methods.
 */
package com.evnolor.entidades.comun.it;

public class EquipoInf {
}
