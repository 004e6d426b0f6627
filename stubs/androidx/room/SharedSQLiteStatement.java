// Stand-in for Room's SharedSQLiteStatement: one compiled statement reused by whoever holds it; a
// caller that finds it taken gets a fresh one.
package androidx.room;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public abstract class SharedSQLiteStatement {

	private final RoomDatabase database;
	private final AtomicBoolean inUse = new AtomicBoolean(false);
	private volatile FrameworkSQLiteStatement shared;

	protected SharedSQLiteStatement(RoomDatabase database) {
		this.database = database;
	}

	protected abstract String createQuery();

	public FrameworkSQLiteStatement acquire() {
		database.assertNotMainThread();
		if (!inUse.compareAndSet(false, true)) {
			return database.compileStatement(createQuery());
		}
		if (shared == null) {
			try {
				shared = database.compileStatement(createQuery());
			} catch (RuntimeException e) {
				inUse.set(false);
				throw e;
			}
		}
		return shared;
	}

	public void release(FrameworkSQLiteStatement statement) {
		if (statement == shared) {
			inUse.set(false);
		} else {
			// A fresh statement is closed here; Room's release only frees the shared one and
			// leaves others open.
			statement.close();
		}
	}
}
