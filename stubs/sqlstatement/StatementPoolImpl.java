// Stand-in for the Room-generated SharedSQLiteStatement subclasses: a pool for one given SQL text.
package sqlstatement;

import room.RoomDatabase;
import room.StatementPool;

public final class StatementPoolImpl extends StatementPool {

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
