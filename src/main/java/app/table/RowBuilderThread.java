/*
 * Runs one of four background jobs chosen by kind, with the payload cast to the type that job
 * needs. Kind 0 fills TableBuilder.currentRow for the row at builder.rowIndex, reading and
 * creating ratings through the builder's ChoiceDao; TableBuilder starts it and joins it before
 * adding the row. Kind 1 sends a request to a fixed ping address with the payload map as query
 * parameters and only logs failures. Kind 2 hands a string payload to PingSender. Any other kind
 * treats the payload as a MainActivity and inserts example records into its dao when that store is
 * empty.
 */
package app.table;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.TextView;

import com.jclr.elificador.GUI.MainActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Set;
import java.util.Vector;

import app.dao.ChoiceDao;
import entities.AmountEntry;
import entities.AzarEntity;
import entities.CalificacionEntity;
import entities.Draft;
import entities.ListRecord;
import app.ping.PingSender;
import app.ui.ContentCommitter;
import app.util.ViewRef;

public final class RowBuilderThread extends Thread {
   /**
    * Selects the branch of run(): 0, 1 and 2 have their own branches and every other value falls
    * to the seeding branch.
    */
   public final int kind;
   /**
    * Its runtime type must match kind: TableBuilder for 0, a HashMap with String keys and values
    * for 1, a String for 2, and a MainActivity otherwise; a mismatch throws ClassCastException in
    * run().
    */
   public final Object payload;

