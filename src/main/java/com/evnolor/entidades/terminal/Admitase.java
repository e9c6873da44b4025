/*
 * Admitase is a DocPuerta subtype that adds no state of its own. Its constructor passes every
 * argument unchanged, and in the same order, to the DocPuerta constructor, and a static helper
 * builds sample documents.
 */
package com.evnolor.entidades.terminal;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Admitase extends DocPuerta {

    public Admitase(Long id, Date fEmision, Date fRecepcion, String refMensaje, String refDUT, String booking, String bl, String refAgente, String armador, String cifAgente, String escalaAPV, String nomBuque, String numViaje, String matCamion, String matRemolque, String idMercancia, String tipoMercancia, String marcas, Integer peso, String precinto, String pCarga, String pDescarga, String pDestino, String obsAgente, Integer estado, Boolean solPesaje, Boolean exportacion) {
        super(id, fEmision, fRecepcion, refMensaje, refDUT, booking, bl, refAgente, armador, cifAgente, escalaAPV, nomBuque, numViaje, matCamion, matRemolque, idMercancia, tipoMercancia, marcas, peso, precinto, pCarga, pDescarga, pDestino, obsAgente, estado, solPesaje, exportacion);
    }




    /**
     * Returns a new list of two fixed sample admitases with ids 1 and 2. Both are in
     * DocPuerta.ACTIVO state and marked as export, and only the first requests weighing. Emission
     * and reception dates are both the moment of the call, and a notice is printed to standard
     * output before the samples are built.
     */
    public static List testGetAdmitases(int numero) {
        List<Admitase> res = new ArrayList();
        System.out.println("Añadiendo admitases\n");
        Admitase a = new Admitase(1L, new Date(), new Date(), "T19917060700006866", "T19917060700006864", "SAGTUN2100", "", "A2017154254", "CTN", "A28402006", "3201700601", "ALMILCAR", "11/17", "8101GKH", null, "TDRU4352948", "CONTENEDOR", "42G1", 24000, "003449", "ESSAG", "TNTUN", "TNTUN", "Pesar en terminal", DocPuerta.ACTIVO, true, true);
        res.add(a);
        Admitase a1 = new Admitase(2L, new Date(), new Date(), "T19917060700006895", "T19917060700006896", "SAGTUN2100", "", "A2017154255", "CTN", "A28402007", "3201700601", "ALMILCAR", "11/17", "8101GKH", null, "CTNU5225686", "CONTENEDOR", "22G1", 12000, "00356", "ESSAG", "TNTUN", "TNTUN", "", DocPuerta.ACTIVO, false, true);
        res.add(a1);
        return res;
    }



    
}
