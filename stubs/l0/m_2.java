// Stand-in for Room's RoomOpenHelper.ValidationResult.
package l0;

public final class m_2 {

	public final boolean valid;
	public final String message;

	public m_2(boolean valid, String message) {
		this.valid = valid;
		this.message = message;
	}
}
