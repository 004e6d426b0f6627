/*
 * Plain row holder; calificacion is kept as text, and ResultRow parses it as BigDecimal and
 * weights it by the interest's peso.
 */
package entities;

/**
 * The rating an option gets for an interest: one row of SCalificacionesDTOL.
 */
public class CalificacionEntity {

	public long id;
	public long opcion;
	public long interes;
	public String calificacion;

	public CalificacionEntity(long opcion, long interes, String calificacion) {
		this.opcion = opcion;
		this.interes = interes;
		this.calificacion = calificacion;
	}
}
