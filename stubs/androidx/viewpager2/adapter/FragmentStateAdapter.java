// Stand-in for androidx's FragmentStateAdapter: each page of a ViewPager2 holds one fragment,
// made once by createFragment and hosted by the activity's FragmentManager.
package androidx.viewpager2.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter {

	private final FragmentActivity activity;
	private final SparseArray<Fragment> fragments = new SparseArray<>();

	public FragmentStateAdapter(FragmentActivity activity) {
		this.activity = activity;
	}

	public abstract Fragment createFragment(int position);

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group) {
		FrameLayout page = new FrameLayout(group.getContext());
		page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return new RecyclerView.ViewHolder(page);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Fragment fragment = this.fragments.get(position);
		if (fragment == null) {
			fragment = createFragment(position);
			// Kept by position and never removed; androidx keys fragments by item id and removes
			// those far off screen, saving their state.
			this.fragments.put(position, fragment);
		}
		this.activity.j().show(fragment, (ViewGroup) holder.itemView);
	}
}
