/*
 * A Contenedor placed by block, calle, module and height, exposing these through the UbiCampaInt
 * getters. setUbicacion writes all four at once; until then the Integer fields are null.
 */
package com.evnolor.entidades.terminal.contenedor;

import com.evnolor.entidades.terminal.Contenedor;
import com.evnolor.entidades.terminal.interfaces.UbiCampaInt;

public class ContUbicado extends Contenedor implements UbiCampaInt {

    /**
     * Stored as Integer but returned as int, so a getter called before its value is set throws
     * NullPointerException on unboxing.
     */
    Integer altura, bloque, calle, modulo;

    public ContUbicado() {
    }

    public ContUbicado(String matricula, String tipo, Integer peso, String armador, Boolean lleno, String origen, String descarga, String destino, Boolean reefer, Boolean mmpp, String clase, String onu, Integer temperatura, Boolean oog, Integer dimAlto, Integer dimAncho) {
        super(matricula, tipo, peso, armador, lleno, origen, descarga, destino, reefer, mmpp, clase, onu, temperatura, oog, dimAlto, dimAncho);
    }

    @Override
    public int getBloque() {
        return bloque;
    }

    public void setBloque(Integer bloque) {
        this.bloque = bloque;
    }

    @Override
    public int getCalle() {
        return calle;
    }

    public void setCalle(Integer calle) {
        this.calle = calle;
    }

    @Override
    public int getModulo() {
        return modulo;
    }

    public void setModulo(Integer modulo) {
        this.modulo = modulo;
    }

    @Override
    public int getAltura() {
        return altura;
    }

    public void setAltura(Integer altura) {
        this.altura = altura;
    }

    /**
     * Indexes DesAlturas by altura, so altura must be set and within that array's bounds, or this
     * throws.
     */
    public char getDesAltura() {
        return DesAlturas[altura];
    }

    @Override
    public String toString() {
        // Adds block, calle and module to the inherited text; altura is not printed.
        return super.toString() + "\n"
                + "Bloque: " + bloque
                + " Calle: " + calle
                + " Modulo: " + modulo;
    }

    @Override
    public void setUbicacion(int bloque, int calle, int modulo, int altura) {
        this.setBloque(bloque);
        this.setCalle(calle);
        this.setModulo(modulo);
        this.setAltura(altura);
    }

    @Override
    public boolean isUbicado() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
