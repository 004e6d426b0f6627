// Stand-in for androidx.core's ViewCompat.performReceiveContent: hands content to a view.
package app.view;

import android.os.Build;
import android.view.ContentInfo;

import app.widget.ContentEditText;

public final class ContentDispatcher {
	private ContentDispatcher() {
	}

	/** Returns the part of the payload the view did not consume, or null when it took it all. */
	public static Object dispatch(ContentEditText view, Object payload) {
		if (Build.VERSION.SDK_INT >= 31) {
			return view.performReceiveContent((ContentInfo) payload);
		}
		// No OnReceiveContentListener set on the view is consulted here, unlike ViewCompat.
		return view.insertClip(((ContentInfoBuilderCompat) payload).clip) ? null : payload;
	}
}
