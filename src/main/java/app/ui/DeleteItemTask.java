/*
 * Background task that deletes one row of a DetailFragment's list from the database, reloads that
 * list from the database and posts a UI update through the table view.
 */
package app.ui;

import android.app.AlertDialog;

import entities.AmountEntry;
import entities.ListRecord;

public final class DeleteItemTask implements Runnable {
    public final int mode;
    public final DetailFragment owner;
    public final int position;
    public final AlertDialog dialog;

    public DeleteItemTask(DetailFragment ds, int i, AlertDialog ad, int j) {
        this.mode = j;
        this.owner = ds;
        this.position = i;
        this.dialog = ad;
    }

    @Override
    public final void run() {
        DetailFragment owner;
        switch (this.mode) {
            case 0:
                owner = this.owner;
                // Mode 0 removes the header option at position together with its ratings. The
                // headers are then re-read rather than edited, so the adapter matches the stored
                // rows.
                owner.database.deleteOpcionAndCalificaciones(((ListRecord) owner.listAdapter.headers.get(this.position)).id);
                owner.listAdapter.headers = owner.database.getSOpciones(owner.currentItem.id);
                owner.table.post(new DialogUiTask(owner, this.dialog, 2));
                return;
            default:
                owner = this.owner;
                // first row of the list is not an interest entry
                owner.database.deleteInteresAndCalificaciones(((AmountEntry) owner.listAdapter.data.get(this.position - 1)).id);
                owner.listAdapter.data = owner.database.getIntereses(owner.currentItem.id);
                // Posting through the table view runs DialogUiTask on its UI thread. Mode 2
                // follows an option delete, and 7 follows an interest delete.
                owner.table.post(new DialogUiTask(owner, this.dialog, 7));
        }
    }
}
