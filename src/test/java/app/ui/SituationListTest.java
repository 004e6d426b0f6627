/*
 * Robolectric tests that drive the situations page of MainActivity by tapping visible text and
 * typing into fields, then check what is on screen, the last toast, and the rows read back through
 * the DAOs. Each test starts a fresh activity with AppDriver.start and keeps its decor view as the
 * root for searches. Creating a situation takes four dialogs in a fixed order: name, options,
 * interests, then weights. The helpers at the end wrap the repeated steps: typing into a field,
 * adding items with "Agregar", setting one weight through its own nested dialog, and reading the
 * running total.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static app.testing.AppDriver.awaitUi;
import static app.testing.AppDriver.dialogView;
import static app.testing.AppDriver.findText;
import static app.testing.AppDriver.screenText;
import static app.testing.AppDriver.settle;
import static app.testing.AppDriver.tap;
import static app.testing.AppDriver.toast;

import android.view.View;
import android.widget.EditText;

import app.dao.ChoiceDao;
import app.testing.AppDriver;

import com.jclr.elificador.GUI.MainActivity;
import com.jclr.elificador.R;

import entities.AmountEntry;
import entities.Draft;
import entities.ListRecord;

import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The situations page: the list and its search, and creating a situation through its dialogs. */
@RunWith(RobolectricTestRunner.class)
public class SituationListTest {

	/**
	 * Typing "COCHE" in capitals hides the vivir row and keeps the coche row, so the filter
	 * matches that name whatever the case of its letters. Clearing the text must bring back the
	 * full list.
	 */
	@Test
	public void searchFiltersTheListByName() throws Exception {
		MainActivity activity = AppDriver.start();
		View decor = activity.getWindow().getDecorView();
		String coche = activity.getString(R.string.situacion_coche);
		String vivir = activity.getString(R.string.situacion_vivir);
		// Vivir is listed before any search, so its later disappearance can only come from the
		// filter.
		assertTrue(screenText(decor).contains(vivir));

		EditText search = activity.findViewById(R.id.lista_buscar);
		search.setText("COCHE");
		// The test waits for vivir to vanish before it checks coche, so that check runs against
		// the filtered list and not the original one.
		awaitUi(() -> findText(decor, vivir) == null);
		assertTrue(findText(decor, coche) != null);

		search.setText("");
		awaitUi(() -> findText(decor, vivir) != null);
		assertTrue(findText(decor, coche) != null);
	}

	@Test
	public void createSituationSavesItAndOpensItsDetail() throws Exception {
		MainActivity activity = AppDriver.start();
		View decor = activity.getWindow().getDecorView();
		tap(decor, "Nuevo");
		// The padding on both sides of the name checks that it is trimmed before it is saved.
		type(dialogView(), R.id.textName, "  Trabajo nuevo ");
		tap(dialogView(), "Aceptar");

		View options = dialogView();
		addItems(options, R.id.viewEdit, "Madrid", "Lima", "Quito");
		// Tapping an added option removes it from the dialog at once; the next line checks this
		// without waiting.
		tap(options, "Lima");
		assertFalse(screenText(options).contains("Lima"));
		tap(options, "Siguiente");

		View interests = dialogView();
		addItems(interests, R.id.textDate, "Sueldo", "Clima");
		tap(interests, "Siguiente");

		View weights = dialogView();
		// Entering 40.5 shows a total of 40, so the weight is stored as a whole number and not as
		// the typed text.
		setWeight(weights, "Sueldo", "40.5");
		assertEquals("40", total(weights));
		setWeight(weights, "Clima", "59.5");
		assertEquals("100", total(weights));
		tap(weights, "Guardar");

		// After "Guardar" a dialog asking to rate each option appears; the test waits for its text
		// and its "Aceptar" button before reading the database.
		awaitUi(() -> findText(dialogView(), "Aceptar") != null
				&& screenText(dialogView()).contains("califica cada opción"));
		Vector<Draft> all = AppDriver.offMain(() -> activity.dao.getSituaciones());
		// The new situation is taken to be the last one getSituaciones returns.
		Draft saved = all.lastElement();
		assertEquals("Trabajo nuevo", saved.nombre);
		// The options come back in the order they were added, with the removed Lima absent.
		Vector<?> opciones = AppDriver.offMain(() -> new ChoiceDao(activity).getSOpciones(saved.id));
		assertEquals(2, opciones.size());
		assertEquals("Madrid", ((ListRecord) opciones.get(0)).nombre);
		assertEquals("Quito", ((ListRecord) opciones.get(1)).nombre);
		Vector<?> intereses = AppDriver.offMain(() -> new ChoiceDao(activity).getIntereses(saved.id));
		assertEquals("Sueldo", ((AmountEntry) intereses.get(0)).nombre);
		assertEquals("40", ((AmountEntry) intereses.get(0)).peso);
		assertEquals("Clima", ((AmountEntry) intereses.get(1)).nombre);
		assertEquals("60", ((AmountEntry) intereses.get(1)).peso);
		tap(dialogView(), "Aceptar");
		String detail = screenText(decor);
		// The trailing line break makes each check match a whole text rather than a prefix of a
		// longer one. The absence of the coche situation shows that the detail page has replaced
		// the list.
		assertTrue(detail, detail.contains("Trabajo nuevo\n") && detail.contains("Quito\n")
				&& !detail.contains(activity.getString(R.string.situacion_coche)));

		// Going back must reload the list, so that it shows the new situation beside the ones
		// already there.
		activity.onBackPressed();
		settle();
		awaitUi(() -> findText(decor, "Trabajo nuevo") != null);
		assertTrue(findText(decor, activity.getString(R.string.situacion_coche)) != null);
	}

