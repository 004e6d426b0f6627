// Stand-in for androidx.core's BuildCompat version checks.
package platform;

import android.os.Build;

public final class VersionUtils {

	public static boolean isAtLeastO() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
	}
}
