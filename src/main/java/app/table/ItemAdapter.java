/*
 * Binds a Vector of entity records to RecyclerView rows in one of four styles fixed at
 * construction. viewType selects both the holder class that is created and the entity cast used
 * when binding. The styles are AmountEntry name and peso pairs, AmountEntry names, ListRecord
 * names, or Draft names for any other value. Every bound row gets a MenuClickListener with its
 * holder, a code from 1 to 4 matching the style, and the shared listener.
 */
package app.table;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Vector;

import entities.AmountEntry;
import entities.Draft;
import entities.ListRecord;
import app.ui.ContentCommitter;
import app.ui.MenuClickListener;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemAdapter extends RecyclerView.Adapter {
   /**
    * Chosen once. The holders made by onCreateViewHolder and the casts in onBindViewHolder must
    * agree with it, and the elements of items must be of the matching entity type, or binding
    * throws ClassCastException.
    */
   public final int viewType;
   /**
    * Not final, so the list can be replaced after construction.
    */
   public Vector items;
   public final int layoutRes;
   public final ContentCommitter listener;

   public ItemAdapter(Vector items, ContentCommitter listener, int viewType) {
      this.viewType = viewType;
      this.items = items;
      // The three-argument constructor uses this one layout for every style, so each holder looks
      // up its views inside the same layout.
      this.layoutRes = 2131492996;
      this.listener = listener;
   }

   @Override
   public final int getItemCount() {
      // Every style counts the same way, one row per element of items, so an empty Vector shows no
      // rows.
      switch(this.viewType) {
      case 0:
         return this.items.size();
      case 1:
         return this.items.size();
      case 2:
         return this.items.size();
      default:
         return this.items.size();
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      switch(this.viewType) {
      case 0: {
         // The pair style reads two fields of the same AmountEntry: nombre for the first text and
         // peso for the second.
         PairRowHolder pairHolder = (PairRowHolder)holder;
         Vector items = this.items;
         String title = ((AmountEntry)items.get(position)).nombre;
         String detail = ((AmountEntry)items.get(position)).peso;
         pairHolder.firstText.setText(title);
         pairHolder.secondText.setText(detail);
         // The listener is created fresh on each bind, so a recycled row's click always refers to
         // its current holder.
         MenuClickListener clickListener = new MenuClickListener(pairHolder, 1, this.listener);
         pairHolder.itemView.setOnClickListener(clickListener);
         return;
      }
      case 1: {
         TextRowHolder textHolder = (TextRowHolder)holder;
         String title = ((AmountEntry)this.items.get(position)).nombre;
         textHolder.textView.setText(title);
         MenuClickListener clickListener = new MenuClickListener(textHolder, 2, this.listener);
         textHolder.itemView.setOnClickListener(clickListener);
         return;
      }
      case 2: {
         ListTextHolder listHolder = (ListTextHolder)holder;
         String title = ((ListRecord)this.items.get(position)).nombre;
         listHolder.textView.setText(title);
         MenuClickListener clickListener = new MenuClickListener(listHolder, 3, this.listener);
         listHolder.itemView.setOnClickListener(clickListener);
         return;
      }
      default: {
         SummaryHolder summaryHolder = (SummaryHolder)holder;
         String title = ((Draft)this.items.get(position)).nombre;
         summaryHolder.textView.setText(title);
         MenuClickListener clickListener = new MenuClickListener(summaryHolder, 4, this.listener);
         summaryHolder.itemView.setOnClickListener(clickListener);
         return;
      }
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group) {
      switch(this.viewType) {
      case 0:
         return new PairRowHolder(LayoutInflater.from(group.getContext()).inflate(this.layoutRes, group, false));
      case 1:
         return new TextRowHolder(LayoutInflater.from(group.getContext()).inflate(this.layoutRes, group, false));
      case 2:
         return new ListTextHolder(LayoutInflater.from(group.getContext()).inflate(this.layoutRes, group, false));
      default: {
         View view = LayoutInflater.from(group.getContext()).inflate(this.layoutRes, group, false);
         return new SummaryHolder(view);
      }
      }
   }

   /**
    * The two-argument form always uses the pair style, viewType 0, with its own layout.
    */
   public ItemAdapter(Vector items, ContentCommitter listener) {
      this.viewType = 0;
      this.items = items;
      this.layoutRes = 2131492994;
      this.listener = listener;
   }
}
