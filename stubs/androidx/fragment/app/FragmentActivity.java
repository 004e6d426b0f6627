// Stand-in for androidx's FragmentActivity: hosts fragments through one FragmentManager; back pops its stack.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

	private final FragmentManager fragments = new FragmentManager(this);

	public FragmentManager j() {
		return this.fragments;
	}

	@Override
	public void onBackPressed() {
		if (!this.fragments.pop()) {
			super.onBackPressed();
		}
	}
}
