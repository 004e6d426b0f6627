/*
 * Two-step loader for ItemListFragment. The worker step fills dataSource and adapter on the
 * fragment. It then posts this class in mode 1 to recyclerView, so those fields reach the views on
 * the main thread. CountAdapter.Option posts mode 1 on its own to redisplay after an insert.
 */
package app.ui2;

import java.util.Vector;

import adapter.CountAdapter;
import app.ui.ContentCommitter;
import entities.AzarEntity;

/**
 * Mode 0 reads the azar and its options on a worker thread; mode 1 shows the azar's name and
 * attaches the adapter to the list on the main thread.
 */
public final class ItemListLoader implements Runnable {
	public final ItemListFragment fragment;
	public final int mode;

	public ItemListLoader(ItemListFragment fragment, int mode) {
		this.fragment = fragment;
		this.mode = mode;
	}

	@Override
	public final void run() {
		ItemListFragment f = this.fragment;
		switch (this.mode) {
			case 0:
				for (AzarEntity azar : (Vector<AzarEntity>) f.dbHelper.getAzares()) {
					// Scans every azar for the one with itemId; if none matches, dataSource keeps
					// its earlier value.
					if (azar.id == f.itemId) {
						f.dataSource = azar;
					}
				}
				// ContentCommitter wraps the fragment; CountAdapter.appendItem casts it back to
				// ItemListFragment to reach its executor.
				f.adapter = new CountAdapter(f.dbHelper.getAOpciones(f.itemId), new ContentCommitter(f), 1);
				f.recyclerView.post(new ItemListLoader(f, 1));
				break;
			default:
				f.titleView.setText(f.dataSource.nombre);
				f.recyclerView.setAdapter(f.adapter);
		}
	}
}
