/*
 * A mutable box: one public field, typed Object, set and read freely.
 */
package app.util;

/**
 * Holds one view so it can be handed around before it is added to its parent.
 */
public final class ViewRef {
	public Object view;
}
