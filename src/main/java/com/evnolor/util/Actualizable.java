/*
 * Declares one no-argument update callback that implementers provide.
 */
package com.evnolor.util;

public interface Actualizable {
    void update();
}
