/*
 * Canvas that listens to its own mouse clicks and marks the Seleccionable sprites under the
 * pointer as selected. A click searches the sprite tree, descending into the children of each
 * SpritePadre. If nothing is hit, it moves the sprite held in sprSel to the click point and then
 * clears every selection.
 */
package com.evnolor.graficos;

import com.evnolor.entidades.comun.Seleccionable;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.List;

public class LienzoSeleccionable extends Lienzo implements MouseListener {
    /**
     * Sprite to move on the next click that misses all sprites; set from outside through setSprSel
     * and reset to null by desSeleccionarTodos.
     */
    Sprite sprSel;
    Color colorSeleccion=Color.gray;

    public LienzoSeleccionable(int anchura, int altura) {
        super(anchura,altura);
        addMouseListener(this);
    }

    /**
     * Selects and redraws every Seleccionable leaf sprite containing the point, not just the first
     * one, and returns true if any was hit. A SpritePadre is never selected itself; only its
     * children are tested.
     */
    public boolean seleccionaSprite(List<Sprite> sprites, int x, int y){
        Boolean aux=false;
        for (Sprite sprite : sprites) {
            if (sprite instanceof SpritePadre) {
                // The recursive call comes before || so it always runs, even when an earlier
                // sprite already set aux.
                aux = seleccionaSprite(((SpritePadre) sprite).hijos, x, y) || aux;
            } else if (sprite.isInside(x, y)
                    && sprite instanceof Seleccionable) {
                ((Seleccionable) sprite).setSeleccionado(true);
                sprite.paint(this.getGraphics());
                aux = true;
            }
        }
        return aux;
    }

    /**
     * Walks the same tree as seleccionaSprite and redraws each deselected leaf, then forgets
     * sprSel.
     */
    public void desSeleccionarTodos(List<Sprite> sprites){
        for (Sprite sprite : sprites) {
            if (sprite instanceof SpritePadre) {
                desSeleccionarTodos(((SpritePadre) sprite).hijos);
            } else if (sprite instanceof Seleccionable) {
                ((Seleccionable) sprite).setSeleccionado(false);
                sprite.paint(this.getGraphics());
            }
        }
        sprSel=null;
    }
    public void setSprSel(Sprite sprSel){
        this.sprSel=sprSel;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        System.out.println("LienzoSelecionable.mouseClicked");
        // Only a click on empty space moves sprSel; the move happens before the deselection,
        // because desSeleccionarTodos sets sprSel to null.
        if(!seleccionaSprite(sprites, e.getX(), e.getY())) {

            if(sprSel !=null){
                sprSel.setX(e.getX());
                sprSel.setY(e.getY());
            }
            desSeleccionarTodos(sprites);
        }
        // Repaints the whole canvas so that moved sprites show at their new position.
        paint(this.getGraphics());
    }

    @Override
    public void mousePressed(MouseEvent e) {

    }

    @Override
    public void mouseReleased(MouseEvent e) {

    }

    @Override
    public void mouseEntered(MouseEvent e) {

    }

    @Override
    public void mouseExited(MouseEvent e) {

    }
}
