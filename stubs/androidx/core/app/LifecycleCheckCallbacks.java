// Stand-in for androidx.core's ActivityRecreator lifecycle check: watches the activity being
// recreated so its old instance is stopped if the platform skips that.
package androidx.core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class LifecycleCheckCallbacks implements Application.ActivityLifecycleCallbacks {
	public final Activity activity;
	/** The token of the instance being recreated, set by MainThreadTask mode 0. */
	public Object token;
	public boolean stopped;
	public boolean stopQueued;

	public LifecycleCheckCallbacks(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
		// Once the recreated instance pauses, a stop is queued for it unless the platform stops it.
		if (this.activity == activity && this.token != null && !this.stopQueued) {
			this.stopQueued = true;
			final Object oldToken = this.token;
			ActivityRecreator.mainHandler.post(() -> {
				if (!this.stopped) {
					ActivityRecreator.stopActivity(activity, oldToken);
				}
			});
		}
	}

	@Override
	public void onActivityStopped(Activity activity) {
		if (this.activity == activity) {
			this.stopped = true;
		}
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	/**
	 * Does nothing here; androidx clears the held activity and marks it destroyed, which its pause
	 * check requires.
	 */
	@Override
	public void onActivityDestroyed(Activity activity) {
	}
}
