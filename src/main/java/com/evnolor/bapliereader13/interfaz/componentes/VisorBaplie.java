package com.evnolor.bapliereader13.interfaz.componentes;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.evnolor.bapliereader13.interfaz.graficos.LienzoSeleccionable;
import com.evnolor.entidades.terminal.contenedor.Bay;
import com.evnolor.entidades.terminal.contenedor.BuqueContenedores;
import com.evnolor.entidades.terminal.contenedor.Posicion;

/**
 * Base view for drawing one bay on a LienzoSeleccionable. Subclasses decide how a touch is
 * handled. Size fields stay at zero until the view has a size and a bay is set.
 */
public abstract class VisorBaplie extends FrameLayout {
	Bay baySeleccionado;
	int anchoPos;
	int altoPos;
	int posiciones;
	int sepPos = 2;
	int xIniBodega = 10;
	int xIniCubierta = 10;
	int yIni = 10;
	int anchoTotal = 0;
	int altoTotal = 0;
	LienzoSeleccionable lienzo;
	
	public VisorBaplie(Context ctx){
		super(ctx);
		this.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
		lienzo = new LienzoSeleccionable(ctx);
		lienzo.setBackgroundColor(Color.WHITE);
		this.addView(lienzo);
	}
	
	/**
	 * método para recibir un nuevo bay a dibujar
	 * @param baySel el nuevo bay a dibujar
	 */
	public void inicializar(Bay baySel){
		this.baySeleccionado=baySel;
		if(baySel!=null) {
			BuqueContenedores buque=baySeleccionado.getParent();
			Integer maxRows = Math.max(buque.getMaxRowsBodega(), buque.getMaxRowsCubierta());
			// The cell count is the largest of the ship's row and tier counts, so one square cell
			// size fits the whole bay in either direction.
			posiciones = Math.max(maxRows, buque.getMaxTiers());
			// A view already laid out sizes the new bay now, as onSizeChanged does on a resize.
			if(getWidth()>0 && getHeight()>0) dimensiona(getWidth(), getHeight());
		}
		repaint();
	}
	public VisorBaplie(Context context,Bay baySel) {
		this(context);
		inicializar(baySel);
	}
	
	public void repaint(){
		lienzo.refresca();
	}
	
	/**
	 * Even rows go left of the center and odd rows go right. For example, with rowsTotal 6 and gap
	 * 0, rows 06, 04, 02, 01, 03 and 05 fall in slots 0 to 5.
	 */
	protected static int calculaX(int row,int rowsTotal,int ancho,int sep,int xIni){
		int slot;
		if(row%2==0) 
			slot=(rowsTotal-row)/2;
		else 
			slot=(rowsTotal+row)/2;
		
		return xIni+(ancho+sep)*slot;
	}
	/**
	 * Calcular la coordenada Y de los sprite
	 * @param tier el tier de la posición
	 * @param tiersBodega el número total de tiers de la bodega
	 * @param tiersCubierta el número total de tiers de la cubierta
	 * @param tierIniBodega el tier inicial de la bodega
	 * @param tierIniCubierta el tier inicial de la cubierta
	 * @param alto el alto de la posición
	 * @param sep la separación de las posiciones
	 * @param yIni la coordenada Y inicial
	 * @return la coordenada Y correspondiente
	 */
	protected static int calculaY(int tier,int tiersBodega,int tiersCubierta,
			int tierIniBodega,int tierIniCubierta,int alto,int sep,int yIni ){
		int tot;
		if(tier<tierIniCubierta) {
			// Hold tiers are drawn below every deck line. The step is two tiers per line, so tier
			// numbers are taken to go up by 2.
			tot=(tiersCubierta+tiersBodega-(tier-tierIniBodega)/2)*(alto+sep)+yIni;
		} else {
			// The first deck tier takes the lowest deck line, tiersCubierta-1. Higher tiers move
			// upward.
			tot=(tiersCubierta-(tier-tierIniCubierta)/2-1)*(alto+sep)+yIni;
		}
		return tot;
	}
	/**
	 * Calcula la row en función de las coordenadas X,Y
	 * @param x coordenanda X de la posición
	 * @param y coordenada Y de la posición
	 * @return el row correspondiente
	 */
	public int calculaRow(int x,int y) {
		int row,rows;
		int xIni;
		// Anything below the deck band counts as hold. The hold and deck blocks have their own row
		// counts and starting X.
		if(y>yIni+baySeleccionado.getTiersCubierta()*(altoPos+sepPos)) {
			rows=baySeleccionado.getRowsBodega();
			xIni=xIniBodega;
		} else {
			rows=baySeleccionado.getRowsCubierta();
			xIni=xIniCubierta;
		}
		// Touches outside the drawn row block give -1. With an odd row count, the last half cell
		// at the right edge is left out.
		if(x<=xIni || x>=(anchoPos+sepPos)*rows/2*2+xIni+1) row=-1;
		else {
			int indice=(x-xIni)/(anchoPos+sepPos);
			int rowImpar=rows%2+indice*2;
			int rowPar=1-rows%2+indice*2;
			// This undoes calculaX. The left half of the block yields the even row and the right
			// half the odd row. For example, with rows 6 and indice 0, the result is max(6-0, 1-6)
			// = 6.
			row=Math.max(rows-rowImpar, rowPar-rows);
		}
		return row;
	}
	/**
	 * Calcula el tier en función de las coordenadas X,Y
	 * @param x coordenanda X de la posición
	 * @param y coordenada Y de la posición
	 * @return el tier correspondiente
	 */
	public int calculaTier(int x,int y) {
		int tier;
		int fila=(y-yIni)/(altoPos+sepPos);
		if(fila<baySeleccionado.getTiersCubierta() && fila>=0) {
			// The top line holds the highest deck tier. Lines past the deck band, or above yIni,
			// are read as hold tiers.
			tier=baySeleccionado.getTierIniCubierta()+2*(baySeleccionado.getTiersCubierta()-fila-1);
		} else 
			tier=baySeleccionado.getTierIniBodega()+2*(baySeleccionado.getTiersCubierta()+baySeleccionado.getTiersBodega()-fila);	
		return tier;
	}
	
