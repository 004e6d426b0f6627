// Stand-in for androidx.core's ContextCompat system service lookups.
package services;

import android.content.Context;

public final class ServiceCompat {
	private ServiceCompat() {
	}

	public static <T> T getSystemService(Context context, Class<T> serviceClass) {
		// Needs API 23; ContextCompat also serves older releases.
		return context.getSystemService(serviceClass);
	}

	public static String getSystemServiceName(Context context, Class<?> serviceClass) {
		return context.getSystemServiceName(serviceClass);
	}
}
