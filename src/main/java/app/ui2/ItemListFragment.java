/*
 * Shows a RecyclerView of options for one item id, with three buttons that each append an option,
 * a status label that cycles when tapped, a share dialog and two layouts that collapse together.
 * onCreate reads the id from the arguments. Building the view then binds the widgets, creates the
 * database helper and submits a loader to a two-thread pool before setting up listeners. The pool
 * is shut down when the fragment is destroyed.
 */
package app.ui2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import adapter.CountAdapter;
import alert.AlertDialogHandle;
import alert.DialogParams;
import app.ui.CompatDismissClickListener;
import app.ui.MenuClickListener;
import dialog.DialogBuilder;
import app.dao.ChoiceDao;
import entities.AzarEntity;
import com.jclr.elificador.R;

public class ItemListFragment extends Fragment {

    public RecyclerView recyclerView;
    public Context context; // Context para obtener recursos
    public AzarEntity dataSource;

    /**
     * Two worker threads for loaders started from this fragment.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(2);
    public CountAdapter adapter;
    /**
     * Holds the adapter's item count as read just before the last add tap.
     */
    public int pendingCount = 0;
    /**
     * Stored in every option the add buttons append.
     */
    public long itemId;
    public FragmentManager fragmentManager;

    public View rootView;

    public FloatingActionButton mainFab, shareFab, deleteFab;
    public Button actionButton;
    public TextView titleView, statusView;
    public LinearLayout optionsLayout ,detailsLayout;

    public final OvershootInterpolator interpolator = new OvershootInterpolator();
    /**
     * Starts false. toggleOptions flips it before animating, so true means the layouts are moving
     * to hidden.
     */
    public boolean expanded = false;

    public SwitchCompat toggleSwitch;
    public ChoiceDao dbHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemId = m != null ? m.getLong("ID") : 1L; // Sin argumentos se usa 1
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_item, container, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager( LinearLayoutManager.VERTICAL);

        mainFab       = (FloatingActionButton) rootView.findViewById(R.id.main_fab);
        actionButton      = (Button) rootView.findViewById(R.id.action_button);
        titleView          = (TextView) rootView.findViewById(R.id.mytitle);
        shareFab      = (FloatingActionButton) rootView.findViewById(R.id.share_fab);
        deleteFab = (FloatingActionButton) rootView.findViewById(R.id.delete_fab);
        optionsLayout     = (LinearLayout) rootView.findViewById(R.id.options);
        detailsLayout            = (LinearLayout) rootView.findViewById(R.id.details);
        statusView            = (TextView) rootView.findViewById(R.id.myStatus);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        toggleSwitch= (SwitchCompat) rootView.findViewById((R.id.switchCompat2));

        context = getContext();
        // Recreated from the current context each time the view is built.
        dbHelper = new ChoiceDao(context);
        fragmentManager = j();

        // The loader runs on the pool, so it may still be working after this method returns the
        // view.
        executor.execute(new ItemListLoader(this, 0));

        recyclerView.setLayoutManager(layoutManager);
        //Ponemos Iconos
        mainFab.setImageResource(R.drawable.help_circle);
        shareFab.setImageResource(R.drawable.share_var2);
        deleteFab.setImageResource(R.drawable.delete);

        // Runs once during creation, so expanded is true afterwards and both layouts start hidden.
        toggleOptions();

        // Cycles Activo, Elem, ActivoDiaFecha, ElemDiaFecha and back to Activo. Text that matches
        // none of the four is left unchanged.
        statusView.setOnClickListener(view->{
            if(statusView.getText().equals("Activo"))
                statusView.setText("Elem");
            else if(statusView.getText().equals("Elem"))
                statusView.setText("ActivoDiaFecha");
            else if(statusView.getText().equals("ActivoDiaFecha"))
                statusView.setText("ElemDiaFecha");
            else if(statusView.getText().equals("ElemDiaFecha"))
                statusView.setText("Activo");
        });

        // Each tap flips expanded, so the two layouts take turns hiding and showing.
        mainFab.setOnClickListener(view -> toggleOptions());

        titleView.setOnClickListener(view -> { });

        // Appends an option with this fragment's itemId, a fixed label and a number one past the
        // current count. For example, 3 existing items give number 4.
        actionButton.setOnClickListener(view -> {
            pendingCount=adapter.getItemCount();
            adapter.appendItem(adapter.new Option(itemId,"OTRO",pendingCount+1));
        });
        // Same numbering as the action button, with label REEMPLAZO.
        shareFab.setOnClickListener(view -> {
            pendingCount=adapter.getItemCount();
            adapter.appendItem(adapter.new Option(itemId,"REEMPLAZO",pendingCount+1));
        });

        // Same numbering again, with label ZETA.
        deleteFab.setOnClickListener(view -> {
            pendingCount=adapter.getItemCount();
            adapter.appendItem(adapter.new Option(itemId,"ZETA",pendingCount+1));
        });

        // The custom view is put on the params before create() so the dialog uses it. The
        // listeners are attached after creation because both need the dialog handle:
        // MenuClickListener in mode 5 and CompatDismissClickListener in mode 1.
        rootView.findViewById(R.id.remove_button).setOnClickListener(view -> {
            DialogBuilder builder = new DialogBuilder(context);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_opciones_compartir, null);
            ((DialogParams) builder.params).view = dialogView;
            AlertDialogHandle dialog = builder.create();
            dialogView.findViewById(R.id.share_opt_1).setOnClickListener(new MenuClickListener(this, 5, dialog));
            dialogView.findViewById(R.id.share_opt_2).setOnClickListener(new CompatDismissClickListener(dialog, 1));
            dialog.show();
        });

        // Set listener to detect switch turning ON
        toggleSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Runnable - Once switch turns ON, wait 0.5 seconds
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {

                    }
                }, 500);
            }
        });

        return rootView;
    }

    /**
     * Flips expanded, then over 300 ms either fades both layouts out while sliding them 100 px down
     * (expanded true) or brings them back.
     */
    public final void toggleOptions() {
        // Both layouts get the same targets, so they always move together. The icon is set to the
        // same drawable on every call, whatever the state.
        expanded = !expanded;
        mainFab.setImageResource(R.drawable.help_circle);
        optionsLayout.animate().alpha(expanded ? 0f : 1f).translationY(expanded ? 100 : 0).setInterpolator(interpolator).setDuration(300).start();
        detailsLayout .animate().alpha(expanded ? 0f : 1f).translationY(expanded ? 100 : 0).setInterpolator(interpolator).setDuration(300).start();
    }

    @Override
    public final void onDestroy() {
        // Lets tasks already submitted finish but rejects new ones. Since executor is final, any
        // later execute on this instance is rejected.
        executor.shutdown();
    }
}