	/**
	 * calcula la posición a la que corresponden las coordenadas pasadas
	 * en el bay pasado
	 * @param x coordenada X
	 * @param y coordenada Y
	 * @param bay el bay de la posición
	 * @return la posición correspondiente, null si no se encuentra ninguna
	 */
	public Posicion getPos(int x, int y,Bay bay) {
		// Row and tier are worked out from this view's selected bay, not from the bay passed in.
		return bay.getPosicion(calculaRow(x, y), calculaTier(x, y));
	}
	public void muestraInfo(int x, int y,Bay bay){
		Posicion pos=getPos(x,y,bay);
		if(pos!=null)
			System.out.println(pos.toString());
	}
	/**
	 * Si cambia el tamaño
	 * tiene que adaptar el tamaño de las posiciones
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if(baySeleccionado!=null) {
			dimensiona(w, h);
			// inicializar runs again so the sprites are rebuilt with the new sizes.
			inicializar(baySeleccionado);
		}
	}

	/**
	 * Sizes the positions and the row offsets for a view of w by h.
	 */
	private void dimensiona(int w, int h) {
		// Three spare cells are kept for the labels and the legend. The smaller of the width
		// and height decides the square size.
		int medidaPos=Math.min(w/(posiciones+3), h/(posiciones+3));
		altoPos=medidaPos-sepPos;
		anchoPos=medidaPos-sepPos;
		
		this.anchoTotal=w;
		this.altoTotal=h;
		
		actualizaDimension(w, h);
	}
	
	/**
	 * Actualiza la coordenada X inicial de la cubierta y de la bodega
	 * @param w ancho que tiene el VisorBaplie
	 * @param h alto que tiene el VisorBaplie
	 */
	public void actualizaDimension(int w,int h) {
		// The row block is centred using the width stored in dimensiona, not the arguments.
		// With no bay (a ship model with no bays) there is nothing to centre.
		if(baySeleccionado==null) return;
		xIniCubierta=(anchoTotal-baySeleccionado.getRowsCubierta()*(anchoPos+sepPos))/2;
		xIniBodega=(anchoTotal-baySeleccionado.getRowsBodega()*(anchoPos+sepPos))/2;

	}
	/**
	 * método para analizar el pulsado
	 * @param e evento de Touch
	 */
	public abstract void analizaPulBayplan(MotionEvent e);
	/**
	 * @return the baySeleccionado
	 */
	public Bay getBaySeleccionado() {
		return baySeleccionado;
	}
	/**
	 * @param baySeleccionado the baySeleccionado to set
	 */
	public void setBaySeleccionado(Bay baySeleccionado) {
		this.baySeleccionado = baySeleccionado;
	}
}
