// Stand-in for androidx's AccessibilityNodeInfoCompat: wraps the framework node info.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public final class NodeInfo {

	public final AccessibilityNodeInfo info;

	public NodeInfo(AccessibilityNodeInfo info) {
		this.info = info;
	}

	public void setCollectionItem(CollectionItem item) {
		// A null item throws here, unlike androidx, which clears the info.
		this.info.setCollectionItemInfo(item.info);
	}
}
