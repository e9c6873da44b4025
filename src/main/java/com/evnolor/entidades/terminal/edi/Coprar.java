/*
 * Builds a COPRAR EDIFACT message as text, one segment string per line. The constructor stores
 * envelope and vessel data and calls inicializar, which renders the header segments into cabecera
 * and sets segsCount. Each addContenedor call renders one container group and adds its segment
 * count. finalizar then appends the UNT and UNZ trailer and joins header, containers and trailer
 * into mensaje, which getMensaje returns. Every nested segment class produces its text in
 * toString, and the outer lists keep only those strings.
 */
package com.evnolor.entidades.terminal.edi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Calls must follow the order constructor, then any number of addContenedor, then finalizar,
 * because segsCount and the lists are built up step by step across these calls.
 */
public class Coprar extends MensajeEdi {
    private String docNumber;
    private String callNumber;
    private String callSign;
    private String nomBuque;
    private String flag;
    private String armador;
    private String voyageNumber;
    private String location;
    private Date etd;
    private String id;
    private String mensaje;
    
    /**
     * These cabecera and pie fields hide the same-named MensajeEdi fields, so every method of this
     * class reads and writes these lists, not the inherited ones.
     */
    private List<String> cabecera;
    private List<String> pie;
    /**
     * Containers are kept in the order addContenedor was called, and finalizar writes them in that
     * order.
     */
    private List<ContGroup> conts;

    /**
     * The super constructor already stores the envelope values; the first assignments below write
     * the same values into the same inherited fields again. locationCode is the place of
     * departure (LOC+5) and id the message reference; the header is built here.
     */
    public Coprar(String remitente, String receptor, Date compDate, Date sendDate, String interchangeId, String calificadorId, String locationCode,
            String id, String armador, String callNumber, String callSign, String nomBuque, String flag, Date etd) {
        super("COPRAR", "D00", "B", remitente, receptor, compDate, sendDate, interchangeId, calificadorId, locationCode);
        sender = remitente;
        this.receptor = receptor;
        this.compDate = compDate;
        this.sendDate = sendDate;
        this.interchangeId = interchangeId;
        this.calificador = calificadorId;
        this.location = locationCode;
        this.id = id;
        this.armador = armador;
        this.callNumber = callNumber;
        this.callSign = callSign;
        this.nomBuque = nomBuque;
        this.flag = flag;
        this.etd = etd;
        inicializar();
    }
    
    /**
     * The header order is fixed: UNB, UNH, compilation DTM, TDT, departure LOC, ETD DTM. Each
     * segment reads the current values of id, armador, callNumber, callSign, nomBuque, flag,
     * location and etd, so these must hold their final values before this call. The containers
     * and the trailer start empty.
     */
    public void inicializar () {
        cabecera = new ArrayList<>();
        conts = new ArrayList<>();
        pie = new ArrayList<>();
        // The UNB date and time come from compDate; sendDate is stored but takes no part in the
        // header.
        cabecera.add(new UNBSegment(interchangeId, version, sender, receptor, compDate, armador).toString());
        cabecera.add(new UNHSegment(id).toString());
        // Unlike UNB, this DTM prints only the yyMMdd date of compDate, with no time.
        cabecera.add(new DTMSegment(compDate, DTMSegment.COMPILATION_DATE).toString());
        cabecera.add(new TDTSegment(callNumber, armador, callSign, nomBuque, flag).toString());
        cabecera.add(new LOCSegment(location, LOCSegment.PLACE_DEPARTURE).toString());
        // A null etd makes the date formatting throw, so the constructor must receive a non-null
        // ETD.
        cabecera.add(new DTMSegment(etd, DTMSegment.ETD_DATE).toString());
        // UNT counts the segments from UNH on: UNB is outside the message.
        segsCount = cabecera.size() - 1;
    }
    
