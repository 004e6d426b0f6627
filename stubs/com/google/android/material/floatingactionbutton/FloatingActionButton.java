// Stand-in for material's FloatingActionButton: a button showing its layout's android:text beside
// the image set by setImageResource.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FloatingActionButton extends TextView {

	public FloatingActionButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
	}

	public void setImageResource(int resId) {
		setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
	}
}
