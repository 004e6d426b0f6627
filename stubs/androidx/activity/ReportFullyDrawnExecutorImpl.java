// Stand-in for androidx.activity's fully-drawn executor: holds the runnable TaskRunner case 4 runs
// once.
package androidx.activity;

public class ReportFullyDrawnExecutorImpl {
	/** The pending runnable, cleared after it has run. */
	public Runnable i;
}
