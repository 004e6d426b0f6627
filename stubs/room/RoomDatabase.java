// Stand-in for Room's RoomDatabase: opens its database lazily through an open helper, refuses the
// main thread, and runs queries, statements and transactions on it.
package room;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Looper;

import java.util.ArrayList;

import sqlite.OpenHelper;
import sqliteframework.SqlStatement;

public abstract class RoomDatabase {

	/** Most arguments one statement may bind. */
	public static final int t = 999;

	/** The open database; the schema delegate sets it when the database opens. */
	public volatile q0.c a;
	/** Callbacks registered for this database. */
	public ArrayList<D0.h_2> f = new ArrayList<>();
	/** Set by the subclass constructor. */
	protected OpenHelper helper;

	/** Called by the schema delegate once the database is open and its schema is valid. */
	public void k(q0.c db) {
		a = db;
	}

	public void assertNotMainThread() {
		if (Looper.getMainLooper().isCurrentThread()) {
			throw new IllegalStateException("The database cannot be used on the main thread.");
		}
	}

	private synchronized q0.c db() {
		assertNotMainThread();
		if (a == null) {
			a = helper.getWritableDatabase();
		}
		return a;
	}

	public Cursor query(SqlQuery query, CancellationSignal signal) {
		return db().query(query.sql, query.args, signal);
	}

	public SqlStatement compileStatement(String sql) {
		return new SqlStatement(db().db.compileStatement(sql));
	}

	public void beginTransaction() {
		db().db.beginTransaction();
	}

	public void setTransactionSuccessful() {
		db().db.setTransactionSuccessful();
	}

	public void endTransaction() {
		db().db.endTransaction();
	}
}
