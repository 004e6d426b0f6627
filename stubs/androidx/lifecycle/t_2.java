// Stand-in for androidx.lifecycle's LifecycleRegistry: keeps the last event handled.
package androidx.lifecycle;

public class t_2 {
	public l_2 event;

	/** Handles a lifecycle event: it becomes the current one. */
	public void d(l_2 event) {
		this.event = event;
	}
}
