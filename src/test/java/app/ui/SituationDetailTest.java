/*
 * Drives the situation detail screen as a user would. Each test starts the app on a fresh database
 * and taps a situation in the list. It then taps cells, headers and buttons, fills dialog fields,
 * and checks both the table on screen and the stored rows. rows() reads the table widget, while
 * situationId(), optionId() and ratings() read the same data through ChoiceDao on a worker thread.
 * Screen checks go through awaitUi, because the table redraws only after background work posts
 * back. The situations "Elegir coche" and "Dónde vivir" supply the expected names and ratings.
 */
package app.ui;

import static app.testing.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.dao.ChoiceDao;
import app.testing.AppDriver;
import com.jclr.elificador.GUI.MainActivity;
import com.jclr.elificador.R;
import entities.CalificacionEntity;
import entities.Draft;
import entities.ListRecord;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The situation detail (DetailFragment), opened by tapping a situation in the list. */
@RunWith(RobolectricTestRunner.class)
public class SituationDetailTest {
	/**
	 * The header row of "Elegir coche": its three interests, each followed by its weight, with the
	 * trailing "|" that rows() leaves after every text.
	 */
	private static final String HEADER = "|Precio|40|Consumo|30|Comodidad|30|";

	private MainActivity activity;
	private View decor;
	private ChoiceDao dao;

	private void start(String situation) throws Exception {
		activity = AppDriver.start();
		decor = activity.getWindow().getDecorView();
		dao = new ChoiceDao(activity);
		tap(decor, situation);
		// More than one row means the option rows have been drawn below the header.
		awaitUi(() -> rows().size() > 1);
	}

	/** Each table row's texts joined with "|". */
	private List<String> rows() {
		List<String> rows = new ArrayList<>();
		ViewGroup table = activity.findViewById(R.id.tabla);
		// A null table, as after leaving the detail screen, gives an empty list rather than an
		// error.
		for (int i = 0; table != null && i < table.getChildCount(); i++) {
			// screenText puts each text on its own line, so replacing the line breaks joins the
			// texts with "|" and ends the row with one.
			rows.add(screenText(table.getChildAt(i)).replace('\n', '|'));
		}
		return rows;
	}

	private void awaitRows(String... expected) throws Exception {
		awaitUi(() -> rows().equals(List.of(expected)));
	}

	/** Types into the shown dialog's field and taps its button. */
	private void enter(int field, String text, String button) throws Exception {
		((EditText) dialogView().findViewById(field)).setText(text);
		tap(dialogView(), button);
	}

	private void assertRefused(String message) {
		// The toast must match and the dialog must stay open, which shows the input was refused.
		// Resetting the toast keeps the next check from reading this one.
		assertEquals(message, toast());
		assertTrue(dialog().isShowing());
		ShadowToast.reset();
	}

	private long situationId(String name) throws Exception {
		return offMain(() -> {
			for (Object s : dao.getSituaciones()) {
				if (((Draft) s).nombre.equals(name)) {
					return ((Draft) s).id;
				}
			}
			// -1 means no match; the deletion tests assert on it.
			return -1L;
		});
	}

	private long optionId(String situation, String name) throws Exception {
		long id = situationId(situation);
		return offMain(() -> {
			for (Object o : dao.getSOpciones(id)) {
				if (((ListRecord) o).nombre.equals(name)) {
					return ((ListRecord) o).id;
				}
			}
			return -1L;
		});
	}

	/**
	 * Ratings come back as their stored strings, in the order getCalificacionesByOpcion returns
	 * them.
	 */
	private List<String> ratings(long option) throws Exception {
		List<String> list = new ArrayList<>();
		for (Object r : offMain(() -> dao.getCalificacionesByOpcion(option))) {
			list.add(((CalificacionEntity) r).calificacion);
		}
		return list;
	}

	/**
	 * Híbrido is inserted with no ratings. Opening the detail shows 0.0 under each of the three
	 * interests and also stores those three ratings, so the table and the database agree.
	 */
	@Test
	public void openingShowsTitleAndTableStoringMissingRatings() throws Exception {
		activity = AppDriver.start();
		dao = new ChoiceDao(activity);
		long coche = situationId("Elegir coche");
		offMain(() -> {
			dao.insertSOpcion("Híbrido", coche);
			return null;
		});
		decor = activity.getWindow().getDecorView();
		tap(decor, "Elegir coche");
		awaitRows(HEADER, "Compacto|10|10|10|", "Berlina|7|10|10|", "Todoterreno|8|8|8|", "Eléctrico|9|10|7|",
				"Híbrido|0.0|0.0|0.0|");
		assertEquals("Elegir coche", ((TextView) activity.findViewById(R.id.txt_titulo)).getText().toString());
		assertEquals(List.of("0.0", "0.0", "0.0"), ratings(optionId("Elegir coche", "Híbrido")));
	}

