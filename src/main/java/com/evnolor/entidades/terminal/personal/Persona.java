/*
 * Worker identified by dni, with a name and a chapa number; the constructor leaves categorias
 * null.
 */
package com.evnolor.entidades.terminal.personal;

public class Persona {
    String dni;
    String nombre;
    Integer chapa;
    Integer[] categorias;

    public Persona(String dni,String nombre,Integer chapa){
        this.dni=dni;
        this.nombre=nombre;
        this.chapa=chapa;
    }

    public String getDni() {
        return dni;
    }

    public String getNombre() {
        return nombre;
    }

    public Integer getChapa() {
        return chapa;
    }

}
