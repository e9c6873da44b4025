package com.evnolor.entidades.terminal;

/**
 * Un valor de un temático con el color que se le asigna y cuántos elementos lo tienen.
 */
public interface TemaColor {

	Object getEntidad();

	/**
	 * The value is boxed. A null color fails when callers such as the legend unbox it.
	 */
	Integer getColor();

	Integer getUnidades();
}
