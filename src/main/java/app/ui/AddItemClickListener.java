/*
 * Appends a typed name as a new row to one of the ListFragment's lists. Mode 0 adds a ListRecord
 * to secondAdapter; any other mode adds an AmountEntry with peso "0" to thirdAdapter. Each branch
 * first validates the field, then builds a new Vector from the current items plus the new entry
 * and assigns it to the adapter. It then reports one insertion at the last position and clears the
 * field for the next name.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.table.ItemAdapter;
import entities.AmountEntry;
import entities.ListRecord;
import app.util.InputValidator;

import java.util.Vector;

public final class AddItemClickListener implements View.OnClickListener {
    public final int action;
    public final ListFragment host;
    public final EditText text;

    public AddItemClickListener(ListFragment host, EditText text, int actionType) {
        this.action = actionType;
        this.host = host;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // ADD ITEM TO CONTENT
            case 0: {
                Context context = host.context;
                // When InputValidator.isEmpty reports the field as empty, nothing is added and the
                // text stays as it is.
                if (!InputValidator.isEmpty(text, context)) {
                    ListRecord listRecord = new ListRecord();
                    // This name is stored untrimmed, unlike the amount entry's name below.
                    listRecord.nombre = text.getText().toString();
                    listRecord.id = 0L;
                    Vector vector2 = new Vector(host.secondAdapter.items);
                    vector2.add(listRecord);
                    ItemAdapter itemAdapter = host.secondAdapter;
                    itemAdapter.items = vector2;
                    // The position is read after the new list is assigned: with 3 items before,
                    // the size is 4, so position 3 is reported as inserted.
                    itemAdapter.mObservable.notifyItemRangeInserted(host.secondAdapter.items.size() - 1, 1);
                    text.setText("");
                }

                break;
            }

            // ADD ITEM TO LIST
            default: {
                Context context2 = host.context;
                if (!InputValidator.isEmpty(text, context2)) {
                    AmountEntry amountEntry = new AmountEntry();
                    amountEntry.nombre = text.getText().toString().trim();
                    amountEntry.id = 0L;
                    // A peso of "0" lets AmountClickListener sum every entry with new
                    // BigDecimal(String), which would throw on an empty string.
                    amountEntry.peso = "0";
                    Vector vector = new Vector(host.thirdAdapter.items);
                    vector.add(amountEntry);
                    ItemAdapter itemAdapter2 = host.thirdAdapter;
                    itemAdapter2.items = vector;
                    // Same arithmetic as the content branch: the new last index is size minus one.
                    itemAdapter2.mObservable.notifyItemRangeInserted(host.thirdAdapter.items.size() - 1, 1);
                    text.setText("");
                }
                break;
            }
        }
    }
}
