package app.table2;

import android.view.View;
import android.widget.TextView;

import k0.Y_2;

/**
 * Row of one option of an azar; it uses the single-text row layout of ItemAdapter.
 */
public final class NoteHolder extends Y_2 {
	public final TextView textView;

	public NoteHolder(View view) {
		super(view);
		this.textView = (TextView) view.findViewById(2131296761);
	}
}
