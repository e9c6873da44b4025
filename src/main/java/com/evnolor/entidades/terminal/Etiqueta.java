/*
 * Wraps a single private caption string and declares no methods.
 */
package com.evnolor.entidades.terminal;

public class Etiqueta {
	private String caption;
	

}
