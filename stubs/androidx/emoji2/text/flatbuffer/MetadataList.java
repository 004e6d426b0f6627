// Stand-in for emoji2's MetadataList: the raw emoji metadata of a font.
package androidx.emoji2.text.flatbuffer;

import java.nio.ByteBuffer;

public final class MetadataList {
	public final ByteBuffer data;

	public MetadataList(ByteBuffer data) {
		this.data = data;
	}
}
