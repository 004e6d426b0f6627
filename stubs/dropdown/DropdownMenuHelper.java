// Stand-in for material's exposed dropdown menu helper: mirrors the popup's state on the end icon.
package dropdown;

import android.view.View;
import android.widget.AutoCompleteTextView;

public class DropdownMenuHelper {
	public final AutoCompleteTextView autoCompleteTextView;
	public final View endIcon;
	/** Whether the popup was showing when last checked. */
	public boolean popupShowing;

	public DropdownMenuHelper(AutoCompleteTextView autoCompleteTextView, View endIcon) {
		this.autoCompleteTextView = autoCompleteTextView;
		this.endIcon = endIcon;
	}

	public void setEndIconChecked(boolean checked) {
		this.endIcon.setActivated(checked);
	}
}
