// Stand-in for material's TextInputLayout: a layout around its EditText.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
	/** The edit text inside. */
	public final EditText k;

	public TextInputLayout(Context context) {
		super(context);
		// Material instead adopts an EditText child that is added to it.
		this.k = new EditText(context);
		addView(this.k);
	}
}
