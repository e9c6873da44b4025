/*
 * Puts a selectable rectangle sprite and a SpritePadre on a LienzoSeleccionable and sends a click
 * inside the rectangle. The rectangle must become selected even though the SpritePadre was created
 * after it.
 */
package com.evnolor.graficos;

import static org.junit.Assert.assertTrue;

import com.evnolor.entidades.comun.Seleccionable;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class LienzoSeleccionableTest {

    /**
     * A minimal selectable sprite, 20 by 20, that only stores the flag the canvas sets.
     */
    static class Casilla extends SpriteRectangulo implements Seleccionable {
        boolean sel;
        Casilla(Lienzo l) { super(l, 20, 20); }
        public boolean isSeleccionado() { return sel; }
        public void setSeleccionado(Boolean s) { sel = s; }
    }

    @Test
    public void unClicSeleccionaElSpriteAunqueLeSigaUnPadre() {
        // Headless, the canvas has no graphics of its own: it paints into an image.
        LienzoSeleccionable l = new LienzoSeleccionable(100, 100) {
            @Override
            public Graphics getGraphics() {
                return new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB).getGraphics();
            }
        };
        Casilla c = new Casilla(l);
        c.setPos(10, 10);
        new SpritePadre(l, 30, 30).setPos(50, 50);
        // The click at 15,15 falls inside the box placed at 10,10 with size 20, which spans 10 to
        // 30, and well away from the parent at 50,50.
        l.dispatchEvent(new MouseEvent(l, MouseEvent.MOUSE_CLICKED, 0, 0, 15, 15, 1, false));
        assertTrue(c.isSeleccionado());
    }
}
