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
 * Reads a BAPLIE (EDIFACT) stowage message into a BuqueContenedores and its ContenedorCargado
 * list, and writes the loaded ship back out as BAPLIE segments. The buque field is shared state:
 * getBuque and parse overwrite it, and cargaSegmentos and toFile read it.
 */
public class BaplieOld {

    BuqueContenedores buque;
    List<ContenedorCargado> conts;

    /**
     * Analiza el baplie para buscar los datos globales del buque y para
     * calcular los los limites de los bays
     *
     * @param entrada Lector con el mensaje BAPLIE
     * @return El buque con la cabecera inicializada
     */
    public BuqueContenedores getBuque(BufferedReader entrada) {
        List<String> segmentos = new ArrayList();
        String nomBuque = "";
        String callSign = "";
        Integer numBays = 0;
        Integer maxRowsBodega = 0;
        Integer maxRowsCubierta = 0;
        Integer maxTiersBodega = 0;
        Integer maxTiersCubierta = 0;
        Integer tierIniCubierta = 82;

        // Primero descompongo todos los segmentos y los guardo en una lista
        try {
            String linea;
            while ((linea = entrada.readLine()) != null) {
                // Segments end with an apostrophe; it is put back on each token because buscaDato
                // finds the end of the last element by looking for that apostrophe. A segment
                // split across two lines becomes two broken segments.
                StringTokenizer segmentoCur = new StringTokenizer(linea, "\'");
                while (segmentoCur.hasMoreTokens()) {
                    segmentos.add(segmentoCur.nextToken() + "\'");
                }
            }
        } catch (IOException e) {
            System.out.println("Error en baplie.getBuque() " + e.getMessage());
        }

        // Después los recorro uno a uno para extraer los datos
        for (int i = 0; i < segmentos.size(); i++) {
            String cadena = segmentos.get(i);

            // substring(0, 3) and substring(0, 7) throw StringIndexOutOfBoundsException on
            // segments shorter than that, for example a lone "UNT'" or a blank token, and getBuque
            // does not catch it.
            if (("TDT").equals(cadena.substring(0, 3))) {
                callSign = buscaDato(cadena, 8, 0);
                nomBuque = buscaDato(cadena, 8, 3);
            }
            if (("LOC+147").equals(cadena.substring(0, 7))) {
                // The position value is read as fixed width BBBRRTT. For "0120482" that gives bay
                // 12, row 4 and tier 82. A value shorter than 7 characters throws.
                String strAux = buscaDato(cadena, 2, 0);
                Integer auxBay = Integer.parseInt(strAux.substring(0, 3));
                Integer row = Integer.parseInt(strAux.substring(3, 5));
                Integer tier = Integer.parseInt(strAux.substring(5, 7));

                // Tiers of 80 and above are on deck and lower tiers are in the hold.
                // tierIniCubierta starts at 82 and only goes down, so a deck tier 80 lowers it.
                if (tier >= 80) {
                    maxRowsCubierta = Math.max(maxRowsCubierta, row);
                    maxTiersCubierta = Math.max(maxTiersCubierta, tier);
                    tierIniCubierta = Math.min(tierIniCubierta, tier);
                } else {
                    maxRowsBodega = Math.max(maxRowsBodega, row);
                    maxTiersBodega = Math.max(maxTiersBodega, tier);
                }
                numBays = Math.max(auxBay, numBays);
            }
        }

        // Tiers go up in steps of 2, so the highest tier is halved to get a count of levels. Hold
        // tier 10 gives 5 levels, and deck tier 88 from 82 gives (88-82)/2 + 1 = 4.
        maxTiersBodega = maxTiersBodega / 2;
        maxTiersCubierta = (maxTiersCubierta - tierIniCubierta) / 2 + 1;
        // Esto es para las rows que no tengan número par
        // Rows run from 0 to the highest one: row 4 gives 5 rows, row 1 gives 3 (0 to 2).
        if (maxRowsBodega % 2 == 0) {
            maxRowsBodega++;
        } else {
            maxRowsBodega += 2;
        }
        if (maxRowsCubierta % 2 == 0) {
            maxRowsCubierta++;
        } else {
            maxRowsCubierta += 2;
        }
        // Bay numbers are odd for 20' slots and even for 40' slots. The highest bay number is
        // turned into a count of 20' bays, so bay 25 gives (25+2)/2 = 13.
        numBays = (numBays + 2) / 2;
        buque = new BuqueContenedores(-1, "", callSign, nomBuque, 0,0,numBays);
        buque.setMaxRowsBodega(maxRowsBodega);
        buque.setMaxRowsCubierta(maxRowsCubierta);
        buque.setMaxTiersBodega(maxTiersBodega);
        buque.setMaxTiersCubierta(maxTiersCubierta);
        buque.setMinTierIniBodega(2);
        buque.setMinTierIniCubierta(tierIniCubierta);
        buque.iniciaBays(numBays);
        return buque;
    }

