/*
 * Draws one loaded container as a cell with a black 1-pixel border around its fill color, plus
 * markers for HC, MMPP and reefer containers and optional weight text. The fill is fixed at
 * construction: light gray if the container is selected, otherwise the color the lienzo's Tematico
 * assigns without counting units. The lienzo therefore needs a Tematico before any of these
 * sprites is built.
 */
package com.evnolor.bapliereader13.interfaz.graficos;

import android.graphics.Canvas;
import android.graphics.Color;

import com.evnolor.entidades.terminal.contenedor.ContenedorCargado;

public class SpContenedor extends Sprite {

	protected ContenedorCargado entidad;
	protected boolean culo;
	protected boolean mostrarPeso;
	protected Lienzo lienzo;

	/**
	 * Constructor.
	 *
	 * 
	 * @param lienzo El lienzo al que pertenece este sprite
	 */
	public SpContenedor(Lienzo lienzo, ContenedorCargado c, int ancho, int alto,
			boolean culo) {
		super(lienzo, ancho, alto);
		this.lienzo = lienzo;
		this.entidad = c;
		this.culo = culo;
		if (c.isSeleccionado()) {
			color = Color.LTGRAY;
		} else {
			color = lienzo.getTematico().getColor(c, false);
		}
	}

	/**
	 * usado para mostrar el sprite
	 *
	 * @param g Graphics context.
	 */
	public void paint(Canvas g) {
		p.setColor(Color.BLACK);
		g.drawRect(x, y, x + ancho, y + alto,p);
		p.setColor(color);
		g.drawRect(x + 1, y + 1, x + ancho - 1, y + alto - 1,p);


		if (mostrarPeso && !culo) {
			p.setColor(Color.BLACK);
			// The weight is shown in whole thousands, so 23500 becomes 23, with text half the cell
			// width.
			p.setTextSize(ancho / 2);
			if (entidad.getPeso() != null)
				g.drawText(String.valueOf(entidad.getPeso().intValue() / 1000), x + ancho / 4,
						y + alto / 2, p);
		}
		if (entidad.esHC()) {
			p.setColor(Color.BLACK);
			// Marker sides use integer division, so a 25-pixel width gives 25/10*2 = 4.
			g.drawRect(x, y + alto - alto / 10 * 2, x + ancho / 10 * 2+1, y + alto,p);
		}
		if (entidad.isMmpp()) {
			p.setColor(Color.RED);
			g.drawRect(x + 1, y + 1, x+ancho / 10 * 2, y + alto / 10 * 2,p);
		}
		if (entidad.isReefer()) {
			p.setColor(Color.WHITE);
			g.drawRect(x + ancho - ancho / 10 * 2, y + alto - alto / 10 * 2, x + ancho - 1, y + alto - 1,p);
		}

		// crucetas de contenedor cubierto
		if (!entidad.es20() && culo) {
			p.setColor(Color.BLACK);
			g.drawLine(x, y, x + ancho, y + alto,p);
			g.drawLine(x + ancho, y, x, y + alto,p);
		}
	}

	public void muestraPeso() {
		mostrarPeso = true;
	}
}
