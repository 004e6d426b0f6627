/*
 * Wraps the Room DAOs returned by Lite.getDatabase(context) to read and write azares with their
 * options, and situaciones with their options, intereses and calificaciones. It also answers a few
 * PackageManager questions and serves as a SupportSQLiteOpenHelper.Factory. Each read acquires a
 * RoomSQLiteQuery, binds its arguments, and runs it through the DAO's RoomDatabase. It then maps
 * every cursor row to an entity and returns the rows in a Vector. Each write acquires the DAO's
 * SharedSQLiteStatement, binds columns by position, executes inside a transaction, and releases
 * the statement in a finally block. Every method that builds its own query or statement first
 * asserts it is off the main thread, so callers must use a background thread.
 */
package app.dao;

import androidx.room.RoomOpenHelper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Binder;

import com.jclr.elificador.DB.lite.Lite;
import com.jclr.elificador.DB.lite.Lite_Impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;
import daos.CalificacionDao;
import daos.AzarDao;
import daos.InteresDao;
import daos.OpcionDao;
import daos.SOpcionDao;
import daos.SituacionDao;
import entities.AmountEntry;
import entities.AzarEntity;
import entities.CalificacionEntity;
import entities.Draft;
import entities.ListRecord;
import entities.NoteItem;
import androidx.core.os.BuildCompat;
import com.google.android.instantapps.InstantApps;
import androidx.room.util.CursorUtil;

/**
 * Implementing SupportSQLiteOpenHelper.Factory lets the same object that runs the queries also
 * supply the open helper through create.
 */
public final class ChoiceDao implements SupportSQLiteOpenHelper.Factory {

	/**
	 * Shared by every method: it reaches the database through Lite.getDatabase, the
	 * PackageManager, and the open helpers built in create.
	 */
	public final Context context;

