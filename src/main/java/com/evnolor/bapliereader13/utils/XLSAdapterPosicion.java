/*
 * Spreadsheet export of container positions, with one row per Posicion holding its loaded
 * container's data.
 */
package com.evnolor.bapliereader13.utils;

import com.evnolor.entidades.terminal.contenedor.Posicion;

import java.util.List;

public class XLSAdapterPosicion extends XLSAdapter {

    public XLSAdapterPosicion(List entidades) {
        super(entidades);
    }

    @Override
    public String[] getEtiquetas() {
        // There are seventeen headers, and getValoresEntidad must return its values in the same
        // order, so adding a column means editing both arrays.
        return new String[]{"CONTAINER", "TYPE", "WEIGHT", "OWNER", "LOADED", "DISCHARGE", "DESTINATION", "BAY", "ROW", "TIER", "DG_CLASS", "DG_ONU", "TEMP", "OOG", "WIDTH", "HEIGHT", "VGM"};
    }

    @Override
    public Object[] getValoresEntidad(Object entidad) {
        Posicion pos = (Posicion) entidad;
        // WEIGHT is the declared weight and VGM is a separate last column; null values go into the
        // row array as they are.
        return new Object[]{pos.getCargado().getMatricula(), pos.getCargado().getTipo(),
                pos.getCargado().getPeso(), pos.getCargado().getArmador(), pos.getCargado().getOrigen(),
                pos.getCargado().getDescarga(), pos.getCargado().getDestino(), pos.getCargado().getBay(),
                pos.getCargado().getRow(), pos.getCargado().getTier(), pos.getCargado().getClase(),
                pos.getCargado().getOnu(), pos.getCargado().getTemperatura(), pos.getCargado().getOog(),
                pos.getCargado().getDimAncho(), pos.getCargado().getDimAlto(), pos.getCargado().getVgm()};
    }
}
