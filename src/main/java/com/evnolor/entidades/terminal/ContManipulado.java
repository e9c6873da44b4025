/*
 * Container that also records when it was handled, as a Long; null means it has not been handled
 * yet.
 */
package com.evnolor.entidades.terminal;

public class ContManipulado extends Contenedor{
    public Long fManipulado;
    
    public ContManipulado(Long dManipulado,String matricula, String tipo, Integer peso, String armador, Boolean lleno, String origen, String descarga, String destino, Boolean reefer, Boolean mmpp, String clase, String onu, Integer temperatura, Boolean oog, Integer dimAlto, Integer dimAncho) {
        super( matricula,  tipo,  peso,  armador, lleno,  origen,  descarga,  destino,  reefer,  mmpp,  clase,  onu,  temperatura,  oog,  dimAlto,  dimAncho);
        this.fManipulado=dManipulado;
    }

    public long getFManipulado(){
        return fManipulado;
    }

    public void setFManipulado(long dManipulado){
        this.fManipulado=dManipulado;
    }

    /**
     * Handled means fManipulado is set; any call to setFManipulado makes this true.
     */
    public boolean isManipulado() {
        return this.fManipulado!=null;
      }

  
     @Override
    public String toString(){
    String res="No";
    if (isManipulado()) res="Si";
    return this.getMatricula()+" "+res;
    }
    
}
