// Stand-in for emoji2's font request metadata loader: the font TaskRunner case 6 loads and the
// callback it reports to.
package androidx.emoji2.text;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import fonts.FontResult;

public class FontRequestMetadataLoader {
	/** Guards o. */
	public final Object k = new Object();
	public final Context h;
	public final Uri fontUri;
	public MetadataRepoLoaderCallback o;

	public FontRequestMetadataLoader(Context context, Uri fontUri, MetadataRepoLoaderCallback callback) {
		this.h = context;
		this.fontUri = fontUri;
		this.o = callback;
	}

	/** Looks the font up: status 0 when its file can be opened, 1 when it cannot. */
	public FontResult c() {
		// Opens the URI directly, whereas emoji2 fetches the font through a font provider request.
		try (ParcelFileDescriptor file = this.h.getContentResolver().openFileDescriptor(this.fontUri, "r")) {
			return new FontResult(this.fontUri, file == null ? 1 : 0);
		} catch (Exception e) {
			return new FontResult(this.fontUri, 1);
		}
	}

	/** Ends the load: the callback is dropped, so it hears of it only once. */
	public void a() {
		synchronized (this.k) {
			this.o = null;
		}
	}
}
