// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.
package sqlite;

public interface OpenHelper {

	/** Opens the database, creating or upgrading it first when needed. */
	q0.c getWritableDatabase();
}
