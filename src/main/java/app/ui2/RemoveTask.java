/*
 * Deletes a draw in two steps for ItemListFragment. Mode 0 runs on a worker thread. It removes the
 * azar's options through dbHelper, then removes the AzaresDTOL row through AzarDao's pooled delete
 * statement inside a Room transaction. It then posts mode 1 to recyclerView, which cancels the
 * dialog and pops the back stack on the main thread.
 */
package app.ui2;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.PopBackStackState;

import com.jclr.elificador.DB.lite.Lite;
import com.jclr.elificador.DB.lite.Lite_Impl;

import java.util.Vector;

import alert.AlertDialogHandle;
import daos.AzarDao;
import entities.NoteItem;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

/**
 * Mode 0 deletes the shown azar and its options on a worker thread; mode 1 closes the dialog and
 * goes back to the previous screen on the main thread.
 */
public final class RemoveTask implements Runnable {
	public final ItemListFragment fragment;
	public final AlertDialogHandle dialog;
	public final int mode;

	public RemoveTask(ItemListFragment fragment, AlertDialogHandle dialog, int mode) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.mode = mode;
	}

	@Override
	public final void run() {
		ItemListFragment f = this.fragment;
		switch (this.mode) {
			case 0: {
				long azarId = f.itemId;
				// Options are removed first, one delete per row, before the azar they point at.
				for (NoteItem option : (Vector<NoteItem>) f.dbHelper.getAOpciones(azarId)) {
					f.dbHelper.deleteAOpcion(option.id);
				}
				AzarDao azarDao = Lite.getDatabase(f.dbHelper.context).azarDao();
				RoomDatabase db = (Lite_Impl) azarDao.database;
				// Throws IllegalStateException on the main thread, before any statement is taken
				// from the pool.
				db.assertNotMainThread();
				SharedSQLiteStatement statementPool = azarDao.deleteStatement;
				FrameworkSQLiteStatement statement = statementPool.acquire();
				// Index 1 is the id, matching AzarDao's delete statement.
				statement.bindLong(1, azarId);
				try {
					db.beginTransaction();
					try {
						statement.executeUpdateDelete();
						// Without setTransactionSuccessful, endTransaction rolls the delete back.
						db.setTransactionSuccessful();
					} finally {
						db.endTransaction();
					}
				} finally {
					// Returns the statement to its pool even when the delete or the transaction
					// throws.
					statementPool.release(statement);
				}
				f.recyclerView.post(new RemoveTask(f, this.dialog, 1));
				break;
			}
			default: {
				this.dialog.cancel();
				// The dialog is cancelled before the back-stack pop is requested.
				FragmentManager fragmentManager = f.j();
				fragmentManager.y(new PopBackStackState(fragmentManager, -1, 0), false);
			}
		}
	}
}
