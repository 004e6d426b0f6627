// Stand-in for material's side sheet state settling tracker: the posted step TaskRunner case 12
// runs until the sheet reaches its target state.
package sidesheet;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.dispatch.TaskRunner;

public class SideSheetHandle {
	/** A SideSheetBehavior. */
	public final Object behavior;
	public int targetState;
	/** A settling step is queued. */
	public boolean posted;

	public SideSheetHandle(SideSheetBehavior behavior) {
		this.behavior = behavior;
	}

	/** Queues another settling step on the sheet's view, unless one is already queued. */
	public void continueSettlingToState(int state) {
		this.targetState = state;
		SideSheetBehavior sheet = (SideSheetBehavior) this.behavior;
		if (!this.posted && sheet.view != null) {
			this.posted = true;
			sheet.view.postOnAnimation(new TaskRunner(this, 12));
		}
	}
}
