// Stand-in for androidx.core's table of system service names by class, for old releases.
package services;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;

public final class ServiceNames {
	public static final HashMap<Class<?>, String> serviceNames = new HashMap<>();

	static {
		// Holds one entry, where androidx.core maps many service classes.
		serviceNames.put(InputMethodManager.class, Context.INPUT_METHOD_SERVICE);
	}

	private ServiceNames() {
	}
}
