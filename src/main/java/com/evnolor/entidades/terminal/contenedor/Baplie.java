/*
 * Reads a BAPLIE EDIFACT stowage message, split into segments at each apostrophe, and either sizes
 * an empty ship from the highest bay, row and tier it names (getBuque) or fills a ship with the
 * containers described after each LOC+147 segment (parse). parse can take the ship built by
 * getBuque, or, given null, registers each position on a ship made from the TDT segment. getBuque
 * reads its reader to the end without closing it, so parse needs its own reader over the message.
 * In the other direction, toFile builds the segment list with cargaSegmentos from every bay and
 * position of a ship and writes one segment per line. Field values are pulled out by buscaDato,
 * which addresses a value by its plus-separated element and colon-separated component.
 */
package com.evnolor.entidades.terminal.contenedor;

import com.evnolor.entidades.terminal.Contenedor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Clase que interpreta un mensaje de tipo BAPLIE y carga los 
 * contenedores en una instancia de @BuqueContenedores, y que
 * genera el mensaje BAPLIE a partir de un buque.
 */
public class Baplie {
    /**
     * Ship most recently built by getBuque or inicializaBuque, or passed to parse, which sets it
     * to its argument at the start.
     */
    BuqueContenedores buque;
    List<ContenedorCargado> conts;

    public Baplie(){}

    /**
     * Lee el mensaje y calcula las dimensiones máximas del buque
     * (bays, filas y tiers de bodega y cubierta)
     * @param entrada
     */
    public BuqueContenedores getBuque(BufferedReader entrada, int tierIniCubierta) {

        // Every segment of the message, each with its closing apostrophe put back, since
        // StringTokenizer drops the delimiter and buscaDato uses the apostrophe to find where the
        // last field ends. A segment broken across two input lines ends up as two entries.
        List<String> segmentos = new ArrayList<String>();
        String cadena;
        String nomBuque = "";
        String callSign = "";
        Integer numBays = 0;
        Integer maxRowsBodega = 0;
        Integer maxRowsCubierta = 0;
        Integer maxTiersBodega = 0;
        Integer maxTiersCubierta = 0;

        try {
            while ((cadena = entrada.readLine()) != null){
                StringTokenizer segs = new StringTokenizer(cadena, "'");
                while (segs.hasMoreTokens()) {
                    segmentos.add(segs.nextToken() + "'");
                }
            }
        } catch (IOException ex) {
            System.out.println("Error en baplie.getBuque() " + ex.getMessage());
        }

        for (int i = 0; i < segmentos.size(); i++) {
            cadena = segmentos.get(i);
            try{

            // A TDT segment carries the call sign as the first component of element 8 and the ship
            // name as the fourth; a later TDT overwrites both.
            if ("TDT+".equals(cadena.substring(0, 4))) {
                callSign = this.buscaDato(cadena, 8, 0);
                nomBuque = buscaDato(cadena,8,3);

            }

            if ("LOC+147".equals(cadena.substring(0, 7))) {
                String strAux = this.buscaDato(cadena, 2, 0);
                // The position is seven digits, bay then row then tier: 0120382 gives bay 12, row
                // 3, tier 82, which counts as deck because it is 70 or more.
                Integer auxBay = Integer.parseInt(strAux.substring(0, 3));
                Integer row = Integer.parseInt(strAux.substring(3, 5));
                Integer tier = Integer.parseInt(strAux.substring(5, 7));
                //tiers desde 70 son de cubierta
                if (tier >= 70) {
                    maxRowsCubierta = Integer.max(maxRowsCubierta, row);
                    maxTiersCubierta = Integer.max(maxTiersCubierta, tier);
                } else {
                    maxRowsBodega = Integer.max(maxRowsBodega, row);
                    maxTiersBodega = Integer.max(maxTiersBodega, tier);
                }
                numBays = Integer.max(auxBay, numBays);
            }
            } catch(StringIndexOutOfBoundsException ex){
                // A segment too short for either prefix check lands here; it is reported and the
                // scan goes on with the next one.
                System.err.println("Error StringIndexOutOfBoundsException " + cadena);
            }
        } //for

        // Tiers are numbered in steps of two, so this converts the highest tier number into a tier
        // count. For example, hold tier 12 gives 6 tiers. On deck, tier 90 with tierIniCubierta 80
        // gives (90 - 80) / 2 + 1 = 6.
        maxTiersBodega = maxTiersBodega / 2;
        maxTiersCubierta = (maxTiersCubierta - tierIniCubierta) / 2 + 1;

        //aseguramos filas impares
        // Rows run from 0 to the highest one: row 4 gives 5 rows, row 1 gives 3 (0 to 2).
        if (maxRowsBodega % 2 == 0){
            maxRowsBodega += 1;
        } else {
            maxRowsBodega += 2;
        }
        if (maxRowsCubierta % 2 == 0){
            maxRowsCubierta += 1;
        } else {
            maxRowsCubierta += 2;
        }

        // The highest bay number becomes a bay count: bay 23 gives (23 + 2) / 2 = 12, bay 24 gives
        // 13.
        numBays = (numBays + 2) / 2;

        // Bays are created only by iniciaBays, after all the maxima are set; the hold always
        // starts at tier 2 and the deck at the caller's tierIniCubierta.
        this.buque = new BuqueContenedores(-1, "", callSign, nomBuque, 0, 0, numBays);
        this.buque.setMaxRowsBodega(maxRowsBodega);
        this.buque.setMaxRowsCubierta(maxRowsCubierta);
        this.buque.setMaxTiersBodega(maxTiersBodega);
        this.buque.setMaxTiersCubierta(maxTiersCubierta);
        this.buque.setMinTierIniBodega(2);
        this.buque.setMinTierIniCubierta(tierIniCubierta);
        this.buque.iniciaBays(numBays);

        return buque;
    }

