/*
 * Robolectric tests of the azares page, the pager's second page, with its two azares "Qué cenar"
 * and "Piedra, papel o tijera" already listed. openAzares sets the shared activity and decor
 * fields, and every test calls it first, directly or through openCena, which also opens the
 * options of "Qué cenar". The tests act through visible text and check both the screen and the
 * database. They read the database through azarId and options, which use a fresh ChoiceDao and
 * AppDriver.offMain. Between them the tests cover searching, appending numbered options, cycling
 * an option's status, the option dialog, adding and deleting azares, thread cleanup, and refusing
 * blank names.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.testing.AppDriver.awaitUi;
import static app.testing.AppDriver.dialog;
import static app.testing.AppDriver.dialogView;
import static app.testing.AppDriver.findText;
import static app.testing.AppDriver.offMain;
import static app.testing.AppDriver.screenText;
import static app.testing.AppDriver.tap;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.dao.ChoiceDao;
import app.testing.AppDriver;
import entities.AzarEntity;
import entities.NoteItem;

import com.jclr.elificador.GUI.MainActivity;
import com.jclr.elificador.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The azares page: list and search, an azar's options, the option dialog, adding and removing azares. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1280dp") // tall enough that every option row is on screen
public class AzarTest {

	/**
	 * openAzares waits until both of these names are listed.
	 */
	private static final String CENA = "Qué cenar";
	private static final String JUEGO = "Piedra, papel o tijera";

	/**
	 * Null until openAzares runs.
	 */
	private MainActivity activity;
	private View decor;

	/** Starts the app on the azares page with both seeded azares listed. */
	private void openAzares() throws Exception {
		activity = AppDriver.start();
		decor = activity.getWindow().getDecorView();
		((ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(1);
		awaitUi(() -> findText(decor, CENA) != null && findText(decor, JUEGO) != null);
	}

	/** Opens the options of "Qué cenar", under its name. */
	private void openCena() throws Exception {
		openAzares();
		tap(decor, CENA);
		awaitUi(() -> findText(decor, "Ensalada") != null);
		assertEquals(CENA, ((TextView) decor.findViewById(R.id.mytitle)).getText().toString());
	}

	/** The azares page, whose add button is told from the situations page's by its parent. */
	private View azaresPage() {
		// Assumes the add button sits in the same parent as the search field, so a tap inside this
		// view cannot reach the situations page's "Nuevo".
		return (View) decor.findViewById(R.id.searchInput).getParent();
	}

	private ChoiceDao dao() {
		return new ChoiceDao(activity);
	}

	/**
	 * Scans for an exact name match and returns the first one found. A result of -1 means there is
	 * none, which the deletion test relies on.
	 */
	private long azarId(String nombre) throws Exception {
		for (AzarEntity azar : (Vector<AzarEntity>) offMain(() -> dao().getAzares())) {
			if (azar.nombre.equals(nombre)) {
				return azar.id;
			}
		}
		return -1;
	}

	/**
	 * Names are kept in the order the DAO returns them, and the list assertions depend on that
	 * order.
	 */
	private List<String> options(long azar) throws Exception {
		List<String> names = new ArrayList<>();
		for (NoteItem option : (Vector<NoteItem>) offMain(() -> dao().getAOpciones(azar))) {
			names.add(option.nombre);
		}
		return names;
	}

	private void type(String text) {
		((EditText) decor.findViewById(R.id.searchInput)).setText(text);
	}

	@Test
	public void typingAndSearchButtonFilterTheAzares() throws Exception {
		openAzares();
		// Typing filters through the database, whose LIKE ignores the case of letters.
		type("PIEDRA");
		awaitUi(() -> findText(decor, CENA) == null);
		assertTrue(findText(decor, JUEGO) != null);
		// The button then filters the shown titles by the exact text.
		tap(decor, "Buscar");
		// With "PIEDRA" still typed, the button's exact match fails against "Piedra, papel o
		// tijera", so even that title disappears.
		awaitUi(() -> findText(decor, JUEGO) == null);
		type("cenar");
		awaitUi(() -> findText(decor, CENA) != null && findText(decor, JUEGO) == null);
		// A single space occurs in both titles, so both the typed filter and the button keep both
		// azares.
		type(" ");
		tap(decor, "Buscar");
		awaitUi(() -> findText(decor, CENA) != null && findText(decor, JUEGO) != null);
	}

	@Test
	public void azarOptionsAppendNumberedOptionsAndCycleTheStatus() throws Exception {
		openCena();
		String shown = screenText(decor);
		// The four options of "Qué cenar" appear in this order.
		assertTrue(shown, shown.contains("Pizza\nSopa\nTacos\nEnsalada\n"));
		// The menu button shows the three buttons; a second tap hides them.
		View buttons = decor.findViewById(R.id.options);
		// The three buttons are hidden by an alpha of 0. One second of main-looper time is run
		// before alpha is read again, because the change is not immediate.
		assertEquals(0f, buttons.getAlpha(), 0f);
		tap(decor, "Menú");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(1f, buttons.getAlpha(), 0f);
		// Each button appends its name in capitals followed by the new option's position. After
		// four options these are OTRO 5, REEMPLAZO 6 and ZETA 7.
		tap(decor, "Otro");
		awaitUi(() -> findText(decor, "OTRO 5") != null);
		tap(decor, "Reemplazo");
		awaitUi(() -> findText(decor, "REEMPLAZO 6") != null);
		tap(decor, "Zeta");
		awaitUi(() -> findText(decor, "ZETA 7") != null);
		assertEquals(List.of("Pizza", "Sopa", "Tacos", "Ensalada", "OTRO 5", "REEMPLAZO 6", "ZETA 7"),
				options(azarId(CENA)));
		// Options are stored per azar, so the other azar's three are unchanged.
		assertEquals(List.of("Piedra", "Papel", "Tijera"), options(azarId(JUEGO)));
		tap(decor, "Menú");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0f, buttons.getAlpha(), 0f);

		// Each step taps the status label now shown and expects the next one. Four taps go from
		// Activo through Elem, ActivoDiaFecha and ElemDiaFecha back to Activo.
		for (String[] step : new String[][] {{"Activo", "Elem"}, {"Elem", "ActivoDiaFecha"},
				{"ActivoDiaFecha", "ElemDiaFecha"}, {"ElemDiaFecha", "Activo"}}) {
			tap(decor, step[0]);
			assertTrue(screenText(decor), findText(decor, step[1]) != null);
		}
	}

	@Test
	public void optionDialogSavesDeletesOrCancels() throws Exception {
		openCena();
		tap(decor, "Sopa");
		EditText name = dialogView().findViewById(R.id.opcion_nombre);
		assertEquals("Sopa", name.getText().toString());
		name.setText(" Caldo ");
		tap(dialogView(), "Guardar");
		// The test waits for the new name and for the dialog to close, since the list updates
		// after the save.
		awaitUi(() -> findText(decor, "Caldo") != null && !dialog().isShowing());
		assertNull(findText(decor, "Sopa"));

		tap(decor, "Pizza");
		tap(dialogView(), "Eliminar");
		awaitUi(() -> findText(decor, "Pizza") == null && !dialog().isShowing());

		tap(decor, "Tacos");
		tap(dialogView(), "Cancelar");
		assertFalse(dialog().isShowing());
		String shown = screenText(decor);
		assertTrue(shown, shown.contains("Caldo\nTacos\nEnsalada\n"));
		assertEquals(List.of("Caldo", "Tacos", "Ensalada"), options(azarId(CENA)));
	}

	@Test
	public void addingAnAzarAndRemovingOneWithItsOptions() throws Exception {
		openAzares();
		tap(azaresPage(), "Nuevo");
		((EditText) dialogView().findViewById(R.id.textName)).setText(" Qué ver ");
		tap(dialogView(), "Aceptar");
		awaitUi(() -> findText(decor, "Qué ver") != null && !dialog().isShowing());
		// The new azar must come first in resultsList, above the ones already there.
		String shown = screenText(decor.findViewById(R.id.resultsList));
		assertTrue(shown, shown.startsWith("Qué ver\n"));
		// An id above 0 shows the new azar was stored; azarId gives -1 when it is missing.
		assertTrue(azarId("Qué ver") > 0);

		long cena = azarId(CENA);
		tap(decor, CENA);
		awaitUi(() -> findText(decor, "Pizza") != null);
		tap(decor, "Borrar");
		tap(dialogView(), "Cancelar");
		assertFalse(dialog().isShowing());
		// "Cancelar" must leave the azar in place with the same id.
		assertEquals(cena, azarId(CENA));
		tap(decor, "Borrar");
		tap(dialogView(), "Eliminar");
		awaitUi(() -> findText(decor, JUEGO) != null && !dialog().isShowing());
		assertNull(findText(decor, CENA));
		assertEquals(-1, azarId(CENA));
		// The old id no longer has any options, so deleting an azar also removes its options,
		// while the other azar keeps its own.
		assertEquals(List.of(), options(cena));
		assertEquals(List.of("Piedra", "Papel", "Tijera"), options(azarId(JUEGO)));
	}

	@Test
	public void leavingAnAzarEndsItsWorkerThreads() throws Exception {
		openAzares();
		// An array lets the lambda passed to awaitUi read a value set later inside the loop, since
		// a local captured by a lambda must be effectively final.
		int[] before = new int[1];
		for (int i = 0; i < 4; i++) {
			tap(decor, CENA);
			awaitUi(() -> findText(decor, "Pizza") != null);
			activity.onBackPressed();
			awaitUi(() -> findText(decor, JUEGO) != null);
			if (i == 0) {
				// The pages reload on each return: their own pools are full after the first one.
				before[0] = poolThreads();
			}
		}
		// Waits rather than checking once, so that worker threads get time to finish.
		awaitUi(() -> poolThreads() <= before[0]);
	}

	/**
	 * Counts every live thread in the test JVM whose name starts with "pool-", which is how the
	 * default thread factory of java.util.concurrent.Executors names its threads.
	 */
	private static int poolThreads() {
		int count = 0;
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.isAlive() && thread.getName().startsWith("pool-")) {
				count++;
			}
		}
		return count;
	}

	@Test
	public void blankNamesAreRefused() throws Exception {
		openCena();
		String empty = activity.getString(R.string.campo_vacio);
		tap(decor, "Tacos");
		EditText name = dialogView().findViewById(R.id.opcion_nombre);
		// A name of only spaces counts as empty: it gives campo_vacio, the dialog stays open, and
		// the options are unchanged.
		name.setText("  ");
		tap(dialogView(), "Guardar");
		assertEquals(empty, AppDriver.toast());
		assertTrue(dialog().isShowing());
		assertEquals(List.of("Pizza", "Sopa", "Tacos", "Ensalada"), options(azarId(CENA)));
		tap(dialogView(), "Cancelar");

		activity.onBackPressed();
		awaitUi(() -> findText(decor, JUEGO) != null);
		tap(azaresPage(), "Nuevo");
		// Clears the earlier campo_vacio toast, so the next check can only pass on a new one.
		ShadowToast.reset();
		tap(dialogView(), "Aceptar");
		assertEquals(empty, AppDriver.toast());
		assertTrue(dialog().isShowing());
		tap(dialogView(), "Cancelar");
		assertFalse(dialog().isShowing());
		// Still 2 azares, so the refused blank name added nothing.
		assertEquals(2, ((Vector) offMain(() -> dao().getAzares())).size());
	}
}
