/*
 * Holds the three TextViews of a RankAdapter row, filled in order with the one-based rank, the
 * option name and the score rounded to two places.
 */
package app.table;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TripleTextHolder extends RecyclerView.ViewHolder {
   public final TextView firstText;
   public final TextView secondText;
   public final TextView thirdText;

   public TripleTextHolder(View view) {
      super(view);
      this.firstText = (TextView)view.findViewById(2131296764);
      this.secondText = (TextView)view.findViewById(2131296765);
      this.thirdText = (TextView)view.findViewById(2131296766);
   }
}
