/*
 * Assigns colours to values on a first-come basis for thematic colouring. getColor passes an
 * object through the ChangeColorListener and looks up the resulting value in tematic, whose
 * positions index the nine default colours. Each new value takes the next free colour, and any
 * value beyond the ninth gets white. setColorListener must be called before getColor.
 */
package com.evnolor.graficos;

import java.awt.Color;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class Tematico implements Serializable {
    /**
     * Palette shared by all instances; position n is the colour of the n-th distinct value seen.
     */
    private static Color[] cDef={Color.CYAN,Color.GREEN,Color.PINK,Color.GRAY,
            Color.YELLOW,Color.RED,Color.BLUE,Color.MAGENTA,Color.ORANGE};
    boolean degradado;
    ChangeColorListener li; //listener para poner el color


    /**
     * Distinct values in order of first appearance; matches use equals through indexOf.
     */
    List<Object> tematic = new ArrayList<>();

    int valorTematico =0;

    public int getValorTematico() {
        return valorTematico;
    }
    public void setValorTematico(int valorTematico) {
        this.valorTematico = valorTematico;
    }

    /**
     * The first value gets CYAN and the second GREEN; a repeat of the first gets CYAN again, and a
     * tenth distinct value gets WHITE without being stored.
     */
    private Color checkColor(Object newTema){
        Color colorSel;

        Integer indice=tematic.indexOf(newTema);
        if(indice>=0){
            colorSel=cDef[indice];
        }else if(tematic.size()<cDef.length){
            colorSel=cDef[tematic.size()];
            tematic.add(newTema);
        }else{
            System.out.println("No se ha podido crear el tematico para: "+newTema);
            colorSel=Color.WHITE;
        }
        return colorSel;
    }

    public void setColorListener(ChangeColorListener li){
        this.li=li;
    }

    public Color getColor(Object o){
        return checkColor(li.updateValor(o));
    }

    public List getTemas(){
        return tematic;
    }

    /**
     * Returns the shared array itself, not a copy.
     */
    public static final Color[] getColorsDef(){
        return cDef;
    }

    /**
     * Subclasses list the themes they can show.
     */
    public abstract String[] getOpcionesTematico();
}
