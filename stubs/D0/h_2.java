// Stand-in for Room's RoomDatabase.Callback: the base callback does nothing when a database opens.
package D0;

public abstract class h_2 {

	public static void a(q0.c db) {
	}
}
