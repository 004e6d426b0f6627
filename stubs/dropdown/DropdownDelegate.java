// Stand-in for material's dropdown end icon delegate: turns the arrow to follow the popup.
package dropdown;

import android.view.View;

public class DropdownDelegate {
	public final View endIcon;

	public DropdownDelegate(View endIcon) {
		this.endIcon = endIcon;
	}

	/** Turns the arrow up when checked, down otherwise. */
	public void animateEndIcon(boolean checked) {
		this.endIcon.animate().rotation(checked ? 180f : 0f);
	}
}
