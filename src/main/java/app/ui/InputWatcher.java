/*
 * Queues a filter task each time an EditText's text changes; only afterTextChanged does any work.
 * Mode 0 calls setCount on a ListFragment's itemAdapter with its current item count and queues a
 * TaskRunner with code 1 on that fragment's executor. Any other mode does the same with a
 * SearchFragment's adapter and code 17. Each queued TaskRunner is given this watcher. Every edit
 * queues a separate task.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.table.ItemAdapter;
import app.ui2.SearchFragment;
import app.dispatch.TaskRunner;

public final class InputWatcher implements TextWatcher {
    public final int mode;
    public final Fragment fragment;

    public InputWatcher(Fragment fragment, EditText editText, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    private void ignoreFirst(int start, int before, int count, CharSequence s) {}

    private void ignoreSecond(int start, int before, int count, CharSequence s) {}

    private void ignoreThird(int start, int before, int count, CharSequence s) {}

    private void ignoreFourth(int start, int before, int count, CharSequence s) {}

    final public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op
    }


    final public void onTextChanged(CharSequence s, int start, int before, int count) {
        // no-op
    }

    final public void afterTextChanged(Editable s) {
        switch (mode) {
            // FILTER NAME
            case 0: {
                ListFragment listFragment = (ListFragment) fragment;
                // Dereferencing repository makes a null repository throw before the filter is
                // queued.
                listFragment.repository.getClass();
                ItemAdapter itemAdapter = listFragment.itemAdapter;
                itemAdapter.setCount(itemAdapter.items.size());
                // The watcher passes itself, so the task gets at the fragment and mode through its
                // fields.
                TaskRunner task = new TaskRunner(this, 1);
                listFragment.executor.execute(task);
                break;
            }
            // FILTER SEARCH
            default: {
                SearchFragment listFragment = (SearchFragment) fragment;
                // Dereferencing dbHelper makes a null helper throw here, before the null-adapter
                // check below.
                listFragment.dbHelper.getClass();
                // Before AdapterLoader has made the adapter, the full list it loads is shown.
                if (listFragment.adapter == null) break;
                listFragment.adapter.setCount(listFragment.adapter.items.size());
                TaskRunner task = new TaskRunner(this, 17);
                listFragment.executor.execute(task);
            }
        }
    }
}
