package com.evnolor.bapliereader13.interfaz.graficos;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lienzo sobre el que se pintaran los Sprites. Los elementos se añaden a una
 * lista y en el método onDraw se recorre la lista llamando al paint de cada uno
 * de ellos.
 */
public class Lienzo extends FrameLayout {
    /* Área en blanco del lienzo**/
    protected int sepX = 10;
    protected int sepY = 10;

    /* Lista de los elementos a pintar en el lienzo*/
    List<Sprite> sprites = new ArrayList<>();
    /* Temático con el que se obtienen los colores de los elementos**/
    private Tematico gc;

    public Lienzo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Constructor por defecto
     */
    public Lienzo(Context ctx) {
        super(ctx);

        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.WHITE);
    }


    /**
     * @param c
     */
    public void setTematico(Tematico c) {
        gc = c;
    }

    public Tematico getTematico() {
        return gc;
    }


    /**
     * Repinta la lista de elementos*
     * @param g
     */
    @Override
    public void onDraw(Canvas g) {
        super.onDraw(g);
        for (Sprite sp : sprites) {
            sp.paint(g);
        }
    }


    /**
     * Invalida la vista para que se vuelva a ejecutar onDraw
     */
    public void refresca() {
        invalidate();
    }


    /**
     * Añade un elemento Sprite a la lista de elementos
     * @param sprite
     */
    public void addSprite(Sprite sprite) {
        sprites.add(sprite);
    }


    /**
     * @param sprites
     */
    public void setSprites(ArrayList<Sprite> sprites) {
        this.sprites = sprites;
    }

    public void limpiar() {
        sprites.clear();
    }

    public Lienzo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

}
