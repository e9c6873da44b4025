/*
 * Truck record holding id, registration, weight and the transport company, with identity decided
 * by matricula alone.
 */
package com.evnolor.entidades.terminal;

public class Camion {
    Integer id;
    Empresa empTransporte;
    /**
     * Changing it through setMatricula changes equality and hash code, so it should not be changed
     * while the truck sits in a hash-based collection.
     */
    String matricula;
    Integer peso;

    public Camion(Integer id, String matricula, Integer peso,Empresa empTransporte) {
        this.id = id;
        this.matricula = matricula;
        this.peso = peso;
        this.empTransporte=empTransporte;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMatricula() {
        return matricula;
    }

    public void setMatricula(String matricula) {
        this.matricula = matricula;
    }

    public Integer getPeso() {
        return peso;
    }

    public void setPeso(Integer peso) {
        this.peso = peso;
    }

    public Empresa getEmpTransporte() {
        return empTransporte;
    }

    public void setEmpTransporte(Empresa empTransporte) {
        this.empTransporte = empTransporte;
    }

    /**
     * Two trucks are equal when their matricula values match, including when both are null; id,
     * peso and company are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Camion other = (Camion) obj;
        if ((this.matricula == null) ? (other.matricula != null) : !this.matricula.equals(other.matricula)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses only matricula, so equal trucks hash alike; a null matricula gives 19 * 7 = 133.
        int hash = 7;
        hash = 19 * hash + (this.matricula != null ? this.matricula.hashCode() : 0);
        return hash;
    }

    
    
}
