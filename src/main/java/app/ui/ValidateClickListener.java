/*
 * Save handler for single-field DetailFragment dialogs. If the field is not empty, it queues an
 * UpdateDbTask on the fragment's executor.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.util.InputValidator;

public final class ValidateClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final EditText field;
    public final int mode;
    public final DetailFragment owner;

    public ValidateClickListener(DetailFragment ds, EditText edit, AlertDialog ad, int i) {
        this.mode = i;
        this.owner = ds;
        this.field = edit;
        this.dialog = ad;
    }

    @Override
    public final void onClick(View view) {
        DetailFragment owner;
        UpdateDbTask dbTask;
        // The modes map crosswise. Listener mode 0 queues UpdateDbTask mode 1, which inserts an
        // option, and any other listener mode queues task mode 0, which renames the record.
        switch (this.mode) {
            case 0:
                owner = this.owner;
                Context mContext = this.owner.context;
                EditText edit = this.field;
                if (!InputValidator.isEmpty(edit, mContext)) {
                    // This path cancels the dialog before the insert is queued, while the rename
                    // path does not cancel it here.
                    this.dialog.cancel();
                    owner.database.getClass();
                    dbTask = new UpdateDbTask(owner, edit, this.dialog, 1);
                    this.owner.executor.execute(dbTask);
                    return;
                }
                return;
            default:
                owner = this.owner;
                Context context2 = this.owner.context;
                EditText editText = this.field;
                // Empty text does nothing, and the dialog stays open.
                if (!InputValidator.isEmpty(editText, context2)) {
                    owner.database.getClass();
                    dbTask = new UpdateDbTask(owner, editText, this.dialog, 0);
                    this.owner.executor.execute(dbTask);
                    return;
                }
        }
    }
}
