package app.table;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.math.BigDecimal;
import java.math.RoundingMode;

import entities.ListRecord;
import app.result.ResultRow;
import k0.A_2;
import k0.Y_2;

/**
 * Shows rows in array order, with a 1-based rank, the entry name and the score.
 */
public final class RankAdapter extends A_2 {
   /**
    * This must be assigned before the first a() call, because a() reads its length.
    */
   public ResultRow[] rows;

   @Override
   public final int a() {
      return this.rows.length;
   }

   @Override
   public final void e(Y_2 holder, int position) {
      TripleTextHolder rowHolder = (TripleTextHolder)holder;
      ResultRow item = this.rows[position];
      // The shown rank is b() + 1.
      String rank = "" + (rowHolder.b() + 1);
      rowHolder.firstText.setText(rank);
      String name = ((ListRecord)item.record).nombre;
      rowHolder.secondText.setText(name);
      // Dividing by one at scale 2 with CEILING rounds up to two decimals. For example, 7.123
      // gives "7.13", -7.129 gives "-7.12", and 8 gives "8.00".
      BigDecimal divisor = new BigDecimal(1);
      RoundingMode mode = RoundingMode.CEILING;
      String score = ((BigDecimal)item.score).divide(divisor, 2, mode).toString();
      rowHolder.thirdText.setText(score);
   }

   @Override
   public final Y_2 f(ViewGroup group) {
      return new TripleTextHolder(LayoutInflater.from(group.getContext()).inflate(2131492995, group, false));
   }
}
