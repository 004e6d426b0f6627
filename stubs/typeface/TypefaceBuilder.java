// Stand-in for androidx.core's TypefaceCompat implementation: builds a Typeface from font files.
package typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import fonts.FontResult;

public class TypefaceBuilder {
	public static final TypefaceBuilder impl = new TypefaceBuilder();

	/** Builds the first font with the given style, or returns null when it cannot be read. */
	public Typeface createTypeface(Context context, FontResult[] fonts, int style) {
		if (fonts.length == 0) {
			return null;
		}
		// Takes the first font, where androidx.core picks the one best matching the style.
		try (ParcelFileDescriptor file = context.getContentResolver().openFileDescriptor(fonts[0].uri, "r")) {
			if (file == null) {
				return null;
			}
			Typeface typeface = new Typeface.Builder(file.getFileDescriptor()).build();
			return typeface == null ? null : Typeface.create(typeface, style);
		} catch (Exception e) {
			return null;
		}
	}
}
