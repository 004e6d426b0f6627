/*
 * Runs one of several small jobs against a single payload object, choosing the job by an integer
 * id: ids 0 to 16 each select a case, and any other id falls to the default search query. Each
 * case casts the payload to the type it expects, so the caller must pair the id with a matching
 * payload or a ClassCastException is thrown. Two cases run a Room LIKE query on the calling
 * thread, replace an adapter's items and then post a follow-up task to a view. The other cases
 * recreate an activity, load emoji font metadata, send lifecycle events, or refresh widgets.
 */
package app.dispatch;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentDialog;
import androidx.activity.ReportFullyDrawnExecutorImpl;
import androidx.core.app.ActivityRecreator;
import androidx.core.app.LifecycleCheckCallbacks;
import androidx.core.app.MainThreadTask;
import androidx.emoji2.text.FontRequestMetadataLoader;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewLifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import com.google.android.material.timepicker.RadialViewGroup;

import app.ui.InputWatcher;
import app.ui.ListFragment;
import app.table.ItemAdapter;
import app.dao.ChoiceDao;
import app.ui2.SearchFragment;
import daos.AzarDao;
import androidx.emoji2.text.MetadataRepo;
import daos.SituacionDao;
import entities.AzarEntity;
import entities.Draft;
import androidx.emoji2.text.MetadataRepoLoaderCallback;
import androidx.room.util.CursorUtil;
import adapter.CountAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import alert.AlertDialogHandle;
import compat.MenuHost;
import fonts.FontResult;
import typeface.TypefaceBuilder;
import tracing.Tracing;
import androidx.emoji2.text.flatbuffer.MetadataList;
import androidx.emoji2.text.MetadataListReader;
import services.ServiceCompat;
import services.ServiceNames;
import sidesheet.SideSheetHandle;
import drag.DragHelper;
import dropdown.DropdownDelegate;
import dropdown.DropdownMenuHelper;
import objects.ObjectUtils;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.jclr.elificador.DB.lite.Lite;
import com.jclr.elificador.DB.lite.Lite_Impl;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

/**
 * Immutable after construction, so the same instance can be posted or run more than once, and it
 * picks the same branch each time.
 */
public final class TaskRunner implements Runnable {
  /**
   * Selects the switch branch; values outside 0 to 16, negatives included, take the default
   * branch.
   */
  public final int taskId;
  /**
   * Its runtime type must match what the branch for taskId casts it to.
   */
  public final Object payload;

  public TaskRunner(final Object payload, final int taskId) {
    this.taskId = taskId;
    this.payload = payload;
  }

