/*
 * Edits one container ship record through a form of six text fields: name, call sign, IMO number,
 * bay count, rows and tiers. getView reads them by the same indices, 0 to 5. setValues fills the
 * fields from a stored ship. getEntidadToInsert builds a new ship and its bay grid from all six
 * fields. updateEntidadOnEdit only rewrites the three identifying texts, which is why the
 * dimension fields are hidden in the edit state.
 */
package com.evnolor.bapliereader13.interfaz.ac_buque;

import android.view.View;

import com.evnolor.bapliereader13.dao.local_dao.DBHelper;
import com.evnolor.bapliereader13.utils.ActivityDAO;
import com.evnolor.entidades.terminal.contenedor.BuqueContenedores;
import com.example.daolibrary.SQLiteDAO;

public class AcBuque extends ActivityDAO
{
    @Override
    public MyEdit[] getComponentes()
    {
        MyEdit[] res={new MyEdit(this,"Nombre Buque"),
                        new MyEdit(this,"CallSign"),
                        new MyEdit(this,"Numero IMO"),
                        new MyEdit(this,"Numero bays"),
                        new MyEdit(this,"Rows"),
                        new MyEdit(this,"Tiers")};
        // The fields are hidden rather than removed, so indices 3 to 5 still resolve for getView
        // and setValues.
        if (getEstado().intValue()==EDITAR) {
            res[3].setVisibility(View.INVISIBLE);
            res[4].setVisibility(View.INVISIBLE);
            res[5].setVisibility(View.INVISIBLE);
        } else {
            res[3].setVisibility(View.VISIBLE);
            res[4].setVisibility(View.VISIBLE);
            res[5].setVisibility(View.VISIBLE);
        }
        return res;
    }

    @Override
    public SQLiteDAO getDAO()
    {
        return DBHelper.buqueDAO;
    }

    @Override
    public Object getEntidadToInsert()
    {
        int rc,rb,tb, tc;
        rc=rb=tb=tc=0;
        Integer i;
        try {
            // A blank or non-numeric bay count becomes 0; for example "abc" leads to
            // iniciaBays(0).
            i = Integer.parseInt(getView(3).getValor().toString());
        } catch(NumberFormatException e) {
            i=0;
        }
        try {
            // Rows and Tiers apply to hold and deck alike; a blank or non-numeric value leaves 0.
            rb = rc = Integer.parseInt(getView(4).getValor().toString());
            // If the rows text fails to parse, the tiers text is never read and both stay 0. If
            // only the tiers text fails, the rows value is kept; for example "9" and "x" give 9
            // rows and 0 tiers.
            tb = tc = Integer.parseInt(getView(5).getValor().toString());
        } catch(NumberFormatException e) {
        }

        // The views are passed in order 2, 1, 0 (IMO, call sign, name), then two fixed zeros, then
        // the bay count.
        BuqueContenedores b= new BuqueContenedores(null, getView(2).getValor().toString(), getView(1).getValor().toString(),
                getView(0).getValor().toString(),
                0,0,
                i);
        b.setMaxRowsBodega(rb);
        b.setMaxRowsCubierta(rc);
        b.setMaxTiersBodega(tb);
        b.setMaxTiersCubierta(tc);
        // The starting tiers are fixed here, 2 for the hold and 80 for the deck, and are not taken
        // from the form.
        b.setMinTierIniBodega(2);
        b.setMinTierIniCubierta(80);
        // Runs last, once the row limits, tier limits and starting tiers are already set on the
        // ship.
        b.iniciaBays(i);
        return b;
    }

    @Override
    public Object updateEntidadOnEdit()
    {
        BuqueContenedores b= (BuqueContenedores)getEntidad();
        b.setCallSign(getView(1).getValor().toString());
        b.setImo(getView(2).getValor().toString());
        b.setNombre(getView(0).getValor().toString());
        return b;
    }

    @Override
    public void setValues(Object entidad)
    {
        BuqueContenedores b=(BuqueContenedores) entidad;
        if (b!=null) {
            getView(0).setText(b.getNombre());
            getView(1).setText(b.getCallSign());
            getView(2).setText(b.getImo());
            // Only the hold rows and tiers are shown; on insert the deck values are set equal to
            // them.
            getView(3).setText(String.valueOf(b.getNumBays()));
            getView(4).setText(String.valueOf(b.getMaxRowsBodega()));
            getView(5).setText(String.valueOf(b.getMaxTiersBodega()));
        }
    }
}
