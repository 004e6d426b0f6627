/*
 * Rebuilds a TableLayout as a grid with interests across and options down. It adds a header row of
 * HeaderCell views over data, then one row per entry of headers whose name and rating cells are
 * filled by a RowBuilderThread of kind 0. The builder and that thread share currentRow, rowIndex,
 * columnIndex and cache, so populate sets the row fields before starting the thread and reads them
 * after joining it. data and headers must be assigned before populate is called.
 */
package app.table;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Vector;

import app.cell.HeaderCell;
import app.dao.ChoiceDao;
import entities.AmountEntry;
import app.ui.ContentCommitter;

public final class TableBuilder {
   public TableRow currentRow;
   /**
    * Interest entries, one per table column after the first, read as AmountEntry.
    */
   public Vector data;
   /**
    * Option records, one per table row after the header; RowBuilderThread reads them as
    * ListRecord.
    */
   public Vector headers;
   public int columnIndex = 0;
   public int rowIndex = 0;
   public final TableLayout table;
   public final Context context;
   public ContentCommitter onRowClick;
   public ContentCommitter onHeaderClick;
   public ContentCommitter onCellClick;
   public final ChoiceDao cache;

   public TableBuilder(TableLayout table, Context context, ContentCommitter onRowClick, ContentCommitter onHeaderClick, ContentCommitter onCellClick) {
      this.table = table;
      this.context = context;
      this.onRowClick = onRowClick;
      this.onHeaderClick = onHeaderClick;
      this.onCellClick = onCellClick;
      this.cache = new ChoiceDao(context);
   }

   public static TableRow.LayoutParams createLayoutParams() {
      // A new instance is returned on every call, and every cell gets the same margins of 8 and a
      // weight of 1.
      TableRow.LayoutParams params = new TableRow.LayoutParams();
      params.setMargins(8, 8, 8, 8);
      params.weight = 1.0F;
      params.height = -1;
      params.width = -1;
      return params;
   }

   public final void populate() {
      TableLayout table = this.table;
      // Clearing first lets populate be called again to rebuild the table from the current data
      // and headers.
      table.removeAllViews();
      Vector data = this.data;
      ContentCommitter onHeaderClick = this.onHeaderClick;
      this.data = data;
      this.onHeaderClick = onHeaderClick;
      int nextRow = 0;
      this.columnIndex = 0;
      this.rowIndex = 0;
      Context context = this.context;
      this.currentRow = new TableRow(context);
      TableRow.LayoutParams params = createLayoutParams();
      this.currentRow.setLayoutParams(params);

      // header row: an empty corner cell followed by one cell per interest
      while (this.columnIndex <= this.data.size()) {
         int column = this.columnIndex;
         if (column > 0) {
            // Table column n shows data entry n - 1, and the HeaderCell also receives the table
            // column; with three interests the header row has four cells.
            HeaderCell cell = new HeaderCell(this, (AmountEntry)this.data.get(--column), this.columnIndex, this.onHeaderClick);
            this.currentRow.addView((LinearLayout)cell.content, createLayoutParams());
            this.columnIndex++;
            continue;
         }
         TextView corner = new TextView(context);
         this.currentRow.addView(corner, createLayoutParams());
         this.columnIndex++;
      }
      // The header row is always at table index 0, so option row r is inserted at r + 1.
      table.addView(this.currentRow, this.rowIndex);

      Vector headers = this.headers;
      ContentCommitter onRowClick = this.onRowClick;
      ContentCommitter onCellClick = this.onCellClick;
      this.headers = headers;
      this.onRowClick = onRowClick;
      this.onCellClick = onCellClick;

      // one row per option, each filled by a worker thread that is awaited before adding the row
      while (true) {
         this.rowIndex = nextRow;
         if (this.rowIndex >= this.headers.size()) {
            return;
         }
         this.currentRow = new TableRow(context);
         TableRow.LayoutParams rowParams = createLayoutParams();
         this.currentRow.setLayoutParams(rowParams);
         Thread thread = new RowBuilderThread(this, 0);
         thread.start();
         try {
            thread.join();
         } catch (InterruptedException e) {}
         table.addView(this.currentRow, this.rowIndex + 1);
         nextRow = this.rowIndex + 1;
      }
   }
}