    /**
     * Genera una lista de contenedores a partir de un mensaje estandard BAYPLIE
     *
     * @param buque El buque al que hay que cargar los contenedores
     * @param entrada Lector con el mensaje BAPLIE
     * @return Lista de contenedores generados
     */
    public List<ContenedorCargado> parse(BuqueContenedores buque, BufferedReader entrada) {
        this.buque = buque;
        List<String> segmentos = new ArrayList();
        Integer numBays = 0;
        Integer maxRowsBodega = 0;
        Integer maxRowsCubierta = 0;
        Integer maxTiersBodega = 0;
        Integer maxTiersCubierta = 0;
        // As in getBuque the deck start tier begins at 82. When parse builds the ship itself, a
        // deck with no tier 80 gets minimum tier 82.
        Integer tierIniCubierta = 82;
        String nomBuque = "";
        String callSign = "";

        ContenedorCargado cont = new ContenedorCargado();
        List<ContenedorCargado> contenedores = new ArrayList();
        try {
            String linea, cadena;
            boolean abierto = false;
            int indiceBay = -1;
            while ((linea = entrada.readLine()) != null) {
                StringTokenizer segmentoCur = new StringTokenizer(linea, "\'");
                while (segmentoCur.hasMoreTokens()) {
                    segmentos.add(segmentoCur.nextToken() + "\'");
                }
            }
            // The reader is closed here, so the caller cannot read from it again.
            entrada.close();
            for (int i = 0; i < segmentos.size(); i++) {
                cadena = segmentos.get(i);
                if (("TDT").equals(cadena.substring(0, 3))) {
                    callSign = buscaDato(cadena, 8, 0);
                    nomBuque = buscaDato(cadena, 8, 3);
                }
                // indexOf matches "LOC+147" anywhere in the segment. From that segment on, abierto
                // stays true for the rest of the message. indiceBay only counts these segments.
                if (cadena.indexOf("LOC+147") != -1) {
                    indiceBay++;
                    abierto = true;
                }
                // Segments before the first LOC+147 are skipped, except TDT. Every later MEA, LOC,
                // EQD, TMP, NAD and DGS is written to whichever container was created last.
                if (abierto) {
                    if (("LOC+147").equals(cadena.substring(0, 7))) {
                        cont = new ContenedorCargado();
                        contenedores.add(cont);
                        String strAux = buscaDato(cadena, 2, 0);
                        int auxBay = Integer.parseInt(strAux.substring(0, 3));
                        int row = Integer.parseInt(strAux.substring(3, 5));
                        int tier = Integer.parseInt(strAux.substring(5, 7));

                        if (tier >= 80) {
                            maxRowsCubierta = Math.max(maxRowsCubierta, row);
                            maxTiersCubierta = Math.max(maxTiersCubierta, tier);
                            tierIniCubierta = Math.min(tierIniCubierta, tier);
                        } else {
                            maxRowsBodega = Math.max(maxRowsBodega, row);
                            maxTiersBodega = Math.max(maxTiersBodega, tier);
                        }
                        numBays = Math.max(auxBay, numBays);

                        cont.setBay(auxBay);
                        cont.setRow(row);
                        cont.setTier(tier);
                    }
                    if (("MEA").equals(cadena.substring(0, 3))) {
                        // Weight is taken from the fourth + element, second component, for example
                        // "MEA+WT++KGM:24000'" gives 24000. A value that is not a number throws
                        // NumberFormatException, and only IOException is caught here.
                        cont.setPeso(Integer.parseInt(buscaDato(cadena, 3, 1)));
                    }
                    if (("LOC+6").equals(cadena.substring(0, 5)) || ("LOC+9").equals(cadena.substring(0, 5))) {
                        cont.setOrigen(buscaDato(cadena, 2, 0));
                    }
                    if (("LOC+12").equals(cadena.substring(0, 6)) || ("LOC+11").equals(cadena.substring(0, 6))) {
                        cont.setDescarga(buscaDato(cadena, 2, 0));
                    }
                    if (("LOC+83").equals(cadena.substring(0, 6))) {
                        cont.setDestino(buscaDato(cadena, 2, 0));
                    }
                    if (("EQD+CN").equals(cadena.substring(0, 6))) {
                        cont.setMatricula(buscaDato(cadena, 2, 0));
                        cont.setTipo(buscaDato(cadena, 3, 0));
                        // An EQD full/empty indicator of "5" means full, and any other value, or a
                        // missing one, means empty. cargaSegmentos writes 5 for full and 4 for
                        // empty, as EDIFACT does.
                        if ("5".equals(buscaDato(cadena, 6, 0))) {
                            cont.setLleno(true);
                        } else {
                            cont.setLleno(false);
                        }
                    }
                    if (("TMP").equals(cadena.substring(0, 3))) {
                        try {
                            // Decimal temperatures are truncated toward zero as in Baplie, so
                            // "-18.5" is stored as -18. A temperature that cannot be parsed at all
                            // is logged and the container is still marked reefer.
                            cont.setTemperatura((int) Double.parseDouble(buscaDato(cadena, 2, 0)));
                        } catch (NumberFormatException e) {
                            System.out.println(cont.getMatricula() + e.getMessage());
                        }

                        cont.setReefer(true);
                    }
                    if (("NAD").equals(cadena.substring(0, 3))) {
                        cont.setArmador(buscaDato(cadena, 2, 0));
                    }

                    if (("DGS+IMD").equals(cadena.substring(0, 7))) {
                        cont.setMmpp(true);
                        cont.setClase(buscaDato(cadena, 2, 0));
                        cont.setOnu(buscaDato(cadena, 3, 0));
                    }
                }
            }

            // When a ship is given and its call sign matches the TDT, its containers are removed
            // before the new ones are placed. When it does not match, the mismatch is logged and
            // the containers are still placed on top of the existing load.
            if (buque != null) {
                if (buque.getCallSign().equals(callSign)) {
                    buque.borraContenedores();
                } else {
                    System.out.println("Error: Buque.callSign != Baplie.callSgin " + buque.getCallSign() + " != " + callSign);
                }
            } else {
                buque = inicializaBuque(callSign, nomBuque, numBays, maxTiersBodega, maxTiersCubierta, maxRowsBodega, maxRowsCubierta, tierIniCubierta);
            }
            for (ContenedorCargado c : contenedores) {
                // An even (40') bay is mapped to the odd bay just below it, so 12 becomes 11 and
                // 11 stays 11. Every container is stored under an odd bay number.
                Bay bay = buque.getBay(c.getBay() - ((c.getBay() + 1) % 2));
                Posicion pos = bay.getPosicion(c.getRow(), c.getTier());
                // getPosicion appears to return null for a row or tier the bay model does not
                // have. The NullPointerException catch reports that and moves on to the next
                // container. A null bay from getBay is not inside this try.
                try {
                    if (!pos.setContenedor(c)) {
                        System.err.println("Error!. No se ha podido insertar el contenedor: " + c.getMatricula() + " en la posicion: " + c.getBay() + " " + c.getRow() + " " + c.getTier());
                    }
                } catch (NullPointerException e) {
                    System.err.println("Error!: No se ha podido rescatar la posicion. No modelizada?"
                            + "\nContenedor " + c.getMatricula() + " en la posicion: " + c.getBay() + " " + c.getRow() + " " + c.getTier());
                }
            }
            System.out.println(contenedores.size() + " contenedores importados.");
            return contenedores;
        } catch (FileNotFoundException e) {
            System.out.println("Archivo no existe");
        } catch (IOException e) {
            System.out.println("IOException");
        }
        return contenedores;
    }

