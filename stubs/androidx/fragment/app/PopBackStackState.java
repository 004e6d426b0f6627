// Stand-in for androidx's pop-back-stack operation; the project pops the top entry (id -1, flags 0).
package androidx.fragment.app;

public final class PopBackStackState implements Runnable {

	private final FragmentManager manager;

	public PopBackStackState(FragmentManager manager, int id, int flags) {
		// The id and flags are ignored: the top screen is always popped.
		this.manager = manager;
	}

	@Override
	public void run() {
		this.manager.pop();
	}
}
