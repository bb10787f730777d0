package unnamed;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Gives one listener to each of a group of views.
 */
public final class ButtonBinder {
    public static final ButtonBinder INSTANCE = new ButtonBinder();
    public static final ButtonBinder instance = INSTANCE;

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
}
