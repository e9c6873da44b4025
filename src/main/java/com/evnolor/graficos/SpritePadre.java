/*
 * Rectangle that groups child sprites lying wholly inside it and paints them after its own frame.
 * LienzoSeleccionable descends into hijos when selecting instead of selecting the parent.
 */
package com.evnolor.graficos;

import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

public class SpritePadre extends SpriteRectangulo {
    List<Sprite> hijos;

    public SpritePadre(Lienzo lienzo, int ancho, int alto) {
        super(lienzo, ancho, alto);
        lienzo.addSprite(this);
        hijos=new ArrayList<>();
    }

    /**
     * A sprite that is not strictly inside the parent's bounds is dropped without notice.
     */
    public void add(Object sprite){
        if(isInside((Sprite) sprite)){
            hijos.add((Sprite) sprite);
        }
    }

    /**
     * All edges must be strictly inside; a parent at x=0 with ancho=100 accepts a child with x=1
     * and ancho=98, but not one with ancho=99.
     */
    public Boolean isInside(Sprite spHijo){
        return spHijo.x>x && spHijo.getY()>y && spHijo.x+ spHijo.ancho<x+ ancho
                && spHijo.y+spHijo.alto < y+alto;
    }

    public Boolean hasHijos(){
        return (hijos.size()>0);
    }

    public List<Sprite> getHijos(){
        return hijos;
    }

    /**
     * The parent's fill is drawn first, so children stay visible on top of it.
     */
    @Override
    public void paint(Graphics g) {
        super.paint(g);
        for(Sprite spHijo :hijos){
            spHijo.paint(g);
        }
    }
}
