// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.
package androidx.sqlite.db;

import android.content.Context;

import androidx.room.RoomOpenHelper;

public interface SupportSQLiteOpenHelper {

	/** Opens the database, creating or upgrading it first when needed. */
	SupportSQLiteDatabase getWritableDatabase();

	interface Factory {

		SupportSQLiteOpenHelper create(Configuration configuration);
	}

	/** The context, file name, schema callback and whether the file goes to the no-backup directory. */
	final class Configuration {

		public final Context context;
		public final String name;
		/**
		 * Typed as RoomOpenHelper here; androidx types it as the general
		 * SupportSQLiteOpenHelper.Callback.
		 */
		public final RoomOpenHelper callback;
		public final boolean useNoBackupDirectory;

		public Configuration(Context context, String name, RoomOpenHelper callback, boolean useNoBackupDirectory) {
			this.context = context;
			this.name = name;
			this.callback = callback;
			this.useNoBackupDirectory = useNoBackupDirectory;
		}
	}
}
