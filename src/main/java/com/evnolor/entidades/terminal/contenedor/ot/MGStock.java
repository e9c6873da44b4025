/*
 * A general-cargo item held in the yard, kept with its entry date, exit date and four slot
 * coordinates (bloque, modulo, calle, altura). The slot can be filled in three ways: from a
 * UbiCampa in the copy constructor, all at once through setUbicacion, or one field at a time
 * through the single setters. The other constructors leave the coordinates at 0 and the dates
 * null.
 */
package com.evnolor.entidades.terminal.contenedor.ot;

import com.evnolor.entidades.terminal.UbiCampa;
import com.evnolor.entidades.terminal.general.MercanciaMG;
import com.evnolor.entidades.terminal.interfaces.UbiCampaInt;

import java.util.Date;

public class MGStock extends MercanciaMG implements UbiCampaInt
{
	Date fEntrada;
	Date fSaida;
	
	int bloque;
	int modulo;
	int calle;
	int altura;
	
	public MGStock()
	{
		super();
	}
	
	public MGStock(String booking, String descripcion, Integer unidades, Integer peso, String descarga, Double largo, Double ancho)
	{
		super(booking, descripcion, unidades, peso, descarga, largo, ancho);
	}
	
	/**
	 * idMercancia is passed in the second position of the super call, the same position where the
	 * other constructor passes descripcion. armador, origen and destino are then set through the
	 * inherited setters.
	 */
	public MGStock(String idMercancia, Integer unidades, Integer peso, String armador, String origen, String descarga, String destino, String booking, Double largo, Double ancho)
	{
		super(booking, idMercancia, unidades, peso, descarga, largo, ancho);
		setArmador(armador);
		setOrigen(origen);
		setDestino(destino);
	}
	
	/**
	 * Copies the goods' data from mg and the slot coordinates from ubi. Both must be non-null.
	 */
	public MGStock(MercanciaMG mg,UbiCampa ubi)
	{
		// No explicit super call, so the no-argument MercanciaMG constructor runs first, and each
		// field is then copied one by one. fEntrada and fSaida are not copied and stay null.
		setIdentificador(mg.getIdentificador());
		setMarcas(mg.getMarcas());
		setBl(mg.getBl());
		setBooking(mg.getBooking());
		setUnidades(mg.getUnidades());
		setPeso(mg.getPeso());
		setArmador(mg.getArmador());
		setOrigen(mg.getOrigen());
		setDescarga(mg.getDescarga());
		setDestino(mg.getDestino());
		setLargo(mg.getLargo());
		setAncho(mg.getAncho());
		setAlto(mg.getAlto());
		setTipo(mg.getTipo());
		setTipoBulto(mg.getTipoBulto());
		setExp(mg.getExp());
		this.bloque=ubi.getBloque();
		this.modulo=ubi.getModulo();
		this.calle=ubi.getCalle();
		this.altura=ubi.getAltura();
	}
	
	
	/**
	 * The parameter order is bloque, calle, modulo, altura, which differs from the field and
	 * getter order. Positional callers must follow it.
	 */
	@Override
	public void setUbicacion(int bloque, int calle, int modulo, int altura) 
	{
		this.calle=calle;
		this.bloque=bloque;
		this.modulo=modulo;
		this.altura=altura;
	}


	public Date getfEntrada()
	{
		return fEntrada;
	}

	public void setfEntrada(Date fEntrada)
	{
		this.fEntrada=fEntrada;
	}

	public Date getfSaida()
	{
		return fSaida;
	}

	public void setfSaida(Date fSaida)
	{
		this.fSaida=fSaida;
	}
	
	/**
	 * Returns true no matter what the coordinates hold, including an object still at the default
	 * 0,0,0,0.
	 */
	@Override
	public boolean isUbicado()
	{
		return true;
	}

	@Override
	public int getBloque() 
	{
		return bloque;
	}
	
	public void setBloque(int bloque)
	{
		this.bloque=bloque;
	}

	@Override
	public int getCalle()
	{
		return calle;
	}

	public void setCalle(int calle)
	{
		this.calle=calle;
	}

	@Override
	public int getModulo() 
	{
		return modulo;
	}

	public void setModulo(int modulo) 
	{
		this.modulo=modulo;
	}

	@Override
	public int getAltura() 
	{
		return altura;
	}

	public void setAltura(int altura) 
	{
		this.altura=altura;
	}
	
	
}
