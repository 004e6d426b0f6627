// Stand-in for an ads SDK class: the holder of the ValueStore that SetTextTask mode 1 writes to.
package com.google.android.gms.internal.ads;

import app.store.ValueStore;

public final class En {
	public final ValueStore j = new ValueStore();
}
