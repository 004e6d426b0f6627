// Stand-in for Room's RoomDatabase: opens its database lazily through an open helper, refuses the
// main thread, and runs queries, statements and transactions on it.
package androidx.room;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Looper;

import java.util.ArrayList;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public abstract class RoomDatabase {

	/** Most arguments one statement may bind. */
	public static final int t = 999;

	/** The open database; the schema delegate sets it when the database opens. */
	public volatile SupportSQLiteDatabase a;
	/** Callbacks registered for this database. */
	public ArrayList<Callback> f = new ArrayList<>();
	/** Set by the subclass constructor. */
	protected SupportSQLiteOpenHelper helper;

	/** Called by the schema delegate once the database is open and its schema is valid. */
	public void k(SupportSQLiteDatabase db) {
		a = db;
	}

	public void assertNotMainThread() {
		// Always enforced, where Room skips this check when its builder allowed main-thread
		// queries.
		if (Looper.getMainLooper().isCurrentThread()) {
			throw new IllegalStateException("The database cannot be used on the main thread.");
		}
	}

	private synchronized SupportSQLiteDatabase db() {
		assertNotMainThread();
		if (a == null) {
			a = helper.getWritableDatabase();
		}
		return a;
	}

	public Cursor query(RoomSQLiteQuery query, CancellationSignal signal) {
		return db().query(query.sql, query.args, signal);
	}

	public FrameworkSQLiteStatement compileStatement(String sql) {
		return new FrameworkSQLiteStatement(db().db.compileStatement(sql));
	}

	public void beginTransaction() {
		db().db.beginTransaction();
	}

	public void setTransactionSuccessful() {
		db().db.setTransactionSuccessful();
	}

	public void endTransaction() {
		// No table-change notification follows, where Room's endTransaction() has its invalidation
		// tracker check for changed tables.
		db().db.endTransaction();
	}

	/** The base callback does nothing when a database opens. */
	public abstract static class Callback {

		public static void a(SupportSQLiteDatabase db) {
		}
	}
}
