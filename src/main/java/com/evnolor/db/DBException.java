package com.evnolor.db;

/**
 * Error de acceso a la base de datos, con la causa original.
 */
public class DBException extends Exception {

    public DBException(String mensaje, Throwable causa) {
        // The cause is kept, so getCause() returns the underlying exception.
        super(mensaje, causa);
    }
}
