// Stand-in for Room's RoomOpenHelper: drives a schema delegate from the open helper's events.
package schema;

public final class SchemaCallback {

	public final int version;
	private final T1.e_2 delegate;

	public SchemaCallback(T1.e_2 delegate) {
		this.delegate = delegate;
		this.version = delegate.version;
	}

	public void onCreate(q0.c db) {
		delegate.a(db);
		delegate.h(db);
	}

	/** Any version change rebuilds the tables from scratch. */
	public void onUpgrade(q0.c db, int oldVersion, int newVersion) {
		delegate.j(db);
		delegate.b(db);
		delegate.a(db);
	}

	public void onOpen(q0.c db) {
		l0.m_2 result = delegate.k(db);
		if (!result.valid) {
			throw new IllegalStateException(result.message);
		}
		delegate.i(db);
	}
}
