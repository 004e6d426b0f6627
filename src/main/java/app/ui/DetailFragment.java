/*
 * Shows the detail screen for one Draft. It inflates the layout and keeps every view and helper in
 * public fields, which the listener and task classes read and write, and it wires each control to
 * a FragmentClickListener by action number. Database work goes to a two-thread executor, starting
 * with FragmentTask type 1 during view creation, and results come back as Runnables posted to
 * views. The floating action menu is a two-state toggle held in menuOpen and animated by
 * hideFabMenu and by FragmentClickListener case 1.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dao.ChoiceDao;
import app.table.TableBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jclr.elificador.R;
import entities.Draft;

import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DetailFragment extends Fragment {
    /**
     * Shared by the background tasks of this screen. It is shut down in onDestroy, and any execute
     * call made after that is rejected.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(2);
    public final OvershootInterpolator interpolator = new OvershootInterpolator();
    public Context context;
    public FragmentManager fragmentManager;
    /**
     * True while the action rows are shown. FragmentClickListener case 1 reads it to choose
     * between opening the menu and calling hideFabMenu.
     */
    public boolean menuOpen;
    public TextView titleView;
    public TextView backLabel;
    public TextView addLabel;
    public TextView listLabel;
    public Button checkButton;
    public View rootView;
    public FloatingActionButton mainFab;
    public FloatingActionButton secondFab;
    public FloatingActionButton thirdFab;
    public TableLayout table;
    public ChoiceDao database;
    /**
     * Indexed by row position in DialogActionTask case 0, where each element is read as a
     * CalificacionEntity.
     */
    public Vector records;
    /**
     * Its id keys every query and insert for this screen's options and amounts.
     */
    public Draft currentItem;
    public TableBuilder listAdapter;
    public long recordId;
    public boolean isNewRecord;
    public LinearLayout upperActions;
    public LinearLayout lowerActions;

    /**
     * Sets the collapsed state. Both action rows fade to alpha 0 and move 100 px down over 300 ms.
     * Call it only after onCreateView() has assigned mainFab and both rows.
     */
    public final void hideFabMenu() {
        this.menuOpen = false;
        this.mainFab.setImageResource(R.drawable.ic_menu);
        this.upperActions.animate().alpha(0.0F).translationY(100.0F).setInterpolator(this.interpolator).setDuration(300L).start();
        this.lowerActions.animate().alpha(0.0F).translationY(100.0F).setInterpolator(this.interpolator).setDuration(300L).start();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When m is null, the screen falls back to id 1 and is not treated as new. When m is
        // present but lacks a key, the Bundle getters return their defaults of 0 and false.
        this.recordId = this.m != null ? this.m.getLong("ID") : 1L;
        this.isNewRecord = this.m != null && this.m.getBoolean("NEW");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        this.rootView = inflater.inflate(R.layout.fragment_detalle_votacion, container, false);
        this.mainFab = (FloatingActionButton) this.rootView.findViewById(R.id.fab_main);
        this.listLabel = (TextView) this.rootView.findViewById(R.id.btn_descending);
        this.addLabel = (TextView) this.rootView.findViewById(R.id.btn_add_user);
        this.thirdFab = (FloatingActionButton) this.rootView.findViewById(R.id.fab_share);
        this.secondFab = (FloatingActionButton) this.rootView.findViewById(R.id.fab_info);
        this.upperActions = (LinearLayout) this.rootView.findViewById(R.id.actions_top);
        this.lowerActions = (LinearLayout) this.rootView.findViewById(R.id.actions_bottom);
        this.checkButton = (Button) this.rootView.findViewById(R.id.btn_ok);
        this.table = (TableLayout) this.rootView.findViewById(R.id.tabla);
        this.titleView = (TextView) this.rootView.findViewById(R.id.txt_titulo);
        this.backLabel = (TextView) this.rootView.findViewById(R.id.btn_ret);
        this.context = this.getContext();
        this.database = new ChoiceDao(this.context);
        this.fragmentManager = this.j();
        // TableBuilder draws into the table view and receives three separate ContentCommitter
        // instances, all bound to this fragment.
        this.listAdapter = new TableBuilder(this.table, this.context, new ContentCommitter(this), new ContentCommitter(this), new ContentCommitter
                (this));
        // The task is only queued here, and onCreateView goes on and returns without waiting for
        // it.
        executor.execute(new FragmentTask(this, 1));

        // Starts the menu collapsed, so menuOpen is false and both action rows are hidden before
        // any click arrives.
        this.hideFabMenu();
        this.mainFab.setImageResource(R.drawable.ic_menu);
        // Action numbers map to FragmentClickListener branches: 0 pops the back stack, 1 toggles
        // the menu, 2 opens the add dialog, 3 opens the edit dialog only when headers exist, 4
        // shows ranked results, 5 opens the share options and 6 falls through to the title dialog.
        this.backLabel.setOnClickListener(new FragmentClickListener(this, 0));
        this.mainFab.setOnClickListener(new FragmentClickListener(this, 1));
        this.addLabel.setOnClickListener(new FragmentClickListener(this, 2));
        this.listLabel.setOnClickListener(new FragmentClickListener(this, 3));
        this.checkButton.setOnClickListener(new FragmentClickListener(this, 4));
        this.thirdFab.setOnClickListener(new FragmentClickListener(this, 5));
        this.secondFab.setOnClickListener(new FragmentClickListener(this, 6));
        // Only screens opened with NEW set to true, as DataLoadTask step 2 opens them, show this
        // extra dialog.
        if (isNewRecord) {
            AlertDialog.Builder ownerDialog = new AlertDialog.Builder(context);
            View shareDialogView = LayoutInflater.from(this.context)
                    .inflate(R.layout.title_eleccion, null);

            TextView btn_ok = (TextView) shareDialogView.findViewById(R.id.aceptar_titulo_votacion);

            ownerDialog.setView(shareDialogView);

            AlertDialog dialog = ownerDialog.create();

            btn_ok.setOnClickListener(new DismissClickListener(dialog, 8));

            dialog.show();
        }
        return this.rootView;
    }

    @Override
    public final void onDestroy() {
        this.executor.shutdown();
    }
}
