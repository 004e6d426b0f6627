// Stand-in for emoji2's metadata reader: finds the emoji metadata table in a font file.
package androidx.emoji2.text;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

import androidx.emoji2.text.flatbuffer.MetadataList;

public final class MetadataListReader {
	/** The OpenType tag of the table emoji2 keeps its metadata in, "meta". */
	private static final int META_TAG = 0x6D657461;

	private MetadataListReader() {
	}

	/** Reads the font's table directory and returns its meta table; throws when there is none. */
	public static MetadataList create(MappedByteBuffer font) {
		ByteBuffer buffer = font.duplicate().order(ByteOrder.BIG_ENDIAN);
		int tableCount = buffer.getShort(4) & 0xFFFF;
		for (int i = 0; i < tableCount; i++) {
			int record = 12 + i * 16;
			if (buffer.getInt(record) == META_TAG) {
				int offset = buffer.getInt(record + 8);
				int length = buffer.getInt(record + 12);
				buffer.position(offset).limit(offset + length);
				// The whole meta table is handed on here; emoji2's own reader looks inside it for
				// the emoji data map and reads the metadata from there.
				return new MetadataList(buffer.slice());
			}
		}
		throw new IllegalArgumentException("Cannot find metadata in the font file.");
	}
}
