package com.evnolor.bapliereader13.interfaz.graficos;

import com.evnolor.entidades.terminal.contenedor.ContenedorCargado;

/**
 * Returns whatever information the listener builds for the selected container.
 */
public interface OnSelectValorListener {
	/**
	 * Cuando se selecciona un Sprite del lienzo las clases implementadoras se pondran a la escucha de este
	 * evento para mostrar la información correspondiente
	 *
	 * @param contSeleccionado
	 */
	Object selectValor(ContenedorCargado contSeleccionado);
}
