/*
 * Sprite that draws a string at x,y using the canvas font, resized to fontSize. By default
 * fontSize is half of alto. When alignToCenter is set, the text is shifted right so that it is
 * centred within ancho.
 */
package com.evnolor.graficos;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class SpriteTexto extends Sprite {
    boolean alignToCenter=false;
    Integer fontSize =10;

    String texto;
    Font font;

    /**
     * A height of 20 gives a font size of 10; the font is taken from the canvas at construction
     * time.
     */
    public SpriteTexto(Lienzo lienzo, int ancho, int alto, String texto) {
        super(lienzo, ancho, alto);
        this.texto=texto;
        this.fontSize =alto/2;
        this.font=lienzo.getFont();
    }



    /**
     * drawString treats y as the text baseline, not the top edge, so the text extends above y.
     */
    @Override
    public void paint(Graphics g) {
        int correccion=0;
        g.setFont(this.font.deriveFont((float) this.fontSize));
        g.setColor(color);
        if(alignToCenter){
            // Measures with the resized font just set on g, the one the text is drawn in.
            FontMetrics fm=g.getFontMetrics();
            int widthString=fm.stringWidth(texto);
            // With ancho=100 and a measured width of 40, the shift is 30; text wider than ancho
            // gets a negative shift.
            correccion=(ancho-widthString)/2;
        }
        g.drawString(texto,x+correccion,y);
    }

    public boolean isAlignToCenter() {
        return alignToCenter;
    }

    public void setAlignToCenter(boolean alignToCenter) {
        this.alignToCenter = alignToCenter;
    }

    public void setFont(Font font){
        this.font=font;
    }

    /**
     * paint derives the drawing font from fontSize, so the new size takes effect on the next
     * paint.
     */
    public void setFontSize(Integer fontSize) {
        this.fontSize = fontSize;
        font.deriveFont((int)fontSize);
    }

    public String toString(){
        return x+" "+y+" "+texto;
    }
}
