package com.evnolor.entidades.terminal.interfaces;

/**
 * Interfaz para los objetos que pueden encontrarse en el campa.
 */
public interface UbiCampaInt {

    /**
     * Six level labels, so only heights 0 to 5 can be indexed here; a value of 6 or more would
     * throw ArrayIndexOutOfBoundsException.
     */
    char[] DesAlturas={'A','B','C','D','E','F'};

    /**
     * Si el objeto esta ubicado en el campa.
     * @return true si esta ubicado.
     */
    boolean isUbicado();

    /**
     * Establece coordenadas de ubicacion en el campa la entidad.
     * @param bloque numero de bloque.
     * @param calle
     * @param modulo
     * @param altura nivel.
     */
    void setUbicacion(int bloque, int calle, int modulo, int altura);

    /**
     * Devuelve el nivel.
     * @return Integer.
     */
    int getAltura();

    /**
     * Devuelve el numero de bloque
     * @return Integer
     */
    int getBloque();

    /**
     * Devuelve el numero de calle.
     * @return Integer.
     */
    int getCalle();

    /**
     * Devuelve el modulo
     * @return Integer
     */
    int getModulo();
}
