/*
 * Runs one click action on a ListFragment, chosen by the action code, and drives a chain of
 * dialogs that share state through the host's fields. Action 4 opens the name dialog. Action 5
 * builds thirdAdapter and secondDialog, and action 0 then builds fourthAdapter and emptyView and
 * opens thirdDialog. Action 2 reads fourthAdapter and emptyView to decide whether to queue
 * DataLoadTask. Each action reads fields that an earlier one wrote, so they must run in that
 * order: action 2 before any action 0 has run would find fourthAdapter unset. Actions 1 and 3 and
 * the default case each cancel one dialog.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.table.ItemAdapter;
import alert.AlertDialogHandle;
import alert.DialogParams;
import dialog.DialogBuilder;
import com.jclr.elificador.R;

import java.util.Vector;

/**
 * One class serves every button in the chain; the code fixed at construction picks the branch in
 * onClick.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final ListFragment host;

    public ActionClickListener(ListFragment host, int actionType) {
        this.action = actionType;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // With no amount entries yet, only a toast is shown and the amounts dialog does
                // not open.
                if (host.thirdAdapter.items.size() > 0) {
                    // The amounts dialog gets its own adapter built from the entries collected in
                    // the add-list dialog, so AmountClickListener can edit them by index.
                    host.fourthAdapter = new ItemAdapter(host.thirdAdapter.items, new ContentCommitter(host));
                    LinearLayoutManager layoutManager = new LinearLayoutManager(1);
                    DialogBuilder dialogBuilder = new DialogBuilder(host.context);
                    View viewRes = LayoutInflater.from(host.context).inflate(R.layout.notification_item, null);
                    ((DialogParams) dialogBuilder.params).view = viewRes;
                    host.thirdDialog = dialogBuilder.create();

                    // emptyView here is the label holding the running total; AmountClickListener
                    // writes the sum into it, and action 2 compares it with "100".
                    host.emptyView = viewRes.findViewById(R.id.textView1);
                    RecyclerView ry = viewRes.findViewById(R.id.ryView);
                    TextView textAdd = viewRes.findViewById(R.id.textAdd);
                    TextView textCancel = viewRes.findViewById(R.id.date);

                    // New entries are created with peso "0", so the total starts at zero.
                    host.emptyView.setText("0");
                    ry.setLayoutManager(layoutManager);
                    ry.setAdapter(host.fourthAdapter);
                    // Add runs action 2 (the save check) and the date label runs action 3 (cancel
                    // this dialog).
                    textAdd.setOnClickListener(new ActionClickListener(host, 2));
                    textCancel.setOnClickListener(new ActionClickListener(host, 3));
                    host.thirdDialog.show();
                } else {
                    int res1 = R.string.addInputAmount;
                    Context context2 = host.context;
                    // A duration of 1 is Toast.LENGTH_LONG.
                    Toast.makeText(context2, res1, 1).show();
                }
                break;
            }
            case 1: {
                host.secondDialog.cancel();
                break;
            }
            case 2: {
                // Saving needs at least one entry and a label text of exactly "100"; a shown total
                // of "99" or "0" gets the invalid-total toast.
                if (host.fourthAdapter.items.size() > 0 && host.emptyView.getText().toString().equals("100")) {
                    // Dereferencing repository makes a null repository throw here, before any task
                    // is queued.
                    host.repository.getClass();
                    DataLoadTask dataLoadTask = new DataLoadTask(host, 1);
                    // The load runs through the host's executor, not inside this click.
                    host.executor.execute(dataLoadTask);
                } else {
                    Context context3 = host.context;
                    String msg = context3.getString(R.string.tototalNumberInvalid);
                    Toast.makeText(context3, msg, 1).show();
                }
                break;
            }
            case 3: {
                host.thirdDialog.cancel();
                break;
            }
            // OPEN ADD DIALOG
            case 4: {
                // The dialog is created before the listeners are attached so both of them can hold
                // its handle.
                DialogBuilder builder = new DialogBuilder(host.context);
                View viewRes3 = LayoutInflater.from(host.context).inflate(R.layout.search_template, null);
                EditText editText3 = viewRes3.findViewById(R.id.textName);
                TextView textBack2 = viewRes3.findViewById(R.id.textOK);
                TextView textDel = viewRes3.findViewById(R.id.textX);

                ((DialogParams) builder.params).view = viewRes3;
                AlertDialogHandle dialog2 = builder.create();
                // OK passes the name field and this dialog to AddListClickListener action 0, which
                // validates the name, opens the content dialog and then cancels this one.
                textBack2.setOnClickListener(new AddListClickListener(host, editText3, dialog2, 0));
                textDel.setOnClickListener(new CompatDismissClickListener(dialog2, 1));
                dialog2.show();
                break;
            }
            // SHOW ADD LIST DIALOG
            case 5: {
                // The content list needs at least two items; with zero or one, only the toast
                // appears.
                if (host.secondAdapter.items.size() > 1) {
                    // A fresh empty adapter drops any amount entries from an earlier opening of
                    // this dialog.
                    host.thirdAdapter = new ItemAdapter(new Vector(), new ContentCommitter(host), 1);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(1);
                    DialogBuilder dialogBuilder = new DialogBuilder(host.context);
                    View viewRes = LayoutInflater.from(host.context).inflate(R.layout.notification_item_2, null);
                    ((DialogParams) dialogBuilder.params).view = viewRes;
                    host.secondDialog = dialogBuilder.create();

                    EditText editText = viewRes.findViewById(R.id.textDate);
                    Button btnAdd = viewRes.findViewById(R.id.btnAdd);
                    RecyclerView ry = viewRes.findViewById(R.id.ryItem);
                    TextView textOK = viewRes.findViewById(R.id.txt);
                    TextView textCancel = viewRes.findViewById(R.id.textItem3);

                    ry.setLayoutManager(layoutManager);
                    ry.setAdapter(host.thirdAdapter);
                    // Add appends an AmountEntry to thirdAdapter through AddItemClickListener's
                    // default branch.
                    btnAdd.setOnClickListener(new AddItemClickListener(host, editText, 1));
                    // OK runs action 0 to open the amounts dialog, and the cancel label runs
                    // action 1 to close this one.
                    textOK.setOnClickListener(new ActionClickListener(host, 0));
                    textCancel.setOnClickListener(new ActionClickListener(host, 1));
                    host.secondDialog.show();
                } else {
                    Context context4 = host.context;
                    String msg2 = context4.getString(R.string.addItems1);
                    Toast.makeText(context4, msg2, 1).show();
                }
                break;
            }
            default: {
                // Reached by action 6, which AddListClickListener attaches to the content dialog's
                // cancel label, and by any other unlisted code.
                host.firstDialog.cancel();
                break;
            }
        }
    }
}