    /**
     * Must run after inicializar and before finalizar. texto, the five dimension strings,
     * temperatura, clase and onu must not be null, because ContGroup calls equals on them; an
     * empty string means the optional segment is left out.
     */
    public void addContenedor(String location, String matricula, String tipo, String peso, boolean vgm, boolean lleno, String armador, String pol, String pod, String podestination, String clase, String onu, String temperatura, String dimAlto, String dimAnchoD, String dimAnchoI, String dimLargoF, String dimLargoT, String texto){
        ContGroup cg = new ContGroup(location, matricula, tipo, peso, vgm, lleno, armador, pol, pod, podestination, clase, onu, temperatura, dimAlto, dimAnchoD, dimAnchoI, dimLargoF, dimLargoT, texto);
        conts.add(cg);
        // A container with empty text, dimensions, temperature and dangerous-goods fields gives 7
        // segments (LOC, MEA, LOC, LOC, LOC, EQD, NAD). Adding text and a UN number gives 9.
        segsCount += cg.getSegmentos().size();
    }
    
    public void finalizar () {
        // UNT receives segsCount plus one, for UNT itself. For example, the 5 header segments
        // from UNH and two containers of 8 segments each give UNT+22. A second call adds a second
        // UNT/UNZ pair to pie.
        pie.add(new UNTSegment(segsCount+1, id).toString());
        pie.add(new UNZSegment(1, interchangeId).toString());
        // mensaje is reset here, so each call rebuilds the whole text from the current lists.
        mensaje = "";
        for (String s : cabecera) {
            mensaje += s+separador;
        }
        for (ContGroup cg : conts) {
            // Each ContGroup string already ends every segment with separador, so nothing more is
            // appended here.
            mensaje += cg.toString();
        }
        for (String s : pie) {
            mensaje += s+separador;
        }
    }

    /**
     * Returns null until finalizar has run at least once.
     */
    public String getMensaje() {
        return mensaje;
    }
    
    /**
     * Renders the interchange header. Only sender, recipient, compDate and interchangeId appear in
     * the output.
     */
    private class UNBSegment extends Segment{
        private String version;
        private String sender;
        private String recipient;
        private Date compDate;
        private String interchangeId;
        private String armador;

        public UNBSegment(String interchangeId, String version, String sender, String recipient, Date compDate, String armador) {
            this.version = version;
            this.sender = sender;
            this.recipient = recipient;
            this.compDate = compDate;
            this.interchangeId = interchangeId;
            this.armador = armador;
        }
        @Override
        public String toString() {
            // The output takes the form UNB+UNOA:2+sender+recipient+date:time+interchangeId'. The
            // date uses the yyMMdd:HHmm pattern from Segment.
            return "UNB+UNOA:2+"+sender+
                    "+"+recipient+
                    "+"+formatDateTime(compDate)+
                    "+"+interchangeId+
                    "'";
        }
    }
    
    /**
     * identifier comes from the enclosing message's nombre, which the constructor sets to
     * "COPRAR". For a reference "M1" the output is UNH+M1+COPRAR:COPRAR:00B:UN:SMDG21'.
     */
    private class UNHSegment extends Segment{
        private String identifier;
        private String version;
        private String release;
        private String agency;
        private String AAC;
        private String reference;

        public UNHSegment (String reference) {
            super();
            this.identifier = nombre;
            this.version="COPRAR";
            this.release="00B";
            this.agency="UN";
            this.AAC="SMDG21";
            this.reference=reference;
        }
        @Override
        public String toString() {
            return "UNH+"+reference+
                    "+"+identifier+":"+version+":"+release+":"+agency+":"+AAC+
                    "'";
        }
    }
    
    /**
     * export true selects code 121 and false selects 118, giving for example
     * BGM+121+docNumber+9+AB'.
     */
    private class BGMSegment extends Segment{
        private static final String CARGA = "121";
        private static final String DESCARGA = "118";
        private Integer function;
        private String docNumber;
        private String dnc;
        
