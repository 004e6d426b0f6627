/*
 * Applies a value typed in an edit dialog to the row at index. Action 0 works on a ListFragment.
 * It stores the text as that AmountEntry's peso, refreshes the row and sums every peso in
 * fourthAdapter with BigDecimal. If the sum is at most 100, it writes the sum as a whole number
 * into emptyView and closes the dialog; otherwise it shows a toast and leaves the dialog open. Any
 * other code queues a DialogActionTask with the index, field and dialog on an ItemListFragment's
 * executor.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import alert.AlertDialogHandle;
import entities.AmountEntry;
import app.ui2.ItemListFragment;
import app.util.InputValidator;
import com.jclr.elificador.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class AmountClickListener implements View.OnClickListener {
    public final int action;
    public final Fragment fragment;
    public final EditText text;
    public final int index;
    public final AlertDialogHandle dialog;

    public AmountClickListener(
            Fragment fragment,
            EditText text,
            int index,
            AlertDialogHandle dialog,
            int actionType
    ) {
        this.action = actionType;
        this.fragment = fragment;
        this.text = text;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            // UPDATE EXISTING
            case 0: {
                Context context = ((ListFragment) fragment).context;
                ListFragment listFragment = (ListFragment) fragment;

                if (!InputValidator.isAnyEmpty(text, context, false)) {
                    ((AmountEntry) listFragment.fourthAdapter.items.get(index)).peso = text.getText().toString();
                    listFragment.fourthAdapter.mObservable.notifyItemChanged(index);
                    BigDecimal bigDecimal = new BigDecimal(0);

                    // Every row counts: for example, pesos "30", "45.5" and "24.5" add up to
                    // 100.0, and untouched rows add their initial "0".
                    for (int i = 0; i < listFragment.fourthAdapter.items.size(); i++) {
                        String s = ((AmountEntry) listFragment.fourthAdapter.items.get(i)).peso;
                        bigDecimal = bigDecimal.add(new BigDecimal(s));
                    }

                    // compareTo returns -1, 0 or 1, so "< 1" accepts any sum up to and including
                    // 100.
                    if (bigDecimal.compareTo(new BigDecimal(100)) < 1) {
                        // Dividing by 1 at scale 0 with HALF_DOWN gives a whole number: 100.0
                        // becomes "100", 99.5 becomes "99" and 99.6 becomes "100". This text is
                        // what ActionClickListener action 2 compares with "100".
                        listFragment.emptyView.setText(new String(bigDecimal.divide(new BigDecimal(1), 0, RoundingMode.HALF_DOWN).toString()));
                        dialog.cancel();
                    } else {
                        Toast.makeText(listFragment.context, listFragment.context.getString(R.string.tototalNumberInvalid1), 1).show();
                    }
                }
                break;
            }
            default: {
                Context context2 = ((ItemListFragment) fragment).context;
                ItemListFragment listFragment2 = (ItemListFragment) fragment;
                if (!InputValidator.isEmpty(text, context2)) {
                    // Dereferencing dbHelper makes a null helper throw before the task is queued.
                    listFragment2.dbHelper.getClass();
                    DialogActionTask dialogActionTask = new DialogActionTask(listFragment2, index, text, dialog, 2);
                    listFragment2.executor.execute(dialogActionTask);
                }
            }
        }
    }
}