	/**
	 * Each dialog refuses to move on and stays open with a toast. An empty name gives campo_vacio,
	 * and a single option gives addItems1, so at least two are needed. No interests gives
	 * addInputAmount. At the weights step, Precio 60 alone gives tototalNumberInvalid because the
	 * total is not 100. Adding Tiempo 50 would make 110, so it is refused with
	 * tototalNumberInvalid1 and the total stays 60.
	 */
	@Test
	public void eachCreationStepRefusesIncompleteInput() throws Exception {
		MainActivity activity = AppDriver.start();
		View decor = activity.getWindow().getDecorView();
		tap(decor, "Nuevo");
		View name = dialogView();
		tap(name, "Aceptar");
		assertEquals(activity.getString(R.string.campo_vacio), toast());
		assertTrue(AppDriver.dialog().isShowing());
		type(name, R.id.textName, "Viaje");
		tap(name, "Aceptar");

		View options = dialogView();
		addItems(options, R.id.viewEdit, "Tren");
		tap(options, "Siguiente");
		assertEquals(activity.getString(R.string.addItems1), toast());
		// Being the same view object shows that no new dialog was opened.
		assertTrue(dialogView() == options);
		addItems(options, R.id.viewEdit, "Bus");
		tap(options, "Siguiente");

		View interests = dialogView();
		tap(interests, "Siguiente");
		assertEquals(activity.getString(R.string.addInputAmount), toast());
		assertTrue(dialogView() == interests);
		addItems(interests, R.id.textDate, "Precio", "Tiempo");
		tap(interests, "Siguiente");

		View weights = dialogView();
		setWeight(weights, "Precio", "60");
		tap(weights, "Guardar");
		assertEquals(activity.getString(R.string.tototalNumberInvalid), toast());
		setWeight(weights, "Tiempo", "50");
		assertEquals(activity.getString(R.string.tototalNumberInvalid1), toast());
		assertEquals("60", total(weights));
		tap(weights, "Guardar");
		assertEquals(activity.getString(R.string.tototalNumberInvalid), toast());
		// The count of situations stays at 2, so none of the refused steps saved anything.
		assertEquals(2, (int) AppDriver.offMain(() -> activity.dao.getSituaciones().size()));
	}

	/**
	 * If the id is not under root, findViewById returns null and the cast line fails with a
	 * NullPointerException.
	 */
	private static void type(View root, int id, String text) {
		((EditText) root.findViewById(id)).setText(text);
	}

	/**
	 * Each name is typed into the same field and added with "Agregar" before the next one, so the
	 * items end up in argument order.
	 */
	private static void addItems(View dialog, int field, String... names) throws Exception {
		for (String name : names) {
			type(dialog, field, name);
			tap(dialog, "Agregar");
		}
	}

	/** Taps the interest's row in the weights dialog and accepts weight in the dialog it opens. */
	private static void setWeight(View weights, String interest, String weight) throws Exception {
		tap(weights, interest);
		View dialog = dialogView();
		type(dialog, R.id.peso_valor, weight);
		tap(dialog, "Aceptar");
	}

	/**
	 * The tests treat textView1 in the weights dialog as the running total of the accepted
	 * weights.
	 */
	private static String total(View weights) {
		return ((android.widget.TextView) weights.findViewById(R.id.textView1)).getText().toString();
	}
}
