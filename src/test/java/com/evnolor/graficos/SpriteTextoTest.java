/*
 * Paints a centred SpriteTexto onto a white image and finds the leftmost and rightmost dark
 * columns. The margins on both sides must be equal within 4 pixels, which holds only if the text
 * is measured at the size it is drawn.
 */
package com.evnolor.graficos;

import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class SpriteTextoTest {

    @Test
    public void centredTextIsMeasuredInTheSizeItIsDrawn() {
        SpriteTexto t = new SpriteTexto(new Lienzo(200, 100), 200, 60, "WWWW");
        t.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 10));
        t.setAlignToCenter(true);
        t.setPos(0, 60);
        BufferedImage img = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        g.setColor(java.awt.Color.white);
        g.fillRect(0, 0, 200, 100);
        t.paint(g);
        int izquierda = 200, derecha = -1;
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                // On the white background, a blue channel below 128 marks a dark, drawn pixel.
                if ((img.getRGB(x, y) & 0xff) < 128) {
                    izquierda = Math.min(izquierda, x);
                    derecha = x;
                }
            }
        }
        // Drawn at size 30 (half the height), the text leaves the same margin on both sides.
        assertTrue(izquierda + " " + derecha, derecha > 0 && Math.abs(izquierda - (199 - derecha)) <= 4);
    }
}