    /**
     *
     * @param buque La plantilla del buque para insertar los
     * contenedores.
     * @param entrada El buffer de donde leer los segmentos
     * @return el buque con los contenedores colocados
     */
    public BuqueContenedores parse(BuqueContenedores buque, BufferedReader entrada) {
        
        // The given template, or null to have the ship modelled from the message itself.
        this.buque = buque;
        
        BuqueContenedores buqueAux = null;
        List<String> segmentos = new ArrayList<String>();

        String cadena, callSign, nomBuque, strAux;
        int auxBay = 0, row = 0, tier = 0, numLocs = 0, contsIns = 0;
        // abierto stays false until the first segment containing LOC+147, so header segments such
        // as LOC+5 and the DTM dates are never taken as container data.
        boolean abierto = false;
        String errores = "";
        
        // cont is the container being filled: each detail segment after a LOC+147 goes to the
        // container that LOC+147 created, until the next LOC+147 starts a new one.
        ContenedorCargado cont = new ContenedorCargado();
        List<ContenedorCargado> contenedores = new ArrayList<>();

        try {
            while ((cadena = entrada.readLine()) != null){
                StringTokenizer segs = new StringTokenizer(cadena, "'");
                while (segs.hasMoreTokens()) {
                    segmentos.add(segs.nextToken() + "'");
                }
            }
            // Unlike getBuque, this method closes the reader once all its lines are read.
            entrada.close();

            for (int i = 0;i < segmentos.size(); i++){
                cadena = segmentos.get(i);
                // Skips near-empty tokens, such as whitespace left between two apostrophes.
                if (cadena.length() <= 2) {
                    continue;
                }

                try{
                    if ("TDT".equals(cadena.substring(0, 3))) {
                        callSign = buscaDato(cadena, 8, 0);
                        nomBuque = buscaDato(cadena,8,3);
                        // Only the first TDT builds the fallback ship, with its call sign passed
                        // in two arguments.
                        if (buqueAux == null){
                            buqueAux = new BuqueContenedores(0, callSign, callSign, nomBuque, 0, 0, 0);
                        }
                    }

                    } catch(StringIndexOutOfBoundsException ex){
                        // A segment too short for the prefix check is collected in errores and
                        // skips the container checks below.
                        errores += cadena;
                        continue;
                    }
                    
                    try{
                        // indexOf looks anywhere in the segment, while the check below needs the
                        // segment to start with LOC+147 before it creates a container.
                        if (cadena.indexOf("LOC+147") != -1) {
                            numLocs += 1;
                            abierto = true;
                        }


                        if (abierto) {
                            if(cadena.length() > 7 ){
                                if ("LOC+147".equals(cadena.substring(0, 7))) {
                                    cont = new ContenedorCargado();
                                    contenedores.add(cont);
                                    strAux = this.buscaDato(cadena, 2, 0);
                                    auxBay = Integer.parseInt(strAux.substring(0, 3));
                                    try{
                                        row = Integer.parseInt(strAux.substring(3, 5));
                                        tier = Integer.parseInt(strAux.substring(5, 7));
                                   } catch(NumberFormatException ex){
                                        // An unreadable row or tier is logged and falls back to
                                        // row 0, tier 0, while the bay keeps its parsed value.
                                        errores += "Error al rescatar la posicion en el segmento -" + strAux + "-";
                                        row = 0;
                                        tier = 0;
                                    }
                                    // Without a template, each position read is registered on the
                                    // fallback ship through modelizaPosicion before any container
                                    // is placed.
                                    if (buque == null){
                                        buqueAux.modelizaPosicion(auxBay, row, tier);                                    
                                    }

                                    cont.setBay(auxBay);
                                    cont.setRow(row);
                                    cont.setTier(tier);
                                    
                                }

                                // DGS+IMD marks a dangerous-goods container: DGS+IMD+3+1203' gives
                                // class 3 and number 1203.
                                if ("DGS+IMD".equals(cadena.substring(0, 7))) {
                                    cont.setMmpp(true);
                                    cont.setClase(this.buscaDato(cadena, 2, 0));
                                    cont.setOnu(this.buscaDato(cadena, 3, 0));
                                }
                            }

                            // From here segments need at least six characters for the prefix
                            // checks; a shorter one throws StringIndexOutOfBoundsException, which
                            // the catch below adds to errores.
                            if(cadena.length() > 3 ){
                                if ("MEA+WT".equals(cadena.substring(0, 6))) {
                                    try{
                                    // The weight is the second component of element 3:
                                    // MEA+WT++KGM:12000' gives 12000; a non-numeric value stores
                                    // 0.
                                    cont.setPeso(Integer.parseInt(this.buscaDato(cadena, 3, 1)));
                                    } catch(NumberFormatException ex){
                                        cont.setPeso(0);
                                    }
                                }

                                if (cadena.startsWith("MEA+VGM")) {
                                    try{
                                    cont.setVgm(Integer.parseInt(this.buscaDato(cadena, 3, 1)));
                                    } catch(NumberFormatException ex){
                                        cont.setVgm(0);
                                    }
                                }

                                 // Loading port comes from LOC+6 or LOC+9, discharge from LOC+12
                                 // or LOC+11, each taken as the first component of element 2, so
                                 // LOC+6+AB123:139' yields AB123.
                                 if ("LOC+6".equals(cadena.substring(0, 5)) || "LOC+9".equals(cadena.substring(0, 5))) {
                                     cont.setOrigen(this.buscaDato(cadena,2,0));
                                 }
                                 if ("LOC+12".equals(cadena.substring(0, 6)) || "LOC+11".equals(cadena.substring(0, 6))) {
                                     cont.setDescarga(this.buscaDato(cadena,2,0));
                                 }

                                 if ("LOC+83".equals(cadena.substring(0, 6))) {
                                     cont.setDestino(this.buscaDato(cadena, 2, 0));
                                 }



                                if ("EQD+CN".equals(cadena.substring(0, 6))) {

                                    cont.setMatricula(this.buscaDato(cadena, 2, 0));
                                    cont.setTipo(this.buscaDato(cadena, 3, 0));

                                    // A value of 5 in the sixth element marks a full container, 4 an
                                    // empty one, as cargaSegmentos writes them.
                                    if ("5".equals(this.buscaDato(cadena, 6, 0))) {
                                        cont.setLleno(true);
                                    } else {
                                        cont.setLleno(false);
                                    }

                                }

                                //Temperatura (reefer)
                                if ("TMP+".equals(cadena.substring(0, 4))) {
                                    // A whole number parses directly; a decimal such as -18.5 goes
                                    // through Double and is truncated toward zero to -18; anything
                                    // else is logged and the temperature is not set, though the
                                    // container is still flagged as reefer.
                                    String sn = this.buscaDato(cadena, 2, 0);

                                    try{
                                        cont.setTemperatura(Integer.parseInt(sn));
                                        } 
                                    catch(NumberFormatException ex){
                                        try{
                                            cont.setTemperatura((int) Double.parseDouble(sn));
                                        } catch(NumberFormatException ex2){
                                            System.err.println("Formato del numero no valido en temperatura reefer " + cont.getMatricula() + "\n" + cadena);
                                        }
                                    }
                                    cont.setReefer(true);
                                }

                                // Any NAD segment takes the carrier code from element 2 up to the
                                // first colon: NAD+CA+XYZ:172:' gives XYZ.
                                if ("NAD".equals(cadena.substring(0, 3))) {
                                    cont.setArmador(this.buscaDato(cadena, 2, 0));
                                }
                            }
                        }
                    } catch(StringIndexOutOfBoundsException ex){
                        errores += cadena;
                    }
                }

            //****************************************************************
            //COLOCAR LOS CONTENEDORES EN LOS BAYS DEL BUQUE
            //****************************************************************
            if (buque != null){
                // A template is emptied of previous containers before placement; otherwise the
                // fallback ship finishes its modelling with iniciaAutoMod and is used in its
                // place.
                buque.borraContenedores();
            } else if (buqueAux != null){
                buqueAux.iniciaAutoMod();
                buque = buqueAux;
            }        

            // Las bays pares se colocan en la bay impar anterior
            for (ContenedorCargado c : contenedores){
                // Bay 3 maps to 3 - (4 % 2) = 3 and bay 4 to 4 - (5 % 2) = 3, so a container in an
                // even bay is stored at the preceding odd bay while keeping its own bay number.
                Bay bay = buque.getBay(c.getBay() - (c.getBay() + 1)%2);
                try{
                    Posicion pos = bay.getPosicion(c.getRow(), c.getTier());
                        // setContenedor reports whether the position took the container; only
                        // accepted ones count in contsIns, which the summary below compares with
                        // all containers read.
                        if (pos.setContenedor(c)){
                            contsIns += 1;
                        } else {
                            System.err.println("Error!. No se ha podido insertar el contenedor: " +
                                c.getMatricula() + " en la posicion: " + c.getBay() + " " + c.getRow() + " " + c.getTier());
                        }
                } catch (NullPointerException ex) {                
                    // A missing bay or position comes back as null and surfaces here as a
                    // NullPointerException, recorded in errores instead of stopping placement.
                    errores += "Error!: No se ha podido rescatar la posicion. No modelizada?\nContenedor " +
                            c.getMatricula() + " en la posicion: " + c.getBay() + " " + c.getRow() + " " + c.getTier() + "\n";
                }
            }
                    
            if (!"".equals(errores)){
                System.err.println("Errores!!!\n" + errores);            
            }        
            
            System.out.println(contsIns + " contenedores importados de " + contenedores.size());
            return buque;
            } catch (FileNotFoundException ex) {
                // Each failure path returns whatever the local buque holds at that moment: the
                // template, the fallback ship or null.
                System.out.println("Archivo no existe");
                return buque;
        } catch (IOException ex) {
            System.out.println("IOException");
            return buque;
        } catch(NullPointerException ex){
            System.err.println("Error!! Baplie.parse() Nullpointerexception arrojada y no tratada  ---- ");
            return buque;
        }
    }