    /**
     * Crea el buque vacio con todos sus datos globales a partir de los leidos
     * por parse
     *
     * @param callSign Su CallSign identificador
     * @param nomBuque Su nombre
     * @param numBays Número de bahías
     * @param maxTiersBodega Número máximo de alturas en bodega
     * @param maxTiersCubierta Número máximo de alturas en cubierta
     * @param maxRowsBodega Número máximo de filas en la bodega
     * @param maxRowsCubierta Número máximo de filas en cubierta
     * @param tierIniCubierta Altura inicial de los contenedores de cubierta
     * @return El buque terminado de editar con bayplan
     */
    private BuqueContenedores inicializaBuque(String callSign, String nomBuque, int numBays, int maxTiersBodega, int maxTiersCubierta, int maxRowsBodega, int maxRowsCubierta, int tierIniCubierta) {
        // This repeats the normalisation done in getBuque. Both must stay the same, or the ship
        // built by getBuque and the one built by parse will be sized differently.
        maxTiersBodega = maxTiersBodega / 2;
        maxTiersCubierta = (maxTiersCubierta - tierIniCubierta) / 2 + 1;
        if (maxRowsBodega % 2 == 0) {
            maxRowsBodega++;
        } else {
            maxRowsBodega += 2;
        }
        if (maxRowsCubierta % 2 == 0) {
            maxRowsCubierta++;
        } else {
            maxRowsCubierta += 2;
        }
        numBays = (numBays + 2) / 2;
        buque = new BuqueContenedores(-1, "", callSign, nomBuque, 0, 0, numBays);
        buque.setMaxRowsBodega(maxRowsBodega);
        buque.setMaxRowsCubierta(maxRowsCubierta);
        buque.setMaxTiersBodega(maxTiersBodega);
        buque.setMaxTiersCubierta(maxTiersCubierta);
        buque.setMinTierIniBodega(2);
        buque.setMinTierIniCubierta(tierIniCubierta);
        buque.iniciaBays(numBays);
        return buque;
    }

