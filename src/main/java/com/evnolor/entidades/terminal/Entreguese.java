/*
 * Declares no fields or methods; GateOrder keeps one in its entreguese field.
 */
package com.evnolor.entidades.terminal;

public class Entreguese {
}
