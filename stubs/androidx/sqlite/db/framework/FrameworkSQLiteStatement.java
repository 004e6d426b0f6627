// Stand-in for androidx.sqlite's FrameworkSQLiteStatement: wraps a framework SQLiteStatement.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteStatement;

public final class FrameworkSQLiteStatement {

	private final SQLiteStatement statement;

	public FrameworkSQLiteStatement(SQLiteStatement statement) {
		this.statement = statement;
	}

	public void bindLong(int index, long value) {
		statement.bindLong(index, value);
	}

	public void bindNull(int index) {
		statement.bindNull(index);
	}

	/** The value comes first and the 1-based index second. */
	public void bindString(String value, int index) {
		statement.bindString(index, value);
	}

	public long executeInsert() {
		return statement.executeInsert();
	}

	public int executeUpdateDelete() {
		return statement.executeUpdateDelete();
	}

	public void close() {
		statement.close();
	}
}
