/*
 * Shows ResultRow entries as ranked rows of three texts: the place, the option's name and its
 * score. Each element of rows must hold a ListRecord record and a BigDecimal score, or binding
 * throws ClassCastException.
 */
package app.table;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.math.BigDecimal;
import java.math.RoundingMode;

import entities.ListRecord;
import app.result.ResultRow;
import androidx.recyclerview.widget.RecyclerView;

public final class RankAdapter extends RecyclerView.Adapter {
   /**
    * This must be assigned before the first getItemCount() call, because getItemCount() reads its length.
    */
   public ResultRow[] rows;

   @Override
   public final int getItemCount() {
      return this.rows.length;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      TripleTextHolder rowHolder = (TripleTextHolder)holder;
      ResultRow item = this.rows[position];
      // The shown rank is getAdapterPosition() + 1.
      String rank = "" + (rowHolder.getAdapterPosition() + 1);
      rowHolder.firstText.setText(rank);
      String name = ((ListRecord)item.record).nombre;
      rowHolder.secondText.setText(name);
      BigDecimal divisor = new BigDecimal(1);
      RoundingMode mode = RoundingMode.CEILING;
      // Dividing by one at scale 2 with CEILING rounds up toward positive infinity to two places:
      // 7.333 shows 7.34, -1.239 shows -1.23, and 3 shows 3.00.
      String score = ((BigDecimal)item.score).divide(divisor, 2, mode).toString();
      rowHolder.thirdText.setText(score);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group) {
      return new TripleTextHolder(LayoutInflater.from(group.getContext()).inflate(2131492995, group, false));
   }
}
