/*
 * Boolean field that reads the dataset slot at its index, or an attached calculation, and shows
 * the value through a two-entry label array: entry 0 for true, entry 1 for false.
 */
package com.evnolor.dataset;

public class BooleanField extends Campo {
	private String[] displayValues={"Si","No"};

    /*Constructores*/
	public BooleanField(int indice,String nombre,String etiqueta,int tipoCampo, int indiceDB, DataSet dataset){
		super(indice,nombre,Campo.TD_BOOLEAN,etiqueta,tipoCampo, indiceDB, dataset);
	}

	public void setDisplayValues(String[] values){
		this.displayValues=values;
	}

    public String getValorString(){
    	return  (getValor() == null?"" : ((Boolean)getValor()).booleanValue()? displayValues[0]:displayValues[1] );
    }

    public Object getValor(){
    	return (calc==null?(Boolean) dataset.getValue(getIndice()):calc.getCalcValue(getDataSet()));
    }

    /**
     * Only the exact text "true" counts as true, and anything else, including "True", stores
     * false. The write happens only when the stored value differs, so repeating a value fires no
     * change event.
     */
    public void setValor(String valor){
    	if ("true".equals(valor)) {
    		if (!Boolean.TRUE.equals(dataset.getValue(getIndice()))){
    			setValor(Boolean.valueOf(true));
    		}
    	}else{
    		if (!Boolean.FALSE.equals(dataset.getValue(getIndice()))){
    			setValor(Boolean.valueOf(false));
    		}
    	}
    }

    public String getValorFormated(Object valor){
	   return (valor!=null?(((Boolean)valor).booleanValue()?displayValues[0]:displayValues[1]):"");
    }

}
