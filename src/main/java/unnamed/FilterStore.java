/*
 * Stores named log filters in one private SharedPreferences file, each as the JSON text from
 * LogFilter.toJson under its name. saveFilter writes only new names, removeFilter deletes by name,
 * and loadAll parses every stored string back with LogFilter's parser, dropping entries that are
 * not strings or do not parse. isValidKey decides whether a name is acceptable; saveFilter does
 * not call it itself. The preferences and the reserved-name list are set up once in the static
 * initializer from the application's global context, so that context must be available when the
 * class first loads.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.pridatia.logcat.reader.App;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class FilterStore {
    public static final Companion instance = new Companion();
    public static final SharedPreferences prefs;
    /**
     * Names that isValidKey always rejects, whatever the other checks say.
     */
    public static final String[] excludedKeys;

    static {
        StringDecoder.decode(-271364605025653L);
        App app = App.Companion;
        prefs = App.Global.getContext().getSharedPreferences(StringDecoder.decode(-271368899992949L), Context.MODE_PRIVATE);
        excludedKeys = new String[]{StringDecoder.decode(-271321655352693L)};
    }

    /**
     * Never overwrites: an existing key returns false and leaves the stored filter untouched, so
     * replacing a filter means removing it first. apply() updates the in-memory preferences at
     * once and writes to disk in the background. A JSON error inside toJson is not caught here and
     * propagates to the caller.
     */
    public static boolean saveFilter(LogFilter logFilter, String key) {
        StringDecoder.decode(-272300907896181L);
        StringDecoder.decode(-272391102209397L);
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences.contains(key)) {
            return false;
        }
        StringDecoder.decode(-272352447503733L);
        String string = logFilter.toJson().toString();
        StringDecoder.decode(-270797669342581L);
        sharedPreferences.edit().putString(key, string).apply();
        return true;
    }

    /**
     * Removing a name that is not stored changes nothing.
     */
    public static void removeFilter(String key) {
        StringDecoder.decode(-270857798884725L);
        StringDecoder.decode(-270939403263349L);
        prefs.edit().remove(key).apply();
    }

    /**
     * Tries every entry in the preferences file, whatever its name. A string holding malformed
     * JSON throws JSONException here and is skipped. A well-formed object that fromJson rejects
     * comes back null and is skipped as well. A non-string value is skipped without any parsing.
     */
    public static HashMap<String, LogFilter> loadAll() {
        HashMap<String, LogFilter> filters = new HashMap<>();
        Map<String, ?> all = prefs.getAll();
        StringDecoder.decode(-270518496468341L);
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            Object value = entry.getValue();
            LogFilter logFilter;
            try {
                if (value instanceof String) {
                    LogFilter.JsonParser parser = LogFilter.parser;
                    JSONObject json = new JSONObject((String) value);
                    parser.getClass();
                    logFilter = LogFilter.JsonParser.fromJson(json);
                } else {
                    logFilter = null;
                }
            } catch (JSONException e) {
                logFilter = null;
            }
            if (logFilter != null) {
                String key = entry.getKey();
                StringDecoder.decode(-270501316599157L);
                filters.put(key, logFilter);
            }
        }
        return filters;
    }

    public static boolean isValidKey(String key) {
        StringDecoder.decode(-270789079407989L);
        // All three checks must hold: the name is not reserved, it is non-empty, and the name with
        // a fixed suffix appended passes FileNameValidator.isValid. The key must be non-null,
        // since its length is read.
        if (!ArrayUtilsKt.containsElement(key, excludedKeys) && key.length() > 0 && FileNameValidator.isValid(key.concat(StringDecoder.decode(-270870683786613L)))) {
            return true;
        }
        return false;
    }

    /**
     * Static side of the store, reached through instance.
     */
    public static final class Companion {
        /**
         * The preferences file that holds the saved filters.
         */
        public static SharedPreferences preferences() {
            return prefs;
        }
    }

    /**
     * Another name of saveFilter.
     */
    public static boolean addFilter(LogFilter logFilter, String key) {
        return saveFilter(logFilter, key);
    }

    /**
     * Another name of isValidKey.
     */
    public static boolean isValidName(String key) {
        return isValidKey(key);
    }

    /**
     * Another name of loadAll: every saved filter by its name.
     */
    public static HashMap<String, LogFilter> savedFilters() {
        return loadAll();
    }
}
