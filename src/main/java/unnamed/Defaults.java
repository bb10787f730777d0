/*
 * Each mode carries an int that saved filters store and a label resource that the dropdown shows;
 * the companion maps a stored int back to its mode. All the predicates test the same thing,
 * whether the mode is DISABLED, under different names for different callers.
 */
package unnamed;

import android.content.Context;

import com.pridatia.logcat.reader.R;

import java.util.Objects;

/**
 * Mode of a list filter (apps, PIDs, TIDs, levels): off, keep only the listed values, or hide
 * them. The code also calls the keep mode ENABLED. jsonValue is what a saved LogFilter stores,
 * and label is the string resource the mode dropdown shows.
 */
public enum Defaults implements ClickableSuggestion, com.pridatia.logcat.reader.FilterType {
    /**
     * jsonValue is saved, so these numbers must not change, or saved filters would load with a
     * different mode.
     */
    DISABLED(0, R.string.filter_mode_disabled),
    DEFAULT(1, R.string.filter_mode_include),
    OTHER(2, R.string.filter_mode_exclude);

    /** Another name of DEFAULT: the listed values are the ones kept. */
    public static final Defaults ENABLED = DEFAULT;

    /**
     * This is one shared instance, so callers write Defaults.Companion.fromValue(value).
     */
    public static final Companion Companion = new Companion();

    public final int jsonValue;
    public final int label;

    Defaults(int jsonValue, int label) {
        this.jsonValue = jsonValue;
        this.label = label;
    }

    /**
     * Looks modes up by their stored value.
     */
    public static final class Companion {
        /**
         * Returns the mode whose jsonValue equals value, or null when none does.
         */
        public Defaults fromValue(Object value) {
            for (Defaults mode : Defaults.values()) {
                // Objects.equals boxes jsonValue to an Integer, so only an Integer argument can
                // match. A Long 1 or the String "1" gives null.
                if (Objects.equals(mode.jsonValue, value)) {
                    return mode;
                }
            }
            return null;
        }
    }

    public final boolean isNone() {
        return this == DISABLED;
    }

    public final boolean isUnset() {
        return this == DISABLED;
    }

    public final boolean isEmpty() {
        return this == DISABLED;
    }

    public final boolean isActive() {
        return this != DISABLED;
    }

    public final boolean isEnabled() {
        return this != DISABLED;
    }

    /** The item list and search field are shown only for a mode that works on chosen values. */
    public final boolean requiresSelection() {
        // Same test as isActive and isEnabled; changing one and not the others would make callers
        // disagree about the DISABLED mode.
        return this != DISABLED;
    }

    @Override
    public final String getSuggestionText(Context context) {
        return context.getString(this.label);
    }
}
