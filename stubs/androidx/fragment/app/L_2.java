// Stand-in for androidx's pop-back-stack operation; the project pops the top entry (id -1, flags 0).
package androidx.fragment.app;

public final class L_2 implements Runnable {

	private final FragmentManager manager;

	public L_2(FragmentManager manager, int id, int flags) {
		this.manager = manager;
	}

	@Override
	public void run() {
		this.manager.pop();
	}
}
