/*
 * Loads a DetailFragment's record with its interest and option lists on a worker thread. It then
 * posts itself back in mode 0 to fill the title and table on the UI thread.
 */
package app.ui;

public final class FragmentTask implements Runnable {
    public final int mode;
    public final DetailFragment owner;

    public FragmentTask(DetailFragment ds, int i) {
        this.mode = i;
        this.owner = ds;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                DetailFragment ds = this.owner;
                ds.titleView.setText(ds.currentItem.nombre);
                ds.listAdapter.populate();
                return;
            default:
                DetailFragment ds2 = this.owner;
                // currentItem must be loaded first, because both list queries use its id.
                ds2.currentItem = ds2.database.getSituacion(ds2.recordId);
                ds2.listAdapter.data = ds2.database.getIntereses(ds2.currentItem.id);
                ds2.listAdapter.headers = ds2.database.getSOpciones(ds2.currentItem.id);
                ds2.table.post(new FragmentTask(ds2, 0));
                return;
        }
    }
}
