/*
 * Holds one pool per write statement on SInteresesDTOL, built once per Lite_Impl; each interest
 * names its situación and carries its peso.
 */
package daos;

import com.jclr.elificador.DB.lite.Lite_Impl;

import sqlstatement.StatementPoolImpl;

/**
 * Statements on SInteresesDTOL. Bind order: insert 1 nombre, 2 situacion, 3 peso; update the same, then 4 id; delete 1 id.
 */
public final class InteresDao {

	public final Lite_Impl database;
	public final StatementPoolImpl insertStatement;
	public final StatementPoolImpl updateStatement;
	public final StatementPoolImpl deleteStatement;

	public InteresDao(Lite_Impl database) {
		this.database = database;
		this.insertStatement = new StatementPoolImpl(database, "INSERT INTO SInteresesDTOL (nombre, situacion, peso) VALUES (?, ?, ?)");
		this.updateStatement = new StatementPoolImpl(database, "UPDATE SInteresesDTOL SET nombre = ?, situacion = ?, peso = ? WHERE id = ?");
		// Deletes only the interest row; its ratings in SCalificacionesDTOL are left for a
		// separate delete.
		this.deleteStatement = new StatementPoolImpl(database, "DELETE FROM SInteresesDTOL WHERE id = ?");
	}
}
