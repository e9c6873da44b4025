/*
 * Date-and-time field kept as a Date, which parses and displays through the inherited
 * displayFormat, set here to day/month/year hours:minutes.
 */
package com.evnolor.dataset;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeField extends Campo {

    /*Constructor*/
	public DateTimeField(int indice,String nombre,String etiqueta,int tipoCampo, int indiceDB, DataSet dataset){
		super(indice,nombre,Campo.TD_DATETIME,etiqueta,tipoCampo, indiceDB, dataset);
		this.displayWidth=15;
		this.displayFormat="dd/MM/yyyy HH:mm";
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
     * Empty text stores null. When parsing fails, the text and the pattern are reported three ways
     * (standard output, the dataset log if one exists, and a dataset message) before null is
     * stored.
     */
    public void setValor(String valor){
    	if (!("".equals(valor))){
    		SimpleDateFormat myFormat=new SimpleDateFormat(displayFormat);
            try {
            Date fecha=myFormat.parse(valor);
			setValor(fecha);
			} catch (ParseException e) {
				System.out.println("Error en parse DateTimeField.setValor"+"\n "+valor+"\n"+displayFormat+"\n"+valor.getClass());
                writteLine("Error en parse DateTimeField.setValor\n "+valor+"\n"+displayFormat+"\n"+valor.getClass());
                dataset.showMessage("Error en parse DateTimeField.setValor\n "+valor+"\n"+displayFormat+"\n"+valor.getClass(),10);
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

    /**
     * Requires a non-null value. getTime is divided in long arithmetic, so the result is whole
     * hours since the epoch: 5,400,000 ms gives 1.0, not 1.5.
     */
    public double getHoras(){
    	//La fecha la recogemos por millis y nos quedamos con las horas
    	return ((Date)getValor()).getTime() /(60*60*1000);
    }

}
