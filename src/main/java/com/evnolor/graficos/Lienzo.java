/*
 * AWT canvas that holds a list of Sprite objects and paints them in the order they were added.
 * Sprites join the list through addSprite, which also points each sprite back at this canvas so it
 * can repaint and read the canvas size. The sepX and sepY margins are read by Sprite when it moves
 * toward the canvas edges.
 */
package com.evnolor.graficos;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

public class Lienzo extends Canvas {
    Integer escala;

    /**
     * List order is paint order, so sprites added later are drawn on top of earlier ones.
     */
    List<Sprite> sprites =new ArrayList<>();

    /**
     * Right and bottom margins, in pixels, that Sprite.derecha and Sprite.caida keep from the
     * canvas edge.
     */
    protected int sepX=10;
    protected int sepY=10;

    public Integer getEscala() {
        return escala;
    }

    public void setEscala(Integer escala) {
        this.escala = escala;
    }

    public Lienzo(int anchura,int altura) {
        initComps(anchura,altura);
    }
    private void initComps(int anchura,int altura){
        setBounds(new Rectangle(anchura,altura));
        setBackground(Color.white);
    }

    /**
     * Sets the back-reference before adding, so the sprite can draw itself as soon as it is in the
     * list.
     */
    public final void addSprite(Sprite sprite){
        sprite.setLienzo(this);
        sprites.add(sprite);
    }

    private void pintaSprites(Graphics g){
        for(Sprite sprite: sprites){
            sprite.paint(g);
        }
    }

    /**
     * Draws only the sprites; the background is not cleared here.
     */
    @Override
    public void paint(Graphics g) {
        pintaSprites(g);
    }

    //GETTERS & SETTERS
    public void setSprites(ArrayList sprites){
        this.sprites=sprites;
    }

    public void getSprite(int x, int y){
    }

    public List<Sprite> getSprites() {
        return sprites;
    }

    public static void main(String[] args) throws InterruptedException {
        JFrame f=new JFrame();
        f.setVisible(true);
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }

    /**
     * getGraphics returns null until the canvas is displayable, so the clear is skipped then; the
     * sprite list is emptied in both cases.
     */
    public void limpiar(){
        if(getGraphics() != null){
            getGraphics().setColor(Color.red);
            getGraphics().clearRect(0,0,this.getWidth(),this.getHeight());
        }
        sprites.clear();
    }
}
