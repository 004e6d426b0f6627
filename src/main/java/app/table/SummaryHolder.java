/*
 * Holds the TextView that ItemAdapter sets to a Draft name for any viewType other than 0, 1 and 2.
 */
package app.table;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SummaryHolder extends RecyclerView.ViewHolder {
   public final TextView textView;

   public SummaryHolder(View view) {
      super(view);
      this.textView = (TextView)view.findViewById(2131296761);
   }
}
