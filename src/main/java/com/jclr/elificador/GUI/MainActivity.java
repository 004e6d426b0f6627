/*
 * Entry activity: it builds a ChoiceDao, runs RowBuilderThread and waits for it to finish, then
 * fills the pager with two pages.
 */
package com.jclr.elificador.GUI;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.jclr.elificador.R;

import app.dao.ChoiceDao;
import app.table.RowBuilderThread;
import app.ui.ListFragment;
import app.ui2.SearchFragment;

/**
 * Launcher screen: a pager with the situaciones list (page 0) and the azares search (page 1).
 */
public class MainActivity extends FragmentActivity {
	public static int REQUEST_CODE;
	public ChoiceDao dao;
	public Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		dao = new ChoiceDao(context);
		setContentView(R.layout.activity_main);
		// The example data is seeded off the main thread, and the pages load only after it ends.
		Thread seeder = new RowBuilderThread(this, 3);
		seeder.start();
		try {
			// join blocks onCreate, and with it the main thread, until seeding ends; if the wait
			// is interrupted, the pages are set up anyway.
			seeder.join();
		} catch (InterruptedException e) {}
		ViewPager2 pager = findViewById(R.id.pager);
		pager.setAdapter(new FragmentStateAdapter(this) {
			@Override
			public int getItemCount() {
				return 2;
			}

			@Override
			public Fragment createFragment(int position) {
				// FragmentStateAdapter calls this whenever a page needs a fragment, so each call
				// returns a fresh instance; any position other than 0 gets SearchFragment.
				return position == 0 ? new ListFragment() : new SearchFragment();
			}
		});
	}
}
