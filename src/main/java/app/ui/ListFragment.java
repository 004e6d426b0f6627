/*
 * Fragment showing a searchable list backed by a ChoiceDao. It inflates its layout, starts the
 * first data load on a two-thread executor, and wires the search field and add button to their
 * handlers. Other classes in the package read and change its public fields, such as the adapters
 * and context, from click handlers and tasks.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.dao.ChoiceDao;
import alert.AlertDialogHandle;
import entities.Draft;
import app.table.ItemAdapter;

import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ListFragment extends Fragment {
    /**
     * Shared by this fragment's background tasks. With two threads, two tasks can run at the same
     * time.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(2);
    public Context context;
    public View rootView;
    public ChoiceDao repository;
    public RecyclerView recyclerView;
    public EditText searchField;
    public FloatingActionButton addButton;
    public ItemAdapter itemAdapter;
    public Vector items = new Vector();
    public Draft selectedItem;
    public ItemAdapter secondAdapter;
    public ItemAdapter thirdAdapter;
    public ItemAdapter fourthAdapter;
    public TextView emptyView;
    public AlertDialogHandle firstDialog;
    public AlertDialogHandle secondDialog;
    public AlertDialogHandle thirdDialog;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        this.rootView = inflater.inflate(2131492896, container, false);
        this.recyclerView = this.rootView.findViewById(2131296813);
        this.searchField = this.rootView.findViewById(2131296812);
        this.addButton = this.rootView.findViewById(2131296811);
        LinearLayoutManager manager = new LinearLayoutManager(1);
        this.context = getContext();

        // Set before the load task is queued, because that task may start on a worker thread right
        // away.
        this.repository = new ChoiceDao(this.context);
        this.executor.execute(new DataLoadTask(this, 0));

        this.recyclerView.setLayoutManager(manager);
        this.searchField.addTextChangedListener(new InputWatcher(this, this.searchField, 0));
        this.addButton.setOnClickListener(new ActionClickListener(this, 4));
        return this.rootView;
    }

    @Override
    public final void onDestroy() {
        // After shutdown, tasks already queued still finish, but any later execute call is
        // rejected with RejectedExecutionException.
        this.executor.shutdown();
    }
}
