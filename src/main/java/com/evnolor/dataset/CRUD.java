package com.evnolor.dataset;

/**
 * Plain create, read, update and delete operations, with no extra behaviour.
 */
public interface CRUD {
	/*CRUD Simple sin nada*/
    void delete();
    void insert();
    void post();
    void update();
    int deleteAll();
    void edit();
    void cancel();
}
