package com.evnolor.bapliereader13.interfaz.graficos;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Sprite de texto para mostrar palabras
 */
public class SpriteTexto extends Sprite {

    String texto;
    float textSize = 10;

    /**
     * Constructor.
     *
     *
     * @param lienzo El lienzo al que pertenece este sprite
     */
    public SpriteTexto(Lienzo lienzo, int ancho, int alto, String texto) {
        super(lienzo, ancho, alto);
        this.texto = texto;
    }

    /**
     * usado para mostrar el sprite
     *
     * @param g Graphics context.
     */
    public void paint(Canvas g) {
        p.setColor(color);//color del texto
        p.setTextSize(textSize);
        // The text baseline sits at y, so the text rises above it. It is centered only after
        // setAlignToCenter(true).
        g.drawText(texto, x + ancho / 2, y, p);
    }

    public void setAlignToCenter(boolean alignToCenter) {
        if (alignToCenter) {
            p.setTextAlign(Paint.Align.CENTER);
        }
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