	@Test
	public void ratingACellStoresTheValueAndRedraws() throws Exception {
		start("Elegir coche");
		// In depth-first order, the first "7" is Berlina's Precio cell, as the dialog title
		// confirms.
		tap(decor, "7");
		assertEquals("Calificar BERLINA en PRECIO", screenText(dialogView()).split("\n")[0]);
		EditText value = dialogView().findViewById(R.id.calif_valor);
		// The field is filled in the background, so the test waits for the current value before
		// replacing it.
		awaitUi(() -> value.getText().toString().equals("7"));
		enter(R.id.calif_valor, "10.0", "Aceptar");
		// The value is kept as typed, so "10.0" is shown and stored as "10.0" while the other
		// cells keep "10".
		awaitRows(HEADER, "Compacto|10|10|10|", "Berlina|10.0|10|10|", "Todoterreno|8|8|8|", "Eléctrico|9|10|7|");
		assertFalse(dialog().isShowing());
		assertEquals(List.of("10.0", "10", "10"), ratings(optionId("Elegir coche", "Berlina")));
	}

	@Test
	public void ratingRefusesBlankNonNumberMalformedAndAboveTen() throws Exception {
		start("Elegir coche");
		tap(decor, "7");
		// Each value fails a different check: only spaces, not a number, a malformed number, and
		// 0.01 above 10. Values and messages are paired by index.
		String[] values = { "  ", "7a", "1.2.3", "10.01" };
		int[] messages = { R.string.campo_vacio, R.string.error_no_numero, R.string.error_numero_mal, R.string.error_mayor_10 };
		for (int i = 0; i < values.length; i++) {
			enter(R.id.calif_valor, values[i], "Aceptar");
			assertRefused(activity.getString(messages[i]));
		}
		// After all four refusals, Berlina's row is unchanged.
		assertEquals("Berlina|7|10|10|", rows().get(2));
	}

	/**
	 * A new option gets 0.0 under every interest, and its three ratings exist in storage. Renaming
	 * keeps those ratings, and deleting removes the option and its ratings, restoring the original
	 * rows.
	 */
	@Test
	public void optionsAreAddedRenamedAndDeletedWithTheirRatings() throws Exception {
		start("Dónde vivir");
		String header = rows().get(0);
		tap(decor, "Agregar opción");
		enter(R.id.edit_text, "Montaña", "Agregar");
		awaitUi(() -> rows().contains("Montaña|0.0|0.0|0.0|"));
		tap(decor, "Montaña");
		enter(R.id.opcion_nombre, "Sierra", "Guardar");
		awaitUi(() -> rows().contains("Sierra|0.0|0.0|0.0|"));
		long sierra = optionId("Dónde vivir", "Sierra");
		assertEquals(3, ratings(sierra).size());
		tap(decor, "Sierra");
		tap(dialogView(), "Eliminar");
		awaitRows(header, "Ciudad|7|10|8|", "Pueblo|10|7|10|", "Costa|8|8|8|");
		assertEquals(-1L, optionId("Dónde vivir", "Sierra"));
		assertEquals(0, ratings(sierra).size());
	}

	@Test
	public void interestsAreAddedEditedAndDeletedWithTheirRatings() throws Exception {
		start("Elegir coche");
		tap(decor, "Agregar interés");
		((EditText) dialogView().findViewById(R.id.edit_title)).setText("Seguridad");
		enter(R.id.edit_desc, "10", "Guardar");
		// Adding Seguridad with weight 10 adds a header pair and a 0.0 cell to every option,
		// stored as a fourth rating. Editing renames it and sets the weight to 15. Deleting it
		// returns the table and Compacto's ratings to their earlier state.
		awaitUi(() -> rows().get(0).equals(HEADER + "Seguridad|10|"));
		assertEquals("Compacto|10|10|10|0.0|", rows().get(1));
		assertEquals(List.of("10", "10", "10", "0.0"), ratings(optionId("Elegir coche", "Compacto")));
		tap(decor, "Seguridad");
		((EditText) dialogView().findViewById(R.id.interes_nombre)).setText("Seguro");
		enter(R.id.interes_peso, "15", "Guardar");
		awaitUi(() -> rows().get(0).equals(HEADER + "Seguro|15|"));
		tap(decor, "Seguro");
		tap(dialogView(), "Eliminar");
		awaitRows(HEADER, "Compacto|10|10|10|", "Berlina|7|10|10|", "Todoterreno|8|8|8|", "Eléctrico|9|10|7|");
		assertEquals(List.of("10", "10", "10"), ratings(optionId("Elegir coche", "Compacto")));
	}

	@Test
	public void resultsRankOptionsByWeightedScore() throws Exception {
		start("Elegir coche");
		tap(decor, "Resultados");
		assertEquals("Mejor opción\nCompacto\n1\nCompacto\n10.00\n2\nBerlina\n8.80\n3\nEléctrico\n8.70\n4\nTodoterreno\n8.00\n"
				+ "Aceptar\n", screenText(dialogView()));
	}

