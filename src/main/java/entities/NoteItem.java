/*
 * Plain row holder; azar holds the id of the draw it belongs to.
 */
package entities;

/**
 * An option of a draw: one row of AOpcionesDTOL.
 */
public class NoteItem {

	public long id;
	public long azar;
	public String nombre;
	public boolean considerado;
}