    /**
     * Metodo generico para buscar en cadena el elemento seccion y dato:0,1,2 etc
     * dentro del elemento
     *
     * @param cadena Cadena a examinar
     * @param seccion Separador +
     * @param apar Separador :
     * @return El valor asociado al elemento seccion o cadena vacia
     */
    private String buscaDato(String cadena, int seccion, int apar) {
        int posIni = 0;
        int posFin = 0;
        int secActual = 0, aparActual = 0;
        for (int i = 0; i < cadena.length(); i++) {
            char ch = cadena.charAt(i);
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
                if (cadena.charAt(i + 1) == '+' || cadena.charAt(i + 1) == ':' || cadena.charAt(i + 1) == '\'') {
                    posFin = i + 1;
                    // aparActual is set to an index here so that it no longer equals apar. That
                    // stops posFin from being moved again by later characters.
                    aparActual = i + 1;
                }
            }
        }
        return (posIni > 0 ? cadena.substring(posIni, posFin) : "");
    }

    /**
     * Genera un BAPLIE a partir del buque cargado
     *
     * @param nomBuque Nombre del buque al que se enviara el BAYPLAN
     * @param numExpediente Numero del expediente
     * @return Una lista de String de segmentos de un mensaje BAPLIE
     */
    public List cargaSegmentos(String nomBuque, String numExpediente) {
        SimpleDateFormat formatter, timer;
        formatter = new SimpleDateFormat("yyMMdd");
        String now = formatter.format(new Date());
        timer = new SimpleDateFormat("HHmm");
        String timeNow = timer.format(new Date());
        List<String> segmentos = new ArrayList();
        Posicion pos;
        segmentos.add("UNB+UNOA:2+INTE+BAPLIEREADER+" + now + ":" + timeNow + "+INTE" + numExpediente + "+++++INTE" + numExpediente + "\'");
        segmentos.add("UNH+INTE" + numExpediente + "+BAPLIE:D:95B:UN:SMDG20\'");
        segmentos.add("BGM++INTE" + numExpediente + "+22\'");
        // This DTM carries a fixed value, while the DTM below carries the current date and time.
        segmentos.add("DTM+137:1001010000:201\'");
        segmentos.add("TDT+20++++:172+++" + buque.getCallSign() + ":103::" + nomBuque + ":ZZ\'");
        segmentos.add("LOC+5+ESSAG:139\'");
        segmentos.add("DTM+133:" + now + timeNow + ":201\'");
        int contados = 0;
        Iterator itBay = buque.getBays().iterator();
        while (itBay.hasNext()) {
            Bay bay = (Bay) itBay.next();
            Iterator<Posicion> itPos = bay.getPosiciones().iterator();
            while (itPos.hasNext()) {
                pos = itPos.next();
                if (pos.getCargado() != null) {
                    Contenedor cont = pos.getCargado();
                    // Esto es para evitar que se envie los 40 como si fueran 2 20
                    if (cont.es20() || !pos.isCulo()) {                        
                        // The position is written with zero padding back to the fixed BBBRRTT
                        // width that parse reads. The bay written is the container's own bay, not
                        // the odd bay it was stored under.
                        segmentos.add("LOC+147+" + String.format("%03d", pos.getCargado().getBay()) + String.format("%02d", pos.getCargado().getRow()) + String.format("%02d", pos.getCargado().getTier()) + "::5\'");
                        segmentos.add("MEA+WT++KGM:" + cont.getPeso() + "\'");
                        if (cont.isReefer()) {
                            segmentos.add("TMP+2+" + cont.getTemperatura() + ":CEL\'");
                        }
                        if (cont.isOog()) {
                            if (cont.getDimAlto() > 0) {
                                segmentos.add("DIM+9+CMT:::" + cont.getDimAlto() + "\'");
                            }
                            if (cont.getDimAncho() > 0) {
                                segmentos.add("DIM+7+CMT::" + cont.getDimAncho() + "\'");
                            }
                        }
                        segmentos.add("LOC+6+" + cont.getOrigen() + "\'");
                        segmentos.add("LOC+12+" + cont.getDescarga() + "\'");
                        if (cont.getDestino() != null) {
                            segmentos.add("LOC+83+" + cont.getDestino() + "\'");
                        }
                        segmentos.add("RFF+BM:1\'");
                        int varLleno;
                        if (cont.isLleno()) {
                            varLleno = 5;
                        } else {
                            varLleno = 4;
                        }
                        segmentos.add("EQD+CN+" + cont.getMatricula() + "+" + cont.getTipo() + "+++" + varLleno + "\'");
                        segmentos.add("NAD+CA+" + cont.getArmador() + ":172:\'");
                        if (cont.isMmpp()) {
                            segmentos.add("DGS+IMD+" + cont.getClase() + "+" + cont.getOnu() + "\'");
                        }
                        contados++;
                    }
                }
            }
        }
        // UNT must hold the number of segments from UNH to UNT, both included. segmentos.size()
        // also counts UNB and leaves out UNT, and those two cancel, so the number is right.
        segmentos.add("UNT+" + segmentos.size() + "+INTE" + numExpediente + "\'");
        segmentos.add("UNZ+1+INTE" + numExpediente + "\'");
        return segmentos;
    }

    /**
     * Metodo para ver la lista de segmentos en forma de lineas
     *
     * @param segmentos Segmentos de una lista de mensajes
     */
    public void muestraMensajes(List segmentos) {
        for (Iterator it = segmentos.iterator(); it.hasNext();) {
            System.out.println(it.next());
        }
    }

    /**
     * Vuelca el buque en formato BAYPLAN en el archivo
     *
     * @param f Archivo a crear
     * @param nomBuque Nombre del buque al que se enviara
     * @param numExpediente Número de expediente
     * @param nextPort El siguient puerto de escala
     * @param lastPort El anterior puerto de escala
     */
    public void toFile(File f, String nomBuque, String numExpediente, String nextPort, String lastPort) {
        FileWriter fichero = null;
        List segmentos = cargaSegmentos(nomBuque, numExpediente);
        try {
            // If cargaSegmentos throws, for example because buque is null, that happens before the
            // try and the exception reaches the caller. nextPort and lastPort are not used. The
            // PrintWriter is never flushed, and the output reaches the file only because closing
            // the FileWriter in finally writes it out.
            fichero = new FileWriter(f);
            PrintWriter pw = new PrintWriter(fichero);
            for (Iterator it = segmentos.iterator(); it.hasNext();) {
                pw.println((String) it.next());
            }
        } catch (Exception e) {
            System.err.println("Error al intentar abrir el archivo. \n" + f.getName() + "\n" + e.getMessage());
        } finally {
            try {
                if (fichero != null) {
                    fichero.close();
                }
            } catch (Exception e2) {
                System.err.println("Error al intentar cerrar el archivo. " + f.getName() + " " + e2);
            }
        }
    }

}