        public BGMSegment (String docNumber, boolean export) {
            super();
            this.function = 9;
            this.docNumber = docNumber;
            if (export) {
                dnc = CARGA;
            }
            else {
                dnc = DESCARGA;
            }
        }

        @Override
        public String toString() {
            return "BGM+"+dnc+"+"+docNumber+"+"+function+"+AB'";
        }
    }
    
    /**
     * Output takes the form DTM+qualifier:yyMMdd:101', for instance DTM+137:<yyMMdd>:101' for the
     * compilation date.
     */
    private class DTMSegment extends Segment{
        private static final String COMPILATION_DATE = "137";
        private static final String ETD_DATE = "133";
        private static final String DATEFORMAT_CP = "101";
        private static final String DATEFORMAT_SP = "203";
        
        private Date compDate; 
        private String qualifier;
        
        public DTMSegment (Date compDate, String qualifier) {
            super();
            this.compDate = compDate;
            this.qualifier = qualifier;
        }
        @Override
        public String toString() {
            return "DTM+"+qualifier+":"+formatDate(compDate)+":"+DATEFORMAT_CP+"'";
        }
    }
    
    /**
     * inicializar passes callNumber as voyageNumber. The output takes the form
     * TDT+20+voyage+++armador:172:20+++callSign:103::nomBuque:flag'.
     */
    private class TDTSegment extends Segment{
        private String tsq;
        private String voyageNumber;
        private String clq;
        private String armador;
        private String cra;
        private String slq;    
        private String callSign;
        private String nomBuque;
        private String flag;

        public TDTSegment(String voyageNumber, String armador, String callSign, String nomBuque, String flag) {
            super();
            tsq="20";
            clq="172";
            cra="20";
            slq="103"; //Identificacion vehiculo transporte :callsign
            this.voyageNumber = voyageNumber;
            this.armador = armador;
            this.callSign = callSign;
            this.nomBuque = nomBuque;
            this.flag = flag;
        }
        @Override
        public String toString() {
            return "TDT+"+tsq+
                    "+"+voyageNumber+
                    "+++"+armador+":"+clq+":"+cra+
                    "+++"+callSign+":"+slq+"::"+nomBuque+":"+flag+
                    "'";
        }
    }
    
    private class RFFSegment extends Segment{
        public static final String VOYAGE_NUMBER = "VON";
        public static final String STAY_REFERENCE_NUMBER = "ATZ";
        
        private String qualifier;
        private String valor;

        public RFFSegment(String qualifier, String valor) {
            super();
            this.valor = valor;
        }

        @Override
        public String toString() {
            return "RFF+"+qualifier+":"+valor+"'";
        }
    }
    
    /**
     * Has no date fields, so it does not extend Segment. With QUALIF_CARRIER and carrier "X" the
     * output is NAD+CA+X'.
     */
    private class NADSegment{
        public static final String QUALIF_CONT_OPERATOR = "CF";
        public static final String QUALIF_CARRIER = "CA";
        public static final String QUALIF_MENSSAGE_SENDER = "MS";
        public static final String QUALIF_MESSAGE_RECEIVER = "MR";
        public static final String QUALIF_SHIPPING_LINE = "HR";
        
        protected String value;
        protected String qualifier;

        public NADSegment(String value, String qualifier) {
            this.value = value;
            this.qualifier = qualifier;
        }
        @Override
        public String toString() {
            return "NAD+"+qualifier+"+"+value+"'";
        }
    }    
    
    /**
     * Adds the code-list qualifier after the value, as in NAD+CA+X:172'.
     */
    private class NADSegmentExtended extends NADSegment{
        public static final String CLR_CARRIERS = "172";
        public static final String CLR_PARTYS = "160";
        
        private String clr;

        public NADSegmentExtended(String value, String qualifier, String clr) {
            super(value, qualifier);
            this.clr = clr;
        }

        @Override
        public String toString() {
            return "NAD+"+qualifier+"+"+value+":"+clr+"'";
        }
    }
    
