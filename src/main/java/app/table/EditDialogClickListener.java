/*
 * Opens a dialog for editing one rating cell of the option-by-interest table. The row picks a
 * ListRecord from the fragment's listAdapter.headers and the column picks an AmountEntry from
 * listAdapter.data. Both names, upper-cased, go into the title around two string resources. The
 * current value is loaded into the input by a task on the fragment's executor, and the accept and
 * cancel buttons are wired to validating and dismissing listeners.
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
import app.ui.ContentCommitter;
import app.ui.DismissClickListener;
import app.ui.LoadItemTask;
import app.ui.DetailFragment;
import app.ui.NumberValidateClickListener;

public final class EditDialogClickListener implements View.OnClickListener {
   public final ContentCommitter owner;
   public final int row;
   public final int column;

   public EditDialogClickListener(ContentCommitter owner, int row, int column) {
      this.owner = owner;
      this.row = row;
      this.column = column;
   }

   @Override
   public final void onClick(View view) {
      // owner.target must be a DetailFragment, or this cast throws ClassCastException.
      DetailFragment fragment = (DetailFragment)this.owner.target;
      AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
      View dialogView = LayoutInflater.from(fragment.context).inflate(2131492903, null);
      builder.setView(dialogView);
      AlertDialog dialog = builder.create();
      EditText input = (EditText)dialogView.findViewById(2131296442);
      TextView acceptButton = (TextView)dialogView.findViewById(2131296439);
      TextView cancelButton = (TextView)dialogView.findViewById(2131296441);
      TextView title = (TextView)dialogView.findViewById(2131296444);
      String prefix = fragment.context.getString(2131755068);
      Vector records = fragment.listAdapter.headers;
      int row = this.row;
      // The row is zero-based into headers, the same row index RowBuilderThread passes when it
      // creates this listener.
      String withRecord = prefix + " " + ((ListRecord)records.get(row)).nombre.toUpperCase();
      String withJoiner = withRecord + " " + fragment.context.getString(2131755067);
      Vector amounts = fragment.listAdapter.data;
      // The column is the zero-based interest index, one less than the table column, because table
      // column 0 holds the option names.
      int column = this.column;
      title.setText(withJoiner + " " + ((AmountEntry)amounts.get(column)).nombre.toUpperCase());
      LoadItemTask loadTask = new LoadItemTask(fragment, row, input, column);
      fragment.executor.execute(loadTask);
      acceptButton.setOnClickListener(new NumberValidateClickListener(fragment, input, column, dialog, 0));
      cancelButton.setOnClickListener(new DismissClickListener(dialog, 3));
      dialog.show();
   }
}
