// Stand-in for androidx.sqlite's SupportSQLiteDatabase: wraps a framework
// SQLiteDatabase.
package androidx.sqlite.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

public final class SupportSQLiteDatabase {

	public final SQLiteDatabase db;

	public SupportSQLiteDatabase(SQLiteDatabase db) {
		this.db = db;
	}

	/** Executes one statement that returns no rows. */
	public void j(String sql) {
		db.execSQL(sql);
	}

	/** Runs a query, binding each argument with its own type (Long, Double, String, byte[] or null). */
	public Cursor query(String sql, final Object[] args, CancellationSignal signal) {
		return db.rawQueryWithFactory((database, driver, editTable, query) -> {
			for (int i = 0; args != null && i < args.length; i++) {
				Object arg = args[i];
				if (arg == null) {
					query.bindNull(i + 1);
				} else if (arg instanceof Long) {
					query.bindLong(i + 1, (Long) arg);
				} else if (arg instanceof Double) {
					query.bindDouble(i + 1, (Double) arg);
				} else if (arg instanceof byte[]) {
					query.bindBlob(i + 1, (byte[]) arg);
				} else {
					// Any other type is bound as its text; androidx binds Integer, Short, Byte,
					// Float and Boolean as numbers and throws for unknown types.
					query.bindString(i + 1, arg.toString());
				}
			}
			return new SQLiteCursor(driver, editTable, query);
		}, sql, null, null, signal);
	}
}
