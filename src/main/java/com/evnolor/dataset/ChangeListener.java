package com.evnolor.dataset;

/**
 * ChangeListener para capturar cambios en los campos del Dataset.
 */

public interface ChangeListener {
    /**
     * Called after the dataset value has been written.
     */
    public abstract void onChange(Object oldValue, Object newValue);

}