    /**
     * Construye y devuelve un buque con bays, filas, tiers y todos
     *  los valores de la clase BuqueContenedores
     * @return BuqueContenedores con bays
     */
    private BuqueContenedores inicializaBuque(String callSign, String nomBuque, int numBays,
                        int maxTiersBodega, int maxTiersCubierta, int maxRowsBodega, int maxRowsCubierta,
                        int tierIniCubierta) {

        // Raw maxima become counts as in getBuque, so a highest hold tier of 8 gives 4 tiers and
        // deck tier 86 above a start of 82 gives 3.
        maxTiersBodega = maxTiersBodega / 2;
        maxTiersCubierta = (maxTiersCubierta - tierIniCubierta) / 2 + 1;

        //aseguramos filas impares
        // Rows run from 0 to the highest one: row 4 gives 5 rows, row 1 gives 3 (0 to 2).
        if (maxRowsBodega % 2 == 0){
            maxRowsBodega = maxRowsBodega + 1;
        } else {
            maxRowsBodega += 2;
        }
        if (maxRowsCubierta % 2 == 0){
            maxRowsCubierta = maxRowsCubierta + 1;
        } else {
            maxRowsCubierta += 2;
        }

        // Highest bay 19 gives (19 + 2) / 2 = 10 bays.
        numBays = (numBays + 2) / 2;

        this.buque = new BuqueContenedores(-1, "", callSign, nomBuque, 0, 0, numBays);

        this.buque.setMaxRowsBodega(maxRowsBodega);
        this.buque.setMaxRowsCubierta(maxRowsCubierta);
        this.buque.setMaxTiersBodega(maxTiersBodega);
        this.buque.setMaxTiersCubierta(maxTiersCubierta);

        this.buque.setMinTierIniBodega(2);
        this.buque.setMinTierIniCubierta(tierIniCubierta);

        this.buque.iniciaBays(numBays);

        return buque;
    }

