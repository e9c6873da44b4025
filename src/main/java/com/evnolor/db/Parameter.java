package com.evnolor.db;

/**
 * Parámetro para una consulta
 * Tiene un valor del parámetro
 * Un índice posicional
 * Un operador
 * Y puede ser un filtro
 */
public class Parameter {
        public static final int OP_IGUAL = 0;
	public static final int OP_MENORIGUAL = 1;
	public static final int OP_MAYORIGUAL = 2;
	public static final int OP_NOGIUAL = 3;
	public static final int OP_MENOR = 4;
	public static final int OP_MAYOR = 5;
        
        /**
         * Only the first four operators have symbols; OP_MENOR and OP_MAYOR index past the end of
         * this array.
         */
        public static final String[] operadores = {"=","<=",">=","!="};
        
        boolean filter = false;
        int operador = OP_IGUAL;

	Object valor;
	/**
	 * Zero-based, unlike JDBC parameter positions, which start at 1.
	 */
	int indice;   // Indice posicional, de 0 a n-1 ; n=número de Parámetros

	/**
	 * Se crea el parámetro con su índice dentro de la secuencia y su valor
	 * @param indice
	 * @param valor
	 */

	public Parameter(int indice, Object valor){
		this.indice = indice;
		this.valor = valor;
	}

    public Parameter(int indice, Object valor,int operador){
		this(indice,valor);
		this.operador = operador;

	}

	public int getIndice(){
		return indice;
	}

	public Object getValor(){
        return valor;
	}

    public boolean isFilter() {
        return filter;
    }


    public void setFilter(boolean filter) {
        this.filter = filter;
    }


	public void setValor (Object valor) {
		this.valor = valor;
	}

    public int getOperador() {
        return operador;
    }

    public void setOperador(int operador) {
        this.operador = operador;
    }

}
