// Stand-in for Room's RoomOpenHelper.Delegate (obfuscated T1.e_2): what a database's schema code
// implements.
package T1;

public abstract class e_2 {

	public final int version;

	/** The second number is part of the generated call and is not needed here. */
	public e_2(int version, int unused) {
		this.version = version;
	}

	/** Checks the tables against the declared schema. */
	public abstract l0.m_2 k(q0.c db);

	/** Runs before the tables are rebuilt. */
	public abstract void j(q0.c db);

	/** The database has opened. */
	public abstract void i(q0.c db);

	/** The tables have just been created. */
	public abstract void h(q0.c db);

	/** Creates every table. */
	public abstract void a(q0.c db);

	/** Drops every table. */
	public abstract void b(q0.c db);
}
