// Stand-in for Room's RoomSQLiteQuery: a query text and its typed arguments.
package androidx.room;

public final class RoomSQLiteQuery {

	final String sql;
	final Object[] args;

	private RoomSQLiteQuery(String sql, int argCount) {
		this.sql = sql;
		this.args = new Object[argCount];
	}

	public static RoomSQLiteQuery acquire(String sql, int argCount) {
		// Always a new query here; Room's acquire reuses pooled instances from a shared cache.
		return new RoomSQLiteQuery(sql, argCount);
	}

	public void bindLong(int index, long value) {
		args[index - 1] = value;
	}

	public void bindNull(int index) {
		args[index - 1] = null;
	}

	/** The value comes first and the 1-based index second. */
	public void bindString(String value, int index) {
		args[index - 1] = value;
	}

	/** Forgets the bound arguments. */
	public void release() {
		java.util.Arrays.fill(args, null);
	}
}
