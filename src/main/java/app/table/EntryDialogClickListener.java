/*
 * Opens an edit dialog for either an interest entry or an option record of the fragment's list
 * adapter, chosen by kind. Kind 0 fills name and value fields from listAdapter.data. Any other
 * kind fills one name field from listAdapter.headers. Both dialogs wire save, cancel and delete
 * buttons to listeners that receive the fragment, the position and the dialog.
 */
package app.table;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Vector;

import entities.AmountEntry;
import entities.ListRecord;
import app.ui.ConfirmClickListener;
import app.ui.ContentCommitter;
import app.ui.DismissClickListener;
import app.ui.EditClickListener;
import app.ui.DetailFragment;
import app.ui.NumberValidateClickListener;

public final class EntryDialogClickListener implements View.OnClickListener {
   /**
    * 0 selects the interest dialog; every other value, such as the 1 that RowBuilderThread passes
    * for option labels, selects the option dialog.
    */
   public final int kind;
   public final ContentCommitter owner;
   /**
    * One-based for kind 0 and zero-based for every other kind.
    */
   public final int position;

   public EntryDialogClickListener(ContentCommitter owner, int position, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0: {
         DetailFragment fragment = (DetailFragment)this.owner.target;
         AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
         View dialogView = LayoutInflater.from(fragment.context).inflate(2131492904, null);
         EditText nameInput = (EditText)dialogView.findViewById(2131296454);
         EditText valueInput = (EditText)dialogView.findViewById(2131296455);
         TextView saveButton = (TextView)dialogView.findViewById(2131296450);
         TextView cancelButton = (TextView)dialogView.findViewById(2131296452);
         TextView deleteButton = (TextView)dialogView.findViewById(2131296453);
         Vector amounts = fragment.listAdapter.data;
         int position = this.position;
         // The position is one-based here: position 3 fills the fields from data element 2, while
         // the listeners below still receive the original 3.
         int index = position - 1;
         nameInput.setText(((AmountEntry)amounts.get(index)).nombre);
         // The value field shows the entry's peso text, read from the same element as the name.
         valueInput.setText(((AmountEntry)fragment.listAdapter.data.get(index)).peso);
         builder.setView(dialogView);
         AlertDialog dialog = builder.create();
         saveButton.setOnClickListener(new EditClickListener(position, fragment, dialog, nameInput, valueInput));
         cancelButton.setOnClickListener(new DismissClickListener(dialog, 7));
         deleteButton.setOnClickListener(new ConfirmClickListener(fragment, position, dialog, 1));
         dialog.show();
         return;
      }
      default: {
         DetailFragment fragment = (DetailFragment)this.owner.target;
         AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
         View dialogView = LayoutInflater.from(fragment.context).inflate(2131492905, null);
         EditText nameInput = (EditText)dialogView.findViewById(2131296464);
         TextView saveButton = (TextView)dialogView.findViewById(2131296460);
         TextView cancelButton = (TextView)dialogView.findViewById(2131296462);
         TextView deleteButton = (TextView)dialogView.findViewById(2131296463);
         Vector records = fragment.listAdapter.headers;
         int position = this.position;
         // Here the position indexes headers directly, so position 0 is the first option, matching
         // the row index RowBuilderThread uses.
         nameInput.setText(((ListRecord)records.get(position)).nombre);
         builder.setView(dialogView);
         AlertDialog dialog = builder.create();
         saveButton.setOnClickListener(new NumberValidateClickListener(fragment, nameInput, position, dialog, 1));
         cancelButton.setOnClickListener(new DismissClickListener(dialog, 4));
         // The delete listener receives 0 here and 1 in the interest dialog, so that argument is
         // what tells the two dialogs' deletions apart.
         deleteButton.setOnClickListener(new ConfirmClickListener(fragment, position, dialog, 0));
         dialog.show();
         return;
      }
      }
   }
}
