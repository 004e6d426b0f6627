// Stand-in for androidx's FragmentManager: shows fragments in their containers, replaces the
// activity's content for a transaction and brings the previous screen back on a pop.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {

	/** Back stack listeners, run after each replace or pop. */
	public final ArrayList<Runnable> n = new ArrayList<>();

	final FragmentActivity activity;
	final Handler main = new Handler(Looper.getMainLooper());
	/** Fragments of the screen now shown. */
	private final ArrayList<Fragment> added = new ArrayList<>();
	private final ArrayList<Screen> stack = new ArrayList<>();

	/** A screen left for another: its content views and its fragments. */
	private static final class Screen {
		final View[] views;
		final ArrayList<Fragment> fragments;

		Screen(View[] views, ArrayList<Fragment> fragments) {
			this.views = views;
			this.fragments = fragments;
		}
	}

	FragmentManager(FragmentActivity activity) {
		this.activity = activity;
	}

	/** Runs a pop, like androidx, on the main thread after the current work. */
	public void y(PopBackStackState pop, boolean allowStateLoss) {
		// allowStateLoss is ignored, where androidx throws when it is false and the state is
		// already saved.
		this.main.post(pop);
	}

	/**
	 * Puts fragment's view in container: a fragment new to this manager is hosted and created (s)
	 * first; its view is made again by onCreateView() each time.
	 */
	public void show(Fragment fragment, ViewGroup container) {
		if (fragment.mHost == null) {
			fragment.mHost = this.activity;
			fragment.onCreate(null);
		}
		if (!this.added.contains(fragment)) {
			this.added.add(fragment);
		}
		fragment.container = container;
		// Clears every child of the container, where androidx adds the fragment's view beside what
		// the container already holds.
		container.removeAllViews();
		fragment.view = fragment.onCreateView(LayoutInflater.from(this.activity), container);
		if (fragment.view != null) {
			container.addView(fragment.view);
		}
	}

	/** Replaces the activity's content with a new fragment, keeping the screen left when asked. */
	void replace(BackStackRecord record) {
		Fragment fragment;
		try {
			fragment = record.fragmentClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Unable to instantiate " + record.fragmentClass, e);
		}
		fragment.m = record.args;
		ViewGroup content = this.activity.findViewById(android.R.id.content);
		if (record.addToBackStack) {
			View[] views = new View[content.getChildCount()];
			for (int i = 0; i < views.length; i++) {
				views[i] = content.getChildAt(i);
			}
			this.stack.add(new Screen(views, new ArrayList<>(this.added)));
		}
		// Without addToBackStack the old fragments are dropped with no onDestroy(), where androidx
		// destroys a replaced fragment that is not kept on the back stack.
		this.added.clear();
		show(fragment, content);
		changed();
	}

	/**
	 * Brings the previous screen back, its fragments making their views again, and destroys the
	 * fragments of the screen left; false when none.
	 */
	boolean pop() {
		if (this.stack.isEmpty()) {
			return false;
		}
		Screen screen = this.stack.remove(this.stack.size() - 1);
		ViewGroup content = this.activity.findViewById(android.R.id.content);
		content.removeAllViews();
		for (View view : screen.views) {
			content.addView(view);
		}
		destroy(this.added);
		for (Fragment fragment : screen.fragments) {
			show(fragment, fragment.container);
		}
		changed();
		return true;
	}

	/** Destroys every fragment left: the shown ones and those of the screens on the back stack. */
	void destroyAll() {
		destroy(this.added);
		for (Screen screen : this.stack) {
			destroy(screen.fragments);
		}
		this.stack.clear();
	}

	/** Ends each fragment's life (onDestroy) and forgets them. */
	private static void destroy(ArrayList<Fragment> fragments) {
		for (Fragment fragment : fragments) {
			fragment.onDestroy();
		}
		fragments.clear();
	}

	private void changed() {
		for (Runnable listener : new ArrayList<>(this.n)) {
			listener.run();
		}
	}
}