    /**
     * Output takes the form LOC+qualifier+location'. An empty location still gives a segment, such
     * as LOC+9+'.
     */
    private class LOCSegment{
        private static final String PORT_LOADING = "9";
        private static final String PORT_DISCHARGE = "11";
        private static final String PORT_DESTINATION = "7";
        private static final String BAY_LOCATION = "147";
        private static final String PLACE_DEPARTURE = "5";
        
        private String location;
        protected String qualifier;

        public LOCSegment(String location, String qualifier) {
            this.location = location;
            this.qualifier = qualifier;
        }

        @Override
        public String toString() {
            return "LOC+"+qualifier+"+"+location+"'";
        }
    }
    
    /**
     * The printed location is Coprar's message-level location field, followed by :139:6.
     */
    private class LOCSegmentExtended extends LOCSegment{
        private String clc="139";
        private String cra="6";

        public LOCSegmentExtended(String location, String qualifier) {
            super(location, qualifier);
        }

        @Override
        public String toString() {
            return "LOC+"+qualifier+"+"+Coprar.this.location+":"+clc+":"+cra+"'";
        }
    }
    
    /**
     * Each instance builds its own pair of SimpleDateFormat objects, so no formatter is shared
     * between segments. Formatting uses the JVM's default time zone.
     */
    private class Segment {
        SimpleDateFormat formatterDate;
        SimpleDateFormat formatterDateTime;

        public Segment() {
            formatterDate = new SimpleDateFormat("yyMMdd");
            formatterDateTime = new SimpleDateFormat("yyMMdd:HHmm");
        }
        
        protected String formatDate(Date d) {
            return formatterDate.format(d);
        }
        
        protected String formatDateTime(Date d) {
            return formatterDateTime.format(d);
        }
    }
    
    /**
     * All segments are rendered once, in the constructor; the stored fields are not read again
     * afterwards, except vgm by MEASegment.
     */
    private class ContGroup {
        private String location;
        private String matricula;
        private String tipo;
        private String peso;
        private Boolean vgm;
        private Boolean lleno;
        private String armador;
        private String pol;
        private String pod;
        private String podestination;
        private String clase;
        private String onu;
        private String temperatura;
        private String dimAlto;
        private String dimAnchoD;
        private String dimAnchoI;
        private String dimLargoF;
        private String dimLargoT;
        private String texto;
        private List<String> segmentos;

