/*
 * Click handler for a confirm button that queues a background delete or toggle task on its
 * fragment's executor. The mode picks both the task and the type the fragment must have.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import alert.AlertDialogHandle;
import app.ui2.ItemListFragment;
import app.ui2.ToggleTask;

/**
 * Modes 0 and 1 expect a DetailFragment and an AlertDialog. Any other mode expects an
 * ItemListFragment and an AlertDialogHandle, and a mismatch makes the casts throw
 * ClassCastException on click.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final int mode;
    public final Fragment owner;
    public final int position;
    public final Dialog dialog;

    public ConfirmClickListener(Fragment fr, int pos, Dialog dia, int i) {
        this.mode = i;
        this.owner = fr;
        this.position = pos;
        this.dialog = dia;
    }

    @Override
    public final void onClick(View item) {
        switch (this.mode) {
            case 0:
                DetailFragment owner = (DetailFragment) this.owner;
                // Throws NullPointerException on the UI thread, before any task is queued, if
                // database is not set yet.
                owner.database.getClass();
                DeleteItemTask dvh = new DeleteItemTask(owner, position, (AlertDialog) dialog, 0);
                owner.executor.execute(dvh);
                return;

            case 1:
                owner = (DetailFragment) this.owner;
                owner.database.getClass();
                dvh = new DeleteItemTask(owner, position, (AlertDialog) dialog, 1);
                owner.executor.execute(dvh);
                return;

            // MenuClickListener's note dialog builds this listener with mode 2, which lands here.
            default:
                ItemListFragment f = (ItemListFragment) this.owner;
                f.dbHelper.getClass();
                // dialog must be an AlertDialogHandle in this branch. ToggleTask reports the
                // removal once the row is gone from the data.
                ToggleTask cvh = new ToggleTask(f, position, (AlertDialogHandle) dialog, 0);
                f.executor.execute(cvh);
                return;
        }
    }
}
