/*
 * Room database implementation behind Lite. Its DAO fields are created during construction, and
 * each is given this. Every DAO of one instance therefore shares that instance's helper and
 * transactions. The constructor then sets helper. Each accessor returns the same DAO object on
 * every call.
 */
package com.jclr.elificador.DB.lite;

import android.content.Context;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.ChoiceDao;
import app.dao.DatabaseSchemaDelegate;
import daos.AzarDao;
import daos.CalificacionDao;
import daos.InteresDao;
import daos.OpcionDao;
import daos.SOpcionDao;
import daos.SituacionDao;

/**
 * Builds the database on the helper ChoiceDao makes, with DatabaseSchemaDelegate creating and
 * checking its tables, and hands out one DAO per table.
 */
public final class Lite_Impl extends Lite {

	/**
	 * Field initializers run before the constructor body, so the DAOs exist before helper is
	 * assigned.
	 */
	private final OpcionDao opcionDao = new OpcionDao(this);
	private final AzarDao azarDao = new AzarDao(this);
	private final SOpcionDao sOpcionDao = new SOpcionDao(this);
	private final CalificacionDao calificacionDao = new CalificacionDao(this);
	private final InteresDao interesDao = new InteresDao(this);
	private final SituacionDao situacionDao = new SituacionDao(this);

	public Lite_Impl(Context context) {
		// The database file is named Lite; RoomOpenHelper is the open callback, and it hands
		// schema work to a DatabaseSchemaDelegate built on this instance.
		helper = new ChoiceDao(context).create(new SupportSQLiteOpenHelper.Configuration(context, "Lite",
				new RoomOpenHelper(new DatabaseSchemaDelegate(this)), true));
	}

	@Override
	public OpcionDao opcionDao() {
		return opcionDao;
	}

	@Override
	public AzarDao azarDao() {
		return azarDao;
	}

	@Override
	public SOpcionDao sOpcionDao() {
		return sOpcionDao;
	}

	@Override
	public CalificacionDao calificacionDao() {
		return calificacionDao;
	}

	@Override
	public InteresDao interesDao() {
		return interesDao;
	}

	@Override
	public SituacionDao situacionDao() {
		return situacionDao;
	}
}
