/*
 * Drives the app under Robolectric as a user and LogService would. connectLogService wires a real
 * LogService binder into bindService, and startMain launches the main screen on top of it. The
 * click, type, menu and feed steps act on MainFragment and then call settle. settle alternates
 * idling the main looper with waiting on the fragment's background executor, so work handed
 * between the two threads has landed before a test asserts. The static service field is rewritten
 * on every connect, so it always points at the latest LogService. until covers waits that depend
 * on the app's clock.
 */
package com.pridatia.logcat.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Message;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pridatia.logcat.reader.service.LogService;
import com.pridatia.logcat.reader.ui.main.MainActivity;
import com.pridatia.logcat.reader.ui.main.MainFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.BufferEntry;
import unnamed.LogEntry;
import unnamed.y9;

/**
 * What the phone does for the app and Robolectric does not by itself, and the steps tests share.
 */
public final class Device {
    /** The LogService connectLogService made last. */
    public static LogService service;

    /**
     * Creates LogService and lets bindService hand its binder to clients, as Android does;
     * Robolectric otherwise connects bound clients with a null binder.
     */
    public static LogService connectLogService() {
        Application app = RuntimeEnvironment.getApplication();
        // create() runs onCreate only; nothing binds through the controller, so onBind is called
        // by hand below to get the binder.
        service = Robolectric.buildService(LogService.class).create().get();
        // Registering the binder for this component makes every later bindService for LogService,
        // from the app or a test client, connect to this one instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LogService.class),
                service.onBind(new Intent(app, LogService.class)));
        // Android connects a client once per connection, Robolectric once per bindService call.
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
        return service;
    }

    /**
     * Starts the app as the launcher does and returns MainActivity's controller, settled.
     */
    public static ActivityController<MainActivity> startMain() {
        // The service must be wired before setup, because a bind made during setup would otherwise
        // connect with a null binder.
        connectLogService();
        Application app = RuntimeEnvironment.getApplication();
        // The package's launch intent gives MainActivity the same intent a launcher tap delivers
        // rather than a bare one.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, launch).setup();
        // setup() runs create through resume; settle then lets the fragment's first load pass
        // through the executor and reach the views.
        settle(mainFragment(controller.get()));
        return controller;
    }

    /**
     * The cast fails with ClassCastException if another fragment holds this id, and a missing
     * fragment gives null.
     */
    public static MainFragment mainFragment(MainActivity activity) {
        return (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainFragment);
    }

    /** Opens the "more" menu with its button and picks the item, which must be shown. */
    public static void menu(MainFragment fragment, int id) {
        // The button is clicked first so the item's visibility reflects the menu as the user opens
        // it; an item the user could not see fails the assertion instead of being run.
        fragment.binding.ibMore.performClick();
        assertTrue(fragment.moreMenu.getMenu().findItem(id).isVisible());
        // Flags 0 leaves the menu's default behaviour after the action, such as closing.
        fragment.moreMenu.getMenu().performIdentifierAction(id, 0);
        settle(fragment);
    }

    /** Clicks a button the user sees and lets the main thread and the store finish. */
    public static void click(MainFragment fragment, View button) {
        // A hidden or gone button fails here, so a test cannot press something the user could not
        // reach.
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        settle(fragment);
    }

    /** Types the text into the field one key at a time, in place of what it shows. */
    public static void type(MainFragment fragment, TextView field, String text) {
        // Clearing and then appending one character at a time fires any text watcher once per key,
        // as typing does; one setText of the whole string would fire it once.
        field.setText("");
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
        settle(fragment);
    }

    /** Lays the list out as the screen would and returns the row at the position. */
    public static View row(View root, int position) {
        // Robolectric lays nothing out by itself, so the list is measured and placed on a 1080 x
        // 4000 px area; a position whose row falls outside 4000 px has no view holder, and the
        // call below throws NullPointerException.
        RecyclerView list = root.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A log entry as LogService reads it: time in ms, level, tag, message, pid and tid.
     */
    public static LogEntry entry(long time, BufferEntry level, String tag, String message, int pid, int tid) {
        return new LogEntry(new Date(time), level, tag, message, pid, tid, null);
    }

    /**
     * Hands entries to the screen the way LogService sends a batch (what=10 for the current
     * request), then lets the store and the main thread finish.
     */
    public static void feed(MainFragment fragment, LogEntry... entries) {
        Message msg = Message.obtain();
        msg.what = 10;
        // The entries array goes into the bundle as one Serializable under the key the screen
        // reads batches from.
        msg.getData().putSerializable(y9.a(-143086816796021L), entries);
        // Tagging the batch with the fragment's own currentRequest makes it match the request the
        // screen is waiting for, as LogService's replies carry the request they answer.
        fragment.currentRequest.writeTo(msg.getData());
        try {
            // The send only queues the message on the messenger's handler; settle below is what
            // runs it.
            fragment.clientMessenger.send(msg);
        } catch (RemoteException e) {
            // A RemoteException becomes a test failure, so callers need not declare it.
            throw new AssertionError(e);
        }
        settle(fragment);
    }

    /**
     * Waits for the store's background thread and runs what it posted to the main thread.
     */
    public static void settle(MainFragment fragment) {
        // Three rounds cover a hand-off from the main thread to the executor and back, repeated.
        // An empty task that completes on the store's background thread means everything submitted
        // before it has run.
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper();
            try {
                // A hung background task fails the test after 10 s instead of blocking it.
                fragment.viewModel.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs what the last background wait posted back to the main thread.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs what the app's threads post to the main thread until the condition holds (at most
     * 60 s). The app's clock moves on 20 ms a round: LogService registers a streaming request
     * after handing its first read on, so an error that comes at once may wait for the next poll.
     */
    public static void until(BooleanSupplier condition) {
        // The 60 s limit is wall time, not the app's clock.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Advancing the looper 20 ms runs delayed work that falls due, such as polls; the real
            // 20 ms sleep gives the app's own threads time to post.
            ShadowLooper.idleMainLooper(20);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The alert dialog shown last, or null when the last dialog is another kind. */
    public static AlertDialog dialog() {
        // Any other dialog kind yields null, so press throws NullPointerException when the top
        // dialog is not an alert.
        return ShadowDialog.getLatestDialog() instanceof AlertDialog ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
    }

    /** Presses a button of the alert dialog on top. */
    public static void press(int which) {
        // which is a DialogInterface button constant such as BUTTON_POSITIVE; the idle runs
        // whatever the click's handler posted.
        dialog().getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The text of the view with this id in each child of the group (the child itself for NO_ID). */
    public static List<String> texts(ViewGroup group, int id) {
        // Children are read in layout order. With NO_ID each child must itself be a TextView, or
        // the cast throws; with an id, a child without that view throws NullPointerException.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            TextView text = id == View.NO_ID ? (TextView) child : child.findViewById(id);
            texts.add(text.getText().toString());
        }
        return texts;
    }
}
