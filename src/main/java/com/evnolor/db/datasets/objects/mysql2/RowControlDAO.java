/*
 * Maps rowControl rows to RowControl entities and back, in the eight-column order of the table
 * that getSQLCreate describes; getId reads the id from an entity.
 */
package com.evnolor.db.datasets.objects.mysql2;

import com.evnolor.db.DB;
import com.evnolor.db.datasets.DBQueryDAO;
import com.evnolor.entidades.terminal.contenedor.RowControl;

public class RowControlDAO extends DBQueryDAO {
	
	/**
	 * Returns the table definition as text only; this class does not run it.
	 */
	public String getSQLCreate(){
		return "CREATE TABLE `sql289950`.`rowControl` ( "
				+"`id` INT NOT NULL AUTO_INCREMENT , "
				+"`bay` INT NULL , "
				+"`row_` INT NULL , "
				+"`stCapacity` INT NULL , "
				+"`st40Capacity` INT NULL , "
				+"`hcCapacity` INT NULL , "
				+"`codBuque` INT NULL , "
				+"`bodega` BOOLEAN NULL , "
				+"PRIMARY KEY (`id`)) ENGINE = InnoDB;";
	}

	public Object getId(Object entidad){
		RowControl rc=(RowControl) entidad;
		return rc.getId();
	}
	
	/**
	 * Only columns 2, 4 and 7 are typed explicitly here, besides the auto-numbered column 0.
	 */
	public RowControlDAO(DB source) {
		super(source, "rowControl", 0, true);
		setIdAutoNumeric(0);
		setIntegerField(2);
		setIntegerField(4);
		setBooleanField(7);

	}

	@Override
	public Object[] getValores(Object entidad) {
		RowControl rc = (RowControl) entidad;
		return new Object[] { rc.getId(), rc.getNumBay(), rc.getRow(), rc.getStCapacity(),
				rc.getSt40Capacity(), rc.getHcCapacity(), rc.getCodBuque(), rc.getBodega() };
	}

	@Override
	public Object getEntidad(Object[] valores) {
		// Columns 1 (bay) and 6 (codBuque) are skipped; the constructor gets the id, row, three
		// capacities and bodega.
		return new RowControl((Integer) valores[0],
				(Integer) valores[2],
				(Integer) valores[3],
				(Integer) valores[4],
				(Integer) valores[5],
				(Boolean) valores[7]);
	}

}
