/*
 * Handles every click on the detail screen, with the branch chosen by the action number given when
 * DetailFragment wires its views. Most branches first collapse the action menu, then build an
 * AlertDialog from a layout and attach further listeners that carry that dialog along. The results
 * branch instead checks the amounts and ranks the options itself. Branch 1 is the only one that
 * sets menuOpen directly, and it opens the menu with the reverse of the animation in hideFabMenu.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.PopBackStackState;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.result.ResultRow;
import app.table.RankAdapter;
import com.jclr.elificador.R;
import entities.AmountEntry;
import entities.ListRecord;

import java.math.BigDecimal;
import java.util.Vector;

public final class FragmentClickListener implements View.OnClickListener {
    public final int actionType;
    public final DetailFragment fragment;

    public FragmentClickListener(DetailFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                FragmentManager fragmentManager = fragment.fragmentManager;
                // Pops the top back-stack entry through the fragment manager stored in
                // onCreateView, which returns to the previous screen.
                fragmentManager.y(new PopBackStackState(fragmentManager, -1, 0), false);
                break;

            case 1:
                DetailFragment df1 = fragment;
                if (df1.menuOpen) {
                    df1.hideFabMenu();
                } else {
                    // Opening mirrors hideFabMenu: alpha goes back to 1 and translationY back to 0
                    // over the same 300 ms, and the close icon replaces the menu icon.
                    df1.menuOpen = true;
                    df1.mainFab.setImageResource(R.drawable.ic_close);
                    df1.upperActions.animate()
                                      .alpha(1.0F)
                                      .translationY(0.0F)
                                      .setInterpolator(df1.interpolator)
                                      .setDuration(300L)
                                      .start();
                    df1.lowerActions.animate()
                                      .alpha(1.0F)
                                      .translationY(0.0F)
                                      .setInterpolator(df1.interpolator)
                                      .setDuration(300L)
                                      .start();
                }
                break;

            case 2: {

                DetailFragment df2 = fragment;
                df2.hideFabMenu();
                AlertDialog.Builder ab = new AlertDialog.Builder(df2.context);
                View ad = LayoutInflater.from(df2.context).inflate(R.layout.dialog_add_candidato, null);
                ab.setView(ad);

                EditText input = (EditText) ad.findViewById(R.id.edit_text);
                TextView user = (TextView) ad.findViewById(R.id.btn_agregar);
                TextView cancel = (TextView) ad.findViewById(R.id.btn_cancelar);

                AlertDialog dialog = ab.create();
                // The add button goes through ValidateClickListener type 0, which is given both
                // the input field and the dialog.
                user.setOnClickListener(
                        new ValidateClickListener(
                                df2, input, dialog,0
                        )
                );
                cancel.setOnClickListener(
                        new DismissClickListener(dialog, 2)
                );
                dialog.show();
                break;
            }

            case 3:

                DetailFragment df3 = fragment;
                df3.hideFabMenu();
                // Editing needs at least one option header. With none, only the notice toast
                // appears and no dialog is built.
                if (df3.listAdapter.headers.size() > 0) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(df3.context);
                    View dialogView = LayoutInflater.from(df3.context)
                            .inflate(R.layout.dialog_editar_votacion, null);
                    dialogBuilder.setView(dialogView);

                    EditText edit_1 = (EditText) dialogView.findViewById(R.id.edit_title);
                    EditText edit_2 = (EditText) dialogView.findViewById(R.id.edit_desc);
                    TextView Btn_guardar = (TextView) dialogView.findViewById(R.id.btn_guardar);
                    TextView Btn_cancelar = (TextView) dialogView.findViewById(R.id.btn_cancelar_edicion);

                    AlertDialog dialog = dialogBuilder.create();;

                    // Both fields and the dialog are passed to SaveClickListener.
                    Btn_guardar.setOnClickListener(new SaveClickListener(df3, edit_1, edit_2, dialog));
                    Btn_cancelar.setOnClickListener(new DismissClickListener(dialog, 0
                    ));

                    dialog.show();
                } else {
                    Toast.makeText(df3.context, fragment.requireContext().getResources().getString(R.string.notice58), Toast.LENGTH_LONG).show();
                }
                break;

            case 4:

                DetailFragment df4 = fragment;
                // Each peso is parsed as a BigDecimal, so a non-numeric value throws
                // NumberFormatException here, before the emptiness checks below run.
                BigDecimal totalPtj = new BigDecimal(0);
                for (AmountEntry amount : (Vector<AmountEntry>) df4.listAdapter.data) {
                    totalPtj = totalPtj.add(new BigDecimal(amount.peso));
                }
                // The checks run in order: no options, then no amounts, then a total other than
                // 100. The results dialog is built only when all three pass.
                if (df4.listAdapter.headers.size() <= 0) {
                    Toast.makeText(df4.context, R.string.sin_participantes, Toast.LENGTH_LONG).show();
                } else if (df4.listAdapter.data.size() <= 0) {
                    Toast.makeText(df4.context, R.string.sin_resultados, Toast.LENGTH_LONG).show();
                } else if (totalPtj.compareTo(new BigDecimal(100)) == 0) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(df4.context);
                    View showList = LayoutInflater.from(df4.context).inflate(R.layout.dialog_ver_resultados, null);
                    dialog.setView(showList);
                    AlertDialog dialogShow = dialog.create();
                    TextView tView = (TextView) showList.findViewById(R.id.txt_titulo_resultados);
                    RecyclerView rView = (RecyclerView) showList.findViewById(R.id.lista_resultados);
                    TextView cancel = (TextView) showList.findViewById(R.id.btn_ok_resultados);
                    LinearLayoutManager llManagerShow = new LinearLayoutManager(1);
                    // One ResultRow is made per option header, each from that record, all the
                    // amounts and the database helper.
                    ResultRow[] resultData = new ResultRow[df4.listAdapter.headers.size()];
                    for (int x = 0; x < df4.listAdapter.headers.size(); x++) {
                        resultData[x] = new ResultRow((ListRecord) df4.listAdapter.headers.get(x), df4.listAdapter.data, df4.database);
                    }
                    boolean unSorted = false;
                    // Bubble sort by descending score. Passes repeat until one makes no swap, and
                    // only a strictly larger score causes a swap, so ties keep their header order.
                    // Scores 3, 7, 5 become 7, 3, 5 and then 7, 5, 3 in the first pass, and a
                    // second pass with no swap ends the loop.
                    while (!unSorted) {
                        unSorted = true;
                        for (int y = 0; y < resultData.length - 1; y++) {
                            if (((BigDecimal) resultData[y + 1].score).compareTo((BigDecimal) resultData[y].score) > 0) {
                                ResultRow temp = resultData[y];
                                resultData[y] = resultData[y + 1];
                                resultData[y + 1] = temp;
                                unSorted = false;
                            }
                        }
                    }
                    RankAdapter resultsAdapter = new RankAdapter();
                    resultsAdapter.rows = resultData;
                    // After sorting, index 0 holds the highest score and its record name becomes
                    // the dialog title. The array is non-empty because headers was checked above.
                    tView.setText(((ListRecord) resultData[0].record).nombre);
                    rView.setLayoutManager(llManagerShow);
                    rView.setAdapter(resultsAdapter);
                    cancel.setOnClickListener(new DismissClickListener(dialogShow, 5));
                    dialogShow.show();
                } else {
                    Toast.makeText(df4.context, R.string.notice43, Toast.LENGTH_LONG).show();
                }

                break;

            case 5:

                DetailFragment df5 = fragment;
                df5.hideFabMenu();
                // In the share dialog, the first option goes to MenuClickListener type 0 with this
                // fragment, and the second only uses DismissClickListener type 1.
                AlertDialog.Builder ownerDialog = new AlertDialog.Builder(df5.context);
                View shareDialogView = LayoutInflater.from(df5.context)
                        .inflate(R.layout.dialog_opciones_compartir, null);
                ownerDialog.setView(shareDialogView);

                TextView share_option_1 = (TextView) shareDialogView.findViewById(R.id.share_opt_1);
                TextView share_option_2 = (TextView) shareDialogView.findViewById(R.id.share_opt_2);

                AlertDialog dialog = ownerDialog.create();

                share_option_1.setOnClickListener(  new MenuClickListener(df5, 0, dialog));
                share_option_2.setOnClickListener(new DismissClickListener(dialog, 1));

                dialog.show();
                break;

            // Any action number other than 0 to 5, including the 6 that DetailFragment passes,
            // opens the title editor.
            default:

                DetailFragment df6 = fragment;
                df6.hideFabMenu();
                AlertDialog.Builder ab2 = new AlertDialog.Builder(df6.context);
                View ad2 = LayoutInflater.from(df6.context).inflate(R.layout.activity_titulo_eleccion, null);
                ab2.setView(ad2);

                EditText input1 = (EditText) ad2.findViewById(R.id.input_titulo_votacion);
                TextView confirm1 = (TextView) ad2.findViewById(R.id.btn_confirmar);
                TextView cancel1 = (TextView) ad2.findViewById(R.id.btn_cancelar_titulo);

                // The field starts out holding currentItem's name, and confirming goes through
                // ValidateClickListener type 1.
                input1.setText(df6.currentItem.nombre);

                AlertDialog dialog_title = ab2.create();
                confirm1.setOnClickListener(  new ValidateClickListener(df6, input1, dialog_title,1));
                cancel1.setOnClickListener(  new DismissClickListener(dialog_title, 6));
                dialog_title.show();
                break;

        }
    }
}
