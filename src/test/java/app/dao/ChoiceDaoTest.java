/*
 * Drives ChoiceDao against a Lite database under Robolectric. Each test begins with
 * SchemaTest.freshLite, and the exact-list checks rely on it leaving the tables empty. Database
 * work runs inside offMain, because every ChoiceDao database call throws IllegalStateException on
 * the main thread, as the third test checks. The list helper turns a result vector into one
 * comma-joined string, so each check compares a whole list, order included.
 */
package app.dao;

import static app.testing.AppDriver.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;

import entities.AmountEntry;
import entities.AzarEntity;
import entities.CalificacionEntity;
import entities.Draft;
import entities.ListRecord;
import entities.NoteItem;

import java.util.List;
import java.util.Vector;
import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;

/** Every ChoiceDao query, insert, update and delete, off the main thread and on it; its package calls. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceDaoTest {

	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * A new instance per test, since JUnit builds the class once for each test method.
	 */
	private final ChoiceDao dao = new ChoiceDao(app);

	@Before
	public void freshDatabase() throws Exception {
		SchemaTest.freshLite(app);
	}

	/** The given field of each row, joined by commas. */
	private static <T> String list(Vector rows, Function<T, Object> field) {
		StringBuilder text = new StringBuilder();
		for (Object row : rows) {
			// The first row gets no comma, and an empty vector gives an empty string, which the
			// checks below use to assert no rows. Example: Coche and Casa give Coche,Casa. Because
			// the cast is unchecked, a lambda of the wrong row type throws ClassCastException.
			text.append(text.length() == 0 ? "" : ",").append(field.apply((T) row));
		}
		return text.toString();
	}

	@Test
	public void situacionesWithOpcionesInteresesAndCalificaciones() throws Exception {
		// offMain runs the block away from the main thread, where ChoiceDao accepts calls.
		offMain(() -> {
			dao.insertSituacion("Coche");
			dao.insertSituacion("Casa");
			Vector situaciones = dao.getSituaciones();
			// getSituaciones lists rows in insertion order.
			assertEquals("Coche,Casa", list(situaciones, (Draft d) -> d.nombre));
			long coche = ((Draft) situaciones.get(0)).id;
			long casa = ((Draft) situaciones.get(1)).id;
			assertEquals("Casa", dao.getSituacion(casa).nombre);
			// An id past the last row yields null, not an exception.
			assertNull(dao.getSituacion(casa + 1));

			dao.insertSOpcion("Rojo", coche);
			dao.insertSOpcion("Azul", coche);
			dao.insertSOpcion("Piso", casa);
			Vector opciones = dao.getSOpciones(coche);
			assertEquals("Rojo,Azul", list(opciones, (ListRecord o) -> o.nombre));
			// Each option carries the id of its situación.
			assertEquals(coche, ((ListRecord) opciones.get(0)).situacion);
			dao.insertInteres(coche, "Precio", "70");
			dao.insertInteres(coche, "Color", null);
			Vector intereses = dao.getIntereses(coche);
			// A null peso is stored and read back as null, and string concatenation prints it as
			// null.
			assertEquals("Precio:70,Color:null", list(intereses, (AmountEntry i) -> i.nombre + ":" + i.peso));
			assertEquals("", list(dao.getIntereses(casa), (AmountEntry i) -> i.nombre));
			long rojo = ((ListRecord) opciones.get(0)).id;
			long azul = ((ListRecord) opciones.get(1)).id;
			long precio = ((AmountEntry) intereses.get(0)).id;
			long color = ((AmountEntry) intereses.get(1)).id;
			dao.insertCalificacion(rojo, precio, "8");
			dao.insertCalificacion(rojo, color, "5");
			dao.insertCalificacion(azul, precio, "3");
			dao.insertCalificacion(azul, color, "9");
			Function<CalificacionEntity, Object> cell = c -> c.opcion + "/" + c.interes + "=" + c.calificacion;
			// Only rojo's ratings come back, in insertion order, each tying the option to an
			// interest.
			assertEquals(rojo + "/" + precio + "=8," + rojo + "/" + color + "=5", list(dao.getCalificacionesByOpcion(rojo), cell));
			// Index 1 is the Color rating, so only the 8 for Precio remains.
			dao.deleteCalificacion(((CalificacionEntity) dao.getCalificacionesByOpcion(rojo).get(1)).id);
			assertEquals("8", list(dao.getCalificacionesByOpcion(rojo), (CalificacionEntity c) -> c.calificacion));

			// Removing an interest removes its ratings on every option: rojo loses its last one,
			// and azul keeps only Color's 9.
			dao.deleteInteresAndCalificaciones(precio);
			assertEquals("Color", list(dao.getIntereses(coche), (AmountEntry i) -> i.nombre));
			assertEquals("", list(dao.getCalificacionesByOpcion(rojo), cell));
			assertEquals("9", list(dao.getCalificacionesByOpcion(azul), (CalificacionEntity c) -> c.calificacion));
			// Removing an option removes its ratings too; casa's Piso is untouched.
			dao.deleteOpcionAndCalificaciones(azul);
			assertEquals("Rojo", list(dao.getSOpciones(coche), (ListRecord o) -> o.nombre));
			assertEquals("", list(dao.getCalificacionesByOpcion(azul), cell));
			assertEquals("Piso", list(dao.getSOpciones(casa), (ListRecord o) -> o.nombre));
			// offMain expects a block that returns a value; null is enough.
			return null;
		});
	}

	@Test
	public void azaresAndTheirOpciones() throws Exception {
		offMain(() -> {
			dao.insertAzar("Cena");
			dao.insertAzar("Juego");
			Function<AzarEntity, Object> azar = a -> a.nombre + ":" + a.sortear;
			// getAzares lists newest first, so Juego precedes Cena; new azares start with sortear
			// false.
			assertEquals("Juego:false,Cena:false", list(dao.getAzares(), azar));
			long juego = ((AzarEntity) dao.getAzares().get(0)).id;
			long cena = ((AzarEntity) dao.getAzares().get(1)).id;
			// Renames and flags Juego without changing its place in the list.
			dao.updateAzar(juego, "Juegos", true);
			assertEquals("Juegos:true,Cena:false", list(dao.getAzares(), azar));

			dao.insertAOpcion("Pizza", cena);
			dao.insertAOpcion("Sushi", cena);
			dao.insertAOpcion("Dados", juego);
			Function<NoteItem, Object> opcion = o -> o.nombre + ":" + o.considerado + ":" + (o.azar == cena);
			// Options of one azar come back in insertion order with considerado starting false;
			// Dados, which belongs to juego, is excluded.
			assertEquals("Pizza:false:true,Sushi:false:true", list(dao.getAOpciones(cena), opcion));
			List<NoteItem> opciones = dao.getAOpciones(cena);
			// Arguments are id, azar, nombre, considerado.
			dao.updateAOpcion(opciones.get(0).id, cena, "Pasta", true);
			dao.deleteAOpcion(opciones.get(1).id);
			assertEquals("Pasta:true:true", list(dao.getAOpciones(cena), opcion));
			assertEquals("Dados", list(dao.getAOpciones(juego), (NoteItem o) -> o.nombre));
			return null;
		});
	}

	@Test
	public void everyDatabaseCallIsRefusedOnTheMainThread() {
		// Ids and names are placeholders: the refusal happens whatever rows exist.
		Runnable[] calls = {() -> dao.getAOpciones(1), () -> dao.getAzares(), () -> dao.deleteAOpcion(1),
				() -> dao.updateAOpcion(1, 1, "a", false), () -> dao.insertAOpcion("a", 1), () -> dao.insertSOpcion("a", 1),
				() -> dao.insertCalificacion(1, 1, "1"), () -> dao.deleteCalificacion(1), () -> dao.deleteInteresAndCalificaciones(1),
				() -> dao.insertInteres(1, "a", "1"), () -> dao.insertSituacion("a"), () -> dao.deleteOpcionAndCalificaciones(1),
				() -> dao.getCalificacionesByOpcion(1), () -> dao.getSOpciones(1), () -> dao.getIntereses(1),
				() -> dao.getSituaciones(), () -> dao.getSituacion(1), () -> dao.updateAzar(1, "a", true), () -> dao.insertAzar("a")};
		for (Runnable call : calls) {
			// Robolectric runs the test body on its main thread, so each call must throw there.
			assertThrows(IllegalStateException.class, call::run);
		}
	}

	@Test
	public void packageCallsAnswerForTheAppAndRefuseAnUnknownPackage() throws Exception {
		String own = app.getPackageName();
		// Both lookups return data for the package asked about.
		assertEquals(own, dao.getPackageApplicationInfo(own, 0).packageName);
		assertEquals(own, dao.getPackageInfoFor(own, 0).packageName);
		// An unknown package raises NameNotFoundException rather than returning null.
		assertThrows(PackageManager.NameNotFoundException.class, () -> dao.getPackageApplicationInfo("no.such.app", 0));
		assertThrows(PackageManager.NameNotFoundException.class, () -> dao.getPackageInfoFor("no.such.app", 0));

		assertFalse(dao.isCallerInstantApp());
		PackageInfo info = dao.getPackageInfoFor(own, 0);
		// Flags the app as instant and reinstalls it in Robolectric's package manager, so the next
		// query sees the flag.
		info.applicationInfo.privateFlags |= ApplicationInfo.PRIVATE_FLAG_INSTANT;
		shadowOf(app.getPackageManager()).installPackage(info);
		assertTrue(dao.isCallerInstantApp());
		// A caller from another uid is asked about by its own package.
		ShadowBinder.setCallingUid(Process.myUid() + 1);
		shadowOf(app.getPackageManager()).setNameForUid(Process.myUid() + 1, "other.app");
		// The app is now flagged instant, yet the answer is false because the calling uid maps to
		// other.app.
		assertFalse(dao.isCallerInstantApp());
	}
}
