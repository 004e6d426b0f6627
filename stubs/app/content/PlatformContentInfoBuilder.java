// Stand-in for androidx.core's ContentInfoCompat API 31 builder, over android.view.ContentInfo.
package app.content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import app.view.ContentInfoBuilder;

public final class PlatformContentInfoBuilder implements ContentInfoBuilder {
	public final ContentInfo.Builder builder;

	public PlatformContentInfoBuilder(ClipData clip, int source) {
		this.builder = new ContentInfo.Builder(clip, source);
	}

	@Override
	public void setLinkUri(Uri linkUri) {
		this.builder.setLinkUri(linkUri);
	}

	@Override
	public void setExtras(Bundle extras) {
		this.builder.setExtras(extras);
	}

	@Override
	public Object build() {
		// Returns the bare ContentInfo; androidx wraps it in a ContentInfoCompat.
		return this.builder.build();
	}
}
