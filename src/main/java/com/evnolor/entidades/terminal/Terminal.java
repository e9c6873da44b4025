package com.evnolor.entidades.terminal;

import com.evnolor.entidades.terminal.contenedor.Bloque;
import com.evnolor.entidades.terminal.contenedor.ot.Puerta;

import java.util.ArrayList;
import java.util.List;

/**
 * La Terminal contiene todos los objetos y elementos necesarios para su
 * funcionamiento. Todos los objetos tendr&aacute;n como referencia un objeto
 * Terminal
 */
public class Terminal {

    /**
     * Default name, kept whenever the constructor receives null.
     */
    String nombre = "Muelle Modelo Operaciones, S.L.";

    List<Bloque> bloques;
    List puertas;		//Control de puertas
    List contsStock;	//Contenedores en Stock sin asignar posición

    List admitases;		//Solicitudes (manifiestos) de contenedores en stock/buque/tren
    /**
     * Static, so it is shared by every Terminal. Each new Terminal replaces it with a fresh list
     * and drops agents added through earlier instances.
     */
    static List<Empresa> agentes; // Empresas protodeclaradas

    public Terminal(String nombre) {

	// A null name keeps the default instead of clearing it.
	if (nombre != null)
	    this.nombre = nombre;

	// Must run before any add or get method, since all of them use these lists.
	incializar();
    }

    private void incializar() { // Modo test
	contsStock = new ArrayList();
	admitases = new ArrayList();
	bloques = new ArrayList();
	puertas = new ArrayList();

	agentes = new ArrayList();

	// Agentes tests
	agentes.add(new Empresa("A00000000", "ALFA CONSIGNA, S.L.", ""));
	agentes.add(new Empresa("B00000001", "BETA LOGISTICA NAVAL", ""));
	agentes.add(new Empresa("B00000002", "GAMMA ESTIBA", ""));
    }

    private void test() {

    }

    protected void addBloque(Bloque b) {
	bloques.add(b);
    }

    /**
     * No range check, so an index outside the list throws IndexOutOfBoundsException.
     */
    public Bloque getBloque(int index) {
	return bloques.get(index);
    }

    public void addAdmitase(Admitase ad) {
	admitases.add(ad);
    }

    /**
     * Replaces the list created by the constructor, so any earlier admitase is discarded.
     */
    public static Terminal testGetTerminal() {
	Terminal t = new Terminal("Muelle Modelo Operaciones, S.L.");
	// Control de puertas
	t.getPuertas().add(Puerta.testGetPuerta(t));
	// Solicitudes de contenedores de autorización de entrada
	t.admitases = Admitase.testGetAdmitases(10);
	return t;
    }

    public List getPuertas() {
	return puertas;
    }

}
