/*
 * Click handler for list rows and dialog buttons across several fragments, where mode selects the
 * action. Some modes queue a background task, some open an edit dialog for the clicked row, some
 * remove the row from an adapter list, and some open another fragment through a back-stack
 * transaction. For row modes, holder is a ContentCommitter whose target is the fragment that owns
 * the adapter.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import dialog.DialogBuilder;
import alert.AlertDialogHandle;
import alert.DialogParams;
import entities.AmountEntry;
import entities.AzarEntity;
import entities.Draft;
import entities.NoteItem;
import app.table.ListTextHolder;
import app.table.PairRowHolder;
import app.table.SummaryHolder;
import app.table.TextRowHolder;
import app.table2.AzarHolder;
import app.table2.NoteHolder;
import app.ui2.ItemListFragment;
import app.ui2.RemoveTask;
import app.ui2.SearchFragment;

public final class MenuClickListener implements View.OnClickListener {
    public final Object holder;
    /**
     * mode picks one of eight actions, numbered 0 to 6, and any other value runs the NoteItem edit
     * dialog.
     */
    public final int mode;
    public final Object target;

    /**
     * obj becomes target and obj2 becomes holder. The type each one must have is fixed by mode,
     * and a mismatch throws ClassCastException on click.
     */
    public MenuClickListener(Object obj, int i, Object obj2) {
        this.mode = i;
        this.target = obj;
        this.holder = obj2;
    }

    /**
     * Always uses mode 7, which runs the default branch. The string argument is not stored.
     */
    public MenuClickListener(NoteHolder nh, ContentCommitter committer, String str) {
        this.mode = 7;
        this.target = nh;
        this.holder = committer;
    }

    @Override
    public final void onClick(View view) {
        DialogBuilder builder;
        DialogParams params;
        AlertDialogHandle dialog;
        TextView textView;
        switch (this.mode) {
            // Queues DialogUiTask mode 0 on the DetailFragment's executor, with holder as its
            // dialog. The getClass call throws NullPointerException first if database is null.
            case 0: {
                DetailFragment owner = (DetailFragment) this.target;
                owner.database.getClass();
                DialogUiTask refreshTask = new DialogUiTask(owner, (AlertDialog) this.holder, 0);
                owner.executor.execute(refreshTask);
                return;
            }
            // Opens an edit dialog for the AmountEntry at the clicked row of fourthAdapter,
            // prefilled with its name and weight. One button runs AmountClickListener mode 0 and
            // the other dismisses.
            case 1: {
                int position = ((PairRowHolder) this.target).getAdapterPosition();
                ContentCommitter committer = (ContentCommitter) this.holder;
                builder = new DialogBuilder(((ListFragment) committer.target).context);
                view = LayoutInflater.from(((ListFragment) committer.target).context).inflate(2131492931, null);
                params = (DialogParams) builder.params;
                params.view = view;
                dialog = builder.create();
                textView = view.findViewById(2131296529);
                EditText editText = view.findViewById(2131296530);
                TextView tv1 = view.findViewById(2131296526);
                TextView tv2 = view.findViewById(2131296528);
                textView.setText(((AmountEntry) ((ListFragment) committer.target).fourthAdapter.items.get(position)).nombre);
                editText.setText(((AmountEntry) ((ListFragment) committer.target).fourthAdapter.items.get(position)).peso);
                // Both listeners get the same dialog and the row position captured when the dialog
                // opened.
                tv1.setOnClickListener(new AmountClickListener((ListFragment) committer.target, editText, position, dialog, 0));
                tv2.setOnClickListener(new CompatDismissClickListener(dialog, 0));
                dialog.show();
                return;
            }
            // Removes the row from thirdAdapter's list. setCount gets the size before removal,
            // then every remaining row is marked changed. Example: with 5 items and a click at 2,
            // setCount(5) runs, item 2 is removed, and rows 0 to 3 are refreshed.
            case 2: {
                int position = ((TextRowHolder) this.target).getAdapterPosition();
                ContentCommitter committer = (ContentCommitter) this.holder;
                ((ListFragment) committer.target).thirdAdapter.setCount(((ListFragment) committer.target).thirdAdapter.items.size());
                ((ListFragment) committer.target).thirdAdapter.items.remove(position);
                ((ListFragment) committer.target).thirdAdapter.mObservable.notifyItemRangeChanged(0, ((ListFragment) committer.target).thirdAdapter.items.size());
                return;
            }
            // Same as mode 2, but for secondAdapter.
            case 3: {
                int position = ((ListTextHolder) this.target).getAdapterPosition();
                ContentCommitter committer = (ContentCommitter) this.holder;
                ((ListFragment) committer.target).secondAdapter.setCount(((ListFragment) committer.target).secondAdapter.items.size());
                ((ListFragment) committer.target).secondAdapter.items.remove(position);
                ((ListFragment) committer.target).secondAdapter.mObservable.notifyItemRangeChanged(0, ((ListFragment) committer.target).secondAdapter.items.size());
                return;
            }
            // Opens DetailFragment for the clicked Draft, passing its id under ID and NEW set to
            // false.
            case 4: {
                int position = ((SummaryHolder) this.target).getAdapterPosition();
                ListFragment listFragment = (ListFragment) ((ContentCommitter) this.holder).target;
                listFragment.getClass();
                Bundle args = new Bundle();
                args.putLong("ID", ((Draft) listFragment.itemAdapter.items.get(position)).id);
                args.putBoolean("NEW", false);
                FragmentManager fm = listFragment.mHost.j();
                BackStackRecord ft = new BackStackRecord(fm);
                ft.j(args, DetailFragment.class);
                ft.c("MySituacion");
                ft.r = true;
                ft.e();
                return;
            }
            // Queues a RemoveTask on the ItemListFragment's executor, with holder as its dialog.
            case 5: {
                ((ItemListFragment) this.target).dbHelper.getClass();
                RemoveTask removeTask = new RemoveTask((ItemListFragment) this.target, (AlertDialogHandle) this.holder, 0);
                ((ItemListFragment) this.target).executor.execute(removeTask);
                return;
            }
            // Opens ItemListFragment for the clicked AzarEntity, passing its id under ID.
            case 6: {
                int position = ((AzarHolder) this.target).getAdapterPosition();
                SearchFragment searchFragment = (SearchFragment) ((ContentCommitter) this.holder).target;
                searchFragment.getClass();
                Bundle bundle = new Bundle();
                bundle.putLong("ID", ((AzarEntity) searchFragment.adapter.items.get(position)).id);
                FragmentManager fragmentManager = searchFragment.mHost.j();
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                transaction.j(bundle, ItemListFragment.class);
                transaction.c("MY_AZAR");
                transaction.r = true;
                transaction.e();
                return;
            }
            // Mode 7 opens a dialog to edit the name of the clicked NoteItem. Its three buttons
            // run AmountClickListener mode 1, ConfirmClickListener mode 2 and a dismiss.
            default: {
                int position = ((NoteHolder) this.target).getAdapterPosition();
                ContentCommitter committer = (ContentCommitter) this.holder;
                builder = new DialogBuilder(((ItemListFragment) committer.target).context);
                view = LayoutInflater.from(((ItemListFragment) committer.target).context).inflate(2131492905, null);
                params = (DialogParams) builder.params;
                params.view = view;
                dialog = builder.create();
                EditText editText = view.findViewById(2131296464);
                textView = view.findViewById(2131296460);
                TextView confirmView = view.findViewById(2131296463);
                // From here on, view refers to the dismiss button.
                view = view.findViewById(2131296462);

                editText.setText(((NoteItem) ((ItemListFragment) committer.target).adapter.items.get(position)).nombre);
                textView.setOnClickListener(new AmountClickListener((ItemListFragment) committer.target, editText, position, dialog, 1));
                confirmView.setOnClickListener(new ConfirmClickListener((ItemListFragment) committer.target, position, dialog, 2));
                view.setOnClickListener(new CompatDismissClickListener(dialog, 3));
                dialog.show();
                return;
            }
        }
    }
}
