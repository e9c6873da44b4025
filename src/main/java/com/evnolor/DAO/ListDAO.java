package com.evnolor.DAO;

import java.util.List;

/*---------------------------
 * Implementa los aspectos mas comunes al 
 * contacto con los datos por las clases que 
 * representen un colectivo iterable de entidades 
 * como un List, Bean, Map , etc
 */
public abstract class ListDAO extends ObjDAO {
    

    public ListDAO(String tableName) {
        super(tableName);
    }

    /**
     * The cursor is left on the newly added element, which is the last index.
     */
    @Override
    public void insertar(Object entidad) {
        entidades.add(entidad);
        cursor = entidades.size()-1;
    }

    /**
     * This replaces every element equal to the given one, so equals() decides the match. The
     * cursor ends on the last match; if nothing matches, both the list and the cursor stay as they
     * were.
     */
    @Override
    public void editar(Object entidad) {
        int c = 0;
        for (Object e : entidades) {
            if (e.equals(entidad)) {
                entidades.set(c, entidad);
                cursor = c;
            }
            c++;
        }
    }

    /**
     * This removes only the first equal element and returns 1, or 0 if none matched. The cursor
     * goes back one position when the removed element was before it, or was the current one and
     * not the first; otherwise it stays.
     */
    @Override
    public int borrar(Object entidad) {
       int c = 0;
        int res = 0;
        for (Object e : entidades) {
            if (e.equals(entidad)) {
                entidades.remove(c);
                if (c <= cursor && cursor > 0) cursor--;
                res = 1;
                break;
            }
            c++;
        }
        return res;
    }

    @Override
    public int borrar(List entidad) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * The cursor goes to the last element; with no elements it is 0 and entActual is null.
     */
    @Override
    public List consultar() {
        cursor = Math.max(entidades.size()-1, 0);
        entActual = entidades.isEmpty() ? null : entidades.get(cursor);
        return entidades;
    }

    @Override
    public List consultar(String nomCampo, Object valor) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * The cursor must be a valid index into entidades.
     */
    @Override
    public void activar() {
       entActual = entidades.get(cursor);
    }

    @Override
    public boolean isActive() {
       return active;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public abstract String[] getStrings();
    
    
    
}
