// Stand-in for material's SideSheetBehavior: the sheet's view, drag helper and state.
package com.google.android.material.sidesheet;

import android.view.View;

import drag.DragHelper;

public class SideSheetBehavior {
	public static final int STATE_SETTLING = 2;
	public static final int STATE_HIDDEN = 5;

	public View view;
	public DragHelper i;
	/** The current state; 2 while settling. */
	public int h;

	/** Sets the state; the sheet is hidden only in the hidden state. */
	public void r(int state) {
		this.h = state;
		if (this.view != null) {
			this.view.setVisibility(state == STATE_HIDDEN ? View.INVISIBLE : View.VISIBLE);
		}
	}
}
