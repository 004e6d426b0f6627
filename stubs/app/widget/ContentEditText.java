// Stand-in for androidx.appcompat's AppCompatEditText: an EditText that receives committed
// content.
package app.widget;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.EditText;

public class ContentEditText extends EditText {
	public ContentEditText(Context context) {
		super(context);
	}

	public ContentEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Replaces the selection with the clip's items as text (below API 31, where the platform does
	 * not do it). Returns true when anything was inserted.
	 */
	public boolean insertClip(ClipData clip) {
		Editable text = getText();
		int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
		int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
		boolean inserted = false;
		for (int i = 0; i < clip.getItemCount(); i++) {
			// Plain text only, with items run together; AppCompat keeps styled text and puts a
			// newline between items.
			CharSequence item = clip.getItemAt(i).coerceToText(getContext());
			if (item != null && item.length() > 0) {
				text.replace(start, end, item);
				start += item.length();
				end = start;
				inserted = true;
			}
		}
		return inserted;
	}
}
