// Stand-in for androidx.activity's ComponentDialog: a Dialog whose default back handling
// TaskRunner case 5 runs.
package androidx.activity;

import android.app.Dialog;
import android.content.Context;

public class ComponentDialog extends Dialog {
	public ComponentDialog(Context context) {
		super(context);
	}

	/** The dialog's own back action: cancels it when it is cancelable. */
	public static void a(ComponentDialog dialog) {
		dialog.onBackPressed();
	}
}
