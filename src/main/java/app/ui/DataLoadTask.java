/*
 * Runs one of four list steps for a ListFragment, chosen by stepType, and chains the steps by
 * posting new DataLoadTask instances to the fragment's RecyclerView. Step 0 reads all Draft rows,
 * builds an ItemAdapter and posts step 3, which falls into the default branch and attaches that
 * adapter. Step 1 writes a new Draft with its list records and amounts, then posts step 2, which
 * closes three dialogs and opens DetailFragment for the newest Draft.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.BackStackRecord;

import app.table.ItemAdapter;
import entities.AmountEntry;
import entities.Draft;
import entities.ListRecord;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Vector;

public final class DataLoadTask implements Runnable {
    public final int stepType;
    public final ListFragment host;

    public DataLoadTask(ListFragment host, int stepType) {
        this.stepType = stepType;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (stepType) {
            case 0:
                // 加载列表数据并创建适配器
                ListFragment lf = host;
                Vector<Draft> items = lf.repository.getSituaciones();
                ContentCommitter committer = new ContentCommitter(lf);
                lf.itemAdapter = new ItemAdapter(items, committer, 3);
                // setAdapter is left to a posted step so that the RecyclerView is touched on its
                // UI thread, because View.post runs the task there.
                lf.recyclerView.post(new DataLoadTask(lf, 3));
                break;

            case 1:
                // 保存新建投票及其列表记录与数值
                ListFragment l2 = host;

                l2.repository.insertSituacion(l2.selectedItem.nombre);
                // The list is reloaded and its last element is taken as the Draft just inserted,
                // and every insert below keys its rows to that id, so this relies on the new row
                // sorting last.
                l2.items = l2.repository.getSituaciones();

                for (int i = 0; i < l2.secondAdapter.items.size(); i++) {
                    l2.repository.insertSOpcion(
                            ((ListRecord) l2.secondAdapter.items.get(i)).nombre,
                            ((Draft) l2.items.get(l2.items.size() - 1)).id
                    );
                }
                // Each peso is rounded to a whole number, written back into the adapter item and
                // then stored. HALF_EVEN sends ties to the even neighbour, so "12.5" becomes "12"
                // and "13.5" becomes "14", and a non-numeric peso makes the BigDecimal constructor
                // throw.
                for (int i = 0; i < l2.fourthAdapter.items.size(); i++) {
                    ((AmountEntry) l2.fourthAdapter.items.get(i)).peso =
                            (new BigDecimal(((AmountEntry) l2.fourthAdapter.items.get(i)).peso))
                                    .divide(new BigDecimal(1), 0, RoundingMode.HALF_EVEN)
                                    .toString();
                    l2.repository.insertInteres(
                            ((Draft) l2.items.get(l2.items.size() - 1)).id,
                            ((AmountEntry) l2.fourthAdapter.items.get(i)).nombre,
                            ((AmountEntry) l2.fourthAdapter.items.get(i)).peso
                    );
                }
                l2.recyclerView.post(new DataLoadTask(l2, 2));
                break;

            case 2:
                // 投票创建完成后：关闭所有对话框并跳转至 DetailFragment
                ListFragment alv = host;

                alv.firstDialog.cancel();
                alv.secondDialog.cancel();

                Bundle args = new Bundle();
                // ID and NEW are the keys DetailFragment.onCreate reads, and NEW set to true makes
                // that screen show its title dialog when it is created.
                args.putLong("ID", ((Draft) alv.items.get(alv.items.size() - 1)).id);
                args.putBoolean("NEW", true);

                FragmentManager fm = alv.mHost.j();
                BackStackRecord frag = new BackStackRecord(fm);

                frag.j(args, DetailFragment.class);
                frag.c("MainFragment");
                frag.r = true;
                frag.e();

                alv.thirdDialog.cancel();
                break;

            default:
                // 加载 adapter 并设置 RecyclerView 列表
                ListFragment view = host;
                view.recyclerView.setAdapter(view.itemAdapter);
                break;
        }
    }
}
