// Stand-in for the ads SDK's value store: serializable values kept by int key.
package app.store;

import java.io.Serializable;
import java.util.HashMap;

public final class ValueStore {
	public final HashMap<Integer, Serializable> values = new HashMap<>();

	public synchronized void put(int key, Serializable value) {
		this.values.put(key, value);
	}
}
