// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper: a framework SQLiteOpenHelper that hands
// its events to a SchemaCallback; the file lies in the no-backup directory when asked.
package sqliteframework;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

import schema.SchemaCallback;
import sqlite.OpenHelper;

public final class FrameworkOpenHelper implements OpenHelper {

	private final SQLiteOpenHelper helper;
	private q0.c wrapped;

	public FrameworkOpenHelper(Context context, String name, final SchemaCallback callback, boolean noBackup) {
		String path = noBackup ? new File(context.getNoBackupFilesDir(), name).getAbsolutePath() : name;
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

	private synchronized q0.c wrap(SQLiteDatabase db) {
		if (wrapped == null || wrapped.db != db) {
			wrapped = new q0.c(db);
		}
		return wrapped;
	}

	@Override
	public q0.c getWritableDatabase() {
		return wrap(helper.getWritableDatabase());
	}
}