    /**
     * Returns component apar of element seccion, where elements are counted by '+' and components
     * by ':', and the segment tag is element 0. The start is set just after the '+' or ':' that
     * opens the field, and the end when the next character is '+', ':' or the apostrophe. For
     * LOC+147+0120382::5' with seccion 2, apar 0 it starts at index 8, stops before the colon at
     * 15 and returns 0120382. A field that is never reached returns an empty string.
     */
    private String buscaDato(String cadena, int seccion, int apar) {

        int posIni = 0, posFin = 0, secActual = 0, aparActual = 0;
        char ch;

        for (int i = 0; i < cadena.length(); i++) {
            ch = cadena.charAt(i);

            if (ch == '+') {
                secActual++;
            }
            if (secActual == seccion && posIni == 0) {
                if (ch == ':') {
                    aparActual++;
                }
                if (aparActual == apar) {
                    posIni = i + 1;
                }
            }

            if (secActual == seccion && aparActual == apar) {
                // Looking one character ahead is why segments keep their closing apostrophe: it
                // ends the last field. Setting aparActual to the end index moves it off the
                // requested number, so later characters no longer extend the field.
                if (cadena.charAt(i + 1) == '+' || cadena.charAt(i + 1) == ':' || cadena.charAt(i + 1) == '\'') {
                    posFin = i + 1;
                    aparActual = i + 1;
                }
            }

        }

        return (posIni > 0) ? cadena.substring(posIni, posFin) : "";
    }

