/*
 * Declares an object that exposes an identifier value and the name of that identifier.
 */
package com.evnolor.utiles;

public interface Identificable {
    
    Object getId();
    String getNameId();
    
}
