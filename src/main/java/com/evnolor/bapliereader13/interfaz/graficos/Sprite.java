/*
 * Base for every element drawn on a Lienzo. It keeps the top-left position, width, height, color
 * and one Paint that subclasses reuse in paint. isInside does point hit-testing for selection.
 * caida, derecha, moveHorTo and moveVerTo only change the coordinates and sleep between steps
 * instead of redrawing, so the caller must invalidate the lienzo to see the result.
 */
package com.evnolor.bapliereader13.interfaz.graficos;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Cada uno de los elementos que se añaden a la lista de elementos del Lienzo.
 */
public abstract class Sprite {

    /**
     * Posicion X.
     */
    protected int x = 0;

    /**
     * Posicion Y.
     */
    protected int y = 0;
    protected Lienzo lienzo;
    protected int ancho;
    protected int alto;
    protected int color;
    protected Paint p;
    /**
     * Incremento X.
     */
    private int xa = 1;

    /**
     * Increment Y.
     */
    private int ya = 1;

    /**
     * Constructor.
     *
     * 
     *
     * @param lienzo El lienzo al que pertenece este sprite.
     */
    public Sprite(Lienzo lienzo, int ancho, int alto) {
        this.lienzo = lienzo;
        this.ancho = ancho;
        this.alto = alto;
        p = new Paint();
    }

    public void setPos(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * @param color
     */
    public void setColor(int color) {
        this.color = color;
    }

    /**
     * @param x
     */
    public void setX(int x) {
        this.x = x;
    }

    /**
     * @param y
     */
    public void setY(int y) {
        this.y = y;
    }

    public int getY() {
        return y;
    }


    /**
     * usado por las Subclase para pintar el Sprite.
     *
     * @param g gráfico canvas
     */
    public abstract void paint(Canvas g);

    /**
     * @param xRaton
     * @param yRaton
     * @return
     */
    public Boolean isInside(int xRaton, int yRaton) {
        // Borders are excluded: at x=10 with ancho=20, only xRaton from 11 to 29 counts as inside.
        return (xRaton > x && xRaton < x + ancho && yRaton
                > y && yRaton < y + alto);
    }

    private void refresca() throws InterruptedException {
        Thread.sleep(2);
    }

    public void caida(int velocidad) throws InterruptedException {
        // Falls in steps of velocidad down to the bottom limit; for example, height 500, alto 40
        // and sepY 10 give y 450. The last step may overshoot, so y is then set exactly.
        while (y < lienzo.getHeight() - alto - lienzo.sepY) {
            y += velocidad;
            refresca();
        }
        this.y = lienzo.getHeight() - alto - lienzo.sepY;
        refresca();
    }

    public void derecha() {
        // Moves one pixel right per call and stops at the width minus ancho minus sepX.
        if (x < lienzo.getWidth() - ancho - lienzo.sepX) {
            xa = 1;
        } else {
            xa = 0;
        }
        x += xa;
    }

    public void moveHorTo(int newX, int velocidad) throws InterruptedException {
        if (x < newX) {
            while (x < newX) {
                // Steps may pass newX, for example going from 0 by 3 to 12 for a target of 10, so
                // x is snapped back afterwards.
                x += velocidad;
                refresca();
            }
            this.x = newX;
            refresca();
        } else {
            while (x > newX) {
                x -= velocidad;
                refresca();
            }
            this.x = newX;
            refresca();
        }

    }

    public void moveVerTo(int newY, int velocidad) throws InterruptedException {
        if (y < newY) {
            while (y < newY) {
                y += velocidad;
                refresca();
            }
            this.y = newY;
            refresca();
        } else {
            while (y > newY) {
                y -= velocidad;
                refresca();
            }
            this.y = newY;
            refresca();
        }

    }

    public void log() {
        System.out.println("X: " + x + "Y: " + y);
    }
}
