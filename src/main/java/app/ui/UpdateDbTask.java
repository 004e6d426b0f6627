/*
 * Worker-thread task for the name dialogs of a DetailFragment. Mode 0 renames the current record
 * through a prepared update statement, and any other mode inserts a new option. Each branch then
 * reloads the changed data and posts a DialogUiTask to the UI thread.
 */
package app.ui;

import android.app.AlertDialog;
import android.widget.EditText;

import com.jclr.elificador.DB.lite.Lite;

import app.dao.ChoiceDao;
import daos.SituacionDao;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public final class UpdateDbTask implements Runnable {
    public final AlertDialog dialog;
    public final EditText field;
    public final int mode;
    public final DetailFragment owner;

    public UpdateDbTask(DetailFragment ds, EditText edit, AlertDialog ad, int i) {
        this.mode = i;
        this.owner = ds;
        this.field = edit;
        this.dialog = ad;
    }

    @Override
    public final void run() {
        DetailFragment owner;
        switch (this.mode) {
            case 0:
                owner = this.owner;
                ChoiceDao dh = owner.database;
                long id = owner.currentItem.id;
                String str = this.field.getText().toString().trim();

                SituacionDao situacionDao = Lite.getDatabase(dh.context).situacionDao();
                // Throws if called on the main thread, which is why this runs on the executor.
                situacionDao.database.assertNotMainThread();
                FrameworkSQLiteStatement statement = situacionDao.updateStatement.acquire();
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    // Parameter 1 is the trimmed new name, and parameter 2 is the record id.
                    statement.bindString(str, 1);
                }
                statement.bindLong(2, id);

                try {
                    // If the update throws, endTransaction runs without the success mark and the
                    // change is rolled back. The outer finally returns the statement to its pool
                    // either way.
                    situacionDao.database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        situacionDao.database.setTransactionSuccessful();
                    } finally {
                        situacionDao.database.endTransaction();
                    }
                } finally {
                    situacionDao.updateStatement.release(statement);
                }

                // Re-read so that currentItem matches the row just written.
                owner.currentItem = owner.database.getSituacion(owner.currentItem.id);
                owner.titleView.post(new DialogUiTask(owner, this.dialog, 6));
                return;
            default:
                owner = this.owner;
                // Inserts the trimmed text as a new option of the current record, then reloads the
                // header list.
                owner.database.insertSOpcion(this.field.getText().toString().trim(), owner.currentItem.id);
                owner.listAdapter.headers = owner.database.getSOpciones(owner.currentItem.id);
                owner.table.post(new DialogUiTask(owner, this.dialog, 1));
        }
    }
}
