// Stand-in for emoji2's MetadataRepoLoaderCallback, with the font file
// mapping of androidx.core's TypefaceCompatUtil.
package androidx.emoji2.text;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public abstract class MetadataRepoLoaderCallback {
	public abstract void onSuccess(MetadataRepo metadataRepo);

	public abstract void onFailure(Throwable throwable);

	/** Maps the file behind uri read-only, or returns null when it cannot be opened. */
	public static MappedByteBuffer openFile(Context context, Uri uri) {
		try (ParcelFileDescriptor file = context.getContentResolver().openFileDescriptor(uri, "r")) {
			if (file == null) {
				return null;
			}
			try (FileInputStream stream = new FileInputStream(file.getFileDescriptor())) {
				FileChannel channel = stream.getChannel();
				return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
			}
		} catch (Exception e) {
			return null;
		}
	}
}
