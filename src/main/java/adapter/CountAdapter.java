/*
 * RecyclerView adapter over a raw Vector whose element type follows mode: AzarEntity rows in
 * AzarHolders for mode 0, NoteItem rows in NoteHolders for any other mode. Binding fills each
 * row's text and attaches a MenuClickListener that reports to listener. An Option runs on the
 * ItemListFragment's executor. It inserts a new option, swaps in the reloaded list and posts
 * ItemListLoader mode 1 to show it. Because items is public and ToggleTask also replaces it, the
 * adapter always reads whichever vector was assigned last.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Vector;

import app.table2.AzarHolder;
import app.table2.NoteHolder;
import app.ui.ContentCommitter;
import app.ui.MenuClickListener;
import app.ui2.ItemListFragment;
import app.ui2.ItemListLoader;
import entities.AzarEntity;
import entities.NoteItem;
import androidx.recyclerview.widget.RecyclerView;
import com.jclr.elificador.R;

/**
 * Mode 0 lists azares (AzarEntity) for SearchFragment; mode 1 lists the options (NoteItem) of one
 * azar for ItemListFragment, whose fragment is the listener's target.
 */
public final class CountAdapter extends RecyclerView.Adapter {
	/**
	 * Element type must match mode; a mismatch throws ClassCastException when a row is bound or
	 * when searchTitle runs.
	 */
	public Vector items;
	public final ContentCommitter listener;
	public final int mode;

	public CountAdapter(Vector items, ContentCommitter listener, int mode) {
		this.items = items;
		this.listener = listener;
		this.mode = mode;
	}

	@Override
	public final int getItemCount() {
		return this.items.size();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		switch (this.mode) {
			case 0: {
				AzarHolder azarHolder = (AzarHolder) holder;
				azarHolder.textView.setText(((AzarEntity) this.items.get(position)).nombre);
				azarHolder.itemView.setOnClickListener(new MenuClickListener(azarHolder, 6, this.listener));
				return;
			}
			default: {
				NoteHolder noteHolder = (NoteHolder) holder;
				String text = ((NoteItem) this.items.get(position)).nombre;
				noteHolder.textView.setText(text);
				noteHolder.itemView.setOnClickListener(new MenuClickListener(noteHolder, this.listener, text));
			}
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group) {
		// Both modes share the single-text row; attachToRoot is false because RecyclerView adds
		// the row itself.
		View view = LayoutInflater.from(group.getContext()).inflate(R.layout.fila_texto, group, false);
		switch (this.mode) {
			case 0:
				return new AzarHolder(view);
			default:
				return new NoteHolder(view);
		}
	}

	/**
	 * Keeps the azares whose nombre contains text.
	 */
	public final void searchTitle(String text) {
		// Filters the current items, not a fresh list, so a second search only sees the rows the
		// first one kept. contains is case-sensitive, an empty text keeps every named azar, and
		// azares whose nombre is null are always dropped.
		Vector kept = new Vector();
		for (Object item : this.items) {
			String nombre = ((AzarEntity) item).nombre;
			if (nombre != null && nombre.contains(text)) {
				kept.add(item);
			}
		}
		this.items = kept;
		setCount(kept.size());
	}

	/**
	 * Stores the option on the fragment's executor; the list is then reloaded and shown again.
	 */
	public final void appendItem(Option option) {
		((ItemListFragment) this.listener.target).executor.execute(option);
	}

	/**
	 * A new option of an azar, named by its tag and number, as in "OTRO 4".
	 */
	public final class Option implements Runnable {
		public final long azar;
		public final String tag;
		public final int number;

		public Option(long azar, String tag, int number) {
			this.azar = azar;
			this.tag = tag;
			this.number = number;
		}

		@Override
		public final void run() {
			// Inner class: items and listener here are the enclosing adapter's, so run replaces
			// that adapter's list.
			ItemListFragment fragment = (ItemListFragment) listener.target;
			// Insert, reload and post happen in this order on the executor thread, so the list
			// posted for display already holds the new row; only the final post touches views, and
			// it does so on the main thread.
			fragment.dbHelper.insertAOpcion(this.tag + " " + this.number, this.azar);
			items = fragment.dbHelper.getAOpciones(this.azar);
			fragment.recyclerView.post(new ItemListLoader(fragment, 1));
		}
	}
}
