// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper: a framework SQLiteOpenHelper that hands
// its events to a RoomOpenHelper; the file lies in the no-backup directory when asked.
package androidx.sqlite.db.framework;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class FrameworkSQLiteOpenHelper implements SupportSQLiteOpenHelper {

	private final SQLiteOpenHelper helper;
	private SupportSQLiteDatabase wrapped;

	public FrameworkSQLiteOpenHelper(Context context, String name, final RoomOpenHelper callback, boolean noBackup) {
		// androidx takes the no-backup path only when the name is not null, since a null name
		// means an in-memory database.
		String path = noBackup ? new File(context.getNoBackupFilesDir(), name).getAbsolutePath() : name;
		// There is no onConfigure override, so the callback's onConfigure never runs, unlike in
		// androidx.
		helper = new SQLiteOpenHelper(context, path, null, callback.version) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				callback.onCreate(wrap(db));
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				callback.onUpgrade(wrap(db), oldVersion, newVersion);
			}

			@Override
			public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				callback.onUpgrade(wrap(db), oldVersion, newVersion);
			}

			@Override
			public void onOpen(SQLiteDatabase db) {
				callback.onOpen(wrap(db));
			}
		};
	}

	private synchronized SupportSQLiteDatabase wrap(SQLiteDatabase db) {
		if (wrapped == null || wrapped.db != db) {
			wrapped = new SupportSQLiteDatabase(db);
		}
		return wrapped;
	}

	@Override
	public SupportSQLiteDatabase getWritableDatabase() {
		return wrap(helper.getWritableDatabase());
	}
}
