/*
 * Static one-line forwarders for JobInfo.Builder content-trigger settings and
 * JobInfo.TriggerContentUri creation, plus a no-op and a Toolbar margin reset; no state is kept.
 */
package app.dao;

import android.app.job.JobInfo;
import android.net.Uri;
import android.widget.Toolbar;

public abstract class JobInfoHelper {
    public static void setTriggerUpdateDelay(JobInfo.Builder builder, long delay) {
        // The delay is in milliseconds and is applied to content-change triggers.
        builder.setTriggerContentUpdateDelay(delay);
    }

    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static void addTriggerContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri triggerContentUri) {
        builder.addTriggerContentUri(triggerContentUri);
    }

    public static void setTriggerMaxDelay(JobInfo.Builder builder, long delay) {
        builder.setTriggerContentMaxDelay(delay);
    }

    public static void ignore() {
    }

    public static void resetToolbarTitleMargin(Toolbar toolbar) {
        // Sets the start title margin to 0 pixels, removing any inset before the title.
        toolbar.setTitleMarginStart(0);
    }
}
