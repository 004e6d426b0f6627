/*
 * Holds one pool per write statement on SOpcionesDTOL, built once per Lite_Impl; each option
 * belongs to a situación.
 */
package daos;

import com.jclr.elificador.DB.lite.Lite_Impl;

import sqlstatement.StatementPoolImpl;

/**
 * Statements on SOpcionesDTOL. Bind order: insert 1 situacion, 2 nombre; update the same, then 3 id; delete 1 id.
 */
public final class SOpcionDao {

	public final Lite_Impl database;
	public final StatementPoolImpl insertStatement;
	public final StatementPoolImpl updateStatement;
	public final StatementPoolImpl deleteStatement;

	public SOpcionDao(Lite_Impl database) {
		this.database = database;
		// situacion binds before nombre here, the reverse of ListRecord's field order and of the
		// other DAOs, so a value bound out of habit lands in the wrong column.
		this.insertStatement = new StatementPoolImpl(database, "INSERT INTO SOpcionesDTOL (situacion, nombre) VALUES (?, ?)");
		this.updateStatement = new StatementPoolImpl(database, "UPDATE SOpcionesDTOL SET situacion = ?, nombre = ? WHERE id = ?");
		this.deleteStatement = new StatementPoolImpl(database, "DELETE FROM SOpcionesDTOL WHERE id = ?");
	}
}
