/*
 * Callback that receives a text entry and answers with a boolean.
 */
package com.evnolor.bapliereader13.utils;

public interface OnCheckListener {
    boolean onCheck(String texto);
}
