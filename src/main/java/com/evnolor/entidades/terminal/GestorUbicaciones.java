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
	 * If no entry equals parBuscado, get(0) throws IndexOutOfBoundsException. The call to
	 * calcPuntuacion changes the stored entries themselves, and the sort uses ParamUbicacion's
	 * natural ordering.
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
		Collections.sort(parsSims);	
		return parsSims.get(0);
	}
	
	
}
