// Stand-in for Room's TableInfo: a table's columns, foreign keys and indices, as declared or as read
// from the database.
package n0;

import androidx.sqlite.db.SupportSQLiteDatabase;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.TreeMap;

public final class e_2 {

	public final String name;
	public final HashMap<String, a_2> columns;
	public final HashSet<b_2> foreignKeys;
	public final HashSet<d_2> indices;

	public e_2(String name, HashMap<String, a_2> columns, HashSet<b_2> foreignKeys, HashSet<d_2> indices) {
		this.name = name;
		this.columns = columns;
		this.foreignKeys = foreignKeys;
		this.indices = indices;
	}

	/** Reads the table as it stands in the database. */
	public static e_2 a(SupportSQLiteDatabase db, String table) {
		HashMap<String, a_2> columns = new HashMap<>();
		Cursor cursor = db.query("SELECT name, type, \"notnull\", dflt_value, pk FROM pragma_table_info(?)", new Object[] {table}, null);
		try {
			while (cursor.moveToNext()) {
				String column = cursor.getString(0);
				columns.put(column, new a_2(cursor.getInt(4), 1, column, cursor.getString(1),
						cursor.isNull(3) ? null : cursor.getString(3), cursor.getInt(2) != 0));
			}
		} finally {
			cursor.close();
		}
		// Rows of one foreign key share its id and come in the order of seq.
		TreeMap<Integer, List<String[]>> keys = new TreeMap<>();
		cursor = db.query("SELECT id, \"table\", \"from\", \"to\", on_update, on_delete FROM pragma_foreign_key_list(?) ORDER BY id, seq",
				new Object[] {table}, null);
		try {
			while (cursor.moveToNext()) {
				keys.computeIfAbsent(cursor.getInt(0), id -> new ArrayList<>()).add(new String[] {
						cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5)});
			}
		} finally {
			cursor.close();
		}
		HashSet<b_2> foreignKeys = new HashSet<>();
		for (List<String[]> rows : keys.values()) {
			List<String> from = new ArrayList<>();
			List<String> to = new ArrayList<>();
			for (String[] row : rows) {
				from.add(row[1]);
				to.add(row[2]);
			}
			String[] first = rows.get(0);
			foreignKeys.add(new b_2(first[0], first[4], first[3], from, to));
		}
		// Only indices made by CREATE INDEX; SQLite's own for keys and unique columns are left out.
		List<String> indexNames = new ArrayList<>();
		cursor = db.query("SELECT name FROM pragma_index_list(?) WHERE origin = 'c'", new Object[] {table}, null);
		try {
			while (cursor.moveToNext()) {
				indexNames.add(cursor.getString(0));
			}
		} finally {
			cursor.close();
		}
		HashSet<d_2> indices = new HashSet<>();
		for (String index : indexNames) {
			List<String> indexColumns = new ArrayList<>();
			cursor = db.query("SELECT name FROM pragma_index_info(?) ORDER BY seqno", new Object[] {index}, null);
			try {
				while (cursor.moveToNext()) {
					indexColumns.add(cursor.getString(0));
				}
			} finally {
				cursor.close();
			}
			indices.add(new d_2(index, indexColumns));
		}
		return new e_2(table, columns, foreignKeys, indices);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof e_2)) {
			return false;
		}
		e_2 other = (e_2) o;
		return name.equals(other.name) && columns.equals(other.columns) && foreignKeys.equals(other.foreignKeys)
				&& indices.equals(other.indices);
	}

	@Override
	public int hashCode() {
		// Hashes the name alone, where Room's TableInfo also hashes columns and foreign keys;
		// equal tables still hash alike.
		return name.hashCode();
	}

	@Override
	public String toString() {
		return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
	}
}
