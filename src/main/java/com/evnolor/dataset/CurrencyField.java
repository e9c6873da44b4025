package com.evnolor.dataset;

import java.text.DecimalFormat;

public class CurrencyField extends DoubleField {
//Currency Field en formato de moneda

	//El formato de moneda por defecto es €
	String simbol;
	/**
	 * Always used for formatting; simbol is never read here.
	 */
	String formatCurrency="#,##0.00 \u20ac";
		
	
	public CurrencyField( int indice, String nombre, String etiqueta, int tipoCampo, int indiceDB, DataSet dataset){
		super( indice,  nombre, etiqueta, tipoCampo, indiceDB,  dataset);
	}

public CurrencyField (int indice,String nombre,int tipoDato,String etiqueta,int tipoCampo,int indiceDB,DataSet dataset, int indiceKey, String nomTaRes, int idRes, int nomRes){    	
	super(indice,nombre,tipoDato,etiqueta,tipoCampo, indiceDB, dataset, indiceKey, nomTaRes, idRes, nomRes);
}

@Override	
public String getValorFormated(Object valor){
		// A new formatter is built on each call. A non-numeric value yields "" instead of
		// throwing.
		DecimalFormat formateador=new DecimalFormat(this.formatCurrency);
		String s;
       if (valor!=null) {
    	   s = "";
    	   try{
            s = formateador.format(valor);  
    	   } catch (IllegalArgumentException iae){
    		   //Si el valor cargado no es un numero devuelve s = ""
    	   }
        } else {s = "";}
       return s;
	}


}
