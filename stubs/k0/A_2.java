// Stand-in for RecyclerView.Adapter: item count a(), holder creation f(), binding e(), and the observers of its data.
package k0;

import android.database.Observable;
import android.view.ViewGroup;

import recycler.DataObserver;

public abstract class A_2 {

	/** Tells the registered observers (lists, pagers) how the data changed. */
	public final Observers a = new Observers();

	public abstract int a();

	public abstract void e(Y_2 holder, int position);

	public abstract Y_2 f(ViewGroup group);

	/** Binds holder to position, so its b() gives that position. */
	public final void bind(Y_2 holder, int position) {
		holder.position = position;
		e(holder, position);
	}

	/** The list now holds count items: observers redraw it. */
	public final void setCount(int count) {
		this.a.notifyItemRangeChanged(0, count);
	}

	public static final class Observers extends Observable<DataObserver> {

		/** count items were inserted at start. */
		public void c(int start, int count) {
			synchronized (this.mObservers) {
				for (int i = this.mObservers.size() - 1; i >= 0; i--) {
					this.mObservers.get(i).onItemRangeInserted(start, count);
				}
			}
		}

		/** The item at position changed. */
		public void b(int position) {
			synchronized (this.mObservers) {
				for (int i = this.mObservers.size() - 1; i >= 0; i--) {
					this.mObservers.get(i).onItemChanged(position);
				}
			}
		}

		public void notifyItemRangeChanged(int start, int count) {
			synchronized (this.mObservers) {
				for (int i = this.mObservers.size() - 1; i >= 0; i--) {
					this.mObservers.get(i).onChanged();
				}
			}
		}

		public void notifyItemRangeRemoved(int start, int count) {
			synchronized (this.mObservers) {
				for (int i = this.mObservers.size() - 1; i >= 0; i--) {
					this.mObservers.get(i).onItemRangeRemoved(start, count);
				}
			}
		}
	}
}