   public RowBuilderThread(Object payload, int kind) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final void run() {
      Object payload = this.payload;
      switch(this.kind) {
      case 0: {
         // fills the current row of the table: the option name, then one rating cell per interest
         TableBuilder builder = (TableBuilder)payload;
         // The column cursor lives on the builder and is shared with it, so it is reset here. The
         // loop runs data.size() + 1 times, for example columns 0 to 3 when there are three
         // interests.
         builder.columnIndex = 0;
         while (builder.columnIndex <= builder.data.size()) {
            // With no option records there is no row to read, so each pass only advances the
            // cursor.
            if (builder.headers.size() > 0) {
               long optionId = ((ListRecord)builder.headers.get(builder.rowIndex)).id;
               ChoiceDao cache = builder.cache;
               // The ratings are fetched again on every pass, so a rating inserted for an earlier
               // column is already in the list seen by the next one.
               Vector ratings = cache.getCalificacionesByOpcion(optionId);
               if (builder.columnIndex > 0) {
                  int size = ratings.size();
                  Context context = builder.context;
                  if (size > 0) {
                     int ratingCount = ratings.size();
                     // Rating i of the option is shown under interest i, so the table column is
                     // shifted down by one to index the list.
                     int ratingIndex = builder.columnIndex - 1;
                     if (ratingCount > ratingIndex) {
                        CalificacionEntity rating = (CalificacionEntity)ratings.get(ratingIndex);
                        int row = builder.rowIndex;
                        int column = builder.columnIndex - 1;
                        ContentCommitter onCellClick = builder.onCellClick;
                        TextView cell = new TextView(context);
                        cell.setGravity(17);
                        cell.setTextSize(16.0F);
                        cell.setText(rating.calificacion);
                        cell.setBackgroundColor(context.getResources().getColor(2131034918));
                        cell.setTextColor(context.getResources().getColor(2131034146));
                        // The listener gets the zero-based row and interest index, which
                        // EditDialogClickListener uses to index listAdapter.headers and
                        // listAdapter.data.
                        cell.setOnClickListener(new EditDialogClickListener(onCellClick, row, column));
                        builder.currentRow.addView(cell, TableBuilder.createLayoutParams());
                     } else {
                        // When the option has fewer ratings than this column needs, a rating of
                        // "0.0" is stored for this option and interest, and the list is read again
                        // so the new entry can be shown; with two stored ratings, column 3 creates
                        // the third here.
                        cache.insertCalificacion(((ListRecord)builder.headers.get(builder.rowIndex)).id, ((AmountEntry)builder.data.get(builder.columnIndex - 1)).id, "0.0");
                        CalificacionEntity rating = (CalificacionEntity)cache.getCalificacionesByOpcion(((ListRecord)builder.headers.get(builder.rowIndex)).id).get(builder.columnIndex - 1);
                        int row = builder.rowIndex;
                        int column = builder.columnIndex - 1;
                        ContentCommitter onCellClick = builder.onCellClick;
                        TextView cell = new TextView(context);
                        cell.setGravity(17);
                        cell.setTextSize(16.0F);
                        cell.setText(rating.calificacion);
                        cell.setBackgroundColor(context.getResources().getColor(2131034918));
                        cell.setTextColor(context.getResources().getColor(2131034146));
                        cell.setOnClickListener(new EditDialogClickListener(onCellClick, row, column));
                        builder.currentRow.addView(cell, TableBuilder.createLayoutParams());
                     }
                  } else if (builder.columnIndex - 1 < builder.data.size()) {
                     cache.insertCalificacion(((ListRecord)builder.headers.get(builder.rowIndex)).id, ((AmountEntry)builder.data.get(builder.columnIndex - 1)).id, "0.0");
                     CalificacionEntity rating = (CalificacionEntity)cache.getCalificacionesByOpcion(((ListRecord)builder.headers.get(builder.rowIndex)).id).get(builder.columnIndex - 1);
                     int row = builder.rowIndex;
                     int column = builder.columnIndex - 1;
                     ContentCommitter onCellClick = builder.onCellClick;
                     TextView cell = new TextView(context);
                     cell.setGravity(17);
                     cell.setTextSize(16.0F);
                     cell.setText(rating.calificacion);
                     cell.setBackgroundColor(context.getResources().getColor(2131034918));
                     cell.setTextColor(context.getResources().getColor(2131034146));
                     cell.setOnClickListener(new EditDialogClickListener(onCellClick, row, column));
                     builder.currentRow.addView(cell, TableBuilder.createLayoutParams());
                  }
               } else {
                  // Column 0 is the option's name label, placed in the row before any rating cell.
                  ListRecord record = (ListRecord)builder.headers.get(builder.rowIndex);
                  int row = builder.rowIndex;
                  ContentCommitter onRowClick = builder.onRowClick;
                  ViewRef viewRef = new ViewRef();
                  Context context = builder.context;
                  TextView label = new TextView(context);
                  viewRef.view = label;
                  label.setGravity(8388629);
                  label.setTextSize(16.0F);
                  label.setText(record.nombre);
                  Context resourcesContext = builder.context;
                  label.setBackgroundColor(resourcesContext.getResources().getColor(2131034917));
                  label.setTextColor(resourcesContext.getResources().getColor(2131034146));
                  label.setPadding(16, 16, 16, 16);
                  label.setMinHeight((int)resourcesContext.getResources().getDimension(2131100237));
                  label.setMinWidth((int)resourcesContext.getResources().getDimension(2131100235));
                  label.setMaxWidth((int)resourcesContext.getResources().getDimension(2131099729));
                  // Kind 1 sends EntryDialogClickListener to its branch for editing the ListRecord
                  // at this zero-based row.
                  label.setOnClickListener(new EntryDialogClickListener(onRowClick, row, 1));
                  builder.currentRow.addView((TextView)viewRef.view, TableBuilder.createLayoutParams());
               }
            }
            // Advancing outside the headers check keeps the loop finite when headers is empty.
            builder.columnIndex++;
         }
         return;
      }
      case 1: {
         // Each map entry is appended to this fixed base address as a query parameter, in HashMap
         // iteration order, which is unspecified.
         Uri.Builder uriBuilder = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
         HashMap params = (HashMap)payload;
         for (String key : (Set<String>)params.keySet()) {
            uriBuilder.appendQueryParameter(key, (String)params.get(key));
         }
         String url = uriBuilder.build().toString();
         try {
            // openConnection does not send anything yet; getResponseCode sends the request with
            // the default GET method and reads the status.
            HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
            try {
               int responseCode = connection.getResponseCode();
               // Only a 2xx status counts as success; any other code is logged as a warning, and
               // nothing is retried or thrown.
               if (responseCode < 200 || responseCode >= 300) {
                  // 65 is the fixed text's 54 characters plus 11, the longest an int can print, as
                  // in -2147483648. The capacity is only an initial size, and the builder still
                  // grows if the text is longer.
                  int capacity = String.valueOf(url).length() + 65;
                  Log.w("HttpUrlPinger", new StringBuilder(capacity).append("Received non-success response code ").append(responseCode).append(" from pinging URL: ").append(url).toString());
               }
            } finally {
               // The finally block disconnects whether or not reading the status threw.
               connection.disconnect();
            }
         } catch (IndexOutOfBoundsException e) {
            String message = e.getMessage();
            // 32 covers the 30-character prefix and the ". " separator. String.valueOf turns a
            // null message into "null", so the length call cannot throw.
            int capacity = String.valueOf(url).length() + 32;
            int totalCapacity = String.valueOf(message).length() + capacity;
            Log.w("HttpUrlPinger", new StringBuilder(totalCapacity).append("Error while parsing ping URL: ").append(url).append(". ").append(message).toString(), e);
         } catch (IOException | RuntimeException e) {
            String message = e.getMessage();
            // 27 is the 25-character prefix plus the ". " separator.
            int capacity = String.valueOf(url).length() + 27;
            int totalCapacity = String.valueOf(message).length() + capacity;
            Log.w("HttpUrlPinger", new StringBuilder(totalCapacity).append("Error while pinging URL: ").append(url).append(". ").append(message).toString(), e);
         }
         return;
      }
      case 2:
         // The string payload is passed straight through, so the send runs on this thread instead
         // of the caller's.
         new PingSender(null).send((String)payload);
         return;
      default: {
         int requestCode = MainActivity.REQUEST_CODE;
         MainActivity activity = (MainActivity)payload;
         // seeds the example data on first start
         if (activity.dao.getSituaciones().size() == 0 && activity.dao.getAzares().size() == 0) {
            activity.dao.insertAzar(activity.context.getString(2131755316));
            activity.dao.insertAzar(activity.context.getString(2131755077));
            activity.dao.insertSituacion(activity.context.getString(2131755076));
            activity.dao.insertSituacion(activity.context.getString(2131755083));
            // The lists are read back after inserting so the ids the dao assigned can be used.
            // Which name ends up at index 0 or 1 depends on the order the dao returns.
            Vector azares = activity.dao.getAzares();
            Vector situaciones = activity.dao.getSituaciones();
            // Four options go to the azar at index 1 and three to the one at index 0.
            activity.dao.insertAOpcion(activity.context.getString(2131755287), ((AzarEntity)azares.get(1)).id);
            activity.dao.insertAOpcion(activity.context.getString(2131755108), ((AzarEntity)azares.get(1)).id);
            activity.dao.insertAOpcion(activity.context.getString(2131755063), ((AzarEntity)azares.get(1)).id);
            activity.dao.insertAOpcion(activity.context.getString(2131755078), ((AzarEntity)azares.get(1)).id);
            activity.dao.insertAOpcion(activity.context.getString(2131755120), ((AzarEntity)azares.get(0)).id);
            activity.dao.insertAOpcion(activity.context.getString(2131755288), ((AzarEntity)azares.get(0)).id);
            activity.dao.insertAOpcion(activity.context.getString(2131755056), ((AzarEntity)azares.get(0)).id);
            // The first situacion gets four options and three interests weighted 40, 30 and 30,
            // which add to 100.
            activity.dao.insertSOpcion(activity.context.getString(2131755052), ((Draft)situaciones.get(0)).id);
            activity.dao.insertSOpcion(activity.context.getString(2131755107), ((Draft)situaciones.get(0)).id);
            activity.dao.insertSOpcion(activity.context.getString(2131755047), ((Draft)situaciones.get(0)).id);
            activity.dao.insertSOpcion(activity.context.getString(2131755051), ((Draft)situaciones.get(0)).id);
            activity.dao.insertInteres(((Draft)situaciones.get(0)).id, activity.context.getString(2131755147), "40");
            activity.dao.insertInteres(((Draft)situaciones.get(0)).id, activity.context.getString(2131755110), "30");
            activity.dao.insertInteres(((Draft)situaciones.get(0)).id, activity.context.getString(2131755311), "30");
            // Options and interests are read back only after both are inserted, because each
            // rating needs an option id and an interest id.
            Vector options = activity.dao.getSOpciones(((Draft)situaciones.get(0)).id);
            Vector interests = activity.dao.getIntereses(((Draft)situaciones.get(0)).id);
            // Twelve ratings follow, one for every pair of the four options and three interests,
            // so a table built for this situacion needs no "0.0" fillers.
            activity.dao.insertCalificacion(((ListRecord)options.get(0)).id, ((AmountEntry)interests.get(0)).id, "10");
            activity.dao.insertCalificacion(((ListRecord)options.get(0)).id, ((AmountEntry)interests.get(1)).id, "10");
            activity.dao.insertCalificacion(((ListRecord)options.get(0)).id, ((AmountEntry)interests.get(2)).id, "10");
            activity.dao.insertCalificacion(((ListRecord)options.get(1)).id, ((AmountEntry)interests.get(0)).id, "7");
            activity.dao.insertCalificacion(((ListRecord)options.get(1)).id, ((AmountEntry)interests.get(1)).id, "10");
            activity.dao.insertCalificacion(((ListRecord)options.get(1)).id, ((AmountEntry)interests.get(2)).id, "10");
            activity.dao.insertCalificacion(((ListRecord)options.get(2)).id, ((AmountEntry)interests.get(0)).id, "8");
            activity.dao.insertCalificacion(((ListRecord)options.get(2)).id, ((AmountEntry)interests.get(1)).id, "8");
            activity.dao.insertCalificacion(((ListRecord)options.get(2)).id, ((AmountEntry)interests.get(2)).id, "8");
            activity.dao.insertCalificacion(((ListRecord)options.get(3)).id, ((AmountEntry)interests.get(0)).id, "9");
            activity.dao.insertCalificacion(((ListRecord)options.get(3)).id, ((AmountEntry)interests.get(1)).id, "10");
            activity.dao.insertCalificacion(((ListRecord)options.get(3)).id, ((AmountEntry)interests.get(2)).id, "7");
            // The second situacion gets three options and interests weighted 20, 45 and 35, again
            // adding to 100, then nine ratings, one for every pair.
            activity.dao.insertSOpcion(activity.context.getString(2131755111), ((Draft)situaciones.get(1)).id);
            activity.dao.insertSOpcion(activity.context.getString(2131755324), ((Draft)situaciones.get(1)).id);
            activity.dao.insertSOpcion(activity.context.getString(2131755199), ((Draft)situaciones.get(1)).id);
            activity.dao.insertInteres(((Draft)situaciones.get(1)).id, activity.context.getString(2131755290), "20");
            activity.dao.insertInteres(((Draft)situaciones.get(1)).id, activity.context.getString(2131755293), "45");
            activity.dao.insertInteres(((Draft)situaciones.get(1)).id, activity.context.getString(2131755317), "35");
            Vector secondOptions = activity.dao.getSOpciones(((Draft)situaciones.get(1)).id);
            Vector secondInterests = activity.dao.getIntereses(((Draft)situaciones.get(1)).id);
            activity.dao.insertCalificacion(((ListRecord)secondOptions.get(0)).id, ((AmountEntry)secondInterests.get(0)).id, "7");
            activity.dao.insertCalificacion(((ListRecord)secondOptions.get(0)).id, ((AmountEntry)secondInterests.get(1)).id, "10");
            activity.dao.insertCalificacion(((ListRecord)secondOptions.get(0)).id, ((AmountEntry)secondInterests.get(2)).id, "8");
            activity.dao.insertCalificacion(((ListRecord)secondOptions.get(1)).id, ((AmountEntry)secondInterests.get(0)).id, "10");
            activity.dao.insertCalificacion(((ListRecord)secondOptions.get(1)).id, ((AmountEntry)secondInterests.get(1)).id, "7");
            activity.dao.insertCalificacion(((ListRecord)secondOptions.get(1)).id, ((AmountEntry)secondInterests.get(2)).id, "10");
            activity.dao.insertCalificacion(((ListRecord)secondOptions.get(2)).id, ((AmountEntry)secondInterests.get(0)).id, "8");
            activity.dao.insertCalificacion(((ListRecord)secondOptions.get(2)).id, ((AmountEntry)secondInterests.get(1)).id, "8");
            activity.dao.insertCalificacion(((ListRecord)secondOptions.get(2)).id, ((AmountEntry)secondInterests.get(2)).id, "8");
         }
         return;
      }
      }
   }
}
