// Stand-in for androidx.core's InputContentInfoCompat API 25 implementation: wraps the platform
// InputContentInfo.
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class ContentPermissionHolder {
	public final InputContentInfo info;

	public ContentPermissionHolder(InputContentInfo info) {
		this.info = info;
	}

	public Uri getContentUri() {
		return this.info.getContentUri();
	}

	public ClipDescription getDescription() {
		return this.info.getDescription();
	}

	public Uri getLinkUri() {
		return this.info.getLinkUri();
	}

	/** Asks the input method for temporary read access to the content URI. */
	public void requestPermission() {
		this.info.requestPermission();
	}

	/** The platform object, to be passed on as a Parcelable. */
	public Object unwrap() {
		return this.info;
	}
}
