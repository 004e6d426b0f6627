/*
 * Holds the TextView that ItemAdapter sets to an AmountEntry name when viewType is 1.
 */
package app.table;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextRowHolder extends RecyclerView.ViewHolder {
   public final TextView textView;

   public TextRowHolder(View view) {
      super(view);
      this.textView = (TextView)view.findViewById(2131296761);
   }
}