    /**
     * Builds the message as a list of segments: a fixed header with the current date and time and
     * numExpediente as reference, a group of segments for each loaded position, then the trailer.
     */
    private List cargaSegmentos(BuqueContenedores buque, String numExpediente) {
        Posicion pos;
        Contenedor cont;
        List<String> segmentos;

        java.text.SimpleDateFormat formatter = new SimpleDateFormat("yyMMdd");
        // now is yyMMdd and timeNow HHmm, both read from the clock when the list is built.
        String now = formatter.format(new Date());
        java.text.SimpleDateFormat timer = new SimpleDateFormat("HHmm");
        String timeNow = timer.format(new Date());

        segmentos = new ArrayList<String>();
        segmentos.add("UNB+UNOA:2+INTE+BAPLIEREADER+" + now + ":" + timeNow + "+INTE" + numExpediente + "+++++INTE" + numExpediente + "'");
        segmentos.add("UNH+INTE" + numExpediente + "+BAPLIE:D:95B:UN:SMDG20'");
        segmentos.add("BGM++INTE" + numExpediente + "+22'");
        segmentos.add("DTM+137:1001010000:201'");
        segmentos.add("TDT+20++++:172+++" + buque.getCallSign() + ":103::" + buque.getNombre() + ":ZZ'");
        segmentos.add("LOC+5+ESSAG:139'");
        segmentos.add("DTM+133:" + now + timeNow + ":201'");

        int conts = 0;

        // Bays and positions are written in the order the ship's lists return them.
        for (Iterator itBay = buque.getBays().iterator(); itBay.hasNext();) {
            Bay bay = (Bay) itBay.next();
            for (Iterator<Posicion> itPos = bay.getPosiciones().iterator(); itPos.hasNext();) {
                pos = itPos.next();
                if (pos.getCargado() != null) {
                    cont = pos.getCargado();

                    //En las posiciones de culo solo se vuelcan contenedores de 20'
                    if (cont.es20() || !pos.isCulo()) {
                        // Bay, row and tier are zero-padded to 3, 2 and 2 digits, the layout parse
                        // reads back: bay 5, row 2, tier 84 gives LOC+147+0050284::5'. The numbers
                        // come from the container, not from the position.
                        segmentos.add("LOC+147+" + String.format("%03d", pos.getCargado().getBay()) + String.format("%02d", pos.getCargado().getRow()) + String.format("%02d", pos.getCargado().getTier()) + "::5'");

                        segmentos.add("MEA+WT++KGM:" + cont.getPeso() + "'");
                        if (cont.getVgm() != null) {
                            segmentos.add("MEA+VGM++KGM:" + cont.getVgm() + "'");
                        }

                        if (cont.isReefer()) {
                            segmentos.add("TMP+2+" + cont.getTemperatura() + ":CEL'");
                        }

                        // Height and width are written only for out-of-gauge containers and only
                        // when positive.
                        if (cont.isOog()) {
                            if (cont.getDimAlto() > 0) {
                                segmentos.add("DIM+9+CMT:::" + cont.getDimAlto() + "'");
                            }
                            if (cont.getDimAncho() > 0) {
                                segmentos.add("DIM+7+CMT::" + cont.getDimAncho() + "'");
                            }
                        }

                            // Origin and discharge are always written, destination only when set,
                            // using the LOC+6, LOC+12 and LOC+83 codes that parse recognises.
                            segmentos.add("LOC+6+" + cont.getOrigen() + "'");
                            segmentos.add("LOC+12+" + cont.getDescarga() + "'");
                            if (cont.getDestino() != null) {
                                segmentos.add("LOC+83+" + cont.getDestino() + "'");
                            }

                        segmentos.add("RFF+BM:1'");
                        // This must match the code that parse reads back from the EQD segment: 5
                        // for full, 4 for empty.
                        int varLleno = (cont.isLleno()) ? 5 : 4;
                        segmentos.add("EQD+CN+" + cont.getMatricula() + "+" + cont.getTipo() + "+++" + varLleno + "'");

                        segmentos.add("NAD+CA+" + cont.getArmador() + ":172:'");

                        if (cont.isMmpp()) {
                            segmentos.add("DGS+IMD+" + cont.getClase() + "+" + cont.getOnu() + "'");
                        }
                        conts++;

                    }
                }//fin de si la posición tiene contenedor
            }//fin del bucle de posiciones
        }//fin del bucle de Bays        
        // The UNT count is the list size at this point, so it covers every segment from UNB on but
        // not UNT itself: with no containers it is 7.
        segmentos.add("UNT+" + segmentos.size() + "+INTE" + numExpediente + "'");
        segmentos.add("UNZ+1+INTE" + numExpediente + "'");

        return segmentos;
    }

