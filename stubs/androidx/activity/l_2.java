// Stand-in for androidx.activity's ComponentDialog: a Dialog whose default back handling
// TaskRunner case 5 runs.
package androidx.activity;

import android.app.Dialog;
import android.content.Context;

public class l_2 extends Dialog {
	public l_2(Context context) {
		super(context);
	}

	/** The dialog's own back action: cancels it when it is cancelable. */
	public static void a(l_2 dialog) {
		dialog.onBackPressed();
	}
}
