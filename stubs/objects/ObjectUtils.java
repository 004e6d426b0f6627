// Stand-in for androidx.core's ObjectsCompat null check.
package objects;

public final class ObjectUtils {
	private ObjectUtils() {
	}

	/** Returns value, or throws NullPointerException when it is null. */
	public static Object check(Object value) {
		if (value == null) {
			throw new NullPointerException();
		}
		return value;
	}
}
