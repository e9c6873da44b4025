package com.evnolor.entidades.terminal;

import java.io.Serializable;

/**
 * Puerto identificado por su LOCODE.
 */
public class Puerto implements Serializable {

	private String locode;

	/**
	 * May be null: nothing in this class assigns locode.
	 */
	public String getLocode() {
		return locode;
	}
}
