package app.dao;

import static app.testing.AppDriver.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;

import androidx.work.impl.WorkDatabase_Impl;

import com.jclr.elificador.DB.lite.Lite;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** The open helper ChoiceDao makes and the tables DatabaseSchemaDelegate creates, checks and drops. */
@RunWith(RobolectricTestRunner.class)
public class SchemaTest {

	/**
	 * These are the expected table names in the order ORDER BY name gives them, with
	 * android_metadata and sqlite_sequence left out by tables(). room_master_table is included
	 * because it is a plain table in the same file.
	 */
	private static final String LITE_TABLES = "AOpcionesDTOL,AzaresDTOL,SCalificacionesDTOL,SInteresesDTOL,SOpcionesDTOL,SituacionesDTOL,room_master_table";
	private static final String WORK_TABLES = "Dependency,Preference,SystemIdInfo,WorkName,WorkProgress,WorkSpec,WorkTag,room_master_table";

	private final Context app = RuntimeEnvironment.getApplication();

	/** A new Lite instance on the same file (the database is one per process). */
	static Lite freshLite(Context context) throws Exception {
		// Reflection clears the private static field so that getDatabase cannot hand back the
		// cached object. Without this, a test would check the old instance rather than the
		// reopened file.
		Field instance = Lite.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		return Lite.getDatabase(context);
	}

	/** Each row's first column, joined by commas. */
	static String rows(RoomDatabase db, String sql) throws Exception {
		// Runs on a worker thread. A query that returns no rows gives "", so an assertion against
		// "" means the table or the match is empty.
		return offMain(() -> {
			StringBuilder text = new StringBuilder();
			try (Cursor cursor = db.query(RoomSQLiteQuery.acquire(sql, 0), null)) {
				while (cursor.moveToNext()) {
					// A comma goes before every value except the first, so a single row gives just
					// its value.
					text.append(text.length() == 0 ? "" : ",").append(cursor.getString(0));
				}
			}
			return text.toString();
		});
	}

	private static String tables(RoomDatabase db) throws Exception {
		return rows(db, "SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'sqlite_sequence') ORDER BY name");
	}

	private static void exec(RoomDatabase db, String sql) throws Exception {
		offMain(() -> {
			// The throwaway query makes the first use of a fresh instance a query, so the database
			// is opened by the same path as tables() before the raw statement runs.
			db.query(RoomSQLiteQuery.acquire("SELECT 1", 0), null).close();
			db.a.j(sql);
			return null;
		});
	}

	/**
	 * The file is named "Lite" under the no-backup folder, and the master row with id 42 holds the
	 * identity hash the test expects.
	 */
	@Test
	public void liteOpensInTheNoBackupFolderWithItsTablesAndMasterRow() throws Exception {
		Lite lite = freshLite(app);
		assertEquals(LITE_TABLES, tables(lite));
		assertEquals("0442c6e9563b9e68fc6a4dae25365f9d", rows(lite, "SELECT identity_hash FROM room_master_table WHERE id = 42"));
		assertEquals(new File(app.getNoBackupFilesDir(), "Lite").getPath(), lite.a.db.getPath());
	}

	/**
	 * dao.create must reject a configuration without a callback with a NullPointerException, and
	 * one whose name is null or empty with an IllegalArgumentException. In the name cases a real
	 * callback is passed, so the name is the only thing missing.
	 */
	@Test
	public void helperFactoryRefusesNullCallbackAndMissingName() {
		ChoiceDao dao = new ChoiceDao(app);
		RoomOpenHelper callback = new RoomOpenHelper(new DatabaseSchemaDelegate(new WorkDatabase_Impl(app)));
		NullPointerException noCallback = assertThrows(NullPointerException.class, () -> dao.create(new SupportSQLiteOpenHelper.Configuration(app, null, null, false)));
		assertTrue(noCallback.getMessage(), noCallback.getMessage().contains("callback"));
		for (String name : new String[] {null, ""}) {
			IllegalArgumentException noName = assertThrows(IllegalArgumentException.class, () -> dao.create(new SupportSQLiteOpenHelper.Configuration(app, name, callback, false)));
			assertTrue(noName.getMessage(), noName.getMessage().contains("non-null database name"));
		}
	}

	/**
	 * Setting user_version to 2 makes the next open take the destructive path: the tables are
	 * recreated, and both the inserted row and the room_fts_content_sync_ trigger are gone. Adding
	 * a column to SInteresesDTOL then fails the check on open, and the message starts with the
	 * table name and its entity class.
	 */
	@Test
	public void liteRefusesADifferingTableAndRebuildsOnDestructiveMigration() throws Exception {
		Lite lite = freshLite(app);
		exec(lite, "INSERT INTO SituacionesDTOL (nombre) VALUES ('vieja')");
		exec(lite, "CREATE TRIGGER room_fts_content_sync_x AFTER INSERT ON room_master_table BEGIN SELECT 1; END");
		exec(lite, "PRAGMA user_version = 2");
		Lite migrated = freshLite(app);
		assertEquals(LITE_TABLES, tables(migrated));
		assertEquals("", rows(migrated, "SELECT nombre FROM SituacionesDTOL"));
		assertEquals("", rows(migrated, "SELECT name FROM sqlite_master WHERE type = 'trigger'"));

		exec(migrated, "ALTER TABLE SInteresesDTOL ADD COLUMN extra TEXT");
		Lite refused = freshLite(app);
		// The check runs on first use, so the error comes from tables() and not from freshLite.
		IllegalStateException e = assertThrows(IllegalStateException.class, () -> tables(refused));
		assertTrue(e.getMessage(), e.getMessage().startsWith("SInteresesDTOL(com.jclr.elificador.DB.lite.DTO.SInteresesDTOL)"));
	}

	/**
	 * Besides the table list and the identity hash, this test checks that foreign_keys reads "1".
	 * As a result, a WorkTag whose spec id has no WorkSpec row is rejected. Setting user_version
	 * to 11 rebuilds the tables empty, and dropping one index is enough to fail the check for
	 * WorkTag.
	 */
	@Test
	public void workDatabaseCreatesChecksAndDropsItsTablesWithForeignKeysOn() throws Exception {
		WorkDatabase_Impl work = new WorkDatabase_Impl(app);
		assertEquals(WORK_TABLES, tables(work));
		assertEquals("c103703e120ae8cc73c9248622f3cd1e", rows(work, "SELECT identity_hash FROM room_master_table"));
		assertEquals("1", rows(work, "PRAGMA foreign_keys"));
		// exec rethrows whatever the worker thread threw, so the constraint error surfaces here.
		assertThrows(SQLiteConstraintException.class, () -> exec(work, "INSERT INTO WorkTag VALUES ('t', 'no such spec')"));

		exec(work, "INSERT INTO Preference VALUES ('k', 1)");
		exec(work, "PRAGMA user_version = 11");
		WorkDatabase_Impl migrated = new WorkDatabase_Impl(app);
		assertEquals(WORK_TABLES, tables(migrated));
		assertEquals("", rows(migrated, "SELECT key FROM Preference"));

		exec(migrated, "DROP INDEX index_WorkTag_work_spec_id");
		IllegalStateException e = assertThrows(IllegalStateException.class, () -> tables(new WorkDatabase_Impl(app)));
		assertTrue(e.getMessage(), e.getMessage().startsWith("WorkTag(androidx.work.impl.model.WorkTag)"));
	}
}
