/*
 * Callback interface with one method that receives a TemaColor item.
 */
package com.evnolor.bapliereader13.interfaz.graficos;

import com.evnolor.entidades.terminal.TemaColor;

public interface OnListFragmentInteractionListener {
	void onListFragmentInteraction(TemaColor item);
}
