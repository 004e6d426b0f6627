// Stand-in for the Instant Apps helper that tells whether this app runs as an instant app.
package com.google.android.instantapps;

import android.content.Context;
import android.os.Build;

public final class InstantApps {

	public static boolean isInstantApp(Context context) {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager().isInstantApp();
	}
}
