package com.evnolor.entidades.terminal.edi;

public abstract class Edi{
    //Caracteres predefinidos
    private static char sepSeccion = '+';
    private static char sepApar = ':';
    private static String cEnd = "\'";

    /**
     * Replaces the text of section seccion with dato and appends cEnd. Sections are counted by
     * sep, so section 1 is the text after the first separator. For example, ("A+B+C", "X", 1, '+',
     * "'") gives "A+X+C'". The input should not already end in cEnd, or it is repeated.
     */
    public static String setDato(String cadena, String dato, int seccion, char sep, String cEnd){
        int secActual = 0;
        String cadIni = "";
        String cadFin = "";
        int posIni = 0;

        for (int i = 0; i < cadena.length(); i++){
            if (cadena.charAt(i) == sep){
                secActual++;
                if (secActual == seccion) {
                    posIni = i + 1;
                    cadIni = cadena.substring(0, posIni);
                }

                // The tail is taken from the next separator onward. When the target is the last
                // section, cadFin stays empty unless the string ends in a separator; a tail
                // already taken is kept.
                if (secActual == seccion + 1 || (i == cadena.length() - 1 && cadFin.isEmpty())) {
                    cadFin = cadena.substring(i, cadena.length());
                }
            }
        }
        return cadIni+dato+cadFin+cEnd;
    }
    
    /**
     * An apar of 0 replaces the whole section. Any other value replaces only that ':' component
     * inside the section and keeps the rest of the section.
     */
    public static String setDato(String cadena, String dato, int seccion, int apar){
        String resultado;
        
        if (apar == 0) {
            resultado = setDato(cadena, dato, seccion, sepSeccion, cEnd);
        } else {
            String subCadena = getDato(cadena, seccion, sepSeccion);
            String subDato = setDato(subCadena, dato, apar, sepApar, "");
            resultado = setDato(cadena, subDato, seccion, sepSeccion, cEnd);
        }
        return resultado;
    }

    /**
     * Returns the text of one section without its separators. When the section is the last one,
     * a final ' terminator is dropped and any other final character kept. For example,
     * ("A+B+C'", 2, '+') and ("A+B+C", 2, '+') both give "C".
     */
    public static String getDato(String cadena, int seccion, char sepSeccion) {
        int secActual = 0;
        int posIni = 0;
        int posFin = cadena.endsWith(cEnd) ? cadena.length()-1 : cadena.length();

        for (int i = 0; i < cadena.length(); i++){
            if (cadena.charAt(i) == sepSeccion) {
                secActual++;
                if (secActual == seccion) {
                    posIni = i + 1;
                } else if (secActual == seccion + 1 || i == cadena.length()) {
                    posFin = i; 
                }
            }
        }
        return cadena.substring(posIni,posFin);
    }

    private String getDato(String cadena, int seccion, int apar) {
        int posIni = 0;
        int posFin = 0;
        int secActual = 0;
        int aparActual = 0;

        for (int i = 0; i<cadena.length(); i++){
            char ch = cadena.charAt(i);
            if (ch == sepSeccion){
                secActual++;
            }
            if (secActual==seccion && posIni==0) {
                if (ch==sepApar){
                    aparActual++;
                }
                if (aparActual==apar) {
                    posIni=i+1;
                }
            }
            if (secActual==seccion && aparActual==apar) {
                if (cadena.charAt(i+1) == sepSeccion
                    || cadena.charAt(i+1) == sepApar
                    || cadena.charAt(i+1) == '\'') {
                    posFin=i+1;
                    aparActual=i+1;
                }
            }
        }
        return posIni>0 ? cadena.substring(posIni, posFin) : "";
    }
}
