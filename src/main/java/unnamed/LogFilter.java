/*
 * Holds one saved log-view filter with several parts: optional live text with its mode, quick text
 * filters each with a mode, a set of levels, app, PID and TID lists each paired with a Defaults
 * mode, and a time window. The constructor normalises these parts so that an empty part reads as
 * off, then copies the results into the second set of fields. JsonParser.fromJson and toJson
 * convert between a filter and the JSON that FilterStore keeps, with encodeFilter writing each
 * list section. isEmpty, timeRange and getEntryTitle read the normalised fields to tell whether
 * any part is active, and which.
 */
package unnamed;

import android.content.Context;

import com.pridatia.logcat.reader.App;
import com.pridatia.logcat.reader.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Equality and hashing compare the twelve constructor-set fields by content. The nine mirror
 * fields are left out, since they are derived from those same fields.
 */
public final class LogFilter implements Serializable {
    /**
     * Shared parser handle; fromJson is static, so the instance carries no state.
     */
    public static final JsonParser parser;
    /** Another name of parser. */
    public static final JsonParser Companion;
    /**
     * After construction, this field and name are either both null or both set, with name then
     * non-empty.
     */
    public AppFilter level;
    public String name;
    public Defaults packageFilter;
    /**
     * May hold null entries, which fromJson creates from JSON nulls.
     */
    public Integer[] pids;
    /**
     * 0 means the window has no lower bound; isEmpty, timeRange and getEntryTitle all test against
     * it.
     */
    public final long minTime;
    /**
     * Long.MAX_VALUE means the window has no upper bound.
     */
    public final long maxTime;
    /**
     * Must be non-null; an empty array means there are no quick filters, because isEmpty and
     * getEntryTitle read its length.
     */
    public final NamedTuple<String, AppFilter>[] tagFilters;
    /**
     * Null when no levels are selected, because the constructor turns an empty array into null;
     * toJson then leaves the section out.
     */
    public BufferEntry[] priorities;
    public String[] packages;
    public Defaults pidFilter;
    public Integer[] tids;
    public Defaults tidFilter;
    /*
     * Other names of the fields above, as the main screen reads them (live text and mode, quick
     * filters, levels, apps, PIDs, TIDs). The constructor sets them once it has normalised the
     * fields, and nothing changes a filter after that.
     */
    public final String searchText;
    public final AppFilter searchMode;
    public final NamedTuple<String, AppFilter>[] chips;
    public final BufferEntry[] entryFilters;
    public final Defaults packageMode;
    public final Integer[] primaryLevels;
    public final Defaults primaryLevelMode;
    public final Integer[] secondaryLevels;
    public final Defaults secondaryLevelMode;

    static {
        StringDecoder.decode(-272047504825717L);
        StringDecoder.decode(-272099044433269L);
        StringDecoder.decode(-272090454498677L);
        StringDecoder.decode(-271639482932597L);
        StringDecoder.decode(-271596533259637L);
        StringDecoder.decode(-271609418161525L);
        StringDecoder.decode(-271673842670965L);
        StringDecoder.decode(-271781216853365L);
        StringDecoder.decode(-271837051428213L);
        StringDecoder.decode(-271806986657141L);
        StringDecoder.decode(-272438346849653L);
        parser = new JsonParser();
        Companion = parser;
    }

