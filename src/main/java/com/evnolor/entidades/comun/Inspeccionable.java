/*
 * Lets a type report its next inspection date and accept an inspection date.
 */
package com.evnolor.entidades.comun;

import java.util.Date;

public interface Inspeccionable {

    public Date getNextInspeccion();

    public void setDateInspeccion(Date dateInspeccion);
}
