/*
 * Save handler for the edit dialog of an interest entry. It checks both fields and, if neither is
 * empty, queues an UpdateItemTask on the fragment's executor to write them.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.util.InputValidator;

public final class EditClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int index;
    public final EditText nameField;
    public final DetailFragment owner;
    public final EditText valueField;

    public EditClickListener(int i, DetailFragment ds, AlertDialog ad, EditText edit1, EditText edit2) {
        this.owner = ds;
        this.nameField = edit1;
        this.valueField = edit2;
        this.index = i;
        this.dialog = ad;
    }

    @Override
    public final void onClick(View view) {
        DetailFragment owner = this.owner;
        Context context = this.owner.context;
        EditText edit = this.nameField;
        // The name check runs first and its result feeds the value check, so both fields are
        // always checked on a single click.
        boolean h = InputValidator.isEmpty(edit, context);
        Context context2 = this.owner.context;
        EditText edit2 = this.valueField;
        if (!InputValidator.isAnyEmpty(edit2, context2, h)) {
            owner.database.getClass();
            // index is the list position, which UpdateItemTask shifts by one to skip the first
            // row.
            UpdateItemTask dwh = new UpdateItemTask(this.index, owner, this.dialog, edit, edit2);
            this.owner.executor.execute(dwh);
        }
    }
}
