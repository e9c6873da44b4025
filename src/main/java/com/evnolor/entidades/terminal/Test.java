/*
 * Builds a small test terminal from the console and supplies random port, container, type,
 * shipowner, reference and DUT strings drawn from fixed tables.
 */
package com.evnolor.entidades.terminal;

import com.evnolor.entidades.terminal.contenedor.Bloque;

import java.util.Random;

/**
 * Clase test el entorno POJOS
 */
public class Test {

    // Puertos
    private final static String[] ports = new String[]{"ESLPA",
	"ESSCT", "ESACE", "ESTAR", "ESBCN", "USHOU",
	"PAMIT", "CAMTR", "MXVER"};
    // Series de contenedores
    private final static String[] seriesCont = new String[]{"EMTU",
	"NOWU", "NODU", "HLXU",
	"GESU", "CRXU", "PVDU", "TCNU", "IMLU"};
    // Tipos de contenedor
    private final static String[] tiposCont = new String[]{"2EG1",
	"4EG1", "25P5", "22G1", "42G1",
	"45G1", "LEG1", "22T6"};
    // Armadores
    private final static String[] arms = new String[]{"NIS", "MSE",
	"NOD",
	"HLC", "HSD", "GPM", "ZIM"};

    /**
     * Passing null keeps the terminal's default name. The admitases list is replaced with 60
     * generated requests, and a random container is placed at 1,1,1 of a test block before the
     * block is printed.
     */
    public static void main(String[] args) { // Creará toda la terminal partiendo de la creación de un objeto Terminal
	System.out.println("Comienza el Test");
	Terminal t = new Terminal(null);

	t.admitases = Admitase.testGetAdmitases(60);
	Bloque b = Bloque.getBloqueTest();
	t.addBloque(b);

	b.setContenedor(Contenedor.getRandomCont(), 1, 1, 1);
	System.out.println(b.toString());
    }

    /**
     * nextInt's bound is exclusive, so every index from 0 to length-1 can be picked.
     */
    public static String getRandomPort() {
	Random random = new Random();
	int res = random.nextInt(ports.length);
	return ports[res];
    }

    /**
     * The series code is followed by two unpadded numbers, 0–9998 and 0–998. For example, NOWU
     * with 42 and 7 gives NOWU427, so the length of the result varies.
     */
    public static String getRandomCont() {
	Random r = new Random();
	Random r2 = new Random();
	return seriesCont[r.nextInt(seriesCont.length)]
	    + r2.nextInt(9999) + r2.nextInt(999);
    }

    public static String getRandomTipoCont() {
	Random random = new Random();
	int res = random.nextInt(tiposCont.length);
	return tiposCont[res];
    }

    public static String getRandomArm() {
	Random random = new Random();
	int res = random.nextInt(arms.length);
	return arms[res];
    }

    /**
     * The shipowner code is followed by an unpadded number from 0 to 9998. For example, ZIM with
     * 15 gives ZIM15.
     */
    public static String getRandomReferencia() {
	Random r = new Random();
	Random r2 = new Random();
	return arms[r.nextInt(arms.length)] + r2.nextInt(9999);
    }

    /**
     * SIMA is followed by an unpadded number from 0 to 9998.
     */
    public static String getRandomDUT() {
	Random random = new Random();
	return "SIMA" + random.nextInt(9999);
    }

}
