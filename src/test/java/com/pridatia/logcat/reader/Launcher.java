/*
 * Prints what the launched app shows instead of asserting anything. It resolves the launcher
 * activity class from the manifest's launch intent, wires LogService as Device does, and sets the
 * activity up. Two seconds of app time are then allowed to pass. It walks the decor view tree
 * depth first and adds the top dialog, the latest toast and any activity the screen started.
 * Finally it draws the root into a bitmap saved as PNG. print is the recursive walk used for both
 * the screen and the dialog.
 */
package com.pridatia.logcat.reader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the program as the phone's launcher does (App, then the manifest's launcher activity)
 * and prints what the screen shows: the view tree with ids and texts, and a PNG screenshot in
 * target/screen.png. Run: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass fails fast with ClassCastException if the launcher entry is not an Activity.
        Class<? extends Activity> main =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // LogService must be wired before setup, or the activity's bind would receive a null
        // binder.
        Device.connectLogService();
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        // Let the app's background threads answer and their results reach the screen, two
        // seconds of the app's clock (LogService polls a live log each second).
        for (int i = 0; i < 10; i++) {
            // Looper time and real sleep are paired so that work background threads post during
            // one round falls due in the next.
            ShadowLooper.idleMainLooper(200);
            Thread.sleep(200);
        }
        // A last idle runs what the final sleep let the threads post.
        ShadowLooper.idleMainLooper();

        View root = activity.getWindow().getDecorView();
        System.out.println("Screen of " + activity.getClass().getName() + ":");
        print(root, "  ");
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // isShowing keeps a dialog that was already closed out of the output.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog on top:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        // peek leaves the intent queued, unlike getNextStartedActivity, which removes it.
        Intent next = org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity();
        if (next != null) {
            System.out.println("It started: " + next.getComponent());
        }

        File png = new File("target/screen.png");
        try {
            // A root of zero width or height makes createBitmap throw IllegalArgumentException.
            // The Throwable catch turns that, or a native graphics error, into a printed line so
            // the screen dump still succeeds.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // NATIVE graphics mode on the class is what lets draw produce real pixels.
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                // The quality argument is ignored for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("No screenshot: " + e);
        }
    }

    /**
     * Builds one line per view from class name, resource entry name, non-empty text and
     * non-visible state, then recurses into children two spaces deeper per level.
     */
    static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // Ids made at run time have no resource entry and getResourceEntryName throws, so
                // the raw number is printed instead.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        // Buttons and edit fields extend TextView, so their labels and contents print too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
