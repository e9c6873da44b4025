/*
 * Draws the selected bay of a BayplaGrafico as sprites on the inherited canvas and lets a tap
 * select a container or move the selected one. inicializar stores the plan and hands the bay to
 * the base class, whose sizing and repaint reach the overridden repaint here. That repaint
 * rebuilds every sprite in actualizaSprites and then refreshes the canvas. onTouchEvent passes
 * taps to analizaPulBayplan, which maps the point to a Posicion with the base class's row and tier
 * arithmetic and changes the plan's selection. Layout fields such as yIni and the row offsets are
 * shared with the base class and recomputed on every repaint.
 */
package com.evnolor.bapliereader13.interfaz.componentes;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;

import com.evnolor.bapliereader13.entidades.BayplaGrafico;
import com.evnolor.bapliereader13.interfaz.graficos.SpContenedor;
import com.evnolor.bapliereader13.interfaz.graficos.SpPosicion;
import com.evnolor.bapliereader13.interfaz.graficos.SpriteLinea;
import com.evnolor.bapliereader13.interfaz.graficos.SpriteTexto;
import com.evnolor.entidades.terminal.Bayplan;
import com.evnolor.entidades.terminal.contenedor.Bay;
import com.evnolor.entidades.terminal.contenedor.Posicion;
import com.evnolor.entidades.terminal.contenedor.RowControl;

/**
 * Dibuja un bay con los contenedores del baplie
 *
 */
public class VisorConts extends VisorBaplie {

	/**
	 * Plan holding the containers and the current selection; null until inicializar, and while
	 * null a tap changes nothing.
	 */
	private BayplaGrafico bp;
	/**
	 * muestra el peso cuando se escribe
	 */
	private boolean muestraPeso = true;
	/**
	 * constructor del visor de Baplie
	 * @param context el entorno
	 */
	public VisorConts(Context context) {
		super(context);
	}
	
	/**
	 * @param context el contexto de la aplicación
	 * @param datos el baplie gráfico con los contenedores
	 * @param baySel el bay correspondiente
	 */
	public VisorConts(Context context,BayplaGrafico datos,Bay baySel) {
		this(context);
		inicializar(datos, baySel);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		System.out.println(event.getAction());
		switch(event.getAction())
		{
		  case MotionEvent.ACTION_DOWN:
		    analizaPulBayplan(event);
		    break;
		  case MotionEvent.ACTION_UP:
		    break;
		  case MotionEvent.ACTION_MOVE:
		    break;
		}
		return true;
	}

	/**
	 * Se almacena en el bayplan el contenedor en el que se pulsa.<br>
	 * Si ya hay uno seleccionado, se mueve a la posición pulsada si está libre,
	 * o se selecciona el de la posición pulsada si está ocupada
	 */
	@Override
	public void analizaPulBayplan(MotionEvent e) {
		System.err.println("VisorConts.analizaPulBayplan");
		if(bp!=null) 
			switch(e.getAction())
			{
			  case MotionEvent.ACTION_DOWN:
			    // A point outside the row block gives row -1 from calculaRow, so the bay is asked
			    // for a position that is not there and the null branch below runs.
			    Posicion pos=getPos((int)e.getX(), (int)e.getY(),baySeleccionado);
			    if(pos!=null){
			    	if(bp.getContSeleccionado()==null){
			    		if(pos.getCargado()!=null){
				    		// With nothing selected, a 20 can be picked from any position, but
				    		// other containers only from a position whose parent is principal. A
				    		// tap on a non-20 also asks the enclosing PaVisorBaplie to redraw
				    		// unless it is simple, so this view must sit inside one.
				    		if(pos.getCargado().es20()||pos.getParent().isPrincipal())
				    			bp.seleccionaCont(pos);
				    		if(bp.getContSeleccionado()!=null)
				    			repaint();
				    		//si es un 40 se repinta también el panel padre
				    		if(!pos.getCargado().es20())
				    			if(! ((PaVisorBaplie) getParent()).isSimple()) {
				    				((PaVisorBaplie) getParent()).repinta2();
				    			}
					    }
			    	} else {
			    		// With a container selected, a free position takes it only if it is a 20
			    		// or the position admits 40s; the selection is cleared only when the move
			    		// succeeds.
			    		if(!pos.isOcupada()){
			    			if(bp.getContSeleccionado().es20()||pos.parent.isAdmite40()){
					    		bp.getContSeleccionado().getParent();
					    		if(bp.mueveContSeleccionado(pos)){
					    			bp.setContSeleccionado(null);
					    			if(! ((PaVisorBaplie) getParent()).isSimple()) {
					    				((PaVisorBaplie) getParent()).repinta2();
					    			}
					    		}
				    		}
			    		}else{//se pulsa un contenedor ya ocupado, se pone éste
			    			// The old container's flag is cleared before the new one is selected,
			    			// so one container at a time draws as selected.
			    			bp.getContSeleccionado().setSeleccionado(false);
			    			bp.seleccionaCont(pos);
			    		}
			    	}
			    	System.err.println("Va a hacer el repaint");
			    	// Repaints after any tap that hits a position, even when nothing changed.
			    	repaint();
			    } else System.out.println("Pos = null");
			    break;
			  case MotionEvent.ACTION_UP:
			    break;
			  case MotionEvent.ACTION_MOVE:
			    break;
			}
	}
	
