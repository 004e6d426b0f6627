// Stand-in for androidx.lifecycle's Lifecycle.Event: the events TaskRunner case 9 dispatches.
package androidx.lifecycle;

public enum l_2 {
	ON_PAUSE,
	ON_STOP
}
