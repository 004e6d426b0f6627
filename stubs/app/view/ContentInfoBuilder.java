// Stand-in for androidx.core's ContentInfoCompat.Builder: builds the payload that
// ContentDispatcher hands to a view.
package app.view;

import android.net.Uri;
import android.os.Bundle;

public interface ContentInfoBuilder {
	void setLinkUri(Uri linkUri);

	void setExtras(Bundle extras);

	/** The payload: an android.view.ContentInfo on API 31+, otherwise the compat builder itself. */
	Object build();
}