	/**
	 * Sprites are rebuilt before the base refresh so the canvas draws the current plan.
	 */
	public void repaint(){
		actualizaSprites();
		super.repaint();
	}

	/**
	 * actualiza el gráfico con los datos del bayplan
	 * @param bp el bayplan a visualizar
	 * @param baySel el bay que visualizo
	 */
	public void inicializar(Bayplan bp,Bay baySel){
		// The plan must be a non-null BayplaGrafico; otherwise the cast or the getTematico call
		// throws.
		this.bp=(BayplaGrafico)bp;
		lienzo.setTematico(this.bp.getTematico());
		// The base call sizes a view that is already laid out and repaints, which already runs
		// actualizaSprites.
		super.inicializar(baySel);
		if(baySel!=null) 
			actualizaSprites();
	}
	/**
	 * actualiza los sprites con el bay seleccionado
	 */
	public void actualizaSprites(){
		Bay bay=this.baySeleccionado;
		super.actualizaDimension(getWidth(), getHeight());
		// Each call starts from an empty canvas, so every sprite below is recreated from the plan.
		lienzo.limpiar();
		
		//calcula el centro de las posiciones en el eje Y
		try{
		// Centres the tier rows vertically. The +1 counts the empty slot calculaY leaves between
		// deck and hold: with altoTotal 500, 4 hold tiers, 3 deck tiers and altoPos+sepPos 40,
		// yIni is (500-8*40)/2 = 90. With no bay the null access falls back to 10 and nothing is
		// drawn.
		yIni=(altoTotal- (bay.getTiersBodega()+bay.getTiersCubierta()+1)*(altoPos+sepPos))/2;
		}
		catch(java.lang.NullPointerException e ){ yIni=10;}
		if(bay!=null){
			int xIni;
			for(Posicion pos: bay.getPosiciones() ) {
				int rows;
				// Tiers from tierIniCubierta up use the deck row count and offset; lower tiers use
				// the hold ones.
				if(pos.getTier()>=bay.getTierIniCubierta()) { 
					rows=bay.getRowsCubierta();
					xIni=xIniCubierta;
				} else {
					rows=bay.getRowsBodega();
					xIni=xIniBodega;
				}
				if(pos.getCargado()!=null){
					// An occupied position draws its container, with the weight while muestraPeso
					// is set; an empty one draws the bare position.
					SpContenedor spCont=new SpContenedor(lienzo,pos.getCargado(),anchoPos,altoPos,pos.isCulo());
					spCont.setPos(calculaX(pos.getRow(), rows, anchoPos, sepPos, xIni),
							calculaY(pos.getTier(), bay.getTiersBodega(),bay.getTiersCubierta(),
									bay.getTierIniBodega(), bay.getTierIniCubierta(),altoPos,sepPos,yIni));
					if(muestraPeso)
						spCont.muestraPeso();
					lienzo.addSprite(spCont);
				} else {
					SpPosicion spPos=new SpPosicion(lienzo, pos, anchoPos, altoPos); 
					spPos.setPos(calculaX(pos.getRow(), rows, anchoPos, sepPos, xIni), 
							calculaY(pos.getTier(), 
									bay.getTiersBodega(), bay.getTiersCubierta(), bay.getTierIniBodega(), bay.getTierIniCubierta(), 
									altoPos, sepPos, yIni));
					lienzo.addSprite(spPos);
				}
			}
			//etiquetas de tiers y rows
			int posY=2*altoPos;
			int posX=1;
			int alturas=bay.getTiersCubierta()+bay.getTiersBodega();
			for(int i=0;i<alturas;i++){
				int tier; 
				// Hold tiers are labelled first, then deck tiers, each stepping by 2: a hold
				// starting at 2 with 3 tiers gives 02, 04, 06. Each label sits at the left edge,
				// one position height below its row's top.
				if(i<bay.getTiersBodega()) 
					tier=bay.getTierIniBodega()+i*2;
				else 
					tier=bay.getTierIniCubierta()+(i-bay.getTiersBodega())*2;
				SpriteTexto sp=new SpriteTexto(lienzo, anchoPos, altoPos, String.format("%02d", tier));
				sp.setTextSize(altoPos/3);
				sp.setColor(Color.BLACK);
				sp.setPos(posX, calculaY(tier, bay.getTiersBodega(), bay.getTiersCubierta(), bay.getTierIniBodega(), bay.getTierIniCubierta(),
						altoPos,  sepPos, yIni)+altoPos);
				lienzo.addSprite(sp);
				
			}
			for(int i=0;i<bay.getRowsCubierta();i++){
				// An even deck row count numbers rows from 1, an odd one from 0: 6 rows give 01 to
				// 06, 7 rows 00 to 06. Labels sit at y = 2*altoPos, placed with the same calculaX
				// as the positions.
				int row=i+(bay.getRowsCubierta()+1)%2;
				SpriteTexto sp=new SpriteTexto(lienzo, anchoPos, altoPos, String.format("%02d", row));
				sp.setTextSize(altoPos/3);
				sp.setAlignToCenter(true);
				sp.setColor(Color.BLACK);
				sp.setPos(calculaX(row,bay.getRowsCubierta(), anchoPos, sepPos, xIniCubierta),posY);
				lienzo.addSprite(sp);
			}
			
			// Ship and bay name go near the top-left corner, sized to a 25th of the view width.
			SpriteTexto leyenda=new SpriteTexto(lienzo,2*anchoPos,altoPos,bp.getBuque().getNombre()+" - Bay: "+bay.getNombre());
			leyenda.setColor(Color.BLACK);
			leyenda.setTextSize(getWidth()/25);
			leyenda.setPos(anchoPos/2, altoPos);
			lienzo.addSprite(leyenda);
			
				// The selected container's details go one position height above the bottom. The DG
				// check runs after the reefer one, so a dangerous reefer shows both extras in red.
				if(bp.getContSeleccionado()!=null){
					int color;
					String desc;
					color=Color.BLACK;
					desc=bp.getContSeleccionado().getMatricula()+
					" - "+bp.getContSeleccionado().getPeso()+
					" - "+bp.getContSeleccionado().getArmador()+
					" - "+bp.getContSeleccionado().getDescarga();

					if(bp.getContSeleccionado().isReefer()){
						desc+=" - T: "+bp.getContSeleccionado().getTemperatura()+"\u00ba";
						color=Color.BLUE;
					}
					if(bp.getContSeleccionado().isMmpp()){
						desc+=" - DG: "+bp.getContSeleccionado().getClase();
						color=Color.RED;
					}
					SpriteTexto tCont=new SpriteTexto(lienzo,100,altoPos,desc);
					tCont.setColor(color);
					tCont.setTextSize(getWidth()/25);
					tCont.setPos(anchoPos/2, getHeight()-altoPos);
					lienzo.addSprite(tCont);
				
				} 
			for(RowControl s:bay.getStacks()) {
				SpriteTexto txtStack;
				int x;
				if(!s.getBodega()) {
					// Deck stack label: the larger of getStActual and getSt40Actual divided by
					// 1000, drawn half a position below the lowest deck tier's box, in the gap
					// row; red when the stack is exceeded.
					txtStack = new SpriteTexto(lienzo, anchoPos, altoPos, s.getStActual()<s.getSt40Actual()?(""+s.getSt40Actual()/1000):(""+s.getStActual()/1000));
					x= calculaX(s.getRow(), bay.getRowsCubierta(), anchoPos, sepPos, xIniCubierta);
					txtStack.setTextSize(anchoPos/2);
					txtStack.setPos(x, calculaY(bay.getTierIniCubierta(), bay.getTiersBodega(), bay.getTiersCubierta(),
							bay.getTierIniBodega(), bay.getTierIniCubierta(), altoPos, 
							sepPos, yIni)+altoPos*3/2);
					if(s.getStackSobrepasado())
						txtStack.setColor(Color.RED);
					else
						txtStack.setColor(Color.BLACK);
					txtStack.setAlignToCenter(true);
					lienzo.addSprite(txtStack);
					if(s.getHCSobrepasado()) {
						SpriteLinea linHC=new SpriteLinea(lienzo,anchoPos,2);
						// Tier tierIniCubierta+2*tiersCubierta is one above the top deck tier, so
						// calculaY gives yIni-(altoPos+sepPos), and adding altoPos-sepPos puts the
						// red line just over the highest deck row.
						int y = calculaY(bay.getTierIniCubierta()+bay.getTiersCubierta()*2, bay.getTiersBodega(), bay.getTiersCubierta(), 
								bay.getTierIniBodega(), bay.getTierIniCubierta(), altoPos, sepPos, yIni)+altoPos-sepPos;
						linHC.setPos(x,y);
						linHC.setColor(Color.RED);
						lienzo.addSprite(linHC);
					}
				} else {
					txtStack = new SpriteTexto(lienzo, anchoPos, altoPos, s.getStActual()<s.getSt40Actual()?(""+s.getSt40Actual()/1000):(""+s.getStActual()/1000));
					// Hold stack labels use the same text, placed half a position below the lowest
					// hold tier, under the grid.
					x= calculaX(s.getRow(), bay.getRowsBodega(), anchoPos, sepPos, xIniBodega);
					int y=calculaY(bay.getTierIniBodega(), bay.getTiersBodega(),bay.getTiersCubierta(),bay.getTierIniBodega(), bay.getTierIniCubierta(),
							altoPos, sepPos,yIni)+altoPos*3/2;
					txtStack.setPos(x, y);
					txtStack.setTextSize(anchoPos/2);
					if(s.getStackSobrepasado())
						txtStack.setColor(Color.RED);
					else
						txtStack.setColor(Color.BLACK);
					txtStack.setAlignToCenter(true);
					lienzo.addSprite(txtStack);
					if(s.getHCSobrepasado()) {
						SpriteLinea linHC=new SpriteLinea(lienzo,anchoPos,2);
						// Tier tierIniBodega+2*tiersBodega maps to the empty slot between hold and
						// deck, so this line lies just above the highest hold row.
						linHC.setPos(x,calculaY(bay.getTierIniBodega()+bay.getTiersBodega()*2, bay.getTiersBodega(), bay.getTiersCubierta(), 
								bay.getTierIniBodega(), bay.getTierIniCubierta(), altoPos, sepPos, yIni)
								+altoPos-sepPos);
						linHC.setColor(Color.RED);
						lienzo.addSprite(linHC);
					} 
				}
			}
		}	
	}
}
