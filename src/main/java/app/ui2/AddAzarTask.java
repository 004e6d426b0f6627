/*
 * Runnable used in two steps of adding an azar from SearchFragment. A worker thread runs the
 * storing mode. That mode then posts a new AddAzarTask in mode 1 to resultsList, so the dialog
 * closes on the main thread.
 */
package app.ui2;

import android.widget.EditText;

import alert.AlertDialogHandle;

/**
 * Adds an azar: mode 1 closes the dialog on the main thread; any other mode
 * stores a new azar named by the entered text on a worker thread and reloads the list.
 */
public final class AddAzarTask implements Runnable {
	public final SearchFragment fragment;
	public final EditText text;
	public final AlertDialogHandle dialog;
	public final int mode;

	public AddAzarTask(SearchFragment fragment, EditText text, AlertDialogHandle dialog, int mode) {
		this.fragment = fragment;
		this.text = text;
		this.dialog = dialog;
		this.mode = mode;
	}

	@Override
	public final void run() {
		switch (this.mode) {
			case 1:
				this.dialog.cancel();
				break;
			default:
				// trim drops surrounding spaces, so "  Cena " is stored as "Cena".
				this.fragment.dbHelper.insertAzar(this.text.getText().toString().trim());
				// The loader reads the azares again and posts the re-attach of the list.
				new AdapterLoader(this.fragment, 0).run();
				// Posted only after the insert and the reload, so the dialog stays open until the
				// new azar is stored.
				this.fragment.resultsList.post(new AddAzarTask(this.fragment, this.text, this.dialog, 1));
		}
	}
}
