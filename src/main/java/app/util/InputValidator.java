/*
 * Checks the trimmed text of an EditText. The prior flag lets calls nest so that one failure
 * carries through the rest. For example, isMalformed(f, isNotNumber(f, isBlank(f, false))) is true
 * for blank, non-numeric or malformed text.
 */
package app.util;

import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import java.math.BigDecimal;

import com.jclr.elificador.R;

/**
 * Input checks for the dialogs. Each returns true when the check fails or when prior is true;
 * only isEmpty and isAnyEmpty show a message themselves.
 */
public final class InputValidator {

	public static boolean isEmpty(EditText field, Context context) {
		if (isBlank(field, false)) {
			// Shows the campo_vacio string for a blank or whitespace-only field.
			Toast.makeText(context, context.getString(R.string.campo_vacio), Toast.LENGTH_LONG).show();
			return true;
		}
		return false;
	}

	public static boolean isAnyEmpty(EditText field, Context context, boolean prior) {
		// Short-circuits: when prior is true, isEmpty is not called and no second message appears.
		return prior || isEmpty(field, context);
	}

	public static boolean isBlank(EditText field, boolean prior) {
		return prior || field.getText().toString().trim().isEmpty();
	}

	/**
	 * True when the text holds any character besides digits, a decimal point and a sign.
	 */
	public static boolean isNotNumber(EditText field, boolean prior) {
		// The pattern also matches an empty text and strings such as "1.2.3" or "+-", which
		// isMalformed then rejects.
		return prior || !field.getText().toString().trim().matches("[0-9.+-]*");
	}

	public static boolean isMalformed(EditText field, boolean prior) {
		if (prior) {
			return true;
		}
		try {
			// Any text BigDecimal cannot parse, empty text included, counts as malformed; "-5" and
			// ".5" pass.
			new BigDecimal(field.getText().toString().trim());
			return false;
		} catch (NumberFormatException e) {
			return true;
		}
	}
}
