/*
 * Serializable ship record holding identity fields, measures and flag, with getters and setters
 * and equality based solely on id. The four-argument constructor sets the core fields, and the
 * seven-argument one chains to it before adding imo, eslora and gt.
 */
package com.evnolor.entidades.terminal;

import java.io.Serializable;
import java.util.Objects;

public class Buque implements Serializable{
    private String bandera;
    /**
     * Starts at 0, but the constructors assign whatever is passed, null included.
     */
    protected Integer numBays=0;
    private Integer id,eslora,gt;
    private String nombre,callSign,imo;
    
    public Buque(){

    }
    
    public Buque(Integer id,String nombre, String callSign , Integer numBays){
        this.id=id;
        this.nombre=nombre;
        this.callSign=callSign;
        this.numBays=numBays;
    }

    public Buque(Integer id, String imo, String callSign,String nombre, Integer eslora, Integer gt, Integer numBays){
        this(id,nombre,callSign,numBays);
        this.imo=imo;
        this.eslora=eslora;
        this.gt=gt;
    }

    public Integer getId(){
        return id;
    }
    
    public void setId(Integer id){
        this.id=id;
    }
    
    public String getNombre(){
        return nombre;
    }
    
    public void setNombre(String nombre){
        this.nombre=nombre;
    }
    
    public String getCallSign(){
        return callSign;
    }
    
    public void setCallSign(String callSign){
        this.callSign=callSign;
    }
    
    public Integer getNumBays(){
        return numBays;
    }
    
    public void setNumBays(int numBays){
        this.numBays=numBays;
    }

    public String getImo(){

        return imo;
    }

    public void setImo(String imo){
        this.imo=imo;
    }

    public Integer getEslora(){

        return eslora;
    }

    public void setEslora(Integer eslora){

        this.eslora=eslora;
    }

    public Integer getGt(){

        return gt;
    }

    public void setGt(Integer gt){

        this.gt=gt;
    }

    public String getBandera() {
        return bandera;
    }

    public void setBandera(String bandera) {
        this.bandera = bandera;
    }
    
    @Override
    public String toString(){
        // Null fields print as "null"; for example, the sample from testGetBuque gives "null GENOA
        // EXPRESS null null".
        return getId()+" "+getNombre()+" "+getCallSign()+" "+getNumBays();
    }

    @Override
    public int hashCode() {
        // Matches equals, which compares only id: id 5 gives 119 + 5 = 124, and a null id gives
        // 119.
        return 119 + Objects.hashCode(this.id);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Requires an exact class match, so a subclass instance never equals a plain Buque with
        // the same id.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Buque other = (Buque) obj;
        if (!Objects.equals(this.id, other.id)) {
            return false;
        }
        return true;
    }

    
    

    /**
     * Builds a sample ship with a null id, call sign and bay count. Since equality uses only id,
     * it equals any other Buque of the same class whose id is null.
     */
    public static Buque testGetBuque() {
        Buque b = new Buque(null,"GENOA EXPRESS",null,null);
        b.setImo("9626041");  
        b.setBandera("UK");
        return b;
    }
    
}
