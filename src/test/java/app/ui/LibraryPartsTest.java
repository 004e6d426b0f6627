/*
 * Exercises single library classes outside the app's screens, one per test, against a plain set-up
 * Activity. ContentCommitter hands content committed by an input method to a ContentEditText, and
 * RemoteServiceProxy sends a Parcel through a ServiceStub. JobInfoHelper sets job triggers and a
 * toolbar margin. Two small runnables pass a string on, one to the log and one to a holder.
 */
package app.ui;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.job.JobInfo;
import android.content.ClipDescription;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.view.ContentInfo;
import android.view.inputmethod.InputContentInfo;
import android.widget.Toolbar;

import com.google.android.gms.internal.ads.En;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.dao.JobInfoHelper;
import app.ime.CommittedContent;
import app.input.ContentPermissionHolder;
import app.ipc.RemoteServiceProxy;
import app.ipc.ServiceStub;
import app.table.RowBuilderThread;
import app.widget.ContentEditText;

/** Library parts that a caller or the platform starts. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void commitContentHandsTheImeContentToTheEditText() {
		ContentEditText field = new ContentEditText(activity);
		activity.setContentView(field);
		Uri image = Uri.parse("content://imagenes/1");
		CommittedContent content = new CommittedContent(new ContentPermissionHolder(
				new InputContentInfo(image, new ClipDescription("foto", new String[] {"image/png"}))));
		ContentCommitter committer = new ContentCommitter(field);
		// a plain EditText leaves IME content to a listener: not taken
		assertFalse(committer.commitContent(content, 0, null));

		ContentInfo[] received = new ContentInfo[1];
		field.setOnReceiveContentListener(new String[] {"image/*"}, (view, payload) -> {
			received[0] = payload;
			return null;
		});
		Bundle extras = new Bundle();
		assertTrue(committer.commitContent(content, 1, extras));
		assertTrue(extras.isEmpty());
		assertEquals(image, received[0].getClip().getItemAt(0).getUri());
		assertNotNull(received[0].getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));

		received[0] = null;
		// A holder with no InputContentInfo is refused before the listener is reached.
		assertFalse(committer.commitContent(new CommittedContent(new ContentPermissionHolder(null)), 1, null));
		assertNull(received[0]);
	}

	@Test
	public void transactReturnsTheReplyOrRethrowsItsExceptionAndRecyclesTheParcel() throws Exception {
		IBinder service = new ServiceStub() {
			@Override
			public IBinder asBinder() {
				return this;
			}

			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
				// Code 2 writes an exception into the reply. Any other code doubles the int it
				// reads, so 21 comes back as 42.
				if (code == 2) {
					reply.writeException(new IllegalStateException());
				} else {
					reply.writeNoException();
					reply.writeInt(data.readInt() * 2);
				}
				return true;
			}
		};
		RemoteServiceProxy proxy = new RemoteServiceProxy(service);
		Parcel data = Parcel.obtain();
		data.writeInt(21);
		Parcel reply = proxy.transact(data, 1);
		assertEquals(42, reply.readInt());
		// A data size of 0 shows that the request parcel was recycled after the call.
		assertEquals(0, data.dataSize());

		Parcel failing = Parcel.obtain();
		failing.writeInt(1);
		// transact rethrows the exception the service wrote, and the request parcel is recycled on
		// this path as well.
		assertThrows(IllegalStateException.class, () -> proxy.transact(failing, 2));
		assertEquals(0, failing.dataSize());
	}

	@Test
	public void jobInfoHelperSetsTheTriggersAndTheToolbarMargin() {
		JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(activity, Activity.class));
		Uri uri = Uri.parse("content://situaciones");
		// The trigger URI is built with flag 1 and added to the builder. Both delays are in
		// milliseconds, as JobInfo reports them.
		JobInfoHelper.addTriggerContentUri(builder, JobInfoHelper.createTriggerContentUri(uri, 1));
		JobInfoHelper.setTriggerUpdateDelay(builder, 500);
		JobInfoHelper.setTriggerMaxDelay(builder, 3000);
		JobInfo job = builder.build();
		assertEquals(uri, job.getTriggerContentUris()[0].getUri());
		assertEquals(500, job.getTriggerContentUpdateDelay());
		assertEquals(3000, job.getTriggerContentMaxDelay());

		Toolbar toolbar = new Toolbar(activity);
		toolbar.setTitleMarginStart(24);
		// A start margin of 24 is set first, so reading 0 afterwards shows the reset took effect.
		JobInfoHelper.resetToolbarTitleMargin(toolbar);
		assertEquals(0, toolbar.getTitleMarginStart());
	}

	@Test
	public void adsPartsHandTheirValuesOn() {
		// run logs under the tag PingSender, with a message that ends in the string the thread was
		// given.
		new RowBuilderThread("ping-7", 2).run();
		assertTrue(ShadowLog.getLogsForTag("PingSender").get(0).msg.endsWith("ping-7"));

		En holder = new En();
		// SetTextTask stores "valor" at key 3 of j.values.
		new SetTextTask(holder, 3, "valor").run();
		assertEquals("valor", holder.j.values.get(3));
	}
}
