// Stand-in for material's CarouselLayoutManager: only the posted refresh TaskRunner case 2 runs.
package com.google.android.material.carousel;

import android.view.View;

public class CarouselLayoutManager {
	/** The carousel's list, once attached. */
	public View host;

	/** Lays the carousel out again after its items or size changed. */
	public void o0() {
		if (this.host != null) {
			this.host.requestLayout();
		}
	}
}
