package com.evnolor.bapliereader13.interfaz.graficos;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.evnolor.entidades.terminal.contenedor.Posicion;

/**
 * Draws the outline of a position in black.
 */
public class SpPosicion extends Sprite {

	protected Lienzo lienzo;
	protected Posicion entidad;
	private Paint p;

	/**
	 * Constructor.
	 *
	 * @param lienzo El lienzo al que pertenece este sprite
	 * @param pos Posición representada
	 */
	public SpPosicion(Lienzo lienzo, Posicion pos, int ancho, int alto) {
		super(lienzo, ancho, alto);
		this.lienzo = lienzo;
		this.entidad = pos;
		color = Color.BLACK;
		p = new Paint();
	}

	/**
	 * usado para mostrar el sprite
	 *
	 * @param g Graphics context.
	 */
	public void paint(Canvas g) {
		p.setColor(color);
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(1);
		g.drawRect(new Rect(x, y, x + ancho, y + alto), p);// posicion
	}

}
