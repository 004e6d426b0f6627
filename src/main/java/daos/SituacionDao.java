/*
 * Write statements on SituacionesDTOL, plus getAll, which reads every row through Room's pooled
 * query objects. getAll checks the thread and runs the query. It maps each cursor row to a Draft,
 * then frees the cursor and the query before returning.
 */
package daos;

import android.database.Cursor;

import com.jclr.elificador.DB.lite.Lite_Impl;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;
import entities.Draft;
import androidx.room.RoomSQLiteQuery;
import sqlstatement.StatementPoolImpl;

/**
 * Statements on SituacionesDTOL. Bind order: insert 1 nombre; update 1 nombre, 2 id; delete 1 id.
 */
public final class SituacionDao {

	public final Lite_Impl database;
	public final StatementPoolImpl insertStatement;
	public final StatementPoolImpl updateStatement;
	public final StatementPoolImpl deleteStatement;

	public SituacionDao(Lite_Impl database) {
		this.database = database;
		this.insertStatement = new StatementPoolImpl(database, "INSERT INTO SituacionesDTOL (nombre) VALUES (?)");
		this.updateStatement = new StatementPoolImpl(database, "UPDATE SituacionesDTOL SET nombre = ? WHERE id = ?");
		this.deleteStatement = new StatementPoolImpl(database, "DELETE FROM SituacionesDTOL WHERE id = ?");
	}

	/**
	 * Every situación, in the order they were added.
	 */
	public List<Draft> getAll() {
		// Zero bind arguments; the finally below returns the acquired query to Room's pool.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SituacionesDTOL ORDER BY id", 0);
		// Throws IllegalStateException when called on the main thread.
		database.assertNotMainThread();
		Cursor cursor = database.query(query, null);
		try {
			// Throws IllegalArgumentException if the table lacks the column, so a schema mismatch
			// fails here.
			int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			int nombreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nombre");
			// Presized to the row count.
			List<Draft> list = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				// A NULL nombre stays null rather than becoming an empty string.
				Draft situacion = new Draft(cursor.isNull(nombreIndex) ? null : cursor.getString(nombreIndex));
				situacion.id = cursor.getLong(idIndex);
				list.add(situacion);
			}
			return list;
		} finally {
			// Runs on success and on failure alike, so the cursor is always closed and the query
			// returned to its pool.
			cursor.close();
			query.release();
		}
	}
}
