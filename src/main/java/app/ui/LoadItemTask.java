/*
 * Worker-thread task that loads the ratings of the option at position into the fragment's records.
 * It then posts a SetTextTask that puts one of those ratings into the field.
 */
package app.ui;

import android.widget.EditText;

import entities.ListRecord;

public final class LoadItemTask implements Runnable {
    public final DetailFragment owner;
    public final int position;
    public final EditText field;
    public final int flag;

    public LoadItemTask(DetailFragment ds, int i, EditText edit, int j) {
        this.owner = ds;
        this.position = i;
        this.field = edit;
        this.flag = j;
    }

    @Override
    public final void run() {
        DetailFragment owner = this.owner;
        owner.records = owner.database.getCalificacionesByOpcion(((ListRecord) owner.listAdapter.headers.get(this.position)).id);
        // flag becomes SetTextTask's index into records.
        this.field.post(new SetTextTask(this.owner, this.field, this.flag));
    }
}
