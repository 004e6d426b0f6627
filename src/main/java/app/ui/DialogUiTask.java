/*
 * Finishes a DetailFragment dialog action selected by actionType. Case 0 is database work: it
 * deletes the current Draft with all its amounts and options, then posts case 4 to leave the
 * screen. Every other case touches views only and expects the UI thread. Cases 1, 2, 3, 5, 7, 8
 * and any other number repopulate the table and cancel the dialog, and case 6 shows the current
 * title.
 */
package app.ui;

import android.app.AlertDialog;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.PopBackStackState;

import com.jclr.elificador.DB.lite.Lite;
import com.jclr.elificador.DB.lite.Lite_Impl;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;
import daos.SituacionDao;
import entities.AmountEntry;
import entities.ListRecord;

import java.util.Vector;

public final class DialogUiTask implements Runnable {
    public final int actionType;
    public final DetailFragment fragment;
    public final AlertDialog dialog;

    public DialogUiTask(DetailFragment fragment, AlertDialog dialog, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (actionType) {
            case 0:
                // 清空当前事件数据
                DetailFragment df = fragment;
                long eventId = df.currentItem.id;
                // Children are removed first, each amount with its Calificacion rows and then each
                // option with its Calificacion rows, and only after that the Draft row itself.
                for (AmountEntry entry : (Vector<AmountEntry>) df.database.getIntereses(eventId)) {
                    df.database.deleteInteresAndCalificaciones(entry.id);
                }
                for (ListRecord record : (Vector<ListRecord>) df.database.getSOpciones(eventId)) {
                    df.database.deleteOpcionAndCalificaciones(record.id);
                }
                SituacionDao situacionDao = Lite.getDatabase(df.database.context).situacionDao();
                RoomDatabase db = (Lite_Impl) situacionDao.database;
                // Like the other direct Room calls, this throws on the main thread, so case 0 must
                // run on a background thread.
                db.assertNotMainThread();
                SharedSQLiteStatement statementPool = situacionDao.deleteStatement;
                FrameworkSQLiteStatement statement = statementPool.acquire();
                statement.bindLong(1, eventId);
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
                // The dialog is cancelled and the screen is left from the UI thread, after all the
                // deletes have finished.
                df.titleView.post(new DialogUiTask(df,dialog, 4));
                break;

            case 1:
                fragment.listAdapter.populate();
                dialog.cancel();
                break;

            case 2:
                fragment.listAdapter.populate();
                dialog.cancel();
                break;

            case 3:
                fragment.listAdapter.populate();
                dialog.cancel();
                break;

            case 4:
                // 返回上一个Fragment
                dialog.cancel();
                FragmentManager fragmentManager = fragment.j();
                // Pops the top back-stack entry with id -1 and flags 0, the same call the back
                // label makes in FragmentClickListener case 0.
                fragmentManager.y(new PopBackStackState(fragmentManager, -1, 0), false);
                break;

            case 5:
                fragment.listAdapter.populate();
                dialog.cancel();
                break;

            case 6:
                // 显示当前项目标题
                fragment.titleView.setText(fragment.currentItem.nombre);
                dialog.cancel();
                break;

            case 7:
                fragment.listAdapter.populate();
                dialog.cancel();
                break;

            case 8:
                fragment.listAdapter.populate();
                dialog.cancel();
                break;

            default:
                fragment.listAdapter.populate();
                dialog.cancel();
                break;
        }
    }
}
