/*
 * Removes one option in two steps for ItemListFragment. The worker step deletes it and replaces
 * the adapter's list from the database. It then posts mode 1 to recyclerView, which updates the
 * rows and closes the dialog on the main thread.
 */
package app.ui2;

import alert.AlertDialogHandle;
import entities.NoteItem;

/**
 * Mode 0 deletes the option at position on a worker thread and reloads the list; mode 1 reports
 * the removal, redraws the list on the main thread and closes the dialog.
 */
public final class ToggleTask implements Runnable {
	public final ItemListFragment fragment;
	public final int position;
	public final AlertDialogHandle dialog;
	public final int mode;

	public ToggleTask(ItemListFragment fragment, int position, AlertDialogHandle dialog, int mode) {
		this.fragment = fragment;
		this.position = position;
		this.dialog = dialog;
		this.mode = mode;
	}

	@Override
	public final void run() {
		ItemListFragment f = this.fragment;
		switch (this.mode) {
			case 0:
				// position must index the list as currently shown, because the id is read from
				// adapter.items before the list is reloaded.
				f.dbHelper.deleteAOpcion(((NoteItem) f.adapter.items.get(this.position)).id);
				f.adapter.items = f.dbHelper.getAOpciones(f.itemId);
				f.recyclerView.post(new ToggleTask(f, this.position, this.dialog, 1));
				break;
			default:
				// Example: with three rows and position 1 removed, row 1 is reported removed, then
				// rows 0 and 1 of the two that remain are rebound, so each row's click listener
				// gets its current text.
				f.adapter.mObservable.notifyItemRangeRemoved(this.position, 1);
				f.adapter.mObservable.notifyItemRangeChanged(0, f.adapter.items.size());
				this.dialog.cancel();
		}
	}
}
