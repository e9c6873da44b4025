package com.evnolor.entidades.terminal;

import com.evnolor.entidades.terminal.contenedor.ot.ParamUbicacion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every subclass shares the static parUbicaciones list.
 */
public abstract class GestorUbicaciones {
	
	static List<ParamUbicacion>  parUbicaciones = new ArrayList<>();

	static void inicializar(){
		
	}

	/**
	 * If no entry equals parBuscado, it returns null. The call to calcPuntuacion changes the
	 * stored entries themselves, and the sort reverses ParamUbicacion's natural ordering, so the
	 * highest puntuacion comes first.
	 */
	public ParamUbicacion getParamUbicacion(ParamUbicacion parBuscado){
		List<ParamUbicacion> parsSims = new ArrayList<>();
		// Utilizamos el equals.
		for(ParamUbicacion par : parUbicaciones){
									if(par.equals(parBuscado)){
										parsSims.add(par);
									}}
		// Calculamos la puntuación respecto al buscado.
		for(ParamUbicacion par : parsSims){par.calcPuntuacion(parBuscado);}
		// Ordenamos y devolvemos el primero.
		Collections.sort(parsSims, Collections.reverseOrder());	
		return parsSims.isEmpty() ? null : parsSims.get(0);
	}
	
	
}
