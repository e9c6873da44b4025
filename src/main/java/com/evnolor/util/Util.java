/*
 * Holds static string helpers: checkNull turns a null string into an empty one and returns any
 * other string unchanged.
 */
package com.evnolor.util;

public abstract class Util {
    
    public static String checkNull(String cadena){
        String res;
        if(cadena!=null){
            res = cadena;
        }else{
            res = "";
        }
        return res;
    }
    
}
