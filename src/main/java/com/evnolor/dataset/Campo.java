/*
 * Abstract dataset field whose value lives in the owning DataSet at the field's index; it is read
 * through getValor, written through setValor and reported to one optional ChangeListener. When a
 * Calculable is set, subclasses compute the value instead of reading the slot. Lookup fields also
 * keep a second DefaultDS with key and result column indexes. Static helpers select fields from
 * arrays by name or index and pull labels, names or values from them.
 */
package com.evnolor.dataset;

/**
 * Clase abstracta que define un campo de la base de datos sobre la que trabajara el dataset
 */
public abstract class Campo extends Cam{
	/*Tipos de Campo*/
    public static final int TC_DATO=1;
    /**
     * Field-kind codes stored in tipoCampo; CalculatedField always uses TC_CALCULATED.
     */
    public static final int TC_LOOKUP=2;
    public static final int TC_CALCULATED=3;
    public static final int TC_AUTONUMERIC=4;
    protected  Object valorLookUp; //Si es lookup guarda aquí el valor.
    protected String displayFormat;
    /**
     * When non-null, BooleanField, DateField and DateTimeField return calc.getCalcValue instead of
     * the dataset slot.
     */
    Calculable calc=null;
	private ChangeListener cl;  //Change Listener
    /**
     * setValor does not change this flag; only setValorCambiado sets it.
     */
    protected boolean valorCambiado=false;
    protected boolean editable=true;
    protected String nombre;
    protected int tipoCampo;
    protected int indiceDB;
    protected DataSet dataset;
    protected DefaultDS luDataSet; // LookUp DataSet
    protected int displayWidth;
    boolean visible = true;
    /*Atributos para LookUp*/
    protected int indiceKey;
    protected String luNomTabla;
	protected int luIdRes;
	protected int luNomRes;

    /**
     * Scans every id field of the dataset and returns true if any of them shares this field's
     * index, so an empty id list gives false.
     */
    public boolean isFieldId(){
    	boolean res=false;
    	for (Campo cId:this.dataset.getFieldsId()){
    		if (cId.getIndice()==this.indice) res = true;
    	}
    	return res;
    }

    public Campo(int indice,String nombre,int tipoDato,String etiqueta,int tipoCampo,int indiceDB,DataSet dataset){
    	super(etiqueta, indice, tipoDato);
		this.nombre=nombre;
		this.tipoCampo=tipoCampo;
		this.indiceDB=indiceDB;
		this.dataset=dataset;
		// Makes the owning dataset the default lookup dataset. Because of the cast, the dataset
		// must be a DefaultDS, or a ClassCastException is thrown.
		this.luDataSet = (DefaultDS) dataset;
		this.displayWidth=10;
    }

    /**
     * Lookup constructor that replaces luDataSet with the given lookup dataset and takes its table
     * name from it, so that dataset must not be null.
     */
    public Campo(int indice,String nombre,int tipoDato,String etiqueta,int tipoCampo, int indiceDB, DataSet dataset, int indiceKey, DefaultDS luDataSet, int idRes, int nomRes){
    	this(indice,nombre,tipoDato,etiqueta,tipoCampo, indiceDB, dataset);
    	this.indiceKey=indiceKey;
    	this.luDataSet=luDataSet;
    	this.luNomTabla=luDataSet.getTableName();
    	this.luIdRes=idRes;
    	this.luNomRes=nomRes;
    }

    public abstract Object getValor();

    public void writteLine(String s){
    	if (dataset.getLog()!=null) dataset.getLog().writteLine(s);
    }


	/**
	 * For each requested name this keeps the last field in campos with that name, and a name with
	 * no match leaves null. For example, names {"a","x"} over fields a and b give {a, null}.
	 */
	public static Campo[] getCamposPorNombre(Campo[] campos, String[] nombres) {
		Campo[] resultado= new Campo[nombres.length];
		for(int n=0;n<nombres.length;n++){
			String nombre=nombres[n];
			for(int i=0; i<campos.length;i++){
				Campo campo=campos[i];
				if (campo.getNombre().equals(nombre)) resultado[n]=campo;
			}
		}
		return resultado;
	}