    /**
     * Muestra por consola todos los segmentos de la lista
     */
    public void muestraMensajes(List segmentos) {
        // Prints each segment on its own line to standard output.
        Iterator it = segmentos.iterator();
        while (it.hasNext()) {
            System.out.println(it.next());
        }

    }

    /**
     * Builds the segments first, then writes each on its own line, so parse, which splits segments
     * line by line, can read the file back. Errors while opening or writing are reported and the
     * method returns normally; the FileWriter is closed in finally whenever it was opened.
     */
    public void toFile(File f, BuqueContenedores buque, String numExpediente, String nextPort, String lastPort) {

        List segmentos;
        FileWriter fichero = null;
        segmentos = this.cargaSegmentos(buque, numExpediente);
        try {
            fichero = new FileWriter(f);
            PrintWriter pw = new PrintWriter(fichero);
            Iterator it = segmentos.iterator();
            while (it.hasNext()) {
                pw.println((String) it.next());
            }
        } catch (Exception ex) {
            System.err.println("Error al intentar abrir el archivo. \n" + f.getName() + "\n" + ex.getMessage());
        } finally {
            // Nos aseguramos de que se cierra el fichero.
            if (null != fichero) {
                try {
                    fichero.close();
                } catch (Exception ex) {
                    System.err.println("Error al intentar cerrar el archivo. " + f.getName() + " " + ex);
                }
            }
        }

    }

}