  @Override
  public final void run() {
    // Every branch that completes normally ends with break; the recreate path in case 0 returns
    // early instead.
    switch (this.taskId) {
      case 0: {
        final Activity activity = (Activity) this.payload;
        // A finishing activity is left alone, so a posted recreate that arrives after finish() has
        // no effect.
        if (!activity.isFinishing()) {
          final int sdk = Build.VERSION.SDK_INT;
          if (sdk >= 28) {
            // reading a static field keeps ActivityRecreator initialized
            Class<?> threadClass = ActivityRecreator.activityThreadClass;
            activity.recreate();
          } else {
            Class<?> threadClass = ActivityRecreator.activityThreadClass;
            // On API 26 and 27 the reflective relaunch method is required; on older releases only
            // one of the two perform-stop methods must be present.
            final boolean needsRelaunchCall = sdk == 26 || sdk == 27;
            final Method relaunchMethod = ActivityRecreator.requestRelaunchActivityMethod;
            fallback: {
              // If the needed reflective members are missing, control skips this block and reaches
              // the plain recreate at the end.
              if ((!needsRelaunchCall || relaunchMethod != null)
                  && (ActivityRecreator.performStopActivity2ParamsMethod != null || ActivityRecreator.performStopActivity3ParamsMethod != null)) {
                final Object token;
                final Object activityThread;
                final Application application;
                final LifecycleCheckCallbacks callbacks;
                try {
                  // A null token, a null activity thread, or any throw while reading them leaves
                  // through break fallback before the callbacks are registered.
                  token = ActivityRecreator.tokenField.get(activity);
                  if (token == null) {
                    break fallback;
                  }
                  activityThread = ActivityRecreator.mainThreadField.get(activity);
                  if (activityThread == null) {
                    break fallback;
                  }
                  application = activity.getApplication();
                  // Registered before anything is posted, so the callbacks already exist when the
                  // first MainThreadTask runs on the main handler.
                  callbacks = new LifecycleCheckCallbacks(activity);
                  application.registerActivityLifecycleCallbacks(callbacks);
                } catch (final Throwable throwable) {
                  break fallback;
                }
                final Handler handler = ActivityRecreator.mainHandler;
                try {
                  // The token is passed along with the callbacks, so the posted task works on this
                  // activity's token.
                  handler.post(new MainThreadTask(callbacks, 0, token));
                  final boolean relaunch = sdk == 26 || sdk == 27;
                  try {
                    if (relaunch) {
                      // these releases need the relaunch request sent to the activity thread directly
                      final Boolean no = Boolean.FALSE;
                      // The nine arguments are the token, Integer 0, Boolean.FALSE in three places
                      // and null elsewhere, all passed reflectively to the activity thread.
                      relaunchMethod.invoke(activityThread, new Object[] {token, null, null, Integer.valueOf(0), no, null, null, no, no});
                    } else {
                      activity.recreate();
                    }
                  } finally {
                    // Posted in finally, so this second task is queued even if the relaunch call
                    // or recreate throws.
                    handler.post(new MainThreadTask(application, callbacks, 1, false));
                  }
                  // The return keeps the plain recreate below from running again after a
                  // successful relaunch or recreate.
                  return;
                } catch (final Throwable throwable) {
                  // falls back to a plain recreate below
                }
              }
            }
            // Reached when reflection is unavailable or fails; if the relaunch threw, the cleanup
            // task is already queued and the activity is then recreated normally.
            activity.recreate();
          }
        }
        break;
      }
      case 1: {
        final ListFragment listFragment = (ListFragment) ((InputWatcher) this.payload).fragment;
        final ItemAdapter localAdapter = listFragment.itemAdapter;
        final ChoiceDao dbHelper = listFragment.repository;
        // Surrounding blanks are trimmed, so a search of "  casa " becomes "casa".
        final String searchText = listFragment.searchField.getText().toString().trim();
        // For "casa" this gives "%casa%", which is at least two characters long even for empty
        // input.
        final String query1 = "%" + searchText + "%";
        final Context context = dbHelper.context;
        final Vector localItems;
        if (query1.length() > 0) {
          final SituacionDao situacionDao = Lite.getDatabase(context).situacionDao();
          // The text is wrapped once more, so "casa" is bound as "%%casa%%"; extra percent signs
          // still match any run of characters.
          final String pattern = "%" + query1 + "%";
          final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM SituacionesDTOL WHERE nombre LIKE ?", 1);
          if (pattern == null) {
            sqlQuery.bindNull(1);
          } else {
            sqlQuery.bindString(pattern, 1);
          }
          final RoomDatabase database = (Lite_Impl) situacionDao.database;
          // Room's check rejects the main thread unless the database allows main-thread queries,
          // so this case is meant to run on a background thread.
          database.assertNotMainThread();
          final Cursor cursor = database.query(sqlQuery, null);
          final ArrayList<Draft> situaciones;
          // The finally closes the cursor and releases the pooled query even if reading a row
          // throws.
          try {
            final int idIndex = CursorUtil.getColumnIndex(cursor, "id");
            final int nameIndex = CursorUtil.getColumnIndex(cursor, "nombre");
            situaciones = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
              // A SQL NULL name becomes a null name on the Draft rather than an empty string.
              final String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
              final Draft situacion = new Draft(name);
              situacion.id = cursor.getLong(idIndex);
              situaciones.add(situacion);
            }
          } finally {
            cursor.close();
            sqlQuery.release();
          }
          // The adapter receives a fresh Vector, not the list built above.
          localItems = new Vector<>(situaciones);
        } else {
          localItems = new Vector<>(Lite.getDatabase(context).situacionDao().getAll());
        }
        localAdapter.items = localItems;
        // The adapter's items are swapped on this thread, and the follow-up task is posted to the
        // RecyclerView so the refresh runs on that view's thread.
        listFragment.recyclerView.post(new app.ui.DataLoadTask(listFragment, 3));
        break;
      }
      case 2:
        ((CarouselLayoutManager) this.payload).o0();
        break;
      case 3:
        ((MenuHost) this.payload).invalidateOptionsMenu();
        break;
      case 4: {
        final ReportFullyDrawnExecutorImpl executor = (ReportFullyDrawnExecutorImpl) this.payload;
        // The pending runnable runs at most once: it is nulled afterward, so a repeat run finds
        // null and does nothing.
        final Runnable pending = executor.i;
        if (pending != null) {
          pending.run();
          executor.i = null;
        }
        break;
      }
      case 5:
        ComponentDialog.a((ComponentDialog) this.payload);
        break;
      case 6: {
        final FontRequestMetadataLoader wrapper = (FontRequestMetadataLoader) this.payload;
        // If no callback is set when the job starts, the font fetch is skipped entirely.
        synchronized (wrapper.k) { if (wrapper.o == null) return; }
        try {
          final FontResult waterFetchUtils = wrapper.c();
          final int status = waterFetchUtils.statusCode;
          if (status == 2) synchronized (wrapper.k) { }
          // Any non-zero status aborts the load; the catch below reports the exception to the
          // callback.
          if (status != 0) throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
          MetadataRepo typeCase;
          try {
            int i = Tracing.level;
            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
            // The typeface is built from the single fetched font result with the value 0 as its
            // last argument.
            Typeface typefaceObject = TypefaceBuilder.impl.createTypeface(wrapper.h, new FontResult[] {waterFetchUtils}, 0);
            final MappedByteBuffer check = MetadataRepoLoaderCallback.openFile(wrapper.h, waterFetchUtils.uri);
            // A null buffer or a null typeface is treated as a failure and reported through
            // onFailure.
            if (check == null || typefaceObject == null) throw new RuntimeException("Unable to open file.");
            try {
              Trace.beginSection("EmojiCompat.MetadataRepo.create");
              // The nested trace sections close in reverse order through the two finally blocks,
              // even when parsing throws.
              final MetadataList repo = MetadataListReader.create(check);
              typeCase = new MetadataRepo(typefaceObject, repo);
            } finally {
              final int j = Tracing.level;
              Trace.endSection();
            }
          } finally {
            final int k = Tracing.level;
            Trace.endSection();
          }
          // The callback is read again under the lock, because it may have been cleared while the
          // font was loading.
          synchronized (wrapper.k) {
            final MetadataRepoLoaderCallback callback = wrapper.o;
            if (callback != null) {
              callback.onSuccess(typeCase);
            }
          }
          // Called on both the success path and the failure path after the callback has been
          // notified.
          wrapper.a();
        } catch (final Throwable throwable2) {
          synchronized (wrapper.k) {
            final MetadataRepoLoaderCallback callback2 = wrapper.o;
            if (callback2 != null) {
              callback2.onFailure(throwable2);
            }
          }
          wrapper.a();
        }
        break;
      }
      case 7: {
        final androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.payload;
        final FragmentViewLifecycleOwner viewOwner = fragment.mViewLifecycleOwner;
        final Bundle savedState = fragment.k;
        // The saved bundle is handed to the view lifecycle owner and then cleared, so a second run
        // passes null instead of the same bundle again.
        viewOwner.l.c(savedState);
        fragment.k = null;
        break;
      }
      case 8: {
        final Iterator iterator = ((FragmentManager) this.payload).n.iterator();
        if (iterator.hasNext()) {
          ObjectUtils.check(iterator.next());
          // any entry ends here with a NullPointerException
          throw null;
        }
        break;
      }
      case 9: {
        final ProcessLifecycleOwner owner = (ProcessLifecycleOwner) this.payload;
        final int resumed = owner.i;
        final LifecycleRegistry registry = owner.m;
        // The pause check comes first, so when both counters are zero a single run sends ON_PAUSE
        // and then ON_STOP, in that order.
        if (resumed == 0) {
          owner.j = true;
          registry.d(Lifecycle.Event.ON_PAUSE);
        }
        // ON_STOP needs the h counter at zero and the j flag set, either by the pause step just
        // above or by an earlier run.
        if (owner.h == 0 && owner.j) {
          registry.d(Lifecycle.Event.ON_STOP);
          owner.k = true;
        }
        break;
      }
      case 10: {
        final View view = (View) this.payload;
        final Context context = view.getContext();
        final int sdk = Build.VERSION.SDK_INT;
        final Object service;
        // The IME manager is looked up through the platform class lookup on API 23 and above, and
        // through a class-to-name map on older releases.
        if (sdk >= 23) {
          service = ServiceCompat.getSystemService(context, InputMethodManager.class);
        } else {
          final String name;
          if (sdk >= 23) {
            name = ServiceCompat.getSystemServiceName(context, InputMethodManager.class);
          } else {
            name = (String) ServiceNames.serviceNames.get(InputMethodManager.class);
          }
          // A missing name gives a null service, and showSoftInput then throws a
          // NullPointerException.
          service = name != null ? context.getSystemService(name) : null;
        }
        ((InputMethodManager) service).showSoftInput(view, 1);
        break;
      }
      case 11:
        ((RadialViewGroup) this.payload).m();
        break;
      case 12: {
        final SideSheetHandle handle = (SideSheetHandle) this.payload;
        // The flag is cleared first, so the handle can be posted again while settling continues.
        handle.posted = false;
        final SideSheetBehavior behavior = (SideSheetBehavior) handle.behavior;
        final DragHelper dragHelper = behavior.i;
        // While the drag helper is still settling, the handle re-arms itself toward the same
        // target state; otherwise it settles the behavior directly, but only when its h field
        // equals 2.
        if (dragHelper != null && dragHelper.continueSettling()) {
          handle.continueSettlingToState(handle.targetState);
        } else if (behavior.h == 2) {
          behavior.r(handle.targetState);
        }
        break;
      }
      case 13:
        ((DropdownDelegate) this.payload).animateEndIcon(true);
        break;
      case 14: {
        final DropdownMenuHelper helper = (DropdownMenuHelper) this.payload;
        final boolean popupShowing = helper.autoCompleteTextView.isPopupShowing();
        // The end icon's checked state and the stored flag both follow whether the dropdown popup
        // is showing at the moment this runs.
        helper.setEndIconChecked(popupShowing);
        helper.popupShowing = popupShowing;
        break;
      }
      case 15:
        ((TextInputLayout) this.payload).k.requestLayout();
        break;
      case 16:
        ((AlertDialogHandle) this.payload).cancel();
        break;
      default: {
        final SearchFragment searchFragment = (SearchFragment) ((InputWatcher) this.payload).fragment;
        final CountAdapter localAdapter = searchFragment.adapter;
        final ChoiceDao dbHelper = searchFragment.dbHelper;
        final String searchText = searchFragment.searchInput.getText().toString().trim();
        // For "casa" the bound pattern is "%" + "%casa%", which is "%%casa%".
        final String query = "%" + searchText + "%";
        final AzarDao azarDao1 = Lite.getDatabase(dbHelper.context).azarDao();
        final String pattern = "%" + query;
        // This query is built the same way as case 1's, but against AzaresDTOL, and it reads the
        // extra sortear column.
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM AzaresDTOL WHERE nombre like ?;", 1);
        if (pattern == null) {
          sqlQuery.bindNull(1);
        } else {
          sqlQuery.bindString(pattern, 1);
        }
        final RoomDatabase database = (Lite_Impl) azarDao1.database;
        database.assertNotMainThread();
        final Cursor cursor = database.query(sqlQuery, null);
        final ArrayList<AzarEntity> azaresDTOS;
        try {
          final int idIndex = CursorUtil.getColumnIndex(cursor, "id");
          final int nameIndex = CursorUtil.getColumnIndex(cursor, "nombre");
          final int drawIndex = CursorUtil.getColumnIndex(cursor, "sortear");
          azaresDTOS = new ArrayList<>(cursor.getCount());
          while (cursor.moveToNext()) {
            final String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            // The sortear column is stored as an int, and any non-zero value maps to true.
            final boolean draw = cursor.getInt(drawIndex) != 0;
            final AzarEntity azar = new AzarEntity(name, draw);
            azar.id = cursor.getLong(idIndex);
            azaresDTOS.add(azar);
          }
        } finally {
          cursor.close();
          sqlQuery.release();
        }
        localAdapter.items = new Vector<>(azaresDTOS);
        // As in case 1, the adapter is filled here and the list refresh is posted to the results
        // view.
        searchFragment.resultsList.post(new app.ui2.AdapterLoader(searchFragment, 1));
        break;
      }
    }
  }
}
