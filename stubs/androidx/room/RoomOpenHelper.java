// Stand-in for Room's RoomOpenHelper: drives a schema delegate from the open helper's events.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class RoomOpenHelper {

	public final int version;
	private final Delegate delegate;

	public RoomOpenHelper(Delegate delegate) {
		this.delegate = delegate;
		this.version = delegate.version;
	}

	public void onCreate(SupportSQLiteDatabase db) {
		delegate.a(db);
		delegate.h(db);
	}

	/** Any version change rebuilds the tables from scratch. */
	public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
		// Room rebuilds only under destructive fallback with no matching migration; otherwise it
		// runs the migrations or throws.
		delegate.j(db);
		delegate.b(db);
		delegate.a(db);
	}

	public void onOpen(SupportSQLiteDatabase db) {
		// No identity-hash check against Room's master table is made, unlike Room.
		ValidationResult result = delegate.k(db);
		if (!result.valid) {
			throw new IllegalStateException(result.message);
		}
		delegate.i(db);
	}

	/** What a database's schema code implements. */
	public abstract static class Delegate {

		public final int version;

		/** The second number is part of the generated call and is not needed here. */
		public Delegate(int version, int unused) {
			this.version = version;
		}

		/** Checks the tables against the declared schema. */
		public abstract ValidationResult k(SupportSQLiteDatabase db);

		/** Runs before the tables are rebuilt. */
		public abstract void j(SupportSQLiteDatabase db);

		/** The database has opened. */
		public abstract void i(SupportSQLiteDatabase db);

		/** The tables have just been created. */
		public abstract void h(SupportSQLiteDatabase db);

		/** Creates every table. */
		public abstract void a(SupportSQLiteDatabase db);

		/** Drops every table. */
		public abstract void b(SupportSQLiteDatabase db);
	}

	public static final class ValidationResult {

		public final boolean valid;
		public final String message;

		public ValidationResult(boolean valid, String message) {
			this.valid = valid;
			this.message = message;
		}
	}
}
