package app.table;

import android.view.View;
import android.widget.TextView;

import k0.Y_2;

/**
 * Three-cell row that RankAdapter fills in order with rank, name and score.
 */
public final class TripleTextHolder extends Y_2 {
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
