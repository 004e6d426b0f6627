/*
 * Checks the ViewPager2 inside a started MainActivity. touch() feeds synthetic MotionEvents
 * through dispatchTouchEvent, and offers() reads the accessibility actions a view reports. The
 * saved-state test round-trips the pager's state through a Parcel and PagerSavedState.CREATOR.
 */
package app.pager;

import static org.junit.Assert.*;

import android.os.Parcel;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

import androidx.viewpager2.widget.ViewPager2;

import app.testing.AppDriver;

import com.jclr.elificador.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pager parts inside MainActivity's ViewPager2: paging, its accessibility and saved state. */
@RunWith(RobolectricTestRunner.class)
public class PagerTest {

	private static void touch(View view, int action, float x) {
		long now = SystemClock.uptimeMillis();
		// Every event sits at the vertical middle, so only x changes between the steps of a drag.
		// The down time and event time are the same instant.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0));
	}

	private static boolean offers(View view, AccessibilityAction action) {
		return view.createAccessibilityNodeInfo().getActionList().contains(action);
	}

	/**
	 * The drag runs right to left, from 90% to 20% of the width, which moves to page 1. The first
	 * page offers only ACTION_PAGE_RIGHT and the second only ACTION_PAGE_LEFT. Each page reports
	 * itself as a column in a single row, so page 1 is column 1, row 0.
	 */
	@Test
	public void swipeSelectsThePageAndAccessibilityFollows() throws Exception {
		ViewPager2 pager = AppDriver.start().findViewById(R.id.pager);
		assertTrue(offers(pager, AccessibilityAction.ACTION_PAGE_RIGHT));
		assertFalse(offers(pager, AccessibilityAction.ACTION_PAGE_LEFT));
		int width = pager.getWidth();
		touch(pager, MotionEvent.ACTION_DOWN, width * 0.9f);
		touch(pager, MotionEvent.ACTION_MOVE, width * 0.8f);
		touch(pager, MotionEvent.ACTION_MOVE, width * 0.2f);
		touch(pager, MotionEvent.ACTION_UP, width * 0.2f);
		assertEquals(1, pager.getCurrentItem());
		assertTrue(offers(pager, AccessibilityAction.ACTION_PAGE_LEFT));
		assertFalse(offers(pager, AccessibilityAction.ACTION_PAGE_RIGHT));
		View page = pager.q.getChildAt(1);
		AccessibilityNodeInfo.CollectionItemInfo item = page.createAccessibilityNodeInfo().getCollectionItemInfo();
		assertEquals(1, item.getColumnIndex());
		assertEquals(0, item.getRowIndex());

		assertTrue(pager.performAccessibilityAction(AccessibilityAction.ACTION_PAGE_LEFT.getId(), null));
		assertEquals(0, pager.getCurrentItem());
	}

	@Test
	public void savedPageSurvivesAParcelAndIsRestored() throws Exception {
		ViewPager2 pager = AppDriver.start().findViewById(R.id.pager);
		pager.setCurrentItem(1);
		SparseArray<android.os.Parcelable> states = new SparseArray<>();
		pager.saveHierarchyState(states);
		Parcel parcel = Parcel.obtain();
		// Writing out and reading back only the pager's entry checks that currentItem survives
		// parceling.
		states.get(R.id.pager).writeToParcel(parcel, 0);
		// The parcel must be rewound so that createFromParcel reads from the start.
		parcel.setDataPosition(0);
		PagerSavedState saved = PagerSavedState.CREATOR.createFromParcel(parcel);
		assertEquals(1, saved.currentItem);
		// Moving to page 0 first means only the restore can bring page 1 back.
		pager.setCurrentItem(0);
		states.put(R.id.pager, saved);
		pager.restoreHierarchyState(states);
		assertEquals(1, pager.getCurrentItem());
	}
}
