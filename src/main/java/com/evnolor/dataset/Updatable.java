package com.evnolor.dataset;

public interface Updatable {
	/**
	 * Método que debe implementar cualquier clase que quiera desencadenar un evento onUpdate al ser llamada desde otro DataSource
	 */
	public void onUpdate() ;	
	
}
