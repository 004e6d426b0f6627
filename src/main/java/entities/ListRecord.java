/*
 * Plain row holder; situacion holds the id of its owning situación.
 */
package entities;

/**
 * An option of a situación: one row of SOpcionesDTOL.
 */
public class ListRecord {

	public long id;
	public String nombre;
	public long situacion;
}
