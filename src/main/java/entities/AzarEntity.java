/*
 * Plain row holder; the constructor leaves id at 0, so it is set separately.
 */
package entities;

/**
 * A draw and whether it is to be drawn: one row of AzaresDTOL.
 */
public class AzarEntity {

	public long id;
	public String nombre;
	public boolean sortear;

	public AzarEntity(String nombre, boolean sortear) {
		this.nombre = nombre;
		this.sortear = sortear;
	}
}
