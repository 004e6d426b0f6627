/*
 * Click listener that cancels the AlertDialogHandle it was given, on every click; it never reads
 * the clicked view.
 */
package app.ui;

import android.view.View;

import alert.AlertDialogHandle;

/**
 * Every action code, unknown ones included, only cancels the dialog, so the code given to the
 * constructor does not change behaviour.
 */
public final class CompatDismissClickListener implements View.OnClickListener {
    public final int action;
    /**
     * The handle cancelled on each click; it is fixed at construction, so one listener serves one
     * dialog.
     */
    public final AlertDialogHandle dialog;

    public CompatDismissClickListener(AlertDialogHandle dialog, int actionType) {
        this.action = actionType;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 6 and the default branch each call cancel once and then break, so no case
        // falls through to another.
        switch (action) {

            case 0: {
                dialog.cancel();
                break;
            }
            case 1: {
                dialog.cancel();
                break;
            }
            case 2: {
                dialog.cancel();
                break;
            }
            case 3: {
                dialog.cancel();
                break;
            }
            case 4: {
                dialog.cancel();
                break;
            }
            case 5: {
                dialog.cancel();
                break;
            }
            case 6: {
                dialog.cancel();
                break;
            }
            default: {
                dialog.cancel();
                break;
            }
        }
    }
}
