/*
 * Handles the OK click of a name-entry dialog for one of two fragments, chosen by the action code.
 * Action 0 works on a ListFragment: it starts a new Draft named by the trimmed text, creates an
 * empty secondAdapter and opens firstDialog, the content dialog whose buttons lead into
 * ActionClickListener's chain. It then cancels the name dialog. Any other code works on a
 * SearchFragment and queues an AddAzarTask with the field and dialog on that fragment's executor.
 * The fragment is cast inside each branch, so the code must match the fragment's type or a
 * ClassCastException is thrown.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.table.ItemAdapter;
import alert.AlertDialogHandle;
import alert.DialogParams;
import dialog.DialogBuilder;
import com.jclr.elificador.R;
import entities.Draft;
import app.ui2.AddAzarTask;
import app.ui2.SearchFragment;
import app.util.InputValidator;

import java.util.Vector;

public final class AddListClickListener implements View.OnClickListener {
    public final int action;
    public final Fragment fragment;
    public final EditText text;
    public final AlertDialogHandle dialog;

    public AddListClickListener(
            Fragment fragment,
            EditText text,
            AlertDialogHandle dialog,
            int actionType
    ) {
        this.action = actionType;
        this.fragment = fragment;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            // ADD LIST
            case 0: {
                // The cast happens before validation, so a wrong fragment type fails even when the
                // field is empty.
                Context context = ((ListFragment) fragment).context;
                ListFragment listFragment = (ListFragment) fragment;
                if (!InputValidator.isEmpty(text, context)) {
                    // Each valid name replaces the fragment's selected draft with a new one.
                    listFragment.selectedItem = new Draft();
                    listFragment.selectedItem.nombre = text.getText().toString().trim();
                    // The content list starts empty; ActionClickListener action 5 will not
                    // continue until it holds at least two items.
                    listFragment.secondAdapter = new ItemAdapter(new Vector(), new ContentCommitter(listFragment), 2);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(1);
                    DialogBuilder dialogBuilder = new DialogBuilder(listFragment.context);
                    View viewRes2 = LayoutInflater.from(listFragment.context).inflate(R.layout.notification_content, null);
                    ((DialogParams) dialogBuilder.params).view = viewRes2;
                    listFragment.firstDialog = dialogBuilder.create();

                    EditText editText2 = viewRes2.findViewById(R.id.viewEdit);
                    RecyclerView ry2 = viewRes2.findViewById(R.id.ryContent);
                    Button btnAdd2 = viewRes2.findViewById(R.id.btnAddContent);
                    TextView textCancel2 = viewRes2.findViewById(R.id.textCancelContent);
                    TextView textOK2 = viewRes2.findViewById(R.id.textOKContent);
                    ry2.setLayoutManager(layoutManager);
                    ry2.setAdapter(listFragment.secondAdapter);
                    // The add button appends to secondAdapter. The OK label runs action 5, which
                    // opens the add-list dialog, and the textCancelContent label runs action 6,
                    // which cancels this dialog.
                    btnAdd2.setOnClickListener(new AddItemClickListener(listFragment, editText2, 0));
                    textCancel2.setOnClickListener(new ActionClickListener(listFragment, 6));
                    textOK2.setOnClickListener(new ActionClickListener(listFragment, 5));
                    listFragment.firstDialog.show();
                    // The name dialog is closed only after a valid name has opened firstDialog; an
                    // empty name leaves it open to be corrected.
                    dialog.cancel();
                }
                break;
            }
            // ADD NEW ITEM
            default: {
                Context context = ((SearchFragment) fragment).context;
                SearchFragment listFragment = (SearchFragment) fragment;
                if (!InputValidator.isEmpty(text, context)) {
                    // Dereferencing dbHelper makes a null helper throw before the task is queued.
                    listFragment.dbHelper.getClass();
                    listFragment.adapter.setCount(listFragment.adapter.items.size());
                    // This branch does not cancel the dialog itself; it passes the field and
                    // dialog to AddAzarTask instead.
                    AddAzarTask task = new AddAzarTask(listFragment, text, dialog, 2);
                    listFragment.executor.execute(task);
                }
            }
        }
    }
}
