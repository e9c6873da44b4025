/*
 * Standalone field base that keeps its own index, names, type codes and lookup settings, writes
 * values to the DataSet slot at its index and then marks itself changed. Its static helpers take
 * and return Campo arrays, not CampoOld. For the shared names the type codes have the same values
 * as in Cam, while 4 here is TD_AUTONUMERIC.
 */
package com.evnolor.dataset;

public abstract class CampoOld {
	/*Atributos*/
	/*Archivo de datos*/
	protected int indice;
	protected int indiceDB;
		/*Identificaciones*/
	protected String nombre;//Encabezado el campo
	/*Tipos de Campo*/
	public static final int TC_DATO=1; 
	public static final int TC_LOOKUP=2; 
	public static final int TC_CALCULATED=3; 
	protected int tipoCampo;
	/*Tipos de Datos*/
	public static final int TD_INTEGER=1; 
	public static final int TD_TEXT=2;  
	public static final int TD_BOOLEAN=3; 
	public static final int TD_AUTONUMERIC=4; 
	public static final int TD_DOUBLE=5; 
	public static final int TD_DATE=6; 
	public static final int TD_LONG=7; 
	public static final int TD_MEMO=8; 
	protected int tipoDato;
	protected String etiqueta;//Texto a mostrar en pantalla
	protected DataSet dataset;
	/**
	 * Defaults to 10 and has no setter here.
	 */
	protected int displayWidth=10;//Ancho por defecto
	/*Atributos para LookUp*/
	    protected int indiceKey;
	    protected String luNomTabla;
	    protected DefaultDS  luDataSet; // LookUp DataSet
	    protected int luIdRes;
	    protected int luNomRes;

	    /**
	     * Set by campoCambiado and cleared only by calling setValorCambiado(false).
	     */
	    protected boolean valorCambiado=false;


	    public void campoCambiado(){
	    	valorCambiado=true;
	    }

	    /**
	     * The constructor does not set the lookup attributes, so they keep Java defaults (0 and
	     * null) unless a subclass assigns them.
	     */
	    public CampoOld(int indice,String nombre,int tipoDato,String etiqueta,int tipoCampo, int indiceDB, DataSet dataset){
			this.indice=indice;
			this.nombre=nombre;
			this.tipoDato=tipoDato;
			this.etiqueta=etiqueta;
			this.tipoCampo=tipoCampo;
			this.indiceDB=indiceDB;
			this.dataset=dataset;
	    }

		/**
		 * Uses the same last-match-wins name lookup as Campo.getCamposPorNombre, and unmatched
		 * names stay null.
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

		public static String[] getEtiquetas(Campo[] campos) {
			String[] resultado= new String[campos.length];
			for(int i=0; i<campos.length;i++){
				if (campos[i]!=null) resultado[i]=campos[i].getEtiqueta();
				else resultado[i]="";
			}		
			return resultado;
		}

		/**
		 * A null entry becomes "" and prints a notice naming its position to standard output.
		 */
		public static String[] getNombres(Campo[] campos) {
			String[] resultado= new String[campos.length];
			for(int i=0; i<campos.length;i++){
				if (campos[i]!=null) resultado[i]=campos[i].getNombre();
				else {resultado[i]="";System.out.println("Error en Campo.getNombre. Campo "+i+" no inicializado.");}
			}		
			return resultado;
		}

		/**
		 * A null field gives "" in its slot.
		 */
		public static Object[] getValores(Campo[] campos) {
			Object[] resultado= new Object[campos.length];
			for(int i=0; i<campos.length;i++){
				if (campos[i]!=null) resultado[i]=campos[i].getValor();
				else resultado[i]="";
			}		
			return resultado;
		}

		/**
		 * Prints the name and the two numeric type codes, each on its own line.
		 */
		public void log(){
			/*Escribe datos sobre el campo en la salida estándar*/
			System.out.println("Campo :"+this.getNombre()+"\nTipoCampo: "+this.getTipoCampo()+"\nTipoDato: "+this.getTipoDato());
		}
	   
 	    public int getIndice(){
			return indice;
		}

 	   public int getIndiceDB(){
		return indiceDB;
		}

		public String getEtiqueta() {
			return etiqueta;
		}

		public String getNombre(){
	        return nombre;
	    }

	    public void setNombre(String nombre){
	    	this.nombre=nombre;
	    }

	    public abstract String getValorString();
	    public abstract Object getValor();
	    public abstract void setValor(String valorStr);

	    /**
	     * Null unless a subclass sets it, since the constructor leaves it unset.
	     */
	    public DefaultDS getLuDataSet(){
	        return luDataSet;
	    }

	    public int getTipoDato(){
			return tipoDato;
		}

		public void setTipoDato(int tipoDato) {
			this.tipoDato = tipoDato;
		}

	    public void setEtiqueta(String etiqueta) {
			this.etiqueta = etiqueta;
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

	    public void setIndiceDB(int indiceDB) {
			this.indiceDB = indiceDB;
		}
	    
	    /**
	     * The comparison is by reference, so a different but equal object, such as a new Integer 5
	     * replacing another Integer 5, still writes and flags the change; only the identical
	     * reference is skipped. getValor is abstract, so the comparison uses whatever the subclass
	     * returns.
	     */
	    public void setValor(Object valor){
	    	if (valor!=this.getValor()){
    	    	this.dataset.setValue(indice,valor);
    	    	campoCambiado();
	    	}	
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
}
