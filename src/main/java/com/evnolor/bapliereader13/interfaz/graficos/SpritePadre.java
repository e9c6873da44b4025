/*
 * A rectangle sprite that adds itself to its lienzo's list when constructed and draws its children
 * after its own outline, so the children are reached only through the parent. add keeps a sprite
 * only when it lies strictly inside the bounds; one touching an edge is silently dropped.
 */
package com.evnolor.bapliereader13.interfaz.graficos;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public class SpritePadre extends SpriteRectangulo {


	List<Sprite> hijos;

	/**
	 * Constructor.
	 *
	 */
	public SpritePadre(Lienzo lienzo, int ancho, int alto) {
        super(lienzo, ancho, alto);

        lienzo.addSprite(this);
        hijos = new ArrayList<Sprite>();
    }

	/**
	 * Añade un sprite hijo si queda dentro de este sprite
	 *
	 * @param sprite Sprite hijo.
	 */
	public void add(Object sprite) {
		if (isInside((Sprite) sprite)) {
			hijos.add((Sprite) sprite);
		}
	}

	public Boolean isInside(Sprite spHijo) {
		return (spHijo.x > x && spHijo.getY() > y)
				&& ((spHijo.x + spHijo.ancho < x + ancho) && (spHijo.y + spHijo.alto < y + alto));
	}

	public Boolean hasHijos() {
		return hijos.size() > 0;
	}

    @Override
    public void paint(Canvas g) {
        super.paint(g);

        for (Sprite spHijo : hijos) {
            spHijo.paint(g);
        }
    }
}
