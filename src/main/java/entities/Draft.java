/*
 * Plain row holder; SituacionDao.getAll builds it by name, then sets id.
 */
package entities;

/**
 * A situación: one row of SituacionesDTOL.
 */
public class Draft {

	public long id;
	public String nombre;

	public Draft() {
	}

	public Draft(String nombre) {
		this.nombre = nombre;
	}
}
