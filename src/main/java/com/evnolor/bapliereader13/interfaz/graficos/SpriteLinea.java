package com.evnolor.bapliereader13.interfaz.graficos;

import android.graphics.Canvas;
import android.util.Log;

public class SpriteLinea extends Sprite {

    /**
     * Constructor.
     *
     *
     * @param lienzo El lienzo al que pertenece este spriteLinea
     */
    public SpriteLinea(Lienzo lienzo, int ancho, int alto) {
        super(lienzo, ancho, alto);
    }

    /**
     * usado para mostrar el sprite.
     *
     * @param g Graphics context.
     */
    public void paint(Canvas g) {
        Log.w("bapliereader", "x: " + x + " y: " + y + " ancho: " + ancho + " alto: " + alto);
        p.setColor(color);
        g.drawRect(x, y, x + ancho, y + alto, p);
    }

}
