package com.evnolor.bapliereader13.interfaz.graficos;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Sprite de Rectangulo
 */
class SpriteRectangulo extends Sprite implements Escalable {
    Boolean esRelleno = true;
    Integer colorRelleno = Color.WHITE;//default
    Integer escala;

    /**
     * Constructor.
     *
     *
     * @param lienzo El lienzo al que pertenece este sprite
     */
    public SpriteRectangulo(Lienzo lienzo, Integer ancho, Integer alto) {
        super(lienzo, ancho, alto);
    }

    public SpriteRectangulo(Lienzo lienzo, Integer ancho, Integer alto, Integer escala) {
        this(lienzo, ancho, alto);
        setEscala(escala);
    }


    /**
     * usado para mostrar el sprite
     *
     * @param g Graficos de contexto
     */
    public void paint(Canvas g) {

        if (esRelleno) {
            p.setColor(colorRelleno);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(1);
            g.drawRect(new Rect(x, y, x + ancho, y + alto), p);// posicion
        }
    }

    public Boolean getEsRelleno() {
        return esRelleno;
    }

    public void setEsRelleno(Boolean esRelleno) {
        this.esRelleno = esRelleno;
    }

    /**
     * Each call multiplies the size again, so scale 2 applied twice turns 10 into 40.
     */
    @Override
    public void setEscala(Integer escala) {
        this.escala = escala;
        ancho *= escala;// se cambia tamaño del sprite
        alto *= escala;
    }
}
