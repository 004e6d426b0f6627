// Stand-in for emoji2's MetadataRepo: an emoji font and its metadata.
package androidx.emoji2.text;

import android.graphics.Typeface;

import androidx.emoji2.text.flatbuffer.MetadataList;

public final class MetadataRepo {
	public final Typeface typeface;
	public final MetadataList metadata;

	/**
	 * Only stores both; emoji2's own repo also builds its lookup tree of emoji from the metadata.
	 */
	public MetadataRepo(Typeface typeface, MetadataList metadata) {
		this.typeface = typeface;
		this.metadata = metadata;
	}
}
