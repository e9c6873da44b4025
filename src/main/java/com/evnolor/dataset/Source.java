package com.evnolor.dataset;

/**
 * 
 * Clase que debe se extendida por cualquier origen de datos que vaya a utilizarse
 * con un DataSet. 
 * 
 */

public abstract class Source {
    protected String ruta ;
    /**
     * Defaults to true; no setter exists, so subclasses change it directly.
     */
    protected boolean autoCampos = true;  // indica si se crean los campos automáticamente o no
    
    /**
     * Opens the source at the given path with credentials; the result reports success.
     */
    public abstract Boolean conectar(String ruta, String user, String pass);
    
    public abstract Object traduceValor(int tipo, Object obj);

    public abstract Object[][] consultar(String SQL);
    
    public abstract Object[][] getParejasLookUp(String nomTabla, String nomIndice, String nomValor);
    
    /**
     * Looks up the display value for valor using field indexes of the lookup data set.
     */
    public abstract String getValorLookUp(DefaultDS ds, int idIndice, Object valor, int idValor);
    
    public abstract String getValorLookUp(String nomTabla, String nomIndice, Object valorIndice, String nomValor) ;

    public String getRuta() {
        return ruta;
    }

    public void setRuta(String ruta) {
        this.ruta = ruta;
    }

    public boolean isAutoCampos() {
        return autoCampos;
    }
    
    
}
