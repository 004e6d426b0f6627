// Stand-in for androidx's CollectionItemInfoCompat: where an item sits in a list or grid.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionItem {

	final AccessibilityNodeInfo.CollectionItemInfo info;

	private CollectionItem(AccessibilityNodeInfo.CollectionItemInfo info) {
		this.info = info;
	}

	public static CollectionItem create(boolean heading, int row, int rowSpan, int column, int columnSpan) {
		return new CollectionItem(AccessibilityNodeInfo.CollectionItemInfo.obtain(row, rowSpan, column, columnSpan, heading));
	}
}
