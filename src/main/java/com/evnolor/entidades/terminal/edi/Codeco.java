/*
 * Builds a UN/EDIFACT CODECO message for one container gate movement taken from a GateOrder. The
 * constructor fixes name, version and release, then calls inicializar, which fills the header with
 * UNB and UNH. setGateOrder appends the rest of the header, the container segments and the footer
 * with its segment count. toString joins the three lists in order with separador. The private
 * inner classes each render one segment ending in an apostrophe. The ones that extend Segment also
 * get date formatters.
 */
package com.evnolor.entidades.terminal.edi;

import com.evnolor.entidades.terminal.Contenedor;
import com.evnolor.entidades.terminal.GateOrder;
import com.evnolor.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Codeco extends MensajeEdi
{

    private List<String> contData; //contData guarda los segmentos que son info de contenedor
    GateOrder go;
    /**
     * Keep the constructor's sender and recipient so setGateOrder can write them in the NAD+MS and
     * NAD+MR segments.
     */
    String emisorNAD;
    String receptorNAD;
    
    public Codeco(String nombre, String version, String release, String sender, String recipient, Date compDate, Date maxDate, String interchangeId, String qualifier, String documento) 
    {
        super(nombre, version, release, sender, recipient, compDate, maxDate, interchangeId, qualifier, documento);
        // Overwrites the nombre, version and release arguments, so every instance identifies
        // itself as CODECO D 95B, whatever was passed in.
        this.nombre="CODECO";
        this.version="D";
        this.release="95B";
        this.emisorNAD=sender;
        this.receptorNAD=recipient;
        inicializar();
    }
    
    /**
     * final because the constructor calls it, so no subclass can override it. It replaces all
     * three lists with new ones, dropping any earlier segments. segsCount is later recomputed by
     * setGateOrder.
     */
    public final void inicializar() 
    {
        this.cabecera = new ArrayList<String>();
        this.contData = new ArrayList<String>();
        this.pie = new ArrayList<String>();
        // UNB must come before UNH. The interchange header opens the message and toString writes
        // the lists in insertion order.
        this.cabecera.add(new UNBSegment(this.interchangeId, this.version, this.sender, this.receptor, this.compDate).toString());
        this.cabecera.add(new UNHSegment(this.interchangeId, this.nombre, this.version, this.release).toString());
        this.segsCount = 1;
    }
    
    /**
     * Appends to lists that were already filled, so a second call without inicializar duplicates
     * segments. The gate order needs exp, its buque, camion, terminal and a mercancia that is a
     * Contenedor. getExport() and the container's lleno are unboxed, so they must not be null.
     */
    public void setGateOrder(GateOrder go)
    {
        this.go=go;
        String res;
        // The chosen code becomes the BGM reference. With interchangeId "2016374119" and an export
        // order, BGMSegment renders "BGM+34+2016374119+9'".
        if(go.getExport()==true)
        {
            res="34";
        }
        else
        {
            res="36";
        }
        this.cabecera.add(new BGMSegment(interchangeId,res).toString());
        this.cabecera.add(new RFFACASegment(go.getRefMensaje()).toString());
        // Voyage, IMO, ship name and flag go through Util.checkNull here. The RFF+VON segment on
        // the next line receives getViaje() directly, without that wrap.
        this.cabecera.add(new TDTSegmentCabecera(Util.checkNull(go.getExp().getViaje()), Util.checkNull(go.getExp().getBuque().getImo()), Util.checkNull(go.getExp().getBuque().getNombre()), Util.checkNull(go.getExp().getBuque().getBandera())).toString());
        this.cabecera.add(new RFFVONSegment(go.getExp().getViaje()).toString());
        this.cabecera.add(new NADSegment(NADSegment.NADMS, emisorNAD).toString());
        this.cabecera.add(new NADSegment(NADSegment.NADMR, receptorNAD).toString());
        //Datos contenedor
        Contenedor c=(Contenedor)go.getMercancia();
        this.contData.add(new EQDSegment(c.getMatricula(),c.getTipo(),c.isLleno(),go.getExport()).toString());
        // RFF+BN is optional, so the container block holds 10 segments when marcas is set and 9
        // when it is null.
        if (c.getMarcas() != null) 
        {
            this.contData.add(new RFFBNSegment(c.getMarcas()).toString());
        }
        this.contData.add(new DTMSegment(go.getfEmision(), DTMSegment.CODECO_DATE).toString());
        this.contData.add(new LOCSegment(c.getOrigen(), LOCSegment.PORT_LOADING).toString());
        this.contData.add(new LOCSegment(c.getDescarga(), LOCSegment.PORT_DISCHARGE).toString());
        // getPeso() is dereferenced, so a null weight throws NullPointerException here.
        this.contData.add(new MEASegment(c.getPeso().toString()).toString());
        this.contData.add(new TDTSegmentEQD(go.getCamion().getMatricula()).toString());
        this.contData.add(new NADSegment(NADSegment.NADCF, c.getArmador()).toString());
        // The terminal's locode is written with qualifier 88 for export and 7 for import, matching
        // the export flag used in BGM and EQD.
        if(go.getExport()==true)
        {
            this.contData.add(new LOCSegment(go.getTerminal().getLocode(), LOCSegment.RECEIPT_LOCATION).toString());
        }
        else
        {
            this.contData.add(new LOCSegment(go.getTerminal().getLocode(), LOCSegment.DELIVERY_LOCATION).toString());
        }
        this.pie.add(new CNTSegment("1").toString());
        // The count is taken after CNT is added but before UNT and UNZ. With marcas set: 8 header
        // + 10 container + 1 CNT = 19, written as "UNT+19+<interchangeId>'". Without marcas it is
        // 18.
        this.segsCount = this.cabecera.size() + this.contData.size() + this.pie.size();
        this.pie.add(new UNTSegment(this.segsCount.toString(), this.interchangeId).toString());
        this.pie.add(new UNZSegment("1", this.interchangeId).toString());
    }

    @Override
    public String toString() 
    {
        // Every segment, including the last, is followed by separador.
        String res = "";
        for (String s : this.cabecera) 
        {
            res = res.concat(s + this.separador);
        }
        for (String s : this.contData) 
        {
            res = res.concat(s + this.separador);
        }
        for (String s : this.pie) 
        {
            res = res.concat(s + this.separador);
        }
        return res;
    }

    /**
     * Test method, generación de objeto Codeco con datos static.
     */
    public static void main(String[] args)
    {
    	// GateOrder.test() supplies the order data. The constructor's nombre, version and release
    	// arguments are replaced inside the constructor anyway.
    	GateOrder go=GateOrder.test();
        Codeco co = new Codeco("CODECO", "D", "95B", "ESA00000001", "ESB000000002", new Date(), new Date(2016,10,05), "2016374119", "CALIFICADOR", "ESVLC");
        co.setGateOrder(go);
        System.out.println(co.toString());
    }
    
	
	/*
	 * CODECO: segmentos definidos a continuación
	 */
	
	//GLOBAL
	private class UNZSegment 
	{

	    public static final String UNZCodeco = "49";

	    protected String value;      
	    protected String qualifier;

	    public UNZSegment(String qualifier, String value) 
	    {
	        this.value = value;
	        this.qualifier = qualifier;
	    }

	    @Override
	    public String toString() 
	    {
	        // setGateOrder passes "1" as qualifier and interchangeId as value. That renders
	        // "UNZ+1+2016374119'" with the values in main.
	        return ("UNZ+" + qualifier + "+" + value + "\'");
	    }

	}
	
	//GLOBAL
	private class UNTSegment 
	{

	    protected String numSegments;
	    protected String messageReference;
	    
	    public UNTSegment(String numSegments, String messageReference) 
	    {
	        this.numSegments = numSegments;
	        this.messageReference = messageReference;
	    }

	    @Override
	    public String toString() 
	    {
	        // Renders the count passed by setGateOrder and the interchange reference, for example
	        // "UNT+18+2016374119'".
	        return ("UNT+" + numSegments + "+" + messageReference + "\'");
	    }

	}
	
	//Total de contenedores
	private class CNTSegment 
	{

	    protected String qualifier = "16";
	    protected String value;

	    public CNTSegment(String value) 
	    {
	        this.value = value;
	    }

	    @Override
	    public String toString() 
	    {
	        // With setGateOrder's value "1" this renders "CNT+16:1'".
	        return ("CNT+" + qualifier + ":" + value + "\'");
	    }

	}
	
	//Datos del transportista del contenedor
	private class TDTSegmentEQD 
	{

	    private final String ic = "1";
	    private String modeOfTransport;
	    private String transportIdentification;
	    private String value;

	    public TDTSegmentEQD(String value) 
	    {
	        this.modeOfTransport = "3";
	        this.transportIdentification = "31";
	        this.value = value;
	    }

	    @Override
	    public String toString() 
	    {
	        // With the truck plate from the gate order this renders
	        // "TDT+1++3+31++++<matricula>::ZZZ'". The four plus signs leave the middle elements
	        // empty.
	        return ("TDT+" + ic + "++" + modeOfTransport + "+" + transportIdentification + "++++" + value
	                + "::ZZZ\'");
	    }

	}
	
	//Información de peso por contenedor
	private class MEASegment 
	{

	    private Boolean verificado;
	    private String qualifier = "KGM";
	    private String type = "AAE";
	    private String code = "G";
	    private String peso;

	    public MEASegment(String peso) 
	    {
	        // Receives the weight already converted to a string, so no number formatting happens
	        // here.
	        this.peso = peso;
	    }

	    public String getQualifier() 
	    {
	    	return qualifier;
	    }

			// Por defecto se coloca a KGM, si se hace toString colocamos el peso en
			// Kilogramos
	    public void setQualifier(String qualifier) 
	    {
	    	this.qualifier = qualifier;
	    }

	    @Override
	    public String toString() 
	    {
	        	/*
	        	 * Ejemplos:
	        	 * MEA+AAE+G+KGM:7                {7 kgs}
	        	 * MEA+AAE+G+KGM:19320            {19320 kgs}
	        	 * MEA+AAE+G+FOT:4.95             {4,95 pies}
	        	 * 
	        	 */
	            return ("MEA+" + type + "+" + code + "+" + qualifier + ":" + peso + "\'");
	    }

	}

    //Localizaciones del contenedor
	private class LOCSegmentExtended extends LOCSegment 
	{

	    private String terminalCode;

	    public LOCSegmentExtended(String location, String qualifier) 
	    {
	        super(location, qualifier);
	    }

	    /**
	     * Extra constructor that also sets terminalCode. The two-argument one leaves it null, and
	     * toString would print that as "null".
	     */
	    public LOCSegmentExtended(String terminalCode, String location, String qualifier) 
	    {
	        super(location, qualifier);
	        this.terminalCode = terminalCode;
	    }

	    @Override
	    public String toString() 
	    {
	        // Adds two components after the location, ":139:6" and then the terminal code followed
	        // by ":TER:ZZZ".
	        return ("LOC+" + qualifier + "+" + location + ":139:6+" + terminalCode + ":TER:ZZZ\'");
	    }

	}

	private class LOCSegment 
	{

	    /**
	     * setGateOrder uses PORT_LOADING and PORT_DISCHARGE for the container, plus
	     * DELIVERY_LOCATION or RECEIPT_LOCATION for the terminal.
	     */
	    private final static String DELIVERY_LOCATION = "7";
	    private final static String PORT_LOADING = "9";
	    private final static String PORT_DISCHARGE = "11";
	    private final static String ACTIVITY_LOCATION = "165";
	    private final static String PORT_DESTINATION = "164";
	    private final static String RECEIPT_LOCATION = "88";
	    protected String location;
	    protected String qualifier;

	    public LOCSegment(String location, String qualifier) 
	    {
	        this.location = location;
	        this.qualifier = qualifier;
	    }

	    @Override
	    public String toString() 
	    {
	        // For example, a loading port renders as "LOC+9+<origen>'". The location is written as
	        // given.
	        return ("LOC+" + qualifier + "+" + location + "\'");
	    }

	}

	/*
	 * [M]
	 * 
	 * Ejemplos:
	 * || DTM+164:201406101134:203' 
	 */
	private class DTMSegment extends Segment 
	{

	    private final static String COMPILATION_DATE = "137";
	    private final static String CODECO_DATE = "7";
	    private final static String ETD_DATE = "133";
	    private final static String SHIP_ARRIVAL_DATE = "178";
	    private Date compDate;
	    private String qualifier;

	    public DTMSegment(Date movementDate, String qualifier) 
	    {
	        super();
	        this.compDate = movementDate;
	        this.qualifier = qualifier;
	    }

	    @Override
	    public String toString() 
	    {
	        // The date is formatted as yyyyMMddHHmm (12 digits), and the trailing 203 names that
	        // format. setGateOrder uses qualifier 7 with the order's issue date.
	        return ("DTM+" + qualifier + ":" + formatDateTime203(compDate) + ":203\'");
	    }

	}

	/*
	 * [C]
	 */
	private class RFFBNSegment extends Segment 
	{

	    private final String qualifier;
	    private String value;

	    public RFFBNSegment(String bookingNumber) 
	    {
	        super();
	        this.qualifier = "BN";
	        this.value = bookingNumber;
	    }

	    @Override
	    public String toString() 
	    {
	        // BN is written literally and the qualifier field is not read. setGateOrder passes the
	        // container's marcas as the value.
	        return ("RFF+BN:" + value + "\'");
	    }

	}

	/*
	 * [M]
	 * 
	 * Ejemplos:
	 * EQD+CN+HGSU9734740+++2++4'		{Matricula|Tipo EDIFACT|Vacio|Export/Import|Lleno/Vacio}
	 * EQD+CN+CAXU1218800+25G0:102:5'	
	 * EQD+CN+CAXU1218800+25G0'			{Matricula|Tipo Conteendor}
	 */
	private class EQDSegment 
	{

	    private String qualifier = "CN";	// Dice si es contenedor
	    private String cli = "102";			// Código de tamaño estandar
	    private String clr = "5";			// Lista de códigos de tamaño estandar
	    private String matricula;
	    private String tipo;
	    private Boolean lleno;
	    private Boolean export;

	    public EQDSegment(String matricula, String tipo, Boolean lleno, Boolean export) 
	    {
	        this.matricula = matricula;
	        this.tipo = tipo;
	        this.lleno = lleno;
	        this.export = export;
	    }

	    @Override
	    public String toString() 
	    {
	    	String res;
	    	String resExport;
	    	// lleno and export are unboxed, so a null in either throws NullPointerException. For
	    	// example, a full export container renders "EQD+CN+<matricula>+<tipo>:102:5++2+5'".
	    	if(lleno==true)
	    	{
	    		res="5";	// Contenedor Lleno, usada para el segundo elemento de datos compuestos
	    	}
	    	else
	    	{
	    		res="4";	// Contenedor Vacio
	    	}
	    	if(export==true)
	    	{
	    		resExport="2";	// Contenedor export
	    	}
	    	else
	    	{
	    		resExport="3";	// Contenedor import
	    	}
	        return ("EQD+"+qualifier+"+"+matricula+"+"+tipo+":"+cli+":"+clr+"++"+resExport+"+"+res+"\'");
	    }

	}
	
	/*
	 * [M]
	 * Ejemplo:
	 * - NAD+MS+<id emisor>:172\'	(Id Emisor - Id Operador)
	 * - NAD+MR+<id receptor>:172\'	(Id Receptor - Id Terminal)
	 * - NAD+CF+:ZRRS1984:ZZZ\’		(Id Línea)
	 */
	    protected class NADSegment 
	    {
	        private final static String NADMR = "MR";	// Receptor
	        private final static String NADCF = "CF";  // Línea del contenedor
	        private final static String NADMS = "MS";	// Emisor
	        private String value;
	        private String qualifier;

		    public NADSegment(String qualifier, String value) 
		    {
		        this.value = value;
		        this.qualifier = qualifier;
		    }

		    @Override
		    public String toString() 
		    {
		        // The same layout serves MS, MR and CF. The armador in the CF segment also gets
		        // ":172", for example "NAD+MS+ESA00000001:172'".
		        return ("NAD+"+qualifier+"+"+value+":172\'");	// El 172 es el formato de nombre y direccion
		    }

		}

	/*
	 * [C]
	 * Ejemplo: RFF+ACA:73514255\'
	 */
	private class RFFACASegment extends Segment 
	{

	    private final String qualifier;
	    private String identificador;

	    public RFFACASegment(String identificador) 
	    {
	        super();
	        this.qualifier = "ACA";	// Referencia del mensaje
	        this.identificador = identificador;
	    }

	    @Override
	    public String toString() 
	    {
	        // Writes the gate order's message reference under the ACA qualifier.
	        return ("RFF+ACA:" + identificador + "\'");
	    }

	}

	/*
	 * [C]
	 */
	private class RFFVONSegment extends Segment 
	{

	    private final String qualifier;
	    private String voyageNumber;

	    public RFFVONSegment(String voyageNumber) 
	    {
	        super();
	        this.qualifier = "VON";
	        this.voyageNumber = voyageNumber;
	    }

	    @Override
	    public String toString() 
	    {
	        // Receives the voyage unchecked, so a null voyage renders as "RFF+VON:null'".
	        return ("RFF+VON:" + voyageNumber + "\'");
	    }

	}

	private class TDTSegmentCabecera extends Segment 
	{

	    private String tsq = "20";			// Código de función de transporte
	    private String transportMode = "1"; // Código de modalidad de transporte
	    private String cli = "146";			// Id operador de transporte			
	    private String clr = "11";			// Lista de identificadores de la compañía	
	    private String voyageNumber;
	    private String imoNumber;			// Código que identifica el número IMO del barco.
	    private String nomBuque;
	    private String flag;				// Código de la bandera del buque

	    public TDTSegmentCabecera(String voyageNumber, String imoNumber, String nomBuque, String flag) 
	    {
	        super();
	        this.voyageNumber = voyageNumber;
	        this.imoNumber = imoNumber;
	        this.nomBuque = nomBuque;
	        this.flag = flag;
	    }

	    @Override
	    public String toString() 
	    {
	        // Renders "TDT+20+<viaje>+1+++++<imo>:146:11:<nombre>:<bandera>'". The five plus signs
	        // leave the middle elements empty.
	        return ("TDT+" + tsq + "+" + voyageNumber + "+" + transportMode + "+++++" + imoNumber + ":" + cli + ":" + clr +
	        		":" + nomBuque + ":"+ flag + "\'");
	    }

	}

	/*
	 * [M] Datos de la GO
	 */
	private class BGMSegment extends Segment 
	{

	    private static final String BGM_ORIGINAL = "9";
	    private String docNumber;
	    private String reference;
	    private String function;

	    public BGMSegment(String docNumber, String reference) 
	    {
	        super();
	        this.docNumber = docNumber;
	        this.reference = reference;
	        // The function element is always "9", since no setter changes it.
	        this.function = BGM_ORIGINAL;
	    }

	    @Override
	    public String toString() 
	    {
	        // The reference (34 or 36 from setGateOrder) is written before the document number.
	        return ("BGM+" + reference + "+" + docNumber + "+" + function + "\'");
	    }

	}

	/*
	 * [M] Cabecera del mensaje CODECO
	 */
	private class UNHSegment extends Segment 
	{

	    private String agency = "UN";
	    private String AAC = "SMDG16";
	    private String reference;
	    private String identifier;
	    private String version;
	    private String release;

	    public UNHSegment(String reference, String identifier, String version, String release) 
	    {
	        super();
	        this.reference = reference;
	        this.identifier = identifier;
	        this.version = version;
	        this.release = release;
	    }

	    @Override
	    public String toString() 
	    {
	        // With main's values this renders "UNH+2016374119+CODECO:D:95B:UN:SMDG16'".
	        return ("UNH+" + reference + "+" + identifier + ":" + version + ":" + release + ":" + agency + ":" + AAC + "\'");
	    }
	}

	/*
	 * [M]
	 * Ejemplo:
	 * UNB+UNOA:1+<id emisor>+<id receptor>+140724:0726+2014034257\'
	 * 
	 * Formatos de los campos:
	 * format(.) 	= Número emisor
	 * qualifier(.) = Calificador Id. Emisor
	 * format(.) 	= Número receptor
	 * qualifier(.)	= Calificador Id. Receptor
	 * fecha 		= Fecha generación mens					
	 * identificador= Número referencia
	 */
	private class UNBSegment extends Segment 
	{

	    private String id;
	    private String version;
	    private String sender;
	    private String recipient;
	    private Date compDate;
	    private String interchangeId;

	    public UNBSegment(String interchangeId, String version, String sender, String recipient, Date compDate) 
	    {
	        super();
	        this.version = version;
	        this.sender = sender;
	        this.recipient = recipient;
	        this.compDate = compDate;
	        this.interchangeId = interchangeId;
	    }

	    @Override
	    public String toString() 
	    {
	        // The date uses yyMMdd:HHmm, and the syntax identifier UNOA:1 is fixed in the string.
	        // The recipient comes from the MensajeEdi field receptor passed in by inicializar.
	        return ("UNB+UNOA:1+" + sender + "+" + recipient + "+" + formatDateTime(compDate) + "+" + interchangeId + "\'");
	    }

	}
	
	/*
	 * Para formateo de fechas
	 */
	private class Segment 
	{
		/**
		 * Each segment object creates its own three formatters when constructed. They use the
		 * JVM's default time zone and locale.
		 */
		SimpleDateFormat formatterDate = new SimpleDateFormat("yyMMdd");
		SimpleDateFormat formatterDateTime = new SimpleDateFormat("yyMMdd:HHmm");
		SimpleDateFormat formatterDateTime203 = new SimpleDateFormat("yyyyMMddHHmm");

		protected String formatDate(Date d) {
			return formatterDate.format(d);
		}

		protected String formatDateTime(Date d) {
			return formatterDateTime.format(d);
		}

		protected String formatDateTime203(Date d) {
			return formatterDateTime203.format(d);
		}
	}
	
}
