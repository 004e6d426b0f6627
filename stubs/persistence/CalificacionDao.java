// Stand-in for emoji2's MetadataRepo (not the app's rating DAO): an emoji font and its metadata.
package persistence;

import android.graphics.Typeface;

import metadata.MetadataList;

public final class CalificacionDao {
	public final Typeface typeface;
	public final MetadataList metadata;

	public CalificacionDao(Typeface typeface, MetadataList metadata) {
		this.typeface = typeface;
		this.metadata = metadata;
	}
}
