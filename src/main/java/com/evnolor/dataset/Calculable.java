package com.evnolor.dataset;

/**
 * Clase base para dar soporte a los campos calculados
 *
 */
public abstract class Calculable {

	DataSet dataset;

	public Calculable(DataSet dataset) {
		this.dataset = dataset;
	}

	/**
	 * Gets the dataset to compute against on each call, so the result follows the current record.
	 */
	public abstract Object getCalcValue(DataSet dataSet);

}