        public ContGroup(String location, String matricula, String tipo, String peso, Boolean vgm, Boolean lleno, String armador, String pol, String pod, String podestination, String clase, String onu, String temperatura, String dimAlto, String dimAnchoD, String dimAnchoI, String dimLargoF, String dimLargoT, String texto) {
            this.location = location;
            this.matricula = matricula;
            this.tipo = tipo;
            this.peso = peso;
            this.vgm = vgm;
            this.lleno = lleno;
            this.armador = armador;
            this.pol = pol;
            this.pod = pod;
            this.podestination = podestination;
            this.clase = clase;
            this.onu = onu;
            this.temperatura = temperatura;
            this.dimAlto = dimAlto;
            this.dimAnchoD = dimAnchoD;
            this.dimAnchoI = dimAnchoI;
            this.dimLargoF = dimLargoF;
            this.dimLargoT = dimLargoT;
            this.texto = texto;
            
            segmentos = new ArrayList<>();
            
            // The bay location (qualifier 147) always opens the group, followed by any free text.
            segmentos.add(new LOCSegment(location, LOCSegment.BAY_LOCATION).toString());
            if (!texto.equals("")) {
                segmentos.add(new FTXSegment(texto, FTXSegment.GENERAL_INFORMATION).toString());
            }
            segmentos.add(new MEASegment(vgm, peso).toString());
            // Dimension segments are added in the fixed order height, back length, front length,
            // left width, right width, each only when its value is not empty.
            if (!dimAlto.equals("")){
                segmentos.add(new DIMSegment(DIMSegment.OVER_HEIGHT, dimAlto).toString());
            }
            if (!dimLargoT.equals("")){
                segmentos.add(new DIMSegment(DIMSegment.OVER_LENGTH_BACK, dimLargoT).toString());
            }
            if (!dimLargoF.equals("")){
                segmentos.add(new DIMSegment(DIMSegment.OVER_LENGTH_FRONT, dimLargoF).toString());
            }
            if (!dimAnchoI.equals("")){
                segmentos.add(new DIMSegment(DIMSegment.OVER_WIDTH_LEFT, dimAnchoI).toString());
            }
            if (!dimAnchoD.equals("")){
                segmentos.add(new DIMSegment(DIMSegment.OVER_WIDTH_RIGHT, dimAnchoD).toString());
            }
            if (!temperatura.equals("")){
                segmentos.add(new TMPSegment(temperatura).toString());
            }
            // Loading, discharge and destination ports are always written, even when empty.
            segmentos.add(new LOCSegment(pol, LOCSegment.PORT_LOADING).toString());
            segmentos.add(new LOCSegment(pod, LOCSegment.PORT_DISCHARGE).toString());
            segmentos.add(new LOCSegment(podestination, LOCSegment.PORT_DESTINATION).toString());
            segmentos.add(new EQDSegment(matricula, tipo, lleno).toString());
            segmentos.add(new NADSegment(armador, NADSegment.QUALIF_CARRIER).toString());
            // DGS is written when either value is present. The other value then prints empty, so
            // clase "3" with onu "" gives DGS+IMD+3+'.
            if (!clase.equals("") || !onu.equals("")) {
                 segmentos.add(new DGSSegment(clase, onu).toString());
            }
            
        }

        @Override
        public String toString() {
            String res = "";
            for (String s : segmentos) {
                // Each segment is followed by the outer message's separador, read at the time
                // toString is called.
                res += s+separador;
            }
            
            return res;
        }

        /**
         * Returns the live list; addContenedor only reads its size.
         */
        public List<String> getSegmentos() {
            return segmentos;
        }

        public int getNumSegmentos() {
            return segmentos.size();
        }
        
        /**
         * lleno true gives status 5 and false gives 4, as in EQD+CN+<matricula>+<tipo>+++5'. A
         * null lleno throws when unboxed.
         */
        private class EQDSegment {
            private String qualifier = "CN";
            private String matricula;
            private String tipo;
            private Boolean lleno;

            public EQDSegment(String matricula, String tipo, Boolean lleno) {
                this.matricula = matricula;
                this.tipo = tipo;
                this.lleno = lleno;
            }

            @Override
            public String toString() {
                String res;
                if (lleno)
                    res = "5"; //Lleno
                else
                    res = "4"; //Vacio
                return "EQD+"+qualifier+"+"+matricula+"+"+tipo+"+++"+res+"'";
            }
        }
        
        private class RFFSegment {
            public static final String QUALIF_BOOKING = "BN";
            public static final String QUALIF_BILL_OF_LADING = "BM";
            public static final String QUALIF_SEQUENCE = "SQ";
            
            private String value;
            private String qualifier;

            public RFFSegment(String value, String qualifier) {
                this.value = value;
                this.qualifier = qualifier;
            }
            @Override
            public String toString() {
                return "RFF+"+qualifier+"+"+value+"'";
            }
        }
        
        /**
         * Gives MEA+VGM++KGM:peso' when the enclosing container's vgm is true, otherwise
         * MEA+WT++KGM:peso'.
         */
        private class MEASegment {
            private String qualifier = "KGM";
            private Boolean verificado;
            private String peso;

            public MEASegment(Boolean verificado, String peso) {
                this.verificado = verificado;
                this.peso = peso;
            }
            public String getQualifier() {
                return qualifier;
            }
            public void setQualifier(String qualifier) {
                this.qualifier = qualifier;
            }
            @Override
            public String toString() {
                String tipo;
                if (vgm) {
                    tipo = "VGM";
                } else {
                    tipo = "WT";
                }
                return "MEA+"+tipo+"++"+qualifier+":"+peso+"'";
            }
        }
        
