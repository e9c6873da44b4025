/*
 * Draws one loaded container as a single sprite on a Lienzo canvas. setCaracteristicas stores the
 * container and size and then calls refresca. refresca clears the canvas, adds an SpContenedor
 * built from those values and schedules a redraw. The four-argument constructor does all of this
 * at creation.
 */
package com.evnolor.bapliereader13.interfaz.componentes;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.evnolor.bapliereader13.interfaz.graficos.Lienzo;
import com.evnolor.bapliereader13.interfaz.graficos.SpContenedor;
import com.evnolor.entidades.terminal.contenedor.ContenedorCargado;

public class ImgContenedor extends Lienzo {
    SpContenedor sprite;
    ContenedorCargado cont;
    /**
     * Defaults to 50 by 50 until setCaracteristicas replaces the values.
     */
    int ancho=50,alto=50;

    public ImgContenedor(Context context) {
        super(context);
    }

    public ImgContenedor(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    public ImgContenedor(Context context, ContenedorCargado cont, int ancho, int alto) {
        super(context);
        this.setCaracteristicas(cont, ancho, alto);
    }

    public ImgContenedor(Context context, AttributeSet attrs)
    {
        this(context, attrs,0);
    }
    public void setCaracteristicas(ContenedorCargado cont, int ancho, int alto) {
        this.ancho=ancho;
        this.alto=alto;
        this.cont = cont;
        refresca();
    }

    @Override
    public void refresca() {
        this.limpiar();
        // Built from the fields as they stand, so the size and container must be set before this
        // runs.
        sprite=new SpContenedor(this,cont,ancho,alto,false);
        addSprite(sprite);
        this.invalidate();
    }



    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