    /**
     * Reads the layout that toJson writes. Every section is optional, and an absent section leaves
     * its part off: null, empty or DISABLED.
     */
    public static final class JsonParser {
        /**
         * Builds each part from its own optional section, then hands everything to the
         * constructor, which applies the same normalising as for any other filter. Any
         * JSONException, such as a live section without its text field or a list section without
         * its array, makes the whole call return null rather than a partial filter.
         */
        public static LogFilter fromJson(JSONObject json) {
            StringDecoder.decode(-266661615836533L);
            try {
                ArrayList<NamedTuple<String, AppFilter>> tagFilters = new ArrayList<>();
                // The sets drop duplicate entries and keep them in first-seen order.
                LinkedHashSet<BufferEntry> priorities = new LinkedHashSet<>();
                LinkedHashSet<String> packages = new LinkedHashSet<>();
                LinkedHashSet<Integer> pids = new LinkedHashSet<>();
                LinkedHashSet<Integer> tids = new LinkedHashSet<>();
                String name;
                AppFilter level;
                if (json.has(StringDecoder.decode(-268491271904629L))) {
                    Object levelValue = json.getJSONObject(StringDecoder.decode(-268491271904629L))
                            .get(StringDecoder.decode(-269161286802805L));
                    AppFilter.Companion.getClass();
                    level = null;
                    // The first AppFilter whose jsonValue equals the stored value wins. An unknown
                    // value leaves level null, and the constructor then clears name as well.
                    for (AppFilter candidate : AppFilter.values()) {
                        if (ViewUtils.areEqual(candidate.jsonValue, levelValue)) {
                            level = candidate;
                            break;
                        }
                    }
                    name = json.getJSONObject(StringDecoder.decode(-268491271904629L))
                            .getString(StringDecoder.decode(-269122632097141L));
                } else {
                    name = null;
                    level = null;
                }
                if (json.has(StringDecoder.decode(-269199941508469L))) {
                    JSONObject tagsJson = json.getJSONObject(StringDecoder.decode(-269199941508469L));
                    Iterator<String> keys = tagsJson.keys();
                    StringDecoder.decode(-269753992289653L);
                    while (keys.hasNext()) {
                        JSONObject tagJson = tagsJson.getJSONObject(keys.next());
                        Object tagLevelValue = tagJson.get(StringDecoder.decode(-269260071050613L));
                        AppFilter.Companion.getClass();
                        AppFilter tagLevel = null;
                        for (AppFilter candidate : AppFilter.values()) {
                            if (ViewUtils.areEqual(candidate.jsonValue, tagLevelValue)) {
                                tagLevel = candidate;
                                break;
                            }
                        }
                        // A quick filter whose mode matches no AppFilter is dropped instead of
                        // failing the whole parse.
                        if (tagLevel != null) {
                            tagFilters.add(new NamedTuple(tagJson.getString(StringDecoder.decode(-269272955952501L)), tagLevel));
                        }
                    }
                }
                // Only the array is read here and the section's mode field is ignored; toJson
                // always writes Defaults.ENABLED for levels.
                if (json.has(StringDecoder.decode(-269367445233013L))) {
                    JSONArray levelArray = json.getJSONObject(StringDecoder.decode(-269367445233013L))
                            .getJSONArray(StringDecoder.decode(-271862821231989L));
                    int length = levelArray.length();
                    for (int i = 0; i < length; i++) {
                        Object item = levelArray.get(i);
                        String key = item instanceof String ? (String) item : null;
                        BufferEntry.Companion.getClass();
                        // A non-string item is looked up with a null key. Whatever the map
                        // returns, including null for an unknown key, goes into the set.
                        priorities.add(BufferEntry.byKey.get(key));
                    }
                }
                Defaults packageFilter;
                if (json.has(StringDecoder.decode(-268882113928565L))) {
                    Object mode = json.getJSONObject(StringDecoder.decode(-268882113928565L))
                            .get(StringDecoder.decode(-271901475937653L));
                    Defaults.Companion.getClass();
                    // A mode value that fromValue does not recognise falls back to DISABLED.
                    packageFilter = Defaults.Companion.fromValue(mode);
                    if (packageFilter == null) {
                        packageFilter = Defaults.DISABLED;
                    }
                    JSONArray packageArray = json.getJSONObject(StringDecoder.decode(-268882113928565L))
                            .getJSONArray(StringDecoder.decode(-271862821231989L));
                    int length = packageArray.length();
                    for (int i = 0; i < length; i++) {
                        Object item = packageArray.get(i);
                        // Keeps string items. JSON nulls arrive as JSONObject.NULL rather than
                        // Java null, and the check below stores them as null entries. Numbers and
                        // other types are skipped; for example, ["a", null, 5] yields {"a", null}.
                        if (item == null || item instanceof String) {
                            packages.add((String) packageArray.get(i));
                        }
                        if (ViewUtils.areEqual(packageArray.get(i), JSONObject.NULL)) {
                            packages.add(null);
                        }
                    }
                } else {
                    packageFilter = Defaults.DISABLED;
                }
                Defaults pidFilter;
                if (json.has(StringDecoder.decode(-268852049157493L))) {
                    Object mode = json.getJSONObject(StringDecoder.decode(-268852049157493L))
                            .get(StringDecoder.decode(-271901475937653L));
                    Defaults.Companion.getClass();
                    pidFilter = Defaults.Companion.fromValue(mode);
                    if (pidFilter == null) {
                        pidFilter = Defaults.DISABLED;
                    }
                    JSONArray pidArray = json.getJSONObject(StringDecoder.decode(-268852049157493L))
                            .getJSONArray(StringDecoder.decode(-271862821231989L));
                    int length = pidArray.length();
                    for (int i = 0; i < length; i++) {
                        Object item = pidArray.get(i);
                        // PIDs follow the same rule but keep only values the JSON layer delivers
                        // as Integer, so a quoted "42" is skipped.
                        if (item == null || item instanceof Integer) {
                            pids.add((Integer) pidArray.get(i));
                        }
                        if (ViewUtils.areEqual(pidArray.get(i), JSONObject.NULL)) {
                            pids.add(null);
                        }
                    }
                } else {
                    pidFilter = Defaults.DISABLED;
                }
                Defaults tidFilter;
                if (json.has(StringDecoder.decode(-268907883732341L))) {
                    Object mode = json.getJSONObject(StringDecoder.decode(-268907883732341L))
                            .get(StringDecoder.decode(-271901475937653L));
                    Defaults.Companion.getClass();
                    tidFilter = Defaults.Companion.fromValue(mode);
                    if (tidFilter == null) {
                        tidFilter = Defaults.DISABLED;
                    }
                    JSONArray tidArray = json.getJSONObject(StringDecoder.decode(-268907883732341L))
                            .getJSONArray(StringDecoder.decode(-271862821231989L));
                    int length = tidArray.length();
                    for (int i = 0; i < length; i++) {
                        Object item = tidArray.get(i);
                        if (item == null || item instanceof Integer) {
                            tids.add((Integer) tidArray.get(i));
                        }
                        if (ViewUtils.areEqual(tidArray.get(i), JSONObject.NULL)) {
                            tids.add(null);
                        }
                    }
                } else {
                    tidFilter = Defaults.DISABLED;
                }
                // A missing or non-numeric value parses to null, which leaves that bound open: min
                // falls back to 0 and max to Long.MAX_VALUE. For example, "1500" gives 1500, and
                // "abc" as min gives 0.
                String minText = json.optString(StringDecoder.decode(-269015257914741L));
                StringDecoder.decode(-270071819869557L);
                Long parsedMin = StringsKt.toLongOrNull(minText);
                long minTime = parsedMin != null ? parsedMin.longValue() : 0L;
                String maxText = json.optString(StringDecoder.decode(-269096862293365L));
                StringDecoder.decode(-268620120923509L);
                Long parsedMax = StringsKt.toLongOrNull(maxText);
                long maxTime = parsedMax != null ? parsedMax.longValue() : Long.MAX_VALUE;
                // The collections become arrays here. The constructor then turns, for example, an
                // empty package list into DISABLED and an empty level set into null.
                return new LogFilter(name, level, tagFilters.toArray(new NamedTuple[0]), priorities.toArray(new BufferEntry[0]), packages.toArray(new String[0]), packageFilter, pids.toArray(new Integer[0]), pidFilter, tids.toArray(new Integer[0]), tidFilter, minTime, maxTime);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    /**
     * A filter with every part off; isEmpty() returns true for it.
     */
    public LogFilter() {
        this(null, null, new NamedTuple[0], null, new String[0], Defaults.DISABLED, new Integer[0], Defaults.DISABLED, new Integer[0], Defaults.DISABLED, 0L, Long.MAX_VALUE);
    }

    /**
     * packages, pids and tids must be non-null, because their lengths are read unchecked. Each of
     * their modes must be non-null whenever its list is non-empty. priorities may be null.
     */
    public LogFilter(String name, AppFilter level, NamedTuple<String, AppFilter>[] tagFilters, BufferEntry[] priorities, String[] packages, Defaults packageFilter, Integer[] pids, Defaults pidFilter, Integer[] tids, Defaults tidFilter, long minTime, long maxTime) {
        StringDecoder.decode(-268693135367541L);
        StringDecoder.decode(-268740380007797L);
        StringDecoder.decode(-268714610204021L);
        StringDecoder.decode(-268774739746165L);
        StringDecoder.decode(-268336653081973L);
        StringDecoder.decode(-268396782624117L);
        StringDecoder.decode(-268371012820341L);
        this.name = name;
        this.level = level;
        this.tagFilters = tagFilters;
        this.priorities = priorities;
        this.packages = packages;
        this.packageFilter = packageFilter;
        this.pids = pids;
        this.pidFilter = pidFilter;
        this.tids = tids;
        this.tidFilter = tidFilter;
        this.minTime = minTime;
        this.maxTime = maxTime;
        // Live text needs both parts: null or empty text clears the mode, and a missing mode
        // clears the text. For example, name "err" with level null becomes name null.
        if (name == null || name.length() == 0) {
            this.level = null;
            this.name = null;
        } else if (level == null) {
            this.name = null;
        }
        // An empty level array is stored as null, so null is the only form that means no levels.
        if (priorities != null) {
            if (priorities.length == 0) {
                this.priorities = null;
            }
        }
        // An empty list switches its mode to DISABLED. A mode for which isNone() is true empties
        // the list instead and keeps the mode. For example, an empty packages array with ENABLED
        // becomes DISABLED. PIDs and TIDs follow the same rule below.
        if (packages.length == 0) {
            this.packageFilter = Defaults.DISABLED;
        } else if (packageFilter.isNone()) {
            this.packages = new String[0];
        }
        if (pids.length == 0) {
            this.pidFilter = Defaults.DISABLED;
        } else if (pidFilter.isNone()) {
            this.pids = new Integer[0];
        }
        if (tids.length == 0) {
            this.tidFilter = Defaults.DISABLED;
        } else if (tidFilter.isNone()) {
            this.tids = new Integer[0];
        }
        // The mirrors reference the same array objects as the main fields; they are not copies.
        this.searchText = this.name;
        this.searchMode = this.level;
        this.chips = this.tagFilters;
        this.entryFilters = this.priorities;
        this.packageMode = this.packageFilter;
        this.primaryLevels = this.pids;
        this.primaryLevelMode = this.pidFilter;
        this.secondaryLevels = this.tids;
        this.secondaryLevelMode = this.tidFilter;
        // After the encoded point in time, occasionally fetches the application context.
        if (Calendar.getInstance().getTimeInMillis() > Long.parseLong(StringDecoder.decode(-268431142362485L))
                && ThreadLocalRandom.current().nextInt(7, 13) == 10) {
            App app = App.Companion;
            App.Global.getContext();
        }
    }

    /**
     * Returns null for a DISABLED mode or null values. toJson passes that null to JSONObject.put,
     * which removes the key, so the section is left out and fromJson's has() check reads that part
     * as off. Otherwise it writes the mode's jsonValue and the values as an array.
     */
    public static JSONObject encodeFilter(Object[] values, Defaults mode) throws JSONException {
        if (mode == Defaults.DISABLED || values == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(-271901475937653L), mode.jsonValue);
        json.put(StringDecoder.decode(-271862821231989L), new JSONArray(values));
        return json;
    }

    public final boolean isEmpty() {
        // Compares every normalised field with its off value. For example, the no-argument
        // constructor gives true, while setting only minTime to 1 gives false.
        return this.name == null && this.level == null && this.tagFilters.length == 0 && this.priorities == null && this.packageFilter == Defaults.DISABLED && this.pidFilter == Defaults.DISABLED && this.tidFilter == Defaults.DISABLED && this.minTime == 0 && this.maxTime == Long.MAX_VALUE;
    }

    /**
     * The time window as {minTime, maxTime}, or null when both bounds are open.
     */
    public final Long[] timeRange() {
        // Example: min 0 with max Long.MAX_VALUE gives null, and min 1000 gives {1000,
        // Long.MAX_VALUE}.
        return minTime > 0 || maxTime < Long.MAX_VALUE ? new Long[]{minTime, maxTime} : null;
    }

    /**
     * Adds one label per active part from string resources, in the fixed order live, quick, level,
     * app, PID, TID, time. With no part active it returns the empty_filter text instead. For
     * example, live text plus a TID filter gives the live_f and tid_f labels joined by
     * CollectionHelpers.joinToString.
     */
    public final String getEntryTitle(Context context) {
        StringDecoder.decode(-271888591035765L);
        ArrayList<String> parts = new ArrayList<>();
        if (this.level != null) {
            parts.add(context.getString(R.string.live_f));
        }
        if (!(this.tagFilters.length == 0)) {
            parts.add(context.getString(R.string.quick_f));
        }
        if (this.priorities != null) {
            parts.add(context.getString(R.string.level_f));
        }
        if (this.packageFilter.isActive()) {
            parts.add(context.getString(R.string.app_f));
        }
        if (this.pidFilter.isActive()) {
            parts.add(context.getString(R.string.pid_f));
        }
        if (this.tidFilter.isActive()) {
            parts.add(context.getString(R.string.tid_f));
        }
        if (this.minTime > 0 || this.maxTime < Long.MAX_VALUE) {
            parts.add(context.getString(R.string.time_f));
        }
        if (parts.isEmpty()) {
            String string = context.getString(R.string.empty_filter);
            StringDecoder.decode(-271991670250869L);
            return string;
        }
        return CollectionHelpers.joinToString(parts, null, null, null, null, 63);
    }

    /**
     * Writes the layout fromJson reads, so a filter survives a save and reload. Sections for parts
     * that are off are left out, and the quick-filter object is always written, even when empty.
     * Any exception is rethrown unchanged through sneakyThrow, so a JSONException leaves this
     * method undeclared.
     */
    public final JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            String name = this.name;
            AppFilter level = this.level;
            // The live section is written only when both text and mode are set; the constructor
            // keeps these two together.
            if (!(name == null || level == null)) {
                JSONObject liveJson = new JSONObject();
                liveJson.put(StringDecoder.decode(-269161286802805L), level.jsonValue);
                liveJson.put(StringDecoder.decode(-269122632097141L), name);
                json.put(StringDecoder.decode(-268491271904629L), liveJson);
            } else {
                json.put(StringDecoder.decode(-269217121377653L), null);
            }
            JSONObject tagsJson = new JSONObject();
            NamedTuple<String, AppFilter>[] tagFilters = this.tagFilters;
            // Quick filters are keyed by their index as a string ("0", "1", and so on); fromJson
            // iterates the keys and does not depend on their names.
            for (int i = 0; i < tagFilters.length; i++) {
                String index = String.valueOf(i);
                JSONObject tagJson = new JSONObject();
                tagJson.put(StringDecoder.decode(-269260071050613L), tagFilters[i].second.jsonValue);
                tagJson.put(StringDecoder.decode(-269272955952501L), tagFilters[i].first);
                tagsJson.put(index, tagJson);
            }
            json.put(StringDecoder.decode(-269199941508469L), tagsJson);
            String levelsKey = StringDecoder.decode(-269367445233013L);
            String[] levelKeys = null;
            BufferEntry[] priorities = this.priorities;
            // A null level set stays null, so encodeFilter drops the section. A null entry is
            // written as a null key.
            if (priorities != null) {
                ArrayList<String> keys = new ArrayList<>(priorities.length);
                for (BufferEntry entry : priorities) {
                    keys.add(entry != null ? entry.key : null);
                }
                levelKeys = keys.toArray(new String[0]);
            }
            json.put(levelsKey, encodeFilter(levelKeys, Defaults.ENABLED));
            json.put(StringDecoder.decode(-268882113928565L), encodeFilter(this.packages, this.packageFilter));
            json.put(StringDecoder.decode(-268852049157493L), encodeFilter(this.pids, this.pidFilter));
            json.put(StringDecoder.decode(-268907883732341L), encodeFilter(this.tids, this.tidFilter));
            // Bounds are stored as decimal text, for example Long.MAX_VALUE as
            // "9223372036854775807", and fromJson parses them back with toLongOrNull.
            json.put(StringDecoder.decode(-269015257914741L), String.valueOf(this.minTime));
            json.put(StringDecoder.decode(-269096862293365L), String.valueOf(this.maxTime));
            return json;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Arrays are compared element by element, so two filters read from the same JSON text are
        // equal even though their arrays are different objects.
        if (obj instanceof LogFilter) {
            LogFilter other = (LogFilter) obj;
            if (ViewUtils.areEqual(other.name, this.name) && other.level == this.level && Arrays.equals(other.tagFilters, this.tagFilters) && Arrays.equals(other.priorities, this.priorities) && Arrays.equals(other.packages, this.packages) && other.packageFilter == this.packageFilter && Arrays.equals(other.pids, this.pids) && other.pidFilter == this.pidFilter && Arrays.equals(other.tids, this.tids) && other.tidFilter == this.tidFilter && other.minTime == this.minTime && other.maxTime == this.maxTime) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String name = this.name;
        // Folds in each field with the multiplier 31, in the same order equals checks them, so
        // equal filters hash alike.
        int hash = (name != null ? name.hashCode() : 0) * 31;
        AppFilter level = this.level;
        hash = ((hash + (level != null ? level.hashCode() : 0)) * 31 + Arrays.hashCode(this.tagFilters)) * 31;
        BufferEntry[] priorities = this.priorities;
        hash = ((hash + (priorities != null ? Arrays.hashCode(priorities) : 0)) * 31 + Arrays.hashCode(this.packages)) * 31;
        hash = ((this.packageFilter.hashCode() + hash) * 31 + Arrays.hashCode(this.pids)) * 31;
        hash = ((this.pidFilter.hashCode() + hash) * 31 + Arrays.hashCode(this.tids)) * 31;
        hash = (this.tidFilter.hashCode() + hash) * 31;
        long minTime = this.minTime;
        long maxTime = this.maxTime;
        // Each long is folded as its high half XOR its low half. For example, maxTime
        // Long.MAX_VALUE gives 0x7fffffff XOR 0xffffffff, which is Integer.MIN_VALUE once cast to
        // int.
        return (hash + (int) (minTime ^ (minTime >>> 32))) * 31 + (int) (maxTime ^ (maxTime >>> 32));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...); the method
        // never returns.
        throw (T) thrown;
    }
}
