/*
 * Keeps which filter applies by default as one string in the default SharedPreferences: a marker
 * for the last used filter, the name of a saved filter, or no entry for no filter. loadFilter
 * turns that entry into a FilterSelection, resolving a saved name through the JSON kept in
 * FilterStore.prefs, and saveFilter writes the reverse. Both use the key read from a string
 * resource in the static initializer, so App.Companion.getContext() must return a usable context
 * when the class is first used.
 */
package unnamed;

import android.content.SharedPreferences;

import com.pridatia.logcat.reader.App;
import com.pridatia.logcat.reader.R;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class FilterPreferences {
    public static final FilterPreferences INSTANCE;
    /** Another name of INSTANCE. */
    public static final FilterPreferences instance;
    public static final SharedPreferences preferences;
    public static final String defaultFilterKey;

    static {
        EncodedStrings.get(-266206349303157L);
        EncodedStrings.get(-266330903354741L);
        INSTANCE = new FilterPreferences();
        instance = INSTANCE;
        preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(App.Companion.getContext());
        EncodedStrings.get(-267026688056693L);
        String defaultFilterK = App.Companion.getContext().getString(R.string.default_filter_k);
        EncodedStrings.get(-267159832042869L);
        defaultFilterKey = defaultFilterK;
    }

    public static FilterSelection loadFilter() {
        String filterName = null;
        FilterSelection selection;
        // Read through getAll so a value of another type yields no String and counts as no entry
        // instead of throwing ClassCastException.
        Object storedName = preferences.getAll().get(defaultFilterKey);
        if (storedName instanceof String) {
            filterName = (String) storedName;
        }

        // Same EncodedStrings constant that saveFilter writes for LastUsedFilter, so the two
        // round-trip; areEqual also accepts a null name.
        if (Intrinsics.areEqual(filterName, EncodedStrings.get(-266511291981173L))) {
            selection = FilterSelection.LastUsedFilter.INSTANCE;
        } else if (filterName == null) {
            selection = FilterSelection.NoFilter.INSTANCE;
        } else {
            EncodedStrings.get(-270574331043189L);
            EncodedStrings.get(-270655935421813L);
            // The default holds only the filter's name; its definition is the JSON string stored
            // under that name in FilterStore.prefs.
            Object stored = FilterStore.prefs.getAll().get(filterName);
            String json = stored instanceof String ? (String) stored : null;
            LogFilter config = null;
            try {
                if (json != null) {
                    config = LogFilter.Companion.fromJson(new JSONObject(json));
                }
            } catch (JSONException e) {
                // A stored filter that cannot be parsed counts as missing
            }
            if (config != null) {
                selection = new FilterSelection.SavedFilter(config, filterName);
            } else {
                // A default whose filter is absent or unreadable is removed, so later loads return
                // NoFilter without looking it up again; apply writes in the background.
                preferences.edit().remove(defaultFilterKey).apply();
                selection = FilterSelection.NoFilter.INSTANCE;
            }
        }
        return selection;
    }

    public static void saveFilter(FilterSelection selection) {
        EncodedStrings.get(-266541356752245L);
        SharedPreferences.Editor editor = null;
        String defaultFilterKey = FilterPreferences.defaultFilterKey;
        SharedPreferences preferences = FilterPreferences.preferences;
        // A null selection, or a FilterSelection of any other type, matches no branch, leaves
        // editor null and writes nothing.
        if (selection instanceof FilterSelection.LastUsedFilter) {
            String s = EncodedStrings.get(-266511291981173L);
            editor = preferences.edit().putString(defaultFilterKey, s);
        } else if (selection instanceof FilterSelection.SavedFilter) {
            editor = preferences.edit().putString(defaultFilterKey, ((FilterSelection.SavedFilter) selection).name);
        } else if (selection instanceof FilterSelection.NoFilter) {
            editor = preferences.edit().remove(defaultFilterKey);
        }

        if (editor != null) {
            editor.apply();
        }
    }

    /**
     * Another name of loadFilter: the filter that applies by default.
     */
    public static FilterSelection defaultFilter() {
        return loadFilter();
    }

    /**
     * Another name of saveFilter: stores the chosen default.
     */
    public static void delete(FilterSelection selection) {
        saveFilter(selection);
    }
}
