// Stand-in for androidx.core's FontsContractCompat.FontInfo: a fetched font and its status.
package fonts;

import android.net.Uri;

public final class FontResult {
	public final Uri uri;
	/** 0 when the font was found. */
	public final int statusCode;

	public FontResult(Uri uri, int statusCode) {
		this.uri = uri;
		this.statusCode = statusCode;
	}
}
