/*
 * Save handler for a two-field DetailFragment dialog. If neither the name field nor the value
 * field is empty, it queues an EditSaveTask on the fragment's executor.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.util.InputValidator;

public final class SaveClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final EditText nameField;
    public final DetailFragment owner;
    public final EditText valueField;

    public SaveClickListener(DetailFragment ds, EditText edit1, EditText edit2, AlertDialog ad) {
        this.owner = ds;
        this.nameField = edit1;
        this.valueField = edit2;
        this.dialog = ad;
    }

    @Override
    public final void onClick(View view) {
        DetailFragment owner = this.owner;
        Context context = this.owner.context;
        EditText edit = this.nameField;
        // Both checks always run, and the first result is passed into the second, so both fields
        // are checked on every click.
        boolean h = InputValidator.isEmpty(edit, context);
        Context context2 = this.owner.context;
        EditText edit2 = this.valueField;
        if (!InputValidator.isAnyEmpty(edit2, context2, h)) {
            owner.database.getClass();
            EditSaveTask dsh = new EditSaveTask(owner, edit, edit2, this.dialog);
            this.owner.executor.execute(dsh);
        }
    }
}
