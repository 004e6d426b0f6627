// Stand-in for androidx's BackStackRecord: a transaction replacing the activity's content with a new fragment.
package androidx.fragment.app;

import android.os.Bundle;

public final class BackStackRecord implements Runnable {

	/** Reordering allowed; kept as set, every transaction here runs alone. */
	public boolean r;

	private final FragmentManager manager;
	Bundle args;
	Class<? extends Fragment> fragmentClass;
	String name;
	boolean addToBackStack;

	public BackStackRecord(FragmentManager manager) {
		this.manager = manager;
	}

	/** Replace the content with a new instance of fragmentClass that gets args. */
	public BackStackRecord j(Bundle args, Class<? extends Fragment> fragmentClass) {
		// No container id is taken: the content view is always replaced, where androidx
		// transactions name their container.
		this.args = args;
		this.fragmentClass = fragmentClass;
		return this;
	}

	/** Keep the screen left on the back stack under name. */
	public BackStackRecord c(String name) {
		this.addToBackStack = true;
		this.name = name;
		return this;
	}

	/** Commits: runs on the main thread after the current work, as androidx does. */
	public void e() {
		// No state check: androidx's commit() throws once the activity's state is saved, while
		// this always posts.
		this.manager.main.post(this);
	}

	@Override
	public void run() {
		this.manager.replace(this);
	}
}
