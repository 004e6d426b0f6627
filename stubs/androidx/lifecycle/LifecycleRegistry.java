// Stand-in for androidx.lifecycle's LifecycleRegistry: keeps the last event handled.
package androidx.lifecycle;

public class LifecycleRegistry {
	public Lifecycle.Event event;

	/** Handles a lifecycle event: it becomes the current one. */
	public void d(Lifecycle.Event event) {
		// Only stored; no observers are notified.
		this.event = event;
	}
}
