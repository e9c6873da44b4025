/*
 * Declares an empty type with no fields or methods.
 */
package com.evnolor.entidades.terminal.edi;

public class AceptanceOrder 
{
}
