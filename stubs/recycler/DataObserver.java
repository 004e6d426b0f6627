// Stand-in for RecyclerView.AdapterDataObserver: every change ends in onChanged() unless overridden.
package recycler;

public abstract class DataObserver {

	public void onChanged() {
	}

	/**
	 * RecyclerView's own observer leaves these hooks empty.
	 */
	public void onItemChanged(int position) {
		onChanged();
	}

	public void onItemRangeInserted(int positionStart, int itemCount) {
		onChanged();
	}

	public void onItemRangeRemoved(int positionStart, int itemCount) {
		onChanged();
	}
}
