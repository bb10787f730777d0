/*
 * Static helpers that set one shared listener on every element of an array, with several names
 * running the same loop. Another helper turns buffers into logcat buffer arguments. Both instance
 * fields refer to one object, which the static methods never need.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Gives one listener to each of a group of views.
 */
public final class ButtonBinder {
    public static final ButtonBinder INSTANCE = new ButtonBinder();
    public static final ButtonBinder instance = INSTANCE;

    /**
     * Setting a listener replaces the view's previous one. An empty array changes nothing; a null
     * element throws.
     */
    public static void bind(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    public static void bindAll(View.OnClickListener listener, View[] views) {
        bind(listener, views);
    }

    public static void setClickListeners(View.OnClickListener listener, View[] views) {
        bind(listener, views);
    }

    public static void setCheckedChangeListeners(CompoundButton.OnCheckedChangeListener listener,
            CompoundButton[] buttons) {
        for (CompoundButton button : buttons) {
            button.setOnCheckedChangeListener(listener);
        }
    }

    public static void setCheckedListeners(CompoundButton.OnCheckedChangeListener listener,
            CompoundButton[] buttons) {
        setCheckedChangeListeners(listener, buttons);
    }

    /**
     * The logcat arguments that select the given buffers: "-b" and the buffer's name for each.
     */
    public static String[] buildFilterArgs(LogBuffer[] buffers) {
        // Two slots per buffer. Buffers whose prefName values are a and b give [-b, a, -b, b]; no
        // buffers gives an empty array.
        String[] args = new String[buffers.length * 2];
        for (int i = 0; i < buffers.length; i++) {
            args[2 * i] = "-b";
            args[2 * i + 1] = buffers[i].prefName;
        }
        return args;
    }
}