        /**
         * With GENERAL_INFORMATION the output is FTX+AAI+++text'.
         */
        private class FTXSegment {
            private static final String GENERAL_INFORMATION = "AAI";

            private String text;
            private String qualifier;

            public FTXSegment(String text, String qualifier) {
                this.text = text;
                this.qualifier = qualifier;
            }
            @Override
            public String toString() {
                return "FTX+"+qualifier+"+++"+text+"'";
            }
        }
        
        /**
         * Colons place the value in the length, width or height slot after CMT: front and back
         * length take one, right and left width take two, height takes three. OVER_HEIGHT with
         * "30" gives DIM+9+CMT:::30'.
         */
        private class DIMSegment {
            public static final int GROSS_DIMENSION = 1;
            public static final int OVER_LENGTH_FRONT = 5;
            public static final int OVER_LENGTH_BACK = 6;
            public static final int OVER_WIDTH_RIGHT = 7;
            public static final int OVER_WIDTH_LEFT = 8;
            public static final int OVER_HEIGHT = 9;
            public static final int NON_ISO_EQUIPMENT = 10;

            private Integer qualifier;
            private String dimension;

            public DIMSegment(Integer qualifier, String dimension) {
                this.qualifier = qualifier;
                this.dimension = dimension;
            }

            @Override
            public String toString() {
                String res = "";
                res += "DIM+"+qualifier+"+CMT";
                switch(qualifier) {
                    case OVER_LENGTH_FRONT:
                        res += ":"+dimension+"'";
                        break;
                    case OVER_LENGTH_BACK:
                        res += ":"+dimension+"'";
                        break;
                    case OVER_WIDTH_RIGHT:
                        res += "::"+dimension+"'";
                        break;
                    case OVER_WIDTH_LEFT:
                        res += "::"+dimension+"'";
                        break;
                    case OVER_HEIGHT:
                        res += ":::"+dimension+"'";
                        break;
                    default:
                        break;
                }
                return res;
            }
        }
        
        /**
         * The value is printed as given, in degrees Celsius, such as TMP+2+-18:CEL'.
         */
        private class TMPSegment {
            public static final int TRANSPORT_TEMPERATURE = 2;

            private String value;

            public TMPSegment(String value) {
                this.value = value;
            }

            @Override
            public String toString() {
                return "TMP+"+TRANSPORT_TEMPERATURE+"+"+value+":CEL'";
            }
        }
        
        /**
         * Output takes the form DGS+IMD+clase+onu', with the IMO class first and the UN number
         * second.
         */
        private class DGSSegment {
            private String clase;
            private String onu;

            public DGSSegment(String clase, String onu) {
                this.clase = clase;
                this.onu = onu;
            }
            
            @Override
            public String toString() {
                return "DGS+IMD+"+clase+"+"+onu+"'";
            }
        }
    }
    
    /**
     * segmentos is written unchanged; finalizar passes segsCount plus one so that UNT counts
     * itself.
     */
    private class UNTSegment {
        private int segmentos;
        private String id;

        public UNTSegment(int segmentos, String id) {
            this.segmentos = segmentos;
            this.id = id;
        }

        @Override
        public String toString() {
            return "UNT+"+segmentos+"+"+id+"'";
        }
    }
    
    /**
     * finalizar passes 1, since the interchange holds this single message.
     */
    private class UNZSegment {
        private int numMensajes;
        private String interchangeId;

        public UNZSegment(int numMensajes, String interchangeId) {
            this.numMensajes = numMensajes;
            this.interchangeId = interchangeId;
        }

        @Override
        public String toString() {
            return "UNZ+"+numMensajes+"+"+interchangeId+"'";
        }
    }
}
