// Stand-in for androidx's FragmentActivity: hosts fragments through one FragmentManager; back pops its stack, and destroying it destroys its fragments.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

	private final FragmentManager fragments = new FragmentManager(this);

	public FragmentManager j() {
		return this.fragments;
	}

	@Override
	protected void onDestroy() {
		this.fragments.destroyAll();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		if (!this.fragments.pop()) {
			super.onBackPressed();
		}
	}
}
