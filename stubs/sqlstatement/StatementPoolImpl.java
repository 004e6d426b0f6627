// Stand-in for the Room-generated SharedSQLiteStatement subclasses: a pool for one given SQL text.
package sqlstatement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StatementPoolImpl extends SharedSQLiteStatement {

	private final String sql;

	public StatementPoolImpl(RoomDatabase database, String sql) {
		super(database);
		this.sql = sql;
	}

	@Override
	protected String createQuery() {
		return sql;
	}
}
