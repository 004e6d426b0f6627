// Stand-in for androidx.core's ActivityRecreator main-thread steps: mode 0 tells the callbacks
// which token is being recreated, mode 1 unregisters them once the recreation is under way.
package androidx.core.app;

import android.app.Application;

public final class MainThreadTask implements Runnable {
	public final int mode;
	public final Application application;
	public final LifecycleCheckCallbacks callbacks;
	public final Object token;
	public final boolean keepRegistered;

	public MainThreadTask(LifecycleCheckCallbacks callbacks, int mode, Object token) {
		this.mode = mode;
		this.application = null;
		this.callbacks = callbacks;
		this.token = token;
		this.keepRegistered = false;
	}

	public MainThreadTask(Application application, LifecycleCheckCallbacks callbacks, int mode, boolean keepRegistered) {
		this.mode = mode;
		this.application = application;
		this.callbacks = callbacks;
		this.token = null;
		this.keepRegistered = keepRegistered;
	}

	@Override
	public void run() {
		if (this.mode == 0) {
			this.callbacks.token = this.token;
		} else if (!this.keepRegistered) {
			this.application.unregisterActivityLifecycleCallbacks(this.callbacks);
		}
	}
}
