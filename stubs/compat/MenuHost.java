// Stand-in for androidx.core's MenuHost: something whose options menu can be rebuilt.
package compat;

public interface MenuHost {
	void invalidateOptionsMenu();
}
