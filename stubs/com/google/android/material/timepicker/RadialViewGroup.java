// Stand-in for a material time picker view group: only the posted relayout TaskRunner case 11
// runs.
package com.google.android.material.timepicker;

import android.content.Context;
import android.widget.FrameLayout;

public class RadialViewGroup extends FrameLayout {
	public RadialViewGroup(Context context) {
		super(context);
	}

	/** Lays the children out again after they changed. */
	public void m() {
		requestLayout();
	}
}
