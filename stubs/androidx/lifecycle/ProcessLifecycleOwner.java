// Stand-in for androidx.lifecycle's ProcessLifecycleOwner: its activity counters and the flags
// of the pause and stop it has sent.
package androidx.lifecycle;

/**
 * No method here counts activities or sends events; the real owner does both.
 */
public class ProcessLifecycleOwner {
	/** Started activities. */
	public int h;
	/** Resumed activities. */
	public int i;
	/** A pause was sent. */
	public boolean j;
	/** A stop was sent. */
	public boolean k;
	public final LifecycleRegistry m = new LifecycleRegistry();
}
