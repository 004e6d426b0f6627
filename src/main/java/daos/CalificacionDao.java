/*
 * Holds one pool per write statement on SCalificacionesDTOL, built once per Lite_Impl; a rating
 * ties an option id to an interest id, with its calificacion.
 */
package daos;

import com.jclr.elificador.DB.lite.Lite_Impl;

import sqlstatement.StatementPoolImpl;

/**
 * Statements on SCalificacionesDTOL. Bind order: insert 1 opcion, 2 interes, 3 calificacion; update the same, then 4 id; delete 1 id.
 */
public final class CalificacionDao {

	public final Lite_Impl database;
	public final StatementPoolImpl insertStatement;
	public final StatementPoolImpl updateStatement;
	public final StatementPoolImpl deleteStatement;

	public CalificacionDao(Lite_Impl database) {
		this.database = database;
		this.insertStatement = new StatementPoolImpl(database, "INSERT INTO SCalificacionesDTOL (opcion, interes, calificacion) VALUES (?, ?, ?)");
		this.updateStatement = new StatementPoolImpl(database, "UPDATE SCalificacionesDTOL SET opcion = ?, interes = ?, calificacion = ? WHERE id = ?");
		// Deletes by rating id only; the rating's option and interest rows are not touched by this
		// statement.
		this.deleteStatement = new StatementPoolImpl(database, "DELETE FROM SCalificacionesDTOL WHERE id = ?");
	}
}
