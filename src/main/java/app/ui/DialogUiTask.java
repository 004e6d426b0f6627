package app.ui;

import android.app.AlertDialog;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.L_2;

import com.jclr.elificador.DB.lite.Lite;
import com.jclr.elificador.DB.lite.Lite_Impl;
import l0.RoomDatabase;
import l0.p_2;
import L0.StatementPoolImpl;
import q0.j_2;
import u2.SituacionDao;
import v2.AmountEntry;
import v2.ListRecord;

import java.util.Vector;

/**
 * Finishes a DetailFragment dialog action. Case 0 uses the database; every other case touches
 * views and must run on the main thread.
 */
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
                // eventId is read once before any deletion, and all three deletions use that same
                // id.
                long eventId = df.currentItem.id;
                // Amounts and records of the event are removed one by one before the event row
                // itself is deleted.
                for (AmountEntry entry : (Vector<AmountEntry>) df.database.getAmounts(eventId)) {
                    df.database.deleteAmount(entry.id);
                }
                for (ListRecord record : (Vector<ListRecord>) df.database.getRecords(eventId)) {
                    df.database.deleteRecord(record.id);
                }
                SituacionDao situacionDao = Lite.getInstance(df.database.context).situacionDao();
                RoomDatabase db = (Lite_Impl) situacionDao.database;
                db.b();
                p_2 statementPool = (StatementPoolImpl) situacionDao.deleteStatement;
                j_2 statement = statementPool.a();
                statement.c(1, eventId);
                try {
                    db.c();
                    try {
                        statement.b();
                        db.m();
                    } finally {
                        db.j();
                    }
                } finally {
                    statementPool.m(statement);
                }
                // Code 4 closes the dialog and then pops the fragment, because the event shown no
                // longer exists.
                df.titleView.post(new DialogUiTask(df,dialog, 4));
                break;

            // Codes 1, 2, 3, 5, 7, 8 and any unknown code all do the same thing: repopulate the
            // table and cancel the dialog. Only 0, 4 and 6 differ.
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
                fragmentManager.y(new L_2(fragmentManager, -1, 0), false);
                break;

            case 5:
                fragment.listAdapter.populate();
                dialog.cancel();
                break;

            case 6:
                // 显示当前项目标题
                fragment.titleView.setText(fragment.currentItem.title);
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
