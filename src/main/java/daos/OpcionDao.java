/*
 * Holds one pool per write statement on AOpcionesDTOL, built once per Lite_Impl; each draw option
 * points at its azar and carries its considerado flag.
 */
package daos;

import com.jclr.elificador.DB.lite.Lite_Impl;

import sqlstatement.StatementPoolImpl;

/**
 * Statements on AOpcionesDTOL. Bind order: insert 1 nombre, 2 azar, 3 considerado; update the same, then 4 id; delete 1 id.
 */
public final class OpcionDao {

	public final Lite_Impl database;
	public final StatementPoolImpl insertStatement;
	public final StatementPoolImpl updateStatement;
	public final StatementPoolImpl deleteStatement;

	public OpcionDao(Lite_Impl database) {
		this.database = database;
		this.insertStatement = new StatementPoolImpl(database, "INSERT INTO AOpcionesDTOL (nombre, azar, considerado) VALUES (?, ?, ?)");
		this.updateStatement = new StatementPoolImpl(database, "UPDATE AOpcionesDTOL SET nombre = ?, azar = ?, considerado = ? WHERE id = ?");
		// Removes one option per run, so clearing all of an azar's options takes one run per id.
		this.deleteStatement = new StatementPoolImpl(database, "DELETE FROM AOpcionesDTOL WHERE id = ?");
	}
}