	/**
	 * Returns every AOpcionesDTOL row whose azar column equals the argument, as NoteItem objects
	 * in whatever order SQLite yields, since there is no ORDER BY. The result is an empty Vector
	 * when nothing matches.
	 */
	public Vector getAOpciones(long azar) {
		OpcionDao opcionDao = Lite.getDatabase(this.context).opcionDao();
		// The 1 is the number of bind slots. acquire hands out a pooled query, which must be
		// released in the finally block below and not touched afterwards.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AOpcionesDTOL WHERE azar = ?;", 1);
		query.bindLong(1, azar);
		RoomDatabase database = (Lite_Impl) opcionDao.database;
		// Room throws here when called on the main thread, unless main-thread queries were allowed
		// when the database was built.
		database.assertNotMainThread();
		Cursor cursor = database.query(query, null);
		ArrayList list;
		try {
			// getColumnIndexOrThrow fails with an exception when a column is missing, so a renamed
			// column stops the read here instead of yielding wrong values.
			int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			int azarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "azar");
			int nombreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nombre");
			int consideradoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "considerado");
			// Presizes the list to the row count, so no growth happens during the loop.
			list = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				long azarId = cursor.getLong(azarIndex);
				String nombre = cursor.isNull(nombreIndex) ? null : cursor.getString(nombreIndex);
				// Booleans are stored as integers, and any nonzero value reads as true, so 1 and 2
				// both give true.
				boolean considerado = cursor.getInt(consideradoIndex) != 0;
				NoteItem aOpcion = new NoteItem();
				aOpcion.azar = azarId;
				aOpcion.nombre = nombre;
				aOpcion.considerado = considerado;
				aOpcion.id = cursor.getLong(idIndex);
				list.add(aOpcion);
			}
		} finally {
			// Closing the cursor and releasing the query run even if mapping a row throws.
			// Skipping the release would keep the query out of Room's pool.
			cursor.close();
			query.release();
		}
		return new Vector<>(list);
	}

	/**
	 * Returns every AzaresDTOL row as AzarEntity, highest id first; with ids 1, 2 and 3 the Vector
	 * holds 3, 2, 1.
	 */
	public Vector getAzares() {
		AzarDao azarDao = Lite.getDatabase(this.context).azarDao();
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AzaresDTOL ORDER BY id DESC;", 0);
		RoomDatabase database = (Lite_Impl) azarDao.database;
		database.assertNotMainThread();
		Cursor cursor = database.query(query, null);
		ArrayList list;
		try {
			int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			int nombreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nombre");
			int sortearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sortear");
			list = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				String nombre = cursor.isNull(nombreIndex) ? null : cursor.getString(nombreIndex);
				boolean sortear = cursor.getInt(sortearIndex) != 0;
				// The id is not a constructor argument, so it is assigned after construction from
				// the id column.
				AzarEntity azar = new AzarEntity(nombre, sortear);
				azar.id = cursor.getLong(idIndex);
				list.add(azar);
			}
		} finally {
			cursor.close();
			query.release();
		}
		return new Vector<>(list);
	}

	/**
	 * Deletes the option with this id through opcionDao.deleteStatement, whose only bind slot is
	 * the id. An id with no row changes nothing and raises no error.
	 */
	public void deleteAOpcion(long id) {
		OpcionDao opcionDao = Lite.getDatabase(this.context).opcionDao();
		RoomDatabase database = (Lite_Impl) opcionDao.database;
		database.assertNotMainThread();
		SharedSQLiteStatement deleteStatement = opcionDao.deleteStatement;
		// The statement belongs to the DAO and is reused across calls, so it is released in the
		// outer finally even when the transaction fails.
		FrameworkSQLiteStatement statement = deleteStatement.acquire();
		statement.bindLong(1, id);
		try {
			// If executeUpdateDelete throws, setTransactionSuccessful is skipped and
			// endTransaction rolls the change back.
			database.beginTransaction();
			try {
				statement.executeUpdateDelete();
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
		} finally {
			deleteStatement.release(statement);
		}
	}

	/**
	 * Binds slot 1 to nombre, 2 to azar, 3 to considerado and 4 to id. The placeholders in
	 * opcionDao.updateStatement must follow that order.
	 */
	public void updateAOpcion(long id, long azar, String nombre, boolean considerado) {
		OpcionDao opcionDao = Lite.getDatabase(this.context).opcionDao();
		RoomDatabase database = (Lite_Impl) opcionDao.database;
		database.assertNotMainThread();
		SharedSQLiteStatement updateStatement = opcionDao.updateStatement;
		FrameworkSQLiteStatement statement = updateStatement.acquire();
		// A null nombre is written as SQL NULL through bindNull, and getAOpciones reads it back as
		// null.
		if (nombre == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(nombre, 1);
		}
		statement.bindLong(2, azar);
		// Stores true as 1 and false as 0, which matches the != 0 test in getAOpciones.
		statement.bindLong(3, considerado ? 1L : 0L);
		statement.bindLong(4, id);
		try {
			database.beginTransaction();
			try {
				statement.executeUpdateDelete();
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
		} finally {
			updateStatement.release(statement);
		}
	}

	/**
	 * Adds an option to an azar, binding nombre to slot 1 and azar to slot 2.
	 */
	public void insertAOpcion(String nombre, long azar) {
		OpcionDao opcionDao = Lite.getDatabase(this.context).opcionDao();
		RoomDatabase database = (Lite_Impl) opcionDao.database;
		database.assertNotMainThread();
		SharedSQLiteStatement insertStatement = opcionDao.insertStatement;
		FrameworkSQLiteStatement statement = insertStatement.acquire();
		if (nombre == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(nombre, 1);
		}
		statement.bindLong(2, azar);
		// New options start as not considered
		statement.bindLong(3, 0);
		try {
			database.beginTransaction();
			try {
				// executeInsert returns the new row id, but it is dropped here, so callers must
				// query again, for example with getAOpciones, to learn it.
				statement.executeInsert();
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
		} finally {
			insertStatement.release(statement);
		}
	}

	/**
	 * Adds an option to a situacion. Unlike insertAOpcion, the situacion id goes in slot 1 and
	 * nombre in slot 2.
	 */
	public void insertSOpcion(String nombre, long situacion) {
		SOpcionDao sOpcionDao = Lite.getDatabase(this.context).sOpcionDao();
		RoomDatabase database = (Lite_Impl) sOpcionDao.database;
		database.assertNotMainThread();
		SharedSQLiteStatement insertStatement = sOpcionDao.insertStatement;
		FrameworkSQLiteStatement statement = insertStatement.acquire();
		statement.bindLong(1, situacion);
		if (nombre == null) {
			statement.bindNull(2);
		} else {
			statement.bindString(nombre, 2);
		}
		try {
			database.beginTransaction();
			try {
				statement.executeInsert();
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
		} finally {
			insertStatement.release(statement);
		}
	}

	/**
	 * Records a calificacion for the pair of option id and interes id, in slots 1, 2 and 3 in the
	 * order of the parameters.
	 */
	public void insertCalificacion(long opcion, long interes, String calificacion) {
		CalificacionDao calificacionDao = Lite.getDatabase(this.context).calificacionDao();
		RoomDatabase database = (Lite_Impl) calificacionDao.database;
		database.assertNotMainThread();
		SharedSQLiteStatement insertStatement = calificacionDao.insertStatement;
		FrameworkSQLiteStatement statement = insertStatement.acquire();
		statement.bindLong(1, opcion);
		statement.bindLong(2, interes);
		statement.bindString(calificacion, 3);
		try {
			database.beginTransaction();
			try {
				statement.executeInsert();
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
		} finally {
			insertStatement.release(statement);
		}
	}

	/**
	 * Deletes one calificacion by id, in its own transaction. Both cascade methods below call it
	 * once per calificacion.
	 */
	public void deleteCalificacion(long id) {
		CalificacionDao calificacionDao = Lite.getDatabase(this.context).calificacionDao();
		RoomDatabase database = (Lite_Impl) calificacionDao.database;
		database.assertNotMainThread();
		SharedSQLiteStatement deleteStatement = calificacionDao.deleteStatement;
		FrameworkSQLiteStatement statement = deleteStatement.acquire();
		statement.bindLong(1, id);
		try {
			database.beginTransaction();
			try {
				statement.executeUpdateDelete();
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
		} finally {
			deleteStatement.release(statement);
		}
	}

	/**
	 * Reads every SCalificacionesDTOL row whose interes equals id, deletes each of them through
	 * deleteCalificacion, and then deletes the interes row. Each delete commits in its own
	 * transaction, so an exception partway keeps the deletes already done.
	 */
	public void deleteInteresAndCalificaciones(long id) {
		Context context = this.context;
		CalificacionDao calificacionDao = Lite.getDatabase(context).calificacionDao();
		// This is the same mapping as getCalificacionesByOpcion, but it filters on the interes
		// column instead of opcion.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SCalificacionesDTOL WHERE interes = ?;", 1);
		query.bindLong(1, id);
		RoomDatabase database = (Lite_Impl) calificacionDao.database;
		database.assertNotMainThread();
		Cursor cursor = database.query(query, null);
		ArrayList list;
		try {
			int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			int opcionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "opcion");
			int interesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "interes");
			int calificacionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calificacion");
			list = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				long opcion = cursor.getLong(opcionIndex);
				long interes = cursor.getLong(interesIndex);
				String calificacion = cursor.isNull(calificacionIndex) ? null : cursor.getString(calificacionIndex);
				CalificacionEntity entity = new CalificacionEntity(opcion, interes, calificacion);
				entity.id = cursor.getLong(idIndex);
				list.add(entity);
			}
		} finally {
			cursor.close();
			query.release();
		}
		// Deletion starts only after the cursor is closed and the query released. For example,
		// rows with ids 4 and 8 are deleted one after the other.
		for (Iterator iterator = new Vector<>(list).iterator(); iterator.hasNext();) {
			CalificacionEntity calificacionEnt = (CalificacionEntity) iterator.next();
			this.deleteCalificacion(calificacionEnt.id);
		}
		// Calificaciones go first, so once the interes row is removed none of its calificaciones
		// remain.
		InteresDao interesDao = Lite.getDatabase(context).interesDao();
		RoomDatabase interesDatabase = (Lite_Impl) interesDao.database;
		interesDatabase.assertNotMainThread();
		SharedSQLiteStatement deleteStatement = interesDao.deleteStatement;
		FrameworkSQLiteStatement statement = deleteStatement.acquire();
		statement.bindLong(1, id);
		try {
			interesDatabase.beginTransaction();
			try {
				statement.executeUpdateDelete();
				interesDatabase.setTransactionSuccessful();
			} finally {
				interesDatabase.endTransaction();
			}
		} finally {
			deleteStatement.release(statement);
		}
	}

	/**
	 * Adds an interes to a situacion, binding nombre to slot 1, situacion to slot 2 and peso to
	 * slot 3. peso is stored as text, and null becomes SQL NULL.
	 */
	public void insertInteres(long situacion, String nombre, String peso) {
		InteresDao interesDao = Lite.getDatabase(this.context).interesDao();
		RoomDatabase database = (Lite_Impl) interesDao.database;
		database.assertNotMainThread();
		SharedSQLiteStatement insertStatement = interesDao.insertStatement;
		FrameworkSQLiteStatement statement = insertStatement.acquire();
		if (nombre == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(nombre, 1);
		}
		statement.bindLong(2, situacion);
		if (peso == null) {
			statement.bindNull(3);
		} else {
			statement.bindString(peso, 3);
		}
		try {
			database.beginTransaction();
			try {
				statement.executeInsert();
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
		} finally {
			insertStatement.release(statement);
		}
	}

	/**
	 * Adds a situacion with only its name; the new id is not returned.
	 */
	public void insertSituacion(String nombre) {
		SituacionDao situacionDao = Lite.getDatabase(this.context).situacionDao();
		RoomDatabase database = (Lite_Impl) situacionDao.database;
		database.assertNotMainThread();
		SharedSQLiteStatement insertStatement = situacionDao.insertStatement;
		FrameworkSQLiteStatement statement = insertStatement.acquire();
		if (nombre == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(nombre, 1);
		}
		try {
			database.beginTransaction();
			try {
				statement.executeInsert();
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
		} finally {
			insertStatement.release(statement);
		}
	}

	/**
	 * Deletes every calificacion whose opcion equals id, then deletes the SOpcion row with that
	 * id. For example, with calificaciones 3 and 9 on option 7, it deletes 3, then 9, then option
	 * 7.
	 */
	public void deleteOpcionAndCalificaciones(long id) {
		// getCalificacionesByOpcion returns a raw Vector that holds only CalificacionEntity
		// objects, so this cast matches what it builds.
		for (CalificacionEntity calificacionEnt : (Vector<CalificacionEntity>) this.getCalificacionesByOpcion(id)) {
			this.deleteCalificacion(calificacionEnt.id);
		}
		SOpcionDao sOpcionDao = Lite.getDatabase(this.context).sOpcionDao();
		RoomDatabase database = (Lite_Impl) sOpcionDao.database;
		database.assertNotMainThread();
		SharedSQLiteStatement deleteStatement = sOpcionDao.deleteStatement;
		FrameworkSQLiteStatement statement = deleteStatement.acquire();
		statement.bindLong(1, id);
		try {
			database.beginTransaction();
			try {
				statement.executeUpdateDelete();
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
		} finally {
			deleteStatement.release(statement);
		}
	}

	/**
	 * Returns every calificacion whose opcion column equals the argument, mapped to
	 * CalificacionEntity, or an empty Vector when there are none.
	 */
	public Vector getCalificacionesByOpcion(long opcion) {
		CalificacionDao calificacionDao = Lite.getDatabase(this.context).calificacionDao();
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SCalificacionesDTOl WHERE opcion = ?;", 1);
		query.bindLong(1, opcion);
		RoomDatabase database = (Lite_Impl) calificacionDao.database;
		database.assertNotMainThread();
		Cursor cursor = database.query(query, null);
		ArrayList list;
		try {
			int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			int opcionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "opcion");
			int interesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "interes");
			int calificacionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calificacion");
			list = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				long opcionId = cursor.getLong(opcionIndex);
				long interes = cursor.getLong(interesIndex);
				// A null calificacion stays null in the entity instead of reading as text.
				String calificacion = cursor.isNull(calificacionIndex) ? null : cursor.getString(calificacionIndex);
				CalificacionEntity entity = new CalificacionEntity(opcionId, interes, calificacion);
				entity.id = cursor.getLong(idIndex);
				list.add(entity);
			}
		} finally {
			cursor.close();
			query.release();
		}
		return new Vector<>(list);
	}

	/**
	 * Returns the options of one situacion as ListRecord objects, each holding id, nombre and
	 * situacion.
	 */
	public Vector getSOpciones(long situacion) {
		SOpcionDao sOpcionDao = Lite.getDatabase(this.context).sOpcionDao();
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SOPcionesDTOL WHERE situacion = ?;", 1);
		query.bindLong(1, situacion);
		RoomDatabase database = (Lite_Impl) sOpcionDao.database;
		database.assertNotMainThread();
		Cursor cursor = database.query(query, null);
		ArrayList list;
		try {
			int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			int nombreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nombre");
			int situacionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "situacion");
			list = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				String nombre = cursor.isNull(nombreIndex) ? null : cursor.getString(nombreIndex);
				long situacionId = cursor.getLong(situacionIndex);
				ListRecord sOpcion = new ListRecord();
				sOpcion.situacion = situacionId;
				sOpcion.nombre = nombre;
				sOpcion.id = cursor.getLong(idIndex);
				list.add(sOpcion);
			}
		} finally {
			cursor.close();
			query.release();
		}
		return new Vector<>(list);
	}

	/**
	 * Returns the intereses of one situacion as AmountEntry objects. peso is read as a string and
	 * may be null.
	 */
	public Vector getIntereses(long situacion) {
		InteresDao interesDao = Lite.getDatabase(this.context).interesDao();
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SInteresesDTOL WHERE situacion = ?;", 1);
		query.bindLong(1, situacion);
		RoomDatabase database = (Lite_Impl) interesDao.database;
		database.assertNotMainThread();
		Cursor cursor = database.query(query, null);
		ArrayList list;
		try {
			int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			int nombreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nombre");
			int situacionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "situacion");
			int pesoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "peso");
			list = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				String nombre = cursor.isNull(nombreIndex) ? null : cursor.getString(nombreIndex);
				long situacionId = cursor.getLong(situacionIndex);
				String peso = cursor.isNull(pesoIndex) ? null : cursor.getString(pesoIndex);
				AmountEntry interes = new AmountEntry();
				interes.nombre = nombre;
				interes.situacion = situacionId;
				interes.peso = peso;
				interes.id = cursor.getLong(idIndex);
				list.add(interes);
			}
		} finally {
			cursor.close();
			query.release();
		}
		return new Vector<>(list);
	}

	/**
	 * Delegates to situacionDao().getAll() and copies the result into a Vector, which matches the
	 * return type of the other list methods.
	 */
	public Vector getSituaciones() {
		return new Vector<>(Lite.getDatabase(this.context).situacionDao().getAll());
	}

	/**
	 * Returns the situacion with this id as a Draft, or null when no row matches.
	 */
	public Draft getSituacion(long id) {
		SituacionDao situacionDao = Lite.getDatabase(this.context).situacionDao();
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SituacionesDTOL WHERE id = ?;", 1);
		query.bindLong(1, id);
		RoomDatabase database = (Lite_Impl) situacionDao.database;
		database.assertNotMainThread();
		Draft situacion = null;
		Cursor cursor = database.query(query, null);
		try {
			int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			int nombreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nombre");
			// Only the first row is read; moveToFirst is false on an empty result, so situacion
			// stays null.
			if (cursor.moveToFirst()) {
				String nombre = cursor.isNull(nombreIndex) ? null : cursor.getString(nombreIndex);
				situacion = new Draft(nombre);
				situacion.id = cursor.getLong(idIndex);
			}
		} finally {
			cursor.close();
			query.release();
		}
		return situacion;
	}

	/**
	 * Renames an azar and sets its sortear flag, binding nombre to slot 1, sortear as 1 or 0 to
	 * slot 2, and id to slot 3.
	 */
	public void updateAzar(long id, String nombre, boolean sortear) {
		AzarDao azarDao = Lite.getDatabase(this.context).azarDao();
		RoomDatabase database = (Lite_Impl) azarDao.database;
		database.assertNotMainThread();
		SharedSQLiteStatement updateStatement = azarDao.updateStatement;
		FrameworkSQLiteStatement statement = updateStatement.acquire();
		if (nombre == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(nombre, 1);
		}
		statement.bindLong(2, sortear ? 1L : 0L);
		statement.bindLong(3, id);
		try {
			database.beginTransaction();
			try {
				statement.executeUpdateDelete();
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
		} finally {
			updateStatement.release(statement);
		}
	}

	/**
	 * Creates an azar from a name only. Its id comes from the database and is not returned.
	 */
	public void insertAzar(String nombre) {
		AzarDao azarDao = Lite.getDatabase(this.context).azarDao();
		RoomDatabase database = (Lite_Impl) azarDao.database;
		database.assertNotMainThread();
		SharedSQLiteStatement insertStatement = azarDao.insertStatement;
		FrameworkSQLiteStatement statement = insertStatement.acquire();
		if (nombre == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(nombre, 1);
		}
		// New entries start with sortear off
		statement.bindLong(2, 0);
		try {
			database.beginTransaction();
			try {
				statement.executeInsert();
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
		} finally {
			insertStatement.release(statement);
		}
	}

	public ApplicationInfo getPackageApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
		// Throws NameNotFoundException when no installed package has this name.
		return this.context.getPackageManager().getApplicationInfo(packageName, flags);
	}

	public PackageInfo getPackageInfoFor(String packageName, int flags) throws PackageManager.NameNotFoundException {
		// Same lookup as above but returns PackageInfo; it throws NameNotFoundException for an
		// unknown package.
		return this.context.getPackageManager().getPackageInfo(packageName, flags);
	}

	/**
	 * Determines whether the calling process is running as an instant app.
	 */
	public boolean isCallerInstantApp() {
		// Outside a binder call, getCallingUid returns this process's own uid, so direct calls
		// take the first branch.
		int callingUid = Binder.getCallingUid();
		int myUid = android.os.Process.myUid();
		Context context = this.context;
		if (callingUid == myUid) {
			// When the caller is this app, the question is about this app and goes to InstantApps.
			return InstantApps.isInstantApp(context);
		}
		// PackageManager.isInstantApp(String) exists only from Android O, so on older versions any
		// other caller yields false.
		if (BuildCompat.isAtLeastO()) {
			String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
			// getNameForUid returns null for a uid with no package, and that case also yields
			// false.
			if (nameForUid != null) {
				return context.getPackageManager().isInstantApp(nameForUid);
			}
		}
		return false;
	}

	/**
	 * Stores the context without a null check; every database and PackageManager call depends on
	 * it.
	 */
	public ChoiceDao(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Builds an open helper for the given configuration that stores the database
	 * in the no-backup directory.
	 */
	@Override
	public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
		Context context = this.context;
		RoomOpenHelper callback = configuration.callback;
		// Fails immediately when the configuration carries no callback, before any helper is
		// built.
		Intrinsics.checkNotNull(callback, "callback");
		String name = configuration.name;
		// Both null and empty names are rejected, because the database file is placed in the
		// no-backup directory and needs a file name.
		if ((name == null) || (name.length() == 0)) {
			throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
		}
		// Rebuilds the configuration with this object's context in place of the incoming one and
		// with useNoBackupDirectory set to true. Only the name and callback are carried over.
		SupportSQLiteOpenHelper.Configuration noBackupConfiguration = new SupportSQLiteOpenHelper.Configuration(context, name, callback, true);
		Context helperContext = noBackupConfiguration.context;
		boolean useNoBackupDirectory = noBackupConfiguration.useNoBackupDirectory;
		String helperName = noBackupConfiguration.name;
		RoomOpenHelper helperCallback = noBackupConfiguration.callback;
		// The framework helper receives the fields of the rebuilt configuration, so the database
		// opens in the no-backup directory.
		return new FrameworkSQLiteOpenHelper(helperContext, helperName, helperCallback, useNoBackupDirectory);
	}
}
