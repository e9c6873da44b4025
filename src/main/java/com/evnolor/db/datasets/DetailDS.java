/*
 * Implemented by detail data sets to expose the master DataSource they follow.
 */
package com.evnolor.db.datasets;

import com.evnolor.dataset.DataSource;

public interface DetailDS {
    public DataSource getMasterSource();
}
