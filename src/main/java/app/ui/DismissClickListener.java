/*
 * Click handler that cancels the dialog it was given.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int mode;

    public DismissClickListener(AlertDialog ad, int i) {
        this.mode = i;
        this.dialog = ad;
    }

    @Override
    public final void onClick(View v) {
        // Every case calls cancel, including any mode outside 0 to 7, so the mode value never
        // changes the result. Cancel also fires the dialog's cancel listener if one is set.
        switch (this.mode) {
            case 0:
                this.dialog.cancel();
                return;
            case 1:
                this.dialog.cancel();
                return;
            case 2:
                this.dialog.cancel();
                return;
            case 3:
                this.dialog.cancel();
                return;
            case 4:
                this.dialog.cancel();
                return;
            case 5:
                this.dialog.cancel();
                return;
            case 6:
                this.dialog.cancel();
                return;
            case 7:
                this.dialog.cancel();
                return;
            default:
                this.dialog.cancel();
        }
    }
}
