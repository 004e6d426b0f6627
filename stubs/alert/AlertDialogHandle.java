// Stand-in for appcompat's AlertDialog: the framework AlertDialog.
package alert;

import android.app.AlertDialog;
import android.content.Context;

public class AlertDialogHandle extends AlertDialog {

	public AlertDialogHandle(Context context) {
		super(context);
	}
}
