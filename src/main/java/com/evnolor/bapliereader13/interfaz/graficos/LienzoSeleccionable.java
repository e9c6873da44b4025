/*
 * A Lienzo whose sprites can be selected with a touch point. seleccionaSprite marks as selected
 * every Seleccionable leaf that contains the point, and desSeleccionarTodos clears all of them.
 * Both walk into the children of each SpritePadre.
 */
package com.evnolor.bapliereader13.interfaz.graficos;

import android.content.Context;
import android.graphics.Color;

import java.util.List;

public class LienzoSeleccionable extends Lienzo {


	Sprite sprSel;
	Integer colorSeleccion = Color.LTGRAY;

	public LienzoSeleccionable(Context context) {
		super(context);
	}

	/**
	 * Descends into the children of every SpritePadre. The result is true when any sprite, at any
	 * depth, was selected.
	 */
	public boolean seleccionaSprite(List<Sprite> sprites, int x, int y) {
		Boolean aux = false;
		for (Sprite sprite : sprites) {
			if (sprite instanceof SpritePadre) {
				// The recursive call comes before || so that it still runs when aux is already
				// true; the parents themselves are never tested against the point.
				aux = seleccionaSprite(((SpritePadre) sprite).hijos, x, y) || aux;
			} else if (sprite.isInside(x, y)) {
				if (sprite instanceof Seleccionable) {
					((Seleccionable) sprite).setSeleccionado(true);
					refresca();
					aux = true;
				}
			}
		}
		return aux;
	}


    public void desSeleccionarTodos(List<Sprite> sprites) {
		for (Sprite sprite : sprites) {
			if (sprite instanceof SpritePadre) {
				desSeleccionarTodos(((SpritePadre) sprite).hijos);
			} else if (sprite instanceof Seleccionable) {
				((Seleccionable) sprite).setSeleccionado(false);
				refresca();
			}
		}
        sprSel=null;
    }

	public void setSprSel(Sprite sprSel) {
		this.sprSel = sprSel;
	}
}
