/*
 * Holds one pool per write statement on AzaresDTOL, built once per Lite_Impl. Callers acquire a
 * statement, bind it, run it and release it, as RemoveTask does with deleteStatement.
 */
package daos;

import com.jclr.elificador.DB.lite.Lite_Impl;

import sqlstatement.StatementPoolImpl;

/**
 * Statements on AzaresDTOL. Bind order: insert 1 nombre, 2 sortear; update the same, then 3 id; delete 1 id.
 */
public final class AzarDao {

	public final Lite_Impl database;
	public final StatementPoolImpl insertStatement;
	public final StatementPoolImpl updateStatement;
	public final StatementPoolImpl deleteStatement;

	public AzarDao(Lite_Impl database) {
		// Kept so callers can check the thread and open a transaction on the same database these
		// statements belong to.
		this.database = database;
		this.insertStatement = new StatementPoolImpl(database, "INSERT INTO AzaresDTOL (nombre, sortear) VALUES (?, ?)");
		this.updateStatement = new StatementPoolImpl(database, "UPDATE AzaresDTOL SET nombre = ?, sortear = ? WHERE id = ?");
		this.deleteStatement = new StatementPoolImpl(database, "DELETE FROM AzaresDTOL WHERE id = ?");
	}
}
