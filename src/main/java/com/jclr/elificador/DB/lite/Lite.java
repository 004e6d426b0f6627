/*
 * Gives every caller the same Lite_Impl through getDatabase. It also declares one accessor per
 * DAO, which Lite_Impl implements.
 */
package com.jclr.elificador.DB.lite;

import android.content.Context;

import daos.AzarDao;
import daos.CalificacionDao;
import daos.InteresDao;
import daos.OpcionDao;
import daos.SOpcionDao;
import daos.SituacionDao;
import androidx.room.RoomDatabase;

/**
 * The app's database. One instance serves the whole process; it opens the file on first use, which
 * must be off the main thread.
 */
public abstract class Lite extends RoomDatabase {

	/**
	 * Set once, under the class lock that getDatabase takes.
	 */
	private static Lite instance;

	public static synchronized Lite getDatabase(Context context) {
		if (instance == null) {
			// Built on the application context when there is one, so the shared instance does not
			// hold the caller's context; otherwise it uses the given context.
			Context app = context.getApplicationContext();
			instance = new Lite_Impl(app != null ? app : context);
		}
		return instance;
	}

	public abstract OpcionDao opcionDao();

	public abstract AzarDao azarDao();

	public abstract SOpcionDao sOpcionDao();

	public abstract CalificacionDao calificacionDao();

	public abstract InteresDao interesDao();

	public abstract SituacionDao situacionDao();
}
