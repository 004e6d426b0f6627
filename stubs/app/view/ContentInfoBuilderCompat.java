// Stand-in for androidx.core's ContentInfoCompat builder below API 31: it is its own payload.
package app.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public final class ContentInfoBuilderCompat implements ContentInfoBuilder {
	public ClipData clip;
	public int source;
	public Uri linkUri;
	public Bundle extras;

	@Override
	public void setLinkUri(Uri linkUri) {
		this.linkUri = linkUri;
	}

	@Override
	public void setExtras(Bundle extras) {
		this.extras = extras;
	}

	@Override
	public Object build() {
		return this;
	}
}
