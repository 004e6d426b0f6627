// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Configuration, which the project names P3:
// the context, file name, schema callback and whether the file goes to the no-backup directory.
package com.google.android.gms.internal.ads;

import android.content.Context;

import schema.SchemaCallback;

public final class P3 {

	public final Context i;
	public final String j;
	public final SchemaCallback k;
	public final boolean h;

	public P3(Context context, String name, SchemaCallback callback, boolean noBackup) {
		this.i = context;
		this.j = name;
		this.k = callback;
		this.h = noBackup;
	}
}
