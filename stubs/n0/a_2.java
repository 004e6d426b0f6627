// Stand-in for Room's TableInfo.Column.
package n0;

import java.util.Locale;
import java.util.Objects;

public final class a_2 {

	public final int primaryKeyPosition;
	public final int createdFrom;
	public final String name;
	public final String type;
	public final String defaultValue;
	public final boolean notNull;

	public a_2(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
		this.primaryKeyPosition = primaryKeyPosition;
		this.createdFrom = createdFrom;
		this.name = name;
		this.type = type == null ? null : type.toUpperCase(Locale.US);
		this.defaultValue = defaultValue;
		this.notNull = notNull;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof a_2)) {
			return false;
		}
		a_2 other = (a_2) o;
		// Compares the type text and default value exactly; Room compares type affinity and checks
		// default values only as createdFrom allows.
		return name.equals(other.name) && primaryKeyPosition == other.primaryKeyPosition && notNull == other.notNull
				&& Objects.equals(type, other.type) && Objects.equals(defaultValue, other.defaultValue);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public String toString() {
		return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull + ", primaryKeyPosition="
				+ primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
	}
}
