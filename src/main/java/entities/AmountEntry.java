/*
 * Plain row holder; ChoiceDaoTest stores and reads back a null peso.
 */
package entities;

/**
 * An interest of a situación with its weight, kept as text: one row of SInteresesDTOL.
 */
public class AmountEntry {

	public long id;
	public String nombre;
	public long situacion;
	public String peso;
}
