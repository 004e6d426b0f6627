/*
 * Worker-thread task that writes the edited name and value of one interest entry through a
 * prepared update statement inside a transaction. It then reloads the interest list and posts
 * DialogUiTask mode 5 through the table view.
 */
package app.ui;

import android.app.AlertDialog;
import android.widget.EditText;

import com.jclr.elificador.DB.lite.Lite;

import app.dao.ChoiceDao;
import entities.AmountEntry;
import daos.InteresDao;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public final class UpdateItemTask implements Runnable {
    public final DetailFragment owner;
    public final int position;
    public final EditText nameField;
    public final EditText valueField;
    public final AlertDialog dialog;

    public UpdateItemTask(int i, DetailFragment ds, AlertDialog ad, EditText edit1, EditText edit2) {
        this.owner = ds;
        this.position = i;
        this.nameField = edit1;
        this.valueField = edit2;
        this.dialog = ad;
    }

    @Override
    public final void run() {
        DetailFragment owner = this.owner;
        ChoiceDao dh = owner.database;
        // position counts the table's first row, so the entry is at position - 1; for example,
        // position 3 reads data index 2. The entry's situacion id is written back unchanged.
        long id = ((AmountEntry) owner.listAdapter.data.get(this.position - 1)).id;
        long idi = ((AmountEntry) owner.listAdapter.data.get(this.position - 1)).situacion;
        String name = this.nameField.getText().toString().trim();
        String value = this.valueField.getText().toString().trim();

        InteresDao interesDao = Lite.getDatabase(dh.context).interesDao();
        interesDao.database.assertNotMainThread();
        // Bind order: 1 is the name, 2 the situacion id, 3 the value, and 4 the id of the row to
        // update.
        FrameworkSQLiteStatement statement = interesDao.updateStatement.acquire();
        if (name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(name, 1);
        }
        statement.bindLong(2, idi);
        if (value == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(value, 3);
        }
        statement.bindLong(4, id);

        // A failed update is rolled back because setTransactionSuccessful is skipped. The
        // statement goes back to its pool in every case.
        try {
            interesDao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                interesDao.database.setTransactionSuccessful();
            } finally {
                interesDao.database.endTransaction();
            }
        } finally {
            interesDao.updateStatement.release(statement);
        }

        owner.listAdapter.data = owner.database.getIntereses(owner.currentItem.id);
        owner.table.post(new DialogUiTask(owner, this.dialog, 5));
    }
}
