/*
 * Checks sprite geometry under Robolectric. Outline rectangles must span the sprite's own width
 * and height from its position. A container viewer laid out before it gets a bay must size its
 * position cells to fit, and map each cell's centre back to that cell's entity. A hit on a
 * selectable sprite listed ahead of a parent that misses must select it.
 */
package com.evnolor.bapliereader13.interfaz.graficos;

import static com.evnolor.bapliereader13.MainActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.evnolor.bapliereader13.entidades.BayplaGrafico;
import com.evnolor.bapliereader13.interfaz.componentes.VisorConts;
import com.evnolor.entidades.terminal.contenedor.BuqueContenedores;
import com.evnolor.entidades.terminal.contenedor.Posicion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Where sprites are drawn and hit: outlines, the viewer's cells, selection through parents. */
@RunWith(RobolectricTestRunner.class)
public class SpriteGeometryTest {
    Context ctx = RuntimeEnvironment.getApplication();

    /**
     * A 20 by 20 selectable rectangle whose selection is a plain flag, so the last test can read
     * it back directly.
     */
    static class Casilla extends SpriteRectangulo implements Seleccionable {
        boolean sel;
        Casilla(Lienzo l) { super(l, 20, 20); }
        public Boolean isSeleccionado() { return sel; }
        public void setSeleccionado(Boolean s) { sel = s; }
    }

    @Test
    public void outlinesTakeTheSpriteWidth() {
        final List<Rect> rects = new ArrayList<>();
        // Records each rectangle handed to drawRect instead of painting it, so the outlines can be
        // compared as text.
        Canvas c = new Canvas() {
            @Override
            public void drawRect(Rect r, Paint p) { rects.add(r); }
        };
        Lienzo l = new Lienzo(ctx);
        SpPosicion pos = new SpPosicion(l, null, 30, 20);
        pos.setPos(5, 5);
        pos.paint(c);
        new SpritePadre(l, 40, 10).paint(c);
        // The position sprite at 5,5 with size 30 by 20 gives right 5+30=35 and bottom 5+20=25;
        // the parent sits at the origin and spans its 40 by 10.
        assertEquals("[Rect(5, 5 - 35, 25), Rect(0, 0 - 40, 10)]", rects.toString());
    }

    @Test
    public void aBayGivenAfterLayoutGetsItsCellSize() {
        VisorConts v = new VisorConts(ctx);
        v.layout(0, 0, 600, 800);
        BayplaGrafico bp = new BayplaGrafico(BuqueContenedores.getBuquePequeno(), "1", 0, 0, 1, new Tematico(Tematico.POD));
        v.inicializar(bp, bp.getBaySel());
        // Only position sprites are checked; each cell's centre, x plus half the width and y plus
        // half the height, must resolve through getPos to the entity the sprite holds.
        for (Sprite s : ((Lienzo) find(v, Lienzo.class).get(0)).sprites) {
            if (s instanceof SpPosicion) {
                // 600 wide for 11 tiers plus 3 spare cells: 42 a cell, 40 without the gap.
                assertEquals(40, s.ancho);
                assertSame(((SpPosicion) s).entidad, v.getPos(s.x + s.ancho / 2, s.y + s.alto / 2, bp.getBaySel()));
            }
        }
    }

    @Test
    public void aHitBeforeAParentWithNoHitSelects() {
        LienzoSeleccionable l = new LienzoSeleccionable(ctx);
        Casilla c = new Casilla(l);
        c.setPos(10, 10);
        new SpritePadre(l, 30, 30).setPos(50, 50);
        // The selectable cell goes first and the canvas's registered sprites follow, so the hit at
        // 15,15 lands inside the cell (10 to 30) and not on the parent placed at 50,50.
        List<Sprite> sprites = new ArrayList<>();
        sprites.add(c);
        sprites.addAll(l.sprites);
        assertTrue(l.seleccionaSprite(sprites, 15, 15));
        assertTrue(c.sel);
    }
}
