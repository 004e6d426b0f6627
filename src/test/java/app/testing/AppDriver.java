/*
 * Test helpers shared by the UI and database tests. start() gives each test a new database
 * instance and a MainActivity whose first list has loaded. awaitUi() and settle() alternate
 * sleeping, which lets worker threads run, with idling the paused main looper, which runs the UI
 * steps those threads post. screenText(), findText() and tap() walk the view tree depth first and
 * skip views that are not VISIBLE. dialog(), dialogView() and toast() read what Robolectric's
 * shadows recorded last, and offMain() runs database calls on a worker thread.
 */
package app.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jclr.elificador.DB.lite.Lite;
import com.jclr.elificador.GUI.MainActivity;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Drives the app as a user would: starts it, waits for its background work, reads the screen. */
public final class AppDriver {

	private AppDriver() {
	}

	/**
	 * Starts MainActivity on a fresh database (the database is one instance per process, so each
	 * test drops the one an earlier test opened) and waits until the first page lists its rows.
	 */
	public static MainActivity start() throws Exception {
		Field instance = Lite.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		// setup() takes the activity through create, start and resume; its data then loads in the
		// background.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		View decor = activity.getWindow().getDecorView();
		// The first page counts as ready once a shown TextView reads exactly the situacion_coche
		// string.
		awaitUi(() -> findText(decor, activity.getString(com.jclr.elificador.R.string.situacion_coche)) != null);
		return activity;
	}

	/** Idles the main looper until the condition holds; background tasks post their UI steps. */
	public static void awaitUi(BooleanSupplier condition) throws InterruptedException {
		// Runs at most 750 rounds of 20 ms, about 15 seconds, before the final assertion fails.
		for (int i = 0; i < 750 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("condition not reached", condition.getAsBoolean());
	}

	/** Lets queued background work and the UI steps it posts run. */
	public static void settle() throws InterruptedException {
		// Runs a fixed ten rounds, about 200 ms, with no condition to wait for.
		for (int i = 0; i < 10; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Every shown TextView's text, one per line, in layout order. */
	public static String screenText(View view) {
		// A hidden view hides its whole subtree, because its children are never visited.
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		StringBuilder text = new StringBuilder();
		if (view instanceof TextView) {
			text.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				text.append(screenText(group.getChildAt(i)));
			}
		}
		return text.toString();
	}

	/** The first shown TextView under view whose text is exactly text, or null. */
	public static TextView findText(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		// contentEquals compares characters, so spans in the shown text don't prevent a match, but
		// a mere substring doesn't count.
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				TextView found = findText(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Taps the row or button showing text (the tap goes to the nearest clickable parent). */
	public static void tap(View root, String text) throws InterruptedException {
		View view = findText(root, text);
		assertTrue("no view shows " + text + " in\n" + screenText(root), view != null);
		// If no ancestor has a click listener, the climb stops at the topmost View and clicks that
		// one.
		while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
			view = (View) view.getParent();
		}
		view.performClick();
		// Settling lets the click's background work and posted steps run before the caller checks
		// the screen.
		settle();
	}

	/** The dialog shown last, or null. */
	public static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** The dialog's window content. */
	public static View dialogView() {
		return dialog().getWindow().getDecorView();
	}

	/** The text of the toast shown last, or null. */
	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Runs call on a worker thread (the database refuses the main thread) and returns its value; what
	 * it throws, a failed assertion too, is thrown here.
	 */
	public static <T> T offMain(Callable<T> call) throws Exception {
		AtomicReference<T> result = new AtomicReference<>();
		AtomicReference<Throwable> failure = new AtomicReference<>();
		Thread thread = new Thread(() -> {
			try {
				result.set(call.call());
			} catch (Throwable e) {
				failure.set(e);
			}
		});
		thread.start();
		// join waits for the thread to end, so its result and any failure can be read here.
		thread.join();
		// Errors, failed assertions included, are rethrown as they are; anything else is rethrown
		// as an Exception.
		if (failure.get() instanceof Error) {
			throw (Error) failure.get();
		}
		if (failure.get() != null) {
			throw (Exception) failure.get();
		}
		return result.get();
	}
}
