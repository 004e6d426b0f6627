// Stand-in for androidx.core's BuildCompat version checks.
package androidx.core.os;

import android.os.Build;

public final class BuildCompat {

	public static boolean isAtLeastO() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
	}
}
