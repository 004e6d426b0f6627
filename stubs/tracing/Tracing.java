// Stand-in for androidx.tracing's Trace: the platform level its sections are written at.
package tracing;

import android.os.Build;

public final class Tracing {
	public static final int level = Build.VERSION.SDK_INT;

	private Tracing() {
	}
}
