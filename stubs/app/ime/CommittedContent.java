// Stand-in for androidx.core's InputContentInfoCompat: content an input method commits.
package app.ime;

public final class CommittedContent {
	/** The platform-specific holder, a ContentPermissionHolder. */
	public final Object impl;

	public CommittedContent(Object impl) {
		this.impl = impl;
	}
}
