/*
 * Search screen that builds its list on a background thread from a two-thread pool, then wires a
 * search button, an add dialog and a text watcher to this fragment. The loader task and the search
 * button share the adapter field: the button filters only once adapter is non-null, and otherwise
 * blank input resubmits the loader. The add dialog hands its name field and dialog handle to
 * AddListClickListener, and onDestroy shuts the pool down.
 */
package app.ui2;

import alert.AlertDialogHandle;
import alert.DialogParams;
import app.ui.AddListClickListener;
import app.ui.CompatDismissClickListener;
import app.ui.InputWatcher;
import app.dao.ChoiceDao;
import adapter.CountAdapter;
import dialog.DialogBuilder;
import com.jclr.elificador.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Search screen that lists every entry from the database and filters it by title when the button
 * is tapped.
 */
public class SearchFragment extends Fragment {

    public EditText searchInput;
    public RecyclerView resultsList;
    /**
     * Not assigned in this class; the search button checks it for null, so a tap before it is set
     * does nothing.
     */
    public CountAdapter adapter;
    public Context context;
    public ChoiceDao dbHelper;
    /**
     * Shared by the first load and by every blank-input reload from the search button.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(2);
    public View rootView;
    public FloatingActionButton searchFab;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container)
    {
        rootView = inflater.inflate(R.layout.fragment_search, container, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager( LinearLayoutManager.VERTICAL);

        searchInput = rootView.findViewById(R.id.searchInput);
        searchFab = rootView.findViewById(R.id.searchFab);
        resultsList = rootView.findViewById(R.id.resultsList);

        this.context = getContext();
        dbHelper = new ChoiceDao(this.context);

        // AdapterLoader builds the adapter in the background and then attaches it to resultsList.
        executor.execute(new AdapterLoader(this, 0));

        resultsList.setLayoutManager(layoutManager);

        searchFab.setOnClickListener(view -> {
            // Example: "  " trims to empty and reloads the list, while "ab" is passed to
            // searchTitle only if adapter exists.
            String input = searchInput.getText().toString();
            // Blank or whitespace-only input reloads the full list instead of filtering it.
            if ((input == null) || input.trim().isEmpty())
            { executor.execute(new AdapterLoader(SearchFragment.this, 0));
            } else if (adapter != null) { adapter.searchTitle(input); }
        });
        rootView.findViewById(R.id.addFab).setOnClickListener(view -> {
            DialogBuilder builder = new DialogBuilder(context);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.search_template, null);
            EditText nameInput = dialogView.findViewById(R.id.textName);
            ((DialogParams) builder.params).view = dialogView;
            AlertDialogHandle dialog = builder.create();
            // The OK handler gets this fragment, the name field and the dialog handle, with mode
            // 1.
            dialogView.findViewById(R.id.textOK).setOnClickListener(new AddListClickListener(this, nameInput, dialog, 1));
            dialogView.findViewById(R.id.textX).setOnClickListener(new CompatDismissClickListener(dialog, 1));
            dialog.show();
        });
        EditText editText = searchInput;
        // The watcher gets this fragment and the search field itself, with mode 1.
        editText.addTextChangedListener(new InputWatcher(this,editText,1));
        return rootView;
    }

    @Override
    public final void onDestroy() {
        executor.shutdown();
    }
}
