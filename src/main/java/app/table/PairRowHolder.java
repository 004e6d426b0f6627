/*
 * Holds the two TextViews of a pair-style ItemAdapter row: firstText receives an AmountEntry's
 * nombre and secondText its peso.
 */
package app.table;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PairRowHolder extends RecyclerView.ViewHolder {
   public final TextView firstText;
   public final TextView secondText;

   public PairRowHolder(View view) {
      super(view);
      this.firstText = (TextView)view.findViewById(2131296762);
      this.secondText = (TextView)view.findViewById(2131296763);
   }
}
