/*
 * Runnable with two modes, chosen by the constructor used. Mode 0 puts one loaded rating into an
 * EditText on the UI thread, and mode 1 stores a Serializable value under an integer position.
 */
package app.ui;

import android.widget.EditText;

import com.google.android.gms.internal.ads.En;

import java.io.Serializable;

import entities.CalificacionEntity;
import app.store.ValueStore;

public final class SetTextTask implements Runnable {
    public final int mode;
    public final Object owner;
    public final Object field;
    public final int position;

    public SetTextTask(DetailFragment ds, EditText edit, int i) {
        this.mode = 0;
        this.owner = ds;
        this.field = edit;
        this.position = i;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // records must already hold the ratings loaded by LoadItemTask, and position must
                // be within its range.
                String note = ((CalificacionEntity) ((DetailFragment) this.owner).records.get(this.position)).calificacion;
                ((EditText) this.field).setText(note);
                return;
            default:
                ValueStore store = (ValueStore) ((En) this.owner).j;
                store.put(this.position, (Serializable) this.field);
        }
    }

    /**
     * Sets mode 1. Here field holds the value, not a view.
     */
    public SetTextTask(En m, int i, Serializable value) {
        this.mode = 1;
        this.owner = m;
        this.position = i;
        this.field = value;
    }
}
