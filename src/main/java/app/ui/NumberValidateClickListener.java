/*
 * Save handler for a number-entry dialog of a DetailFragment. Mode 0 checks the text, in order,
 * for being blank, not a number, malformed and above 10. It shows a long toast for the first
 * failure and otherwise queues DialogActionTask mode 0. Other modes only need non-empty text and
 * queue DialogActionTask mode 1.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.math.BigDecimal;

import app.util.InputValidator;

public final class NumberValidateClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final EditText field;
    public final int index;
    public final int mode;
    public final DetailFragment owner;

    public NumberValidateClickListener(DetailFragment ds, EditText edit, int i, AlertDialog ad, int j) {
        this.mode = j;
        this.owner = ds;
        this.field = edit;
        this.index = i;
        this.dialog = ad;
    }

    /**
     * mode is fixed at construction: 0 for the bounded numeric field, and anything else for the
     * plain text field.
     */
    @Override
    public final void onClick(View view) {
        Context context;
        DetailFragment detailFragment;
        DialogActionTask validateTask;
        switch (this.mode) {
            case 0:
                detailFragment = this.owner;
                context = this.owner.context;
                EditText edit = this.field;
                // checks run in order; each failing check shows its own message
                if (!InputValidator.isBlank(edit, false)) {
                    if (!InputValidator.isNotNumber(edit, false)) {
                        if (!InputValidator.isMalformed(edit, false)) {
                            // The first three checks repeat, then the trimmed text is compared as
                            // a BigDecimal, which ignores scale. So "10.00" equals 10 and passes,
                            // while "10.5" fails.
                            if (!InputValidator.isBlank(edit, false) && !InputValidator.isNotNumber(edit, false)
                                    && !InputValidator.isMalformed(edit, false)
                                    && new BigDecimal(this.field.getText().toString().trim()).compareTo(new BigDecimal(10)) <= 0) {
                                detailFragment.database.getClass();
                                // Runs on the fragment's executor, so the task does not block the
                                // UI thread.
                                validateTask = new DialogActionTask(detailFragment, this.index, edit, this.dialog, 0);
                                this.owner.executor.execute(validateTask);
                            } else {
                                // Reached when the value is above 10, for example 12.
                                Toast.makeText(context, context.getString(2131755333), 1).show();
                            }
                        } else {
                            Toast.makeText(context, context.getString(2131755337), 1).show();
                        }
                    } else {
                        Toast.makeText(context, context.getString(2131755334), 1).show();
                    }
                } else {
                    Toast.makeText(context, context.getString(2131755340), 1).show();
                }
                return;
            default:
                detailFragment = this.owner;
                context = this.owner.context;
                EditText editText = this.field;
                // On empty text nothing happens here, and the dialog stays open.
                if (!InputValidator.isEmpty(editText, context)) {
                    detailFragment.database.getClass();
                    validateTask = new DialogActionTask(detailFragment, this.index, editText, this.dialog, 1);
                    this.owner.executor.execute(validateTask);
                    return;
                }
                return;
        }
    }
}
