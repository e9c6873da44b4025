/*
 * Date field kept in the dataset as a Date, parsed from and shown as day/month/year text.
 */
package com.evnolor.dataset;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateField extends Campo {
    /**
     * This private field shadows Campo.displayFormat, so the inherited field stays unset for this
     * class.
     */
    private String displayFormat="dd/MM/yyyy";

    /*Constructor*/
	public DateField(int indice,String nombre,String etiqueta,int tipoCampo, int indiceDB, DataSet dataset){
		super(indice,nombre,Campo.TD_DATE,etiqueta,tipoCampo, indiceDB, dataset);
		this.displayWidth=15;
	}

    public String getValorString(){
		SimpleDateFormat myFormat=new SimpleDateFormat(displayFormat);
    	return  (getValor() != null? myFormat.format(getValor()) : "");
    }

    public Object getValor(){
    	return (calc==null?
           		     dataset.getValue(indice) : calc.getCalcValue(getDataSet()));
    }

    /**
     * Empty text stores null, and a parse failure prints a notice and stores null. A successful
     * parse calls the Object overload, which writes the Date and fires the change event.
     */
    public void setValor(String valor){
    	if (!("".equals(valor))){
    		SimpleDateFormat myFormat=new SimpleDateFormat(displayFormat);
            try {
            Date fecha=myFormat.parse(valor);
			setValor(fecha);
			} catch (ParseException e) {
				System.out.println("Error en parse DateField.setValor");
				super.setValor((Object)null); //Tratamiento del error
			}
    	}else{
    		super.setValor((Object)null);
    	}
    }

    public String getValorFormated(Object valor){
    	SimpleDateFormat myFormat=new SimpleDateFormat(displayFormat);
 	   return (valor!=null?myFormat.format(valor):"");
    }
}
