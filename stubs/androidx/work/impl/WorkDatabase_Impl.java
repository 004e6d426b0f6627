// Stand-in for WorkManager's generated WorkDatabase_Impl: a database whose tables the project's
// DatabaseSchemaDelegate (mode 0) creates and checks.
package androidx.work.impl;

import android.content.Context;

import com.google.android.gms.internal.ads.P3;

import app.dao.ChoiceDao;
import app.dao.DatabaseSchemaDelegate;
import room.RoomDatabase;
import schema.SchemaCallback;

public final class WorkDatabase_Impl extends RoomDatabase {

	public WorkDatabase_Impl(Context context) {
		helper = new ChoiceDao(context).create(new P3(context, "androidx.work.workdb",
				new SchemaCallback(new DatabaseSchemaDelegate(this)), true));
	}
}
