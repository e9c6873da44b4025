/*
 * Cursor movement over records: by position, by matching values, or stepwise.
 */
package com.evnolor.dataset;

public interface Scrollable {
	public int getCursor();
	public void goTo(int pos);
	public boolean goToRecord(Object[] valores);
	public void first();
	public void previous();
	public void next();
	public void last();
}
