/*
 * Base class for shapes drawn on a Lienzo, holding a top-left position and a size. The constructor
 * adds the sprite to its canvas, and from then on the sprite redraws itself there. The movement
 * methods step the position, pausing briefly and redrawing after each step, until a target or a
 * canvas margin is reached. They block the calling thread for the whole animation. Subclasses only
 * supply paint.
 */
package com.evnolor.graficos;

import java.awt.Color;
import java.awt.Graphics;

public abstract class Sprite {
    /**
     * Top-left corner in canvas pixels.
     */
    protected int x=0;
    protected int y=0;
    /**
     * Step size used by derecha: 1 while there is room on the right, 0 at the margin.
     */
    private int xa=1;
    private int ya=1;

    protected Color color=Color.black;

    private Lienzo lienzo;

    protected int ancho;
    protected int alto;

    /**
     * The canvas must be non-null, because the sprite registers itself on it right away.
     */
    public Sprite(Lienzo lienzo,int ancho,int alto){
        this.lienzo=lienzo;
        this.ancho=ancho;
        this.alto=alto;

        lienzo.addSprite(this);
    }

    public void setPos(int x, int y){
        this.x=x;
        this.y=y;
    }

    public void setColor(Color color){
        this.color=color;
    }

    /**
     * The test is strict, so points on the border do not count; with x=10 and ancho=20, only xPush
     * 11 to 29 is inside.
     */
    public Boolean isInside(int xPush, int yPush){
        return xPush > x && xPush < x + ancho && yPush > y
                && yPush < y + alto;
    }

    public int getAncho() {
        return ancho;
    }

    public void setAncho(int ancho) {
        this.ancho = ancho;
    }

    public int getAlto() {
        return alto;
    }

    public void setAlto(int alto) {
        this.alto = alto;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getY() {
        return y;
    }

    /**
     * Pauses 2 ms to pace the animation, asks for a full repaint, then draws this sprite directly
     * so the new position shows at once.
     */
    private void refresca() throws InterruptedException {
        Thread.sleep(2);
        lienzo.repaint();
        paint(lienzo.getGraphics());
    }

    public void pinta(){
        paint(lienzo.getGraphics());
    }

    public abstract void paint(Graphics g);

    /**
     * Moves down by velocidad per step until the bottom margin, then snaps onto it; with height
     * 200, alto 20 and sepY 10, it stops at y=170. Needs velocidad greater than 0 to finish.
     */
    public void caida(int velocidad) throws InterruptedException{
        while(y<lienzo.getHeight()-alto-lienzo.sepY){
            y+= velocidad;
            refresca();
        }
        y=lienzo.getHeight()-alto-lienzo.sepY;
        refresca();
    }

    /**
     * Moves one pixel right per call until x reaches the width minus ancho minus sepX, then stays
     * put.
     */
    public void derecha(){
        if(x<lienzo.getWidth()-ancho-lienzo.sepX){
            xa=1;
        }else{
            xa=0;
        }
        x+=xa;
    }

    /**
     * Steps toward newX and then snaps to it exactly; from x=0 to newX=10 with velocidad 3, x goes
     * 3, 6, 9, 12 and then 10. velocidad must be positive, or the loop never ends.
     */
    public void moveHorTo(int newX, int velocidad) throws InterruptedException {
        if(x<newX) {
            while (x < newX) {
                x += velocidad;
                refresca();
            }
            x=newX;
            refresca();
        }else{
            while(x>newX){
                x-=velocidad;
                refresca();
            }
            x=newX;
            refresca();
        }
    }

    /**
     * Vertical counterpart of moveHorTo, with the same overshoot-then-snap behaviour.
     */
    public void moveVerTo(int newY, int velocidad) throws InterruptedException {
        if(y<newY) {
            while (y < newY) {
                y += velocidad;
                refresca();
            }
            y=newY;
            refresca();
        }else{
            while(y>newY){
                y-=velocidad;
                refresca();
            }
            y=newY;
            refresca();
        }
    }

    public void log(){
        System.out.println("X: "+x+ "Y: "+y);
    }

    /**
     * Package-private so that only Lienzo.addSprite rebinds the canvas.
     */
    void setLienzo(Lienzo lienzo) {
        this.lienzo = lienzo;
    }

    public Lienzo getLienzo() {
        return lienzo;
    }
}
