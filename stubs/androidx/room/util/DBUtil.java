// Stand-in for Room's DBUtil: drops the triggers Room adds to keep FTS content tables in sync.
package androidx.room.util;

import androidx.sqlite.db.SupportSQLiteDatabase;

import android.database.Cursor;

import java.util.ArrayList;

public final class DBUtil {

	public static void s(SupportSQLiteDatabase db) {
		ArrayList<String> triggers = new ArrayList<>();
		// A _ in LIKE matches any one character; Room keeps only names starting exactly with this
		// prefix.
		Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger' AND name LIKE ?",
				new Object[] {"room_fts_content_sync_%"}, null);
		try {
			while (cursor.moveToNext()) {
				triggers.add(cursor.getString(0));
			}
		} finally {
			cursor.close();
		}
		for (String trigger : triggers) {
			db.j("DROP TRIGGER IF EXISTS `" + trigger.replace("`", "``") + "`");
		}
	}
}
