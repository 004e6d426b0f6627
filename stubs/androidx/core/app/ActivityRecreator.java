// Stand-in for androidx.core's ActivityRecreator: the framework members, found by reflection,
// that TaskRunner case 0 needs to recreate an activity below API 28.
package androidx.core.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public final class ActivityRecreator {
	public static final Handler mainHandler = new Handler(Looper.getMainLooper());
	public static final Class<?> activityThreadClass = findClass("android.app.ActivityThread");
	public static final Field mainThreadField = findField("mMainThread");
	public static final Field tokenField = findField("mToken");
	public static final Method performStopActivity3ParamsMethod =
			findMethod("performStopActivity", IBinder.class, boolean.class, String.class);
	public static final Method performStopActivity2ParamsMethod =
			findMethod("performStopActivity", IBinder.class, boolean.class);
	public static final Method requestRelaunchActivityMethod =
			Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
					? findMethod("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class,
							boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class)
					: null;

	private ActivityRecreator() {
	}

	private static Class<?> findClass(String name) {
		try {
			return Class.forName(name);
		} catch (Throwable t) {
			return null;
		}
	}

	private static Field findField(String name) {
		try {
			Field field = Activity.class.getDeclaredField(name);
			field.setAccessible(true);
			return field;
		} catch (Throwable t) {
			return null;
		}
	}

	private static Method findMethod(String name, Class<?>... parameterTypes) {
		if (activityThreadClass == null) {
			return null;
		}
		try {
			Method method = activityThreadClass.getDeclaredMethod(name, parameterTypes);
			method.setAccessible(true);
			return method;
		} catch (Throwable t) {
			return null;
		}
	}

	/** Stops the old instance of a relaunched activity when the platform will not. */
	static void stopActivity(Activity activity, Object token) {
		// Every failure is swallowed here; androidx rethrows a plain RuntimeException whose
		// message starts with "Unable to stop" and logs the others.
		try {
			Object activityThread = mainThreadField.get(activity);
			if (performStopActivity3ParamsMethod != null) {
				performStopActivity3ParamsMethod.invoke(activityThread, token, false, "AppCompat recreation");
			} else {
				performStopActivity2ParamsMethod.invoke(activityThread, token, false);
			}
		} catch (Throwable t) {
			// the activity is left as it is
		}
	}
}