	/**
	 * Matches the same way by index, unboxing the Integer for the comparison.
	 */
	public static Campo[] getCamposPorIndice(Campo[] campos, Integer[] indices) {
		Campo[] resultado= new Campo[indices.length];
		for(int n=0;n<indices.length;n++){
			Integer indice=indices[n];
			for(int i=0; i<campos.length;i++){
				Campo campo=campos[i];
				if (campo.getIndice()==indice) resultado[n]=campo;
			}
		}
		return resultado;
	}

	/**
	 * A null entry yields an empty label, so the result contains no nulls.
	 */
	public static String[] getEtiquetas(Campo[] campos) {
		String[] resultado= new String[campos.length];
		for(int i=0; i<campos.length;i++){
			if (campos[i]!=null) resultado[i]=campos[i].getEtiqueta();
			else resultado[i]="";
		}
		return resultado;
	}

	public static String[] getNombres(Campo[] campos) {
		String[] resultado= new String[campos.length];
		for(int i=0; i<campos.length;i++){
			if (campos[i]!=null) resultado[i]=campos[i].getNombre();
			else {resultado[i]="";System.out.println("Error en Campo.getNombre. Campo "+i+" no inicializado.");}
		}
		return resultado;
	}

	/**
	 * A null field gives "" rather than null in its position.
	 */
	public static Object[] getValores(Campo[] campos) {
		Object[] resultado= new Object[campos.length];
		for(int i=0; i<campos.length;i++){
			if (campos[i]!=null) resultado[i]=campos[i].getValor();
			else resultado[i]="";
		}
		return resultado;
	}

	public void log(){
		/*Escribe datos sobre el campo en la salida estándar*/
		System.out.println("Campo :"+this.getNombre()+"\nTipoCampo: "+this.getTipoCampo()+"\nTipoDato: "+this.getTipoDato());
	}

	public abstract String getValorFormated(Object valor);

    public String getNombre(){
    	return nombre;
    }

    public void setNombre(String nombre){
    	this.nombre=nombre;
    }

    public abstract String getValorString();

    public DefaultDS getLuDataSet(){
    	return this.luDataSet;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public int getTipoCampo() {
        return tipoCampo;
    }

    public void setTipoCampo(int tipoCampo) {
        this.tipoCampo = tipoCampo;
    }

   /**
    * Devuelve el nombre de la tabla de búsqueda si el campo es LookUp
    * @return String que contiene el nombre de la tabla.
    */
    public String getLuNomTabla(){
    	return luNomTabla;
    }

/**
 * El indiceKey es el número de campo en el caso del LookUp es el campo clave de la tabla a buscar en el DataSet
 * enlazado.
 */
    public int getIndiceKey(){
		return indiceKey;
	}

    public boolean isVisible(){
        return visible;
    }

    public void setVisible(boolean visible){
    	this.visible=visible;
    }

    public int getIndiceSource(){
        return indiceDB;
    }

    public void setIndiceSource(int indiceDB){
		this.indiceDB = indiceDB;
	}

    /**
     * The old value is read before the write so that the listener receives both. The event fires
     * on every call, even when the new value equals the old one.
     */
    public void setValor(Object valor){
    	Object oldValue=getValor();
    	this.dataset.setValue(getIndice(),valor);
    	fireDataChange(oldValue, valor);
    }

    public int getLuId(){
    	return luIdRes;
    }

    public int getLuRes(){
    	return luNomRes;
    }


    public int getDisplayWidth() {
		return displayWidth;
	}

	public DataSet getDataSet(){
		return this.dataset;
	}

	public boolean isValorCambiado(){
		return valorCambiado;
	}

	public void setValorCambiado(boolean valorCambiado){
		this.valorCambiado = valorCambiado;
	}

	public void setDisplayWidth(int displayWidth) {
		this.displayWidth = displayWidth;
	}

	public abstract void setValor(String valorStr);

	public void setCalculo(Calculable calc){
		this.calc=calc;
	}

	/**
	 * There is a single listener: setChangeListener replaces any previous one, and null turns
	 * events off.
	 */
	public void fireDataChange(Object oldValue, Object newValue){
		if (cl!=null) cl.onChange(oldValue, newValue);
	}

	public void setChangeListener(ChangeListener ocl) {
		this.cl=ocl;
	}
}
