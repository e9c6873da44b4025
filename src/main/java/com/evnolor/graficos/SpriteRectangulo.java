/*
 * Sprite drawn as a rectangle outline in color, optionally filled with colorRelleno, which
 * defaults to white. Supplying a scale to the constructor multiplies the width and height given to
 * the base class.
 */
package com.evnolor.graficos;

import java.awt.Color;
import java.awt.Graphics;

class SpriteRectangulo extends Sprite implements Escalable{
    Integer escala;
    Boolean esRelleno=true;
    Color colorRelleno=Color.white;

    public SpriteRectangulo(Lienzo lienzo, Integer ancho, Integer alto) {
        super(lienzo, ancho, alto);
    }

    public SpriteRectangulo(Lienzo lienzo, Integer ancho, Integer alto, Integer escala) {
        this(lienzo,ancho,alto);
        setEscala(escala);
    }

    /**
     * The fill starts one pixel in from the corner, so the outline drawn afterwards stays visible
     * around it.
     */
    @Override
    public void paint(Graphics g) {
        if(esRelleno) {
            g.setColor(colorRelleno);
            g.fillRect(x+1,y+1,ancho-1,alto-1);
        }
        g.setColor(color);
        g.drawRect(x,y,ancho,alto);
    }

    public Boolean getEsRelleno() {
        return esRelleno;
    }

    public void setEsRelleno(Boolean esRelleno) {
        this.esRelleno = esRelleno;
    }

    /**
     * Multiplies the current size, so calls compound: ancho 10 with escala 2 and then 3 gives 60.
     */
    @Override
    public void setEscala(Integer escala) {
        this.escala=escala;
        ancho*=escala;
        alto*=escala;
    }
}
