/*
 * Drives TaskRunner, which takes a payload object and a case number and acts on that payload
 * according to the case. Each test builds the library object its case expects, usually attached to
 * a FrameLayout inside a set-up FragmentActivity. It then runs the case and checks the object's
 * fields or its view state. Cases whose effects are posted to the main looper go through the run()
 * helper, which idles the looper afterwards; cases with synchronous effects call TaskRunner.run()
 * directly.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentDialog;
import androidx.activity.ReportFullyDrawnExecutorImpl;
import androidx.emoji2.text.FontRequestMetadataLoader;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewLifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.RadialViewGroup;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import alert.AlertDialogHandle;
import app.testing.AppDriver;
import drag.DragHelper;
import dropdown.DropdownDelegate;
import dropdown.DropdownMenuHelper;
import androidx.emoji2.text.MetadataRepo;
import sidesheet.SideSheetHandle;
import androidx.emoji2.text.MetadataRepoLoaderCallback;

/** TaskRunner's library cases, each run on the stand-in its case casts to. */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {

	private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
	private final FrameLayout root = new FrameLayout(activity);

	{
		// Attaching root places the views added by laidOut() inside the activity's window.
		activity.setContentView(root);
	}

	private static void run(Object payload, int taskId) {
		new TaskRunner(payload, taskId).run();
		// Two seconds of looper time lets a case's posted and delayed steps finish, such as the
		// side sheet's settle loop or a dialog dismissal.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	private <T extends View> T laidOut(T view) {
		root.addView(view);
		// Measuring and laying out first gives each view a size and clears its pending layout
		// request. A later isLayoutRequested() of true therefore shows that the case asked for a
		// new layout.
		root.measure(1000, 1000);
		root.layout(0, 0, 1000, 1000);
		return view;
	}

	/**
	 * Case 0 recreates the activity it is given, which destroys the old one. It leaves an activity
	 * alone once finish() has been called on it.
	 */
	@Test
	public void case0RecreatesTheAppUnlessItIsFinishing() throws Exception {
		Activity app = AppDriver.start();
		run(app, 0);
		assertTrue(app.isDestroyed());
		Activity finishing = AppDriver.start();
		finishing.finish();
		run(finishing, 0);
		assertFalse(finishing.isDestroyed());
	}

	@Test
	public void shortCasesActOnTheirWidgets() {
		CarouselLayoutManager carousel = new CarouselLayoutManager();
		carousel.host = laidOut(new View(activity));
		RadialViewGroup picker = laidOut(new RadialViewGroup(activity));
		TextInputLayout input = laidOut(new TextInputLayout(activity));
		// These three cases run without idling, so the layout requests they check must be made
		// synchronously.
		new TaskRunner(carousel, 2).run();
		new TaskRunner(picker, 11).run();
		new TaskRunner(input, 15).run();
		assertTrue(carousel.host.isLayoutRequested() && picker.isLayoutRequested() && input.k.isLayoutRequested());

		boolean[] invalidated = {false};
		run((compat.MenuHost) () -> invalidated[0] = true, 3);
		assertTrue(invalidated[0]);

		ReportFullyDrawnExecutorImpl executor = new ReportFullyDrawnExecutorImpl();
		int[] ran = {0};
		// Case 4 runs what the test stored in i only once and leaves i null, so the second run
		// does nothing and the count stays at 1.
		executor.i = () -> ran[0]++;
		run(executor, 4);
		run(executor, 4);
		assertEquals(1, ran[0]);
		assertNull(executor.i);

		View arrow = laidOut(new View(activity));
		// Case 13 turns the delegate's view to 180 degrees.
		run(new DropdownDelegate(arrow), 13);
		assertEquals(180f, arrow.getRotation(), 0f);

		ComponentDialog dialog = new ComponentDialog(activity);
		AlertDialogHandle alert = new AlertDialogHandle(activity);
		dialog.show();
		alert.show();
		// Cases 5 and 16 each dismiss the shown dialog they are given.
		run(dialog, 5);
		run(alert, 16);
		assertFalse(dialog.isShowing() || alert.isShowing());

		EditText field = laidOut(new EditText(activity));
		field.requestFocus();
		// Case 10 shows the soft keyboard for the focused field, as the shadow InputMethodManager
		// reports.
		run(field, 10);
		assertTrue(shadowOf(activity.getSystemService(InputMethodManager.class)).isSoftInputVisible());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // the platform's own font parser, which refuses a file that is no font
	public void case6ReportsTheFontLoadOnceToItsCallback() throws Exception {
		// a real font whose third table, gasp (version 1, 3 ranges), is renamed "meta"
		ByteBuffer font = ByteBuffer.wrap(getClass().getResourceAsStream("/fonts/NotoSansLydian-Regular.ttf").readAllBytes());
		// In the font file, a 12-byte header comes before 16-byte table records, so offset 44 is
		// the tag of the third record. The assertion confirms the expected tag is there before it
		// is replaced.
		assertEquals(0x67617370, font.getInt(44));
		font.putInt(44, 0x6D657461);
		File file = new File(activity.getCacheDir(), "emoji.ttf");
		Files.write(file.toPath(), font.array());
		// Index 0 receives the repo from onSuccess and index 1 the throwable from onFailure, so
		// each load's outcome can be read after the case runs.
		Object[] heard = new Object[2];
		MetadataRepoLoaderCallback callback = new MetadataRepoLoaderCallback() {
			@Override
			public void onSuccess(MetadataRepo repo) {
				heard[0] = repo;
			}

			@Override
			public void onFailure(Throwable throwable) {
				heard[1] = throwable;
			}
		};
		FontRequestMetadataLoader loader = new FontRequestMetadataLoader(activity, Uri.fromFile(file), callback);
		run(loader, 6);
		// The repo's metadata begins with the renamed table's header, version 1 and 3 ranges
		// packed as two 16-bit values. The loader's o field is null afterwards.
		assertEquals(0x00010003, ((MetadataRepo) heard[0]).metadata.data.getInt(0));
		assertNull(loader.o);

		// a file that is no font, though its table directory holds a "meta" table
		ByteBuffer notFont = ByteBuffer.allocate(32);
		// Only the sfnt header and one table record are written. The record at offset 12 names the
		// table and points at 4 bytes at offset 28, which hold the last int.
		notFont.putInt(0x00010000).putShort((short) 1).putShort(6, (short) 0);
		notFont.putInt(12, 0x6D657461).putInt(20, 28).putInt(24, 4).putInt(28, 0xCAFE);
		Files.write(file.toPath(), notFont.array());
		// Clearing heard[0] means any success from this load would show up. heard[1] was never set
		// by the first load.
		heard[0] = null;
		run(new FontRequestMetadataLoader(activity, Uri.fromFile(file), callback), 6);
		assertNull(heard[0]);
		assertEquals("Unable to open file.", ((Throwable) heard[1]).getMessage());

		// heard[1] still holds the previous failure, so the different message shows this load
		// reported its own failure.
		run(new FontRequestMetadataLoader(activity, Uri.fromFile(new File(file + ".missing")), callback), 6);
		assertNull(heard[0]);
		assertEquals("fetchFonts result is not OK. (1)", ((Throwable) heard[1]).getMessage());
	}

	@Test
	public void case7HandsSavedViewStateOverOnceAndCase8FailsOnAListener() {
		EditText field = new EditText(activity);
		// A view without an id saves no hierarchy state, so the id is what lets the saved text
		// come back.
		field.setId(7);
		Fragment fragment = new Fragment() {
			@Override
			public View onCreateView(LayoutInflater inflater, ViewGroup container) {
				return field;
			}
		};
		activity.j().show(fragment, root);
		field.setText("guardado");
		SparseArray<android.os.Parcelable> views = new SparseArray<>();
		field.saveHierarchyState(views);
		fragment.k = new Bundle();
		fragment.k.putSparseParcelableArray(FragmentViewLifecycleOwner.VIEW_STATE, views);
		// Changing the text after saving means only a restore can bring "guardado" back.
		field.setText("otro");
		// Case 7 applies the view states saved in k to the fragment's view and then leaves k null.
		run(fragment, 7);
		assertEquals("guardado", field.getText().toString());
		assertNull(fragment.k);

		// Case 8 completes on a freshly shown manager, but throws NullPointerException once n
		// holds an entry.
		run(activity.j(), 8);
		activity.j().n.add(() -> { });
		assertThrows(NullPointerException.class, () -> new TaskRunner(activity.j(), 8).run());
	}

	/**
	 * Trace of case 9 by the fields the test sets: with i at 1, no event is dispatched. With i at
	 * 0 and h at 1, ON_PAUSE is dispatched and k stays false. With i at 1 and h at 0 after that
	 * pause, ON_STOP is dispatched and k becomes true.
	 */
	@Test
	public void case9PausesWhenNoneResumedAndStopsOnlyAfterAPause() {
		ProcessLifecycleOwner owner = new ProcessLifecycleOwner();
		owner.i = 1;
		run(owner, 9);
		assertNull(owner.m.event);
		owner.i = 0;
		owner.h = 1;
		run(owner, 9);
		assertEquals(Lifecycle.Event.ON_PAUSE, owner.m.event);
		assertFalse(owner.k);
		owner.i = 1;
		owner.h = 0;
		run(owner, 9);
		assertEquals(Lifecycle.Event.ON_STOP, owner.m.event);
		assertTrue(owner.k);
	}

	@Test
	public void case12SettlesTheSideSheetAnd14MirrorsThePopup() {
		SideSheetBehavior behavior = new SideSheetBehavior();
		behavior.view = laidOut(new View(activity));
		behavior.i = new DragHelper(behavior.view);
		behavior.h = SideSheetBehavior.STATE_SETTLING;
		behavior.i.scroller.startScroll(0, 0, 300, 0, 200);
		SideSheetHandle handle = new SideSheetHandle(behavior);
		handle.targetState = SideSheetBehavior.STATE_HIDDEN;
		handle.posted = true;
		// When run directly, case 12 keeps posted true while the 200 ms scroll is still running.
		// Idling lets it continue until the scroll ends; it then clears posted, moves h to the
		// target state and hides the view.
		new TaskRunner(handle, 12).run();
		assertTrue(handle.posted);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertFalse(handle.posted);
		assertEquals(SideSheetBehavior.STATE_HIDDEN, behavior.h);
		assertEquals(View.INVISIBLE, behavior.view.getVisibility());

		AutoCompleteTextView text = laidOut(new AutoCompleteTextView(activity));
		text.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"uno", "dos"}));
		DropdownMenuHelper helper = new DropdownMenuHelper(text, new View(activity));
		// The dropdown is shown before case 14 runs. Afterwards popupShowing is true and the end
		// icon is activated, matching the shown popup.
		text.showDropDown();
		run(helper, 14);
		assertTrue(helper.popupShowing);
		assertTrue(helper.endIcon.isActivated());
	}
}
