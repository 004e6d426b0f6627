// Stand-in for appcompat's AlertDialog.Builder: builds a dialog showing params.view.
package dialog;

import android.content.Context;

import alert.AlertDialogHandle;
import alert.DialogParams;

public final class DialogBuilder {

	public final DialogParams params = new DialogParams();
	private final Context context;

	public DialogBuilder(Context context) {
		this.context = context;
	}

	public AlertDialogHandle create() {
		// Applies only the view; appcompat applies every set parameter.
		AlertDialogHandle dialog = new AlertDialogHandle(this.context);
		if (this.params.view != null) {
			dialog.setView(this.params.view);
		}
		return dialog;
	}
}
