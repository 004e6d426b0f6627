// Stand-in for WorkManager's generated WorkDatabase_Impl: a database whose tables the project's
// DatabaseSchemaDelegate (mode 0) creates and checks.
package androidx.work.impl;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.ChoiceDao;
import app.dao.DatabaseSchemaDelegate;

public final class WorkDatabase_Impl extends RoomDatabase {

	public WorkDatabase_Impl(Context context) {
		helper = new ChoiceDao(context).create(new SupportSQLiteOpenHelper.Configuration(context, "androidx.work.workdb",
				new RoomOpenHelper(new DatabaseSchemaDelegate(this)), true));
	}
}
