/*
 * Implemented by screens that rebuild their content when onUpdate is called.
 */
package com.evnolor.bapliereader13.utils;

public interface Updatable {
    void onUpdate();
}
