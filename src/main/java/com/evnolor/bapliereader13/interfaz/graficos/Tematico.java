/*
 * Assigns colors to containers by a theme chosen at construction: destination (POD), origin (POL)
 * or weight band. getColor asks the ChangeColorListener for the container's theme value, then
 * checkColor finds or creates the ColorTematico for that value, so colors are handed out in order
 * of first appearance. cDef is static, so building any Tematico replaces the palette seen by every
 * instance.
 */
package com.evnolor.bapliereader13.interfaz.graficos;

import android.graphics.Color;

import com.evnolor.entidades.terminal.contenedor.ContenedorCargado;
import com.evnolor.graficos.ChangeColorListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Coloreador de contenedores
 */
@SuppressWarnings("rawtypes")
public class Tematico implements Serializable {
	public static final int POD = 0;
	public static final int POL = 1;
	public static final int WEIGHT = 2;
	public static final String[] tematicos = {"POD", "POL", "WEIGHT"};

	static Integer[] cDef;

	/**
	 * Tipo de temático: POD, POL o WEIGHT
	 */
	Integer tipo;
	List tematic = new ArrayList();
	ChangeColorListener li;


	public Tematico(Integer tipo) {
        this.tipo = tipo;

        // A tipo other than POD, POL or WEIGHT leaves cDef as it was.
        switch (tipo) {
            case POD:
            case POL:
                cDef = new Integer[]{Color.CYAN, -16737843, Color.MAGENTA, -53434726,
                        Color.GREEN, Color.YELLOW, -4236287, -10522554,
                        -45291267, 1231287, -15291267, -5291267,
                        -95291267};
                break;
            case WEIGHT:
                cDef = new Integer[]{Color.GREEN, Color.YELLOW, Color.RED,
                        Color.BLUE
                };
                break;
        }
        setColorListener(new ChangeColorListener() {
            @Override
            public Object updateValor(Object cont) {
                ContenedorCargado c = (ContenedorCargado) cont;
                String valor;
                switch (Tematico.this.getTipo()) {
                    case POD:
                        valor = c.getDescarga();
                        break;
                    case POL:
                        valor = c.getOrigen();
                        break;
                    case WEIGHT:
                        // Bands: 9999 is LIGHT, 10000 is MEDIUM and 20000 is HEAVY; a null, zero
                        // or negative weight stays INDET.
                        valor = "INDET";
                        if (c.getPeso() != null) {
                            if (c.getPeso().intValue() > 0 && c.getPeso().intValue() < 10000) {
                                valor = "LIGHT";
                            } else if (c.getPeso().intValue() >= 10000 && c.getPeso().intValue() < 20000) {
                                valor = "MEDIUM";
                            } else if (c.getPeso().intValue() >= 20000) {
                                valor = "HEAVY";
                            }
                        }
                        break;
                    default:
                        valor = "INDET";
                }
                return valor;
            }

        });
    }

    public int getSize() {
        return tematic.size();
    }


    /**
     * @return
     */
    public List getTemas() {
        return tematic;
    }


    private Integer checkColor(Object newTema, boolean inc) {
        ColorTematico tSel=null;
        for (ColorTematico c : (List<ColorTematico>) tematic) {
            // The lookup uses the stored value's equals, so two equal strings share one color.
            if (c.getEntidad() != null && c.getEntidad().equals(newTema)) {

                tSel = c;
                break;
            }
        }
        if (tSel == null) {
            // sin colores predefinidos suficientes se usa blanco
            Integer newColor;
            // The n-th new value takes cDef[n]; with the 13 POD/POL colors, a 14th distinct value
            // gets white.
            if (tematic.size() < cDef.length) {
                newColor = cDef[tematic.size()];
            } else {
                newColor = Color.WHITE;
            }
            tSel = new ColorTematico(newTema, newColor, false);
            tematic.add(tSel);
        }
        // Units are counted only when inc is true, so plain lookups leave the tallies unchanged.
        if (inc) {
            tSel.incUnidades();
        }

        return tSel.getColor();
    }

	public List<ColorTematico> getColores() {
		return tematic;
	}


	public void setColorListener(ChangeColorListener li) {
		this.li = li;
	}

	public Integer getColor(Object entidad, boolean inc) {
		// Replacing the listener with setColorListener changes which value is themed.
		return checkColor(li.updateValor(entidad), inc);
	}

	public Object getEntidadTematizada(int indice){
		// The index follows the order in which the values first appeared.
		return tematic.get(indice);
	}

    public Integer getTipo() {
        return tipo;
    }

}