	/**
	 * Each refusal is tied to a state. After a weight becomes 25, results give notice43. With
	 * every interest deleted they give sin_resultados, and with every option deleted as well,
	 * sin_participantes. Adding an interest is then refused with notice58.
	 */
	@Test
	public void resultsAndInterestsRefuseIncompleteSituations() throws Exception {
		start("Dónde vivir");
		tap(decor, "Coste de vida");
		enter(R.id.interes_peso, "25", "Guardar");
		awaitUi(() -> rows().get(0).contains("|25|"));
		tap(decor, "Resultados");
		assertEquals(activity.getString(R.string.notice43), toast());
		for (String interest : new String[] { "Coste de vida", "Trabajo", "Tranquilidad" }) {
			tap(decor, interest);
			tap(dialogView(), "Eliminar");
			awaitUi(() -> findText(decor, interest) == null);
		}
		tap(decor, "Resultados");
		assertEquals(activity.getString(R.string.sin_resultados), toast());
		for (String option : new String[] { "Ciudad", "Pueblo", "Costa" }) {
			tap(decor, option);
			tap(dialogView(), "Eliminar");
			awaitUi(() -> findText(decor, option) == null);
		}
		tap(decor, "Resultados");
		assertEquals(activity.getString(R.string.sin_participantes), toast());
		tap(decor, "Agregar interés");
		assertEquals(activity.getString(R.string.notice58), toast());
		// dialog() returns the last dialog shown, so seeing it closed shows that no interest
		// dialog was left open.
		assertFalse(dialog().isShowing());
	}

	@Test
	public void emptyNamesAreRefused() throws Exception {
		start("Elegir coche");
		String empty = activity.getString(R.string.campo_vacio);
		tap(decor, "Agregar opción");
		enter(R.id.edit_text, " ", "Agregar");
		assertRefused(empty);
		tap(decor, "Compacto");
		enter(R.id.opcion_nombre, "", "Guardar");
		assertRefused(empty);
		tap(decor, "Agregar interés");
		enter(R.id.edit_title, "", "Guardar");
		assertRefused(empty);
		tap(decor, "Precio");
		enter(R.id.interes_nombre, "", "Guardar");
		assertRefused(empty);
		tap(decor, "Título");
		enter(R.id.input_titulo_votacion, "", "Guardar");
		assertRefused(empty);
		// Settling gives any wrongly accepted change time to redraw before the rows are counted.
		// Five rows are the header plus the four options.
		settle();
		assertEquals(5, rows().size());
		assertEquals(HEADER, rows().get(0));
	}

	@Test
	public void renamingShowsTheNewTitleAndBackReturnsToTheList() throws Exception {
		start("Elegir coche");
		tap(decor, "Título");
		// The title dialog opens prefilled with the current name.
		assertEquals("Elegir coche", ((EditText) dialogView().findViewById(R.id.input_titulo_votacion)).getText().toString());
		enter(R.id.input_titulo_votacion, "Comprar coche", "Guardar");
		awaitUi(() -> ((TextView) activity.findViewById(R.id.txt_titulo)).getText().toString().equals("Comprar coche"));
		assertFalse(dialog().isShowing());
		tap(decor, "Volver");
		awaitUi(() -> findText(decor, "Comprar coche") != null && findText(decor, "Dónde vivir") != null);
		// Leaving the detail screen removes the table from the activity.
		assertEquals(null, activity.findViewById(R.id.tabla));
	}

	@Test
	public void deletingRemovesTheSituationWithItsData() throws Exception {
		start("Elegir coche");
		long coche = situationId("Elegir coche");
		long compacto = optionId("Elegir coche", "Compacto");
		tap(decor, "Borrar");
		tap(dialogView(), "Eliminar");
		awaitUi(() -> findText(decor, "Dónde vivir") != null);
		assertEquals(null, findText(decor, "Elegir coche"));
		assertEquals(-1L, situationId("Elegir coche"));
		// The deleted situation's options and interests are both gone, so their counts sum to 0.
		assertEquals(0, (int) offMain(() -> dao.getSOpciones(coche).size() + dao.getIntereses(coche).size()));
		// compacto was read before the deletion, so an empty list shows its ratings were removed
		// too.
		assertEquals(0, ratings(compacto).size());
	}

	@Test
	public void menuButtonOpensAndClosesTheActionRows() throws Exception {
		start("Elegir coche");
		View rows = activity.findViewById(R.id.actions_top);
		// The action rows start fully transparent. Each Menú tap animates their alpha, and 500 ms
		// of looper time lets the animation finish.
		assertEquals(0f, rows.getAlpha(), 0f);
		tap(decor, "Menú");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(1f, rows.getAlpha(), 0f);
		assertEquals(1f, activity.findViewById(R.id.actions_bottom).getAlpha(), 0f);
		tap(decor, "Menú");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(0f, rows.getAlpha(), 0f);
	}
}
