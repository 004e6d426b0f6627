// Stand-in for appcompat's AlertController.AlertParams: what the built dialog shows.
package alert;

import android.view.View;

public final class DialogParams {

	/** The dialog's content view. */
	public View view;
}
