/*
 * Saves the text typed into an edit dialog for one row, chosen by position, and then hands a UI
 * follow-up back through View.post. Cases 0 and 1 update rows directly through the shared Room
 * update statements of CalificacionDao and SOpcionDao, each in its own transaction. The default
 * case goes through the dbHelper of ItemListFragment. Both Room branches call assertNotMainThread,
 * so they must run on a background thread, while the posted DialogUiTask or ToggleTask does the
 * view work.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.ui2.ItemListFragment;
import app.ui2.ToggleTask;
import com.jclr.elificador.DB.lite.Lite;
import com.jclr.elificador.DB.lite.Lite_Impl;
import alert.AlertDialogHandle;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;
import daos.CalificacionDao;
import daos.SOpcionDao;
import entities.CalificacionEntity;
import entities.ListRecord;
import entities.NoteItem;

public final class DialogActionTask implements Runnable {
    public final int actionType;
    public final Fragment fragment;
    public final EditText inputField;
    public final Dialog dialog;
    /**
     * Index into the list the dialog was opened for. It must be in range, or Vector.get throws.
     */
    public final int position;

    public DialogActionTask(Fragment fragment, int position, EditText inputField, Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
        this.position = position;
        this.inputField = inputField;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (actionType) {
            case 0: {
                // 用输入的文字更新所选条目
                DetailFragment df1 = (DetailFragment) fragment;
                // The row's own opcion and interes values are read back and rebound, so the update
                // keeps them and replaces only the text.
                long entryId = ((CalificacionEntity) df1.records.get(position)).id;
                long ownerId = ((CalificacionEntity) df1.records.get(position)).opcion;
                long itemId = ((CalificacionEntity) df1.records.get(position)).interes;
                String text = inputField.getText().toString().trim();
                CalificacionDao calificacionDao = Lite.getDatabase(df1.database.context).calificacionDao();
                RoomDatabase db = (Lite_Impl) calificacionDao.database;
                // Room throws when this runs on the main thread, so this task must be executed off
                // it.
                db.assertNotMainThread();
                SharedSQLiteStatement statementPool = calificacionDao.updateStatement;
                FrameworkSQLiteStatement statement = statementPool.acquire();
                // Placeholders are bound by index (1 is opcion, 2 is interes, 3 is the trimmed
                // text and 4 is the row id), so this order must match the SQL of the shared
                // statement.
                statement.bindLong(1, ownerId);
                statement.bindLong(2, itemId);
                if (text == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(text, 3);
                }
                statement.bindLong(4, entryId);
                // The outer finally always runs, so the statement taken from the pool with acquire() is
                // passed back through release() even when the inner block throws.
                try {
                    db.beginTransaction();
                    try {
                        // If the update throws, setTransactionSuccessful is skipped and
                        // endTransaction rolls the change back.
                        statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    statementPool.release(statement);
                }
                // Type 9 reaches the default branch of DialogUiTask, which repopulates the table
                // and cancels the dialog on the UI thread.
                df1.table.post(new DialogUiTask(df1,(AlertDialog) dialog, 9));
                break;
            }

            case 1: {
                // 用输入的文字更新所选列表记录
                DetailFragment df2 = (DetailFragment) fragment;
                // Here position indexes listAdapter.headers rather than records, and the record's
                // situacion is rebound so that its parent Draft stays the same.
                long recordId = ((ListRecord) df2.listAdapter.headers.get(position)).id;
                String text = inputField.getText().toString().trim();
                long draftId = ((ListRecord) df2.listAdapter.headers.get(position)).situacion;
                SOpcionDao opcionDao = Lite.getDatabase(df2.database.context).sOpcionDao();
                RoomDatabase db = (Lite_Impl) opcionDao.database;
                db.assertNotMainThread();
                SharedSQLiteStatement statementPool = opcionDao.updateStatement;
                FrameworkSQLiteStatement statement = statementPool.acquire();
                statement.bindLong(1, draftId);
                if (text == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(text, 2);
                }
                statement.bindLong(3, recordId);
                try {
                    db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    statementPool.release(statement);
                }
                // headers is reloaded from the database before the repaint, so the edited name is
                // in place when the table is redrawn.
                df2.listAdapter.headers = df2.database.getSOpciones(df2.currentItem.id);
                df2.titleView.post(new DialogUiTask(df2,(AlertDialog) dialog, 3));
                break;
            }

            default:
                // 用输入的文字更新所选条目
                ItemListFragment dlgFrag = (ItemListFragment) fragment;
                // The NoteItem's azar and considerado values are passed back unchanged, so only
                // its text is replaced.
                dlgFrag.dbHelper.updateAOpcion(
                        ((NoteItem) dlgFrag.adapter.items.get(position)).id,
                        ((NoteItem) dlgFrag.adapter.items.get(position)).azar,
                        inputField.getText().toString().trim(),
                        ((NoteItem) dlgFrag.adapter.items.get(position)).considerado
                );
                // Items are reloaded for the fragment's dataSource before ToggleTask type 1 is
                // posted with the same position.
                dlgFrag.adapter.items = dlgFrag.dbHelper.getAOpciones(dlgFrag.dataSource.id);
                dlgFrag.recyclerView.post(new ToggleTask(dlgFrag, position,(AlertDialogHandle) dialog, 1));
                break;
        }
    }
}
