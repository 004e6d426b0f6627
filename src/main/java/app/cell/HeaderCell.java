/*
 * Builds the header view of one interest column and exposes it through content for the table to
 * place. The layout stacks two centred 16sp texts made by createText. It forwards clicks to
 * EntryDialogClickListener with the given committer and column.
 */
package app.cell;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.table.EntryDialogClickListener;
import app.table.TableBuilder;
import entities.AmountEntry;
import app.ui.ContentCommitter;
import com.jclr.elificador.R;

/**
 * Header cell of one interest column: its nombre above its peso. A click opens the interest
 * dialog for the 1-based column.
 */
public final class HeaderCell {
	/**
	 * Holds the LinearLayout built in the constructor, typed Object.
	 */
	public final Object content;

	public HeaderCell(TableBuilder builder, AmountEntry interest, int column, ContentCommitter committer) {
		Context context = builder.context;
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(context.getResources().getColor(R.color.fondo_opcion));
		// setPadding takes pixels, so this margin does not scale with screen density.
		layout.setPadding(16, 16, 16, 16);
		layout.addView(createText(context, interest.nombre));
		// peso is text and may be null; TextView shows null as an empty line.
		layout.addView(createText(context, interest.peso));
		layout.setOnClickListener(new EntryDialogClickListener(committer, column, 0));
		this.content = layout;
	}

	private static TextView createText(Context context, String text) {
		TextView view = new TextView(context);
		// Gravity 17 is Gravity.CENTER.
		view.setGravity(17);
		view.setTextSize(16.0F);
		view.setTextColor(context.getResources().getColor(R.color.texto_celda));
		view.setText(text);
		return view;
	}
}
