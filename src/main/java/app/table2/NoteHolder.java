/*
 * Caches the row's TextView, found once by R.id.fila_texto, so CountAdapter in option mode only
 * sets text and listener when binding.
 */
package app.table2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jclr.elificador.R;

/**
 * Row of one option of an azar; it uses the single-text row layout of ItemAdapter.
 */
public final class NoteHolder extends RecyclerView.ViewHolder {
	public final TextView textView;

	public NoteHolder(View view) {
		super(view);
		this.textView = (TextView) view.findViewById(R.id.fila_texto);
	}
}
