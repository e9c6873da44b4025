/*
 * Extends Admitase with two extra values, the lleno flag and the localizador string, which are
 * carried alongside the inherited document data. The constructor hands its leading arguments to
 * Admitase in the same order and then stores the two extras. Plain accessors read and replace
 * them, and a static helper builds sample documents.
 */
package com.evnolor.entidades.terminal;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdmitaseCont extends Admitase {
    /**
     * Boxed, so a null given to the constructor or setLleno is stored and returned as is.
     */
    Boolean lleno;
    String localizador;
    
    public AdmitaseCont(Long id, Date fEmision, Date fRecepcion, String refMensaje, String refDUT, String booking, String bl, String refAgente, String armador, String cifAgente, String escalaAPV, String nomBuque, String numViaje, String matCamion, String matRemolque, String idMercancia, String tipoMercancia, String marcas, Integer peso, String precinto, String pCarga, String pDescarga, String pDestino, String obsAgente, Integer estado, Boolean solPesaje, Boolean exportacion, Boolean lleno, String localizador){
        super(id, fEmision, fRecepcion, refMensaje, refDUT, booking, bl, refAgente, armador,  cifAgente,  escalaAPV, nomBuque, numViaje, matCamion,  matRemolque,  idMercancia, tipoMercancia, marcas,  peso,  precinto,  pCarga, pDescarga, pDestino, obsAgente, estado, solPesaje, exportacion);
        this.lleno=lleno;
        this.localizador=localizador;
    }
       

    public Boolean getLleno() {
        return lleno;
    }

    public void setLleno(Boolean lleno) {
        this.lleno = lleno;
    }
    
        /**
         * Because this method is static, it hides Admitase.testGetAdmitases rather than overriding
         * it, so the static type of the call decides which sample list is built. This one returns
         * three samples with ids 1 to 3, all ACTIVO, export and lleno, each with its own
         * localizador. Only the first requests weighing, and all dates are the moment of the call.
         */
        public static List testGetAdmitases(int numero) {
        List<AdmitaseCont> res = new ArrayList();
        System.out.println("Añadiendo admitases\n");
        AdmitaseCont a = new AdmitaseCont(1L, new Date(), new Date(), "T19917060700006866", "T19917060700006864", "SAGTUN2100", "", "A28402006", "CTN", "A28402006", "3201700601", "ALMILCAR", "11/17", "8101GKH", null, "TDRU4352948", "42G1", "", 24000, "003449", "ESSAG", "TNTUN", "TNTUN", "Pesar en terminal", DocPuerta.ACTIVO, true, true,true,"R26PJH");
        res.add(a);
        AdmitaseCont a1 = new AdmitaseCont(2L, new Date(), new Date(), "T19917060700006895", "T19917060700006896", "SAGTUN2100", "", "A2017154255", "CTN", "A28402006", "3201700601", "ALMILCAR", "11/17", "8101GKH", null, "CTNU5225686", "22G1", "", 12000, "00356", "ESSAG", "TNTUN", "TNTUN", "", DocPuerta.ACTIVO, false, true, true, "W25GF5");
        res.add(a1);
        AdmitaseCont a2 = new AdmitaseCont(3L, new Date(), new Date(), "T19917060700006546", "T19917060700006548", "SAGTUN2102", "", "A2017154255", "CTN", "A28402006", "3201700601", "ALMILCAR", "11/17", "9691DPB", null, "GSIU5456321", "42G1", "", 15000, "00358", "ESSAG", "TNTUN", "TNTUN", "", DocPuerta.ACTIVO, false, true, true, "W25GTT");
        res.add(a2);

        return res;
    }



    public String getLocalizador() {
        return localizador;
    }

    public void setLocalizador(String localizador) {
        this.localizador = localizador;
    }

    
}
