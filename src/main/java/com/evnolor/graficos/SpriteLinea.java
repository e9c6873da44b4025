/*
 * Sprite drawn as an outlined bar ancho wide and 1 pixel high at x,y; alto is ignored when
 * drawing.
 */
package com.evnolor.graficos;

import java.awt.Graphics;

public class SpriteLinea extends Sprite{
    public SpriteLinea(Lienzo lienzo, int ancho, int alto) {
        super(lienzo, ancho, alto);
    }

    @Override
    public void paint(Graphics g) {
        g.setColor(color);
        g.drawRect(x,y,ancho,1);
    }
}
