package app.table;

import android.view.View;
import android.widget.TextView;

import k0.Y_2;

/**
 * Single-text row; it uses the same view id as TextRowHolder and SummaryHolder.
 */
public final class ListTextHolder extends Y_2 {
   public final TextView textView;

   public ListTextHolder(View view) {
      super(view);
      this.textView = (TextView)view.findViewById(2131296761);
   }
}
