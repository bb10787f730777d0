/*
 * Holds the loaded entries, the subset that passes every filter, and every filter setting. matches
 * is the single test. Each setter compares the old setting with the new one and returns NONE,
 * DEEPEN or FULL. Callers combine those results in publish, which refilters everything or only
 * prunes the shown list, saves the filter, trims to limit and posts a fresh array. Field-based
 * filters from an entry menu, the live text search and clearing are submitted to the executor, so
 * they run in the order they were queued.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * The main screen's log model: the loaded entries, the ones the filters let through, and the
 * filters themselves (live search text or regex, pinned chips, levels, apps, PIDs, TIDs and a time
 * window). Every change runs on the single thread of executor; the listener hears of the results
 * on the main thread. Several collections are known under more than one name: those names are
 * the same object.
 */
public class FilterSet {
    /**
     * Tasks submitted here run one at a time, in submit order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * post and enqueue use it to run work on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final LogStoreListener listener;
    /** The most entries kept; older ones are dropped. */
    public int limit;
    /** Set once entries were dropped for the limit. */
    public boolean truncated;
    /** Whether some loaded entry had an app, a level, a tag, a PID, a TID. */
    public boolean hasTagInfo, hasDetail, hasExtra, hasPid, hasUid;
    /** Set when a batch was added since the last clear. */
    public boolean initialized;

    /** All loaded entries, oldest first. */
    public final ArrayList<LogEntry> entries = new ArrayList<>();
    public final ArrayList loadedEntries = entries;
    /** The loaded entries the filters let through, in the same order. */
    public final ArrayList<LogEntry> newItems = new ArrayList<>();
    public final ArrayList shownEntries = newItems;
    /** PID to app of the loaded entries. */
    public final KeyedCallbackRegistry callbackRegistry = new KeyedCallbackRegistry();
    public final KeyedCallbackRegistry primaryLevels = callbackRegistry;
    /** TID to app of the loaded entries. */
    public final KeyedCallbackRegistry uidCallbacks = new KeyedCallbackRegistry();
    public final KeyedCallbackRegistry secondaryLevels = uidCallbacks;
    /** The apps seen in the loaded entries. */
    public final LinkedHashSet<SearchSuggestion> suggestions = new LinkedHashSet<>();
    public final Collection<SearchSuggestion> apps = suggestions;

    /** The pinned chips (text and kind) in the order they show. */
    public final ArrayList<NamedTuple<String, AppFilter>> filters = new ArrayList<>();
    public final ArrayList list = filters;
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final ArrayList<Tuple<String, AppFilter>> appliedTags = (ArrayList) filters;
    public final ArrayList searchFilters = filters;
    /** Texts of the INCLUDE chips, none containing another: an entry must contain each. */
    public final HashSet<String> includes = new HashSet<>();
    public final HashSet<String> pidSet = includes;
    /** Texts of the EXCLUDE chips, none containing another: an entry containing one is hidden. */
    public final HashSet<String> excludes = new HashSet<>();
    public final HashSet<String> tidSet = excludes;
    /** The REGEX chips by their text: each must be found in an entry. */
    public final HashMap<String, Pattern> regexes = new HashMap<>();
    public final HashMap<String, Pattern> map = regexes;
    public final HashMap<String, Pattern> patternCache = regexes;

    /** Live search text an entry must contain. */
    public volatile String packageName = "";
    /** Live search text that hides an entry. */
    public volatile String tagName = "";
    /** Live search regex. */
    public volatile Pattern messagePattern;

    /** The levels shown; null shows every level. */
    public LinkedHashSet<BufferEntry> extraEntries;
    /**
     * App keys for the app filter; how they apply depends on packageMode (see passes).
     */
    public final LinkedHashSet<String> defaultPackages = new LinkedHashSet<>();
    public final LinkedHashSet<String> selectedNames = defaultPackages;
    public Defaults packageMode = Defaults.DISABLED;
    public final LinkedHashSet<Integer> defaultPids = new LinkedHashSet<>();
    public final LinkedHashSet<Integer> selectedIds = defaultPids;
    public final LinkedHashSet<Integer> primarySelectedLevels = defaultPids;
    public Defaults primaryLevelMode = Defaults.DISABLED;
    public final LinkedHashSet<Integer> defaultTids = new LinkedHashSet<>();
    public final LinkedHashSet<Integer> secondarySelectedLevels = defaultTids;
    public Defaults secondaryLevelMode = Defaults.DISABLED;
    /** Start and end of the time window, in milliseconds. */
    public long nowTime = 0L;
    /**
     * A start of 0 with an end of Long.MAX_VALUE is an open window; applyTimeRange compares
     * against both ends to tell narrowing from widening.
     */
    public long earliestTime = Long.MAX_VALUE;

    /**
     * limit is not checked: with 0, every entry is dropped at the next publish.
     */
    public FilterSet(LogStoreListener listener, int limit) {
        this.listener = listener;
        this.limit = limit;
    }

    /**
     * What a change of the entries reports.
     */
    public static final class Result {
        public enum Kind {
            UPDATE
        }

        public abstract static class Partial {
            /** Nothing is shown. */
            public static final class Empty extends Partial {
            }

            /** Entries were added: those of them shown, and all shown entries. */
            public static final class Changed extends Partial {
                public final LogEntry[] added;
                public final LogEntry[] shown;

                public Changed(LogEntry[] added, LogEntry[] shown) {
                    this.added = added;
                    this.shown = shown;
                }
            }
        }
    }

    /**
     * Whether every filter lets the entry through.
     */
    public boolean matches(LogEntry e) {
        if (extraEntries != null && !extraEntries.contains(e.source)) {
            return false;
        }
        // An entry with no app is tested with a null key, so a null in defaultPackages matches
        // such entries, as FieldFilterTask APP puts there.
        if (!passes(packageMode, defaultPackages, e.tagInfo == null ? null : e.tagInfo.getKey())
                || !passes(primaryLevelMode, defaultPids, e.pid)
                || !passes(secondaryLevelMode, defaultTids, e.uid)) {
            return false;
        }
        // Entries without a date skip the time window, and both ends are inclusive: with a window
        // of 1000 to 2000, a time of 2000 passes and 2001 fails.
        if (e.date != null && (e.date.getTime() < nowTime || e.date.getTime() > earliestTime)) {
            return false;
        }
        String text = e.toDisplayString();
        // The volatile live filters are read once into locals, so every check uses one consistent
        // set even if a setter runs meanwhile.
        String include = packageName;
        String exclude = tagName;
        Pattern pattern = messagePattern;
        if (!include.isEmpty() && !RefNames.contains(text, include, true)) {
            return false;
        }
        if (!exclude.isEmpty() && RefNames.contains(text, exclude, true)) {
            return false;
        }
        if (pattern != null && !pattern.matcher(text).find()) {
            return false;
        }
        // Every INCLUDE chip must be present and no EXCLUDE chip may be; every REGEX chip must be
        // found somewhere in the text (find, not a whole-text match).
        for (String chip : includes) {
            if (!RefNames.contains(text, chip, true)) {
                return false;
            }
        }
        for (String chip : excludes) {
            if (RefNames.contains(text, chip, true)) {
                return false;
            }
        }
        for (Pattern chip : regexes.values()) {
            if (!chip.matcher(text).find()) {
                return false;
            }
        }
        return true;
    }

    /**
     * DISABLED always passes. With the set {10, 20}: value 10 passes under DEFAULT and fails under
     * OTHER, while value 30 fails under DEFAULT and passes under OTHER.
     */
    private static boolean passes(Defaults mode, HashSet<?> set, Object value) {
        if (mode == Defaults.DEFAULT) {
            return set.contains(value);
        }
        return mode != Defaults.OTHER || !set.contains(value);
    }

    /**
     * Drops the oldest entries beyond the limit and returns the shown entries.
     */
    public LogEntry[] currentEntries() {
        // For example, 1200 entries with a limit of 1000 drop the 200 oldest from entries and from
        // the shown list.
        int drop = entries.size() - limit;
        if (drop > 0) {
            List<LogEntry> oldest = entries.subList(0, drop);
            // A HashSet lets removeAll look up each shown entry cheaply instead of scanning the
            // dropped range once per entry.
            newItems.removeAll(new HashSet<>(oldest));
            // Clearing the subList view removes those entries from entries itself.
            oldest.clear();
            truncated = true;
        }
        // A fresh array, so the listener never sees later changes to newItems.
        return newItems.toArray(new LogEntry[0]);
    }

    /**
     * Hands a change of the entries to the listener.
     */
    public void publish(Result.Kind kind, Result.Partial partial) {
        // Marks that data arrived, even when nothing passed the filters.
        initialized = true;
        if (partial instanceof Result.Partial.Changed) {
            // Changed posts its shown array as appended; any other result clears the screen with
            // an empty array.
            post(((Result.Partial.Changed) partial).shown, true);
        } else {
            post(new LogEntry[0], false);
        }
    }

    /**
     * Applies the strongest of the refreshes: FULL filters all loaded entries again, DEEPEN only
     * the shown ones; then hands the shown entries to the listener. A changed filter is kept as
     * the last used one.
     */
    public void publish(RefreshMode... modes) {
        RefreshMode mode = RefreshMode.NONE;
        for (RefreshMode m : modes) {
            if (m != null) {
                mode = mode.combine(m);
            }
        }
        // When no filter changed, nothing is saved, refiltered or posted.
        if (mode == RefreshMode.NONE) {
            return;
        }
        // The filter is saved before refiltering, with report false, so nothing about the search
        // is posted to the screen.
        saveFilter(null, null, null, null, false);
        if (mode == RefreshMode.FULL) {
            // FULL rebuilds the list from scratch and keeps load order, because entries is walked
            // oldest first.
            newItems.clear();
            for (LogEntry e : entries) {
                if (matches(e)) {
                    newItems.add(e);
                }
            }
        } else {
            // DEEPEN only removes from the shown list, so it is correct only when a change can
            // hide entries but never reveal one; the setters return it only in those cases.
            newItems.removeIf(new RemovalPredicate(1, this));
        }
        // currentEntries also trims to limit, so the cap applies on every refresh, and the posted
        // array replaces what is shown rather than adding to it.
        post(currentEntries(), false);
    }

    public void addFilter(RefreshMode... modes) {
        publish(modes);
    }

    public void refresh(boolean full) {
        publish(full ? RefreshMode.FULL : RefreshMode.DEEPEN);
    }

    /**
     * Runs FilterSetTask kind 0 on the main thread with the array and whether it was appended.
     */
    void post(LogEntry[] shown, boolean appended) {
        handler.post(new FilterSetTask(this, 0, shown, appended));
    }

    /**
     * Sets the live text an entry must contain.
     */
    public RefreshMode encodePid(String text) {
        // Example: going from "err" to "error" is DEEPEN, because every entry containing "error"
        // also contains "err" and the shown list can only shrink. Going from "error" to "err" is
        // FULL. A null text counts as empty.
        String old = packageName;
        String now = text == null ? "" : text;
        if (old.equals(now)) {
            return RefreshMode.NONE;
        }
        packageName = now;
        return old.isEmpty() || RefNames.contains(now, old, true) ? RefreshMode.DEEPEN : RefreshMode.FULL;
    }

    public RefreshMode toTag(String text) {
        return encodePid(text);
    }

    /**
     * Sets the live text that hides an entry.
     */
    public RefreshMode encodeTag(String text) {
        // This works in the opposite direction to encodePid: a new hiding text that the old one
        // contains hides more. Going from "gc pause" to "gc" is DEEPEN. Going to "" or to "gc
        // pause 2" is FULL, since either can reveal entries.
        String old = tagName;
        String now = text == null ? "" : text;
        if (old.equals(now)) {
            return RefreshMode.NONE;
        }
        tagName = now;
        return !now.isEmpty() && (old.isEmpty() || RefNames.contains(old, now, true)) ? RefreshMode.DEEPEN : RefreshMode.FULL;
    }

    public RefreshMode toSource(String text) {
        return encodeTag(text);
    }

    /**
     * Sets the live regex; deepen cannot apply to a regex.
     */
    public RefreshMode createFilter(Pattern pattern, boolean deepen) {
        Pattern old = messagePattern;
        // Patterns are compared by their source text, because Pattern does not override equals.
        if (Objects.equals(old == null ? null : old.pattern(), pattern == null ? null : pattern.pattern())) {
            return RefreshMode.NONE;
        }
        messagePattern = pattern;
        // Any change is FULL, since a new regex can match entries the old one did not.
        return RefreshMode.FULL;
    }

    public RefreshMode createParams(Pattern pattern, boolean deepen) {
        return createFilter(pattern, deepen);
    }

    /**
     * Adds an INCLUDE chip text, keeping no text that another one contains.
     */
    public void addPackage(String text) {
        // A kept chip that contains the new text already makes it redundant: with "error" kept,
        // adding "err" is skipped, because every entry holding "error" also holds "err".
        for (String chip : includes) {
            if (RefNames.contains(chip, text, true)) {
                return;
            }
        }
        includes.removeIf(new RemovalPredicate(2, text));
        includes.add(text);
    }

    public void removeInclude(String text) {
        addPackage(text);
    }

    /**
     * Adds an EXCLUDE chip text, keeping no text that contains another one.
     */
    public void addTag(String text) {
        // A new text that contains a kept chip is already hidden by it: with "gc" kept, adding "gc
        // pause" is skipped.
        for (String chip : excludes) {
            if (RefNames.contains(text, chip, true)) {
                return;
            }
        }
        excludes.removeIf(new RemovalPredicate(3, text));
        excludes.add(text);
    }

    public void removeExclude(String text) {
        addTag(text);
    }

    private static Defaults normal(Object[] values, Defaults mode) {
        // An empty or null selection, or a null mode, becomes DISABLED, so an empty whitelist
        // never hides every entry.
        return values == null || values.length == 0 || mode == null ? Defaults.DISABLED : mode;
    }

    // Puts the values into set; DEEPEN when allowed and the new selection only hides more.
    private static <T> RefreshMode replace(LinkedHashSet<T> set, Defaults oldMode, T[] values, Defaults mode, boolean deepen) {
        LinkedHashSet<T> now = new LinkedHashSet<>();
        // A DISABLED selection stores an empty set, so the stored set and its mode stay in step.
        if (mode != Defaults.DISABLED) {
            Collections.addAll(now, values);
        }
        if (mode == oldMode && now.equals(set)) {
            return RefreshMode.NONE;
        }
        // Under DEFAULT, going from {1,2,3} to {1,2} keeps fewer values and narrows, while going
        // to {1,4} does not. Under OTHER, growing the hidden set narrows. Any change that starts
        // from DISABLED only hides entries.
        boolean narrows = oldMode == Defaults.DISABLED
                || (mode == oldMode && mode == Defaults.DEFAULT && set.containsAll(now))
                || (mode == oldMode && mode == Defaults.OTHER && now.containsAll(set));
        // The set is refilled in place because it is final and other fields name the same object.
        set.clear();
        set.addAll(now);
        return deepen && narrows ? RefreshMode.DEEPEN : RefreshMode.FULL;
    }

    public RefreshMode applyPackages(String[] names, Defaults mode, boolean deepen) {
        Defaults m = normal(names, mode);
        RefreshMode result = replace(defaultPackages, packageMode, names, m, deepen);
        // The mode is stored only after replace, which needs the old mode to judge narrowing.
        packageMode = m;
        return result;
    }

    public RefreshMode loadNames(String[] names, Defaults mode, boolean deepen) {
        return applyPackages(names, mode, deepen);
    }

    public RefreshMode applyPids(Integer[] ids, Defaults mode, boolean deepen) {
        Defaults m = normal(ids, mode);
        RefreshMode result = replace(defaultPids, primaryLevelMode, ids, m, deepen);
        primaryLevelMode = m;
        // A chosen PID that no entry has still shows in the filter dialog.
        callbackRegistry.removeUnusedEntries();
        callbackRegistry.trackKeys(defaultPids.toArray(new Integer[0]));
        return result;
    }

    public RefreshMode loadIds(Integer[] ids, Defaults mode, boolean deepen) {
        return applyPids(ids, mode, deepen);
    }

    public RefreshMode applyTids(Integer[] ids, Defaults mode, boolean deepen) {
        Defaults m = normal(ids, mode);
        RefreshMode result = replace(defaultTids, secondaryLevelMode, ids, m, deepen);
        secondaryLevelMode = m;
        // The same registry upkeep as applyPids, for the TID registry.
        uidCallbacks.removeUnusedEntries();
        uidCallbacks.trackKeys(defaultTids.toArray(new Integer[0]));
        return result;
    }

    /**
     * Sets the levels shown; none or all of them shows every level.
     */
    public RefreshMode applyBufferEntries(BufferEntry[] levels, boolean deepen) {
        LinkedHashSet<BufferEntry> now = levels == null || levels.length == 0 ? null : new LinkedHashSet<>(Arrays.asList(levels));
        // Choosing every level stores null, the same as having no level filter, so it compares
        // equal to that and shows everything.
        if (now != null && now.size() == BufferEntry.values().length) {
            now = null;
        }
        if (Objects.equals(now, extraEntries)) {
            return RefreshMode.NONE;
        }
        // Starting from all levels, any real subset narrows; starting from a set, only a subset of
        // that set narrows.
        boolean narrows = now != null && (extraEntries == null || extraEntries.containsAll(now));
        extraEntries = now;
        return deepen && narrows ? RefreshMode.DEEPEN : RefreshMode.FULL;
    }

    public RefreshMode applyTimeRange(long min, long max) {
        if (min == nowTime && max == earliestTime) {
            return RefreshMode.NONE;
        }
        // Going from 1000–5000 to 2000–4000 is DEEPEN; going to 500–4000 is FULL. There is no
        // deepen flag here, so narrowing always deepens.
        boolean narrows = min >= nowTime && max <= earliestTime;
        nowTime = min;
        earliestTime = max;
        return narrows ? RefreshMode.DEEPEN : RefreshMode.FULL;
    }

    /**
     * Keeps or hides entries with the same value of the field as the given entries.
     */
    public void addFilter(LogEntry[] es, LogFields field, boolean exclude) {
        // Returns at once; the change and its publish happen later on the executor.
        executor.submit(new FieldFilterTask(es, field, exclude));
    }

    /**
     * Runs addFilter's change on the executor.
     */
    public final class FieldFilterTask implements Runnable {
        public final LogEntry[] es;
        public final LogFields field;
        public final boolean exclude;

        public FieldFilterTask(LogEntry[] es, LogFields field, boolean exclude) {
            this.es = es;
            this.field = field;
            this.exclude = exclude;
        }

        @Override
        public void run() {
            switch (field) {
                case LEVEL: {
                    LinkedHashSet<BufferEntry> levels = new LinkedHashSet<>();
                    for (LogEntry e : es) {
                        if (e.source != null) {
                            levels.add(e.source);
                        }
                    }
                    if (exclude) {
                        // Excluding starts from the levels now shown, or from every level when
                        // none is set, and removes the entries' levels.
                        LinkedHashSet<BufferEntry> rest = new LinkedHashSet<>(extraEntries != null ? extraEntries : Arrays.asList(BufferEntry.values()));
                        rest.removeAll(levels);
                        levels = rest;
                    }
                    // publish is called directly, because this task already runs on the executor.
                    publish(applyBufferEntries(levels.toArray(new BufferEntry[0]), true));
                    break;
                }
                case PID: {
                    LinkedHashSet<Integer> pids = new LinkedHashSet<>();
                    for (LogEntry e : es) {
                        if (e.pid != null) {
                            pids.add(e.pid);
                        }
                    }
                    // LoadTask kind 1 keeps or hides the PIDs; it is run inline on this thread,
                    // not submitted again.
                    new LoadTask(FilterSet.this, exclude, pids.toArray(new Integer[0]), 1).run();
                    break;
                }
                case APP: {
                    LinkedHashSet<String> keys = new LinkedHashSet<>();
                    // An entry without an app counts as its own value, as matches reads it.
                    for (LogEntry e : es) {
                        keys.add(e.tagInfo == null ? null : e.tagInfo.getKey());
                    }
                    // Empty only when no entries were given, since a null key still counts as a
                    // value.
                    if (keys.isEmpty()) {
                        break;
                    }
                    // LoadTask kind 2 does the same for app keys.
                    new LoadTask(FilterSet.this, exclude, keys.toArray(new String[0]), 2).run();
                    break;
                }
                case TID: {
                    LinkedHashSet<Integer> tids = new LinkedHashSet<>();
                    for (LogEntry e : es) {
                        if (e.uid != null) {
                            tids.add(e.uid);
                        }
                    }
                    Integer[] values = tids.toArray(new Integer[0]);
                    // The same rule as LoadTask's for PIDs and apps.
                    if (!exclude) {
                        // Keeping replaces any TID filter with a whitelist of exactly these TIDs.
                        publish(applyTids(values, Defaults.DEFAULT, true));
                    } else if (secondaryLevelMode == Defaults.DEFAULT) {
                        LinkedHashSet<Integer> kept = new LinkedHashSet<>(defaultTids);
                        kept.removeAll(tids);
                        publish(applyTids(kept.toArray(new Integer[0]), Defaults.DEFAULT, true));
                    } else if (secondaryLevelMode == Defaults.OTHER) {
                        LinkedHashSet<Integer> hidden = new LinkedHashSet<>(defaultTids);
                        hidden.addAll(tids);
                        publish(applyTids(hidden.toArray(new Integer[0]), Defaults.OTHER, true));
                    } else {
                        publish(applyTids(values, Defaults.OTHER, true));
                    }
                    break;
                }
                case TAG: {
                    // Chips must all match, so the tags go into one regex chip.
                    ArrayList<String> quoted = new ArrayList<>();
                    for (LogEntry e : es) {
                        // Each tag is quoted so characters such as '.' or '(' match literally, and
                        // repeats are skipped.
                        if (e.tag != null && !quoted.contains(Pattern.quote(e.tag))) {
                            quoted.add(Pattern.quote(e.tag));
                        }
                    }
                    if (quoted.isEmpty()) {
                        break;
                    }
                    // Example: tags A and B give ^(?:\QA\E|\QB\E): , which finds entries whose
                    // display text starts with either tag followed by ": ". Excluding wraps the
                    // group in a negative lookahead, so those entries fail instead.
                    String tags = "(?:" + String.join("|", quoted) + "): ";
                    String text = exclude ? "^(?!" + tags + ")" : "^" + tags;
                    // The same chip text is never added twice; a repeat changes nothing and
                    // publishes nothing.
                    if (!regexes.containsKey(text)) {
                        filters.add(new NamedTuple<>(text, AppFilter.REGEX));
                        regexes.put(text, Pattern.compile(text));
                        // A new chip that must match can only hide entries, so DEEPEN is enough.
                        publish(RefreshMode.DEEPEN);
                        // The chip list is copied to an array and handed to the main thread.
                        enqueue(new RefUpdateTask(FilterSet.this, filters.toArray(new Tuple[0])));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * The current filter as a LogFilter; the live search is the regex, else the hiding text,
     * else the text entries must contain.
     */
    @SuppressWarnings("unchecked")
    public LogFilter getCurrentFilter() {
        Pattern pattern = messagePattern;
        String exclude = tagName;
        String include = packageName;
        String text;
        AppFilter mode;
        if (pattern != null) {
            text = pattern.pattern();
            mode = AppFilter.REGEX;
        } else if (!exclude.isEmpty()) {
            text = exclude;
            mode = AppFilter.EXCLUDE;
        } else if (!include.isEmpty()) {
            text = include;
            mode = AppFilter.INCLUDE;
        } else {
            text = null;
            mode = null;
        }
        LinkedHashSet<BufferEntry> levels = extraEntries;
        // Only one live search is kept in the LogFilter, while chips, levels, selections, modes
        // and the window are copied as arrays; a null level set stays null, meaning every level.
        return new LogFilter(text, mode, filters.toArray(new NamedTuple[0]),
                levels == null ? null : levels.toArray(new BufferEntry[0]),
                defaultPackages.toArray(new String[0]), packageMode,
                defaultPids.toArray(new Integer[0]), primaryLevelMode,
                defaultTids.toArray(new Integer[0]), secondaryLevelMode,
                nowTime, earliestTime);
    }

    public LogFilter currentFilter() {
        return getCurrentFilter();
    }

    public LogFilter filterSnapshot() {
        return getCurrentFilter();
    }

    /**
     * Whether the live regex is this text.
     */
    public boolean isRegexApplied(String text) {
        Pattern pattern = messagePattern;
        return pattern != null && pattern.pattern().equals(text);
    }

    public boolean isValidPattern(String text) {
        return isRegexApplied(text);
    }

    /**
     * Sets the live text search.
     */
    public void setSearchText(String text) {
        // The text is applied on the executor through BackgroundTask kind 1, after any change
        // already queued.
        executor.submit(new BackgroundTask(text, 1, this));
    }

    public String[] selectedPackages() {
        return defaultPackages.toArray(new String[0]);
    }

    public int totalCount() {
        return entries.size();
    }

    /**
     * The first shown or loaded entry, or null.
     */
    public TimedEntry firstEntry(boolean shown) {
        // Null when the list is empty; otherwise the oldest entry, since both lists keep load
        // order.
        ArrayList<LogEntry> from = shown ? newItems : entries;
        return from.isEmpty() ? null : from.get(0);
    }

    /**
     * Forgets the loaded entries; the filters stay.
     */
    public void clear() {
        // FilterSetTask kind 1 runs on the executor after the changes already queued; filters and
        // their modes are left as they are.
        executor.submit(new FilterSetTask(this, 1, null, null));
    }

    /**
     * Forgets the loaded entries and what was learnt from them, and shows nothing.
     */
    public void clearLoaded() {
        entries.clear();
        newItems.clear();
        truncated = false;
        initialized = false;
        // These flags are learnt from the loaded entries, so they reset along with them.
        hasTagInfo = hasDetail = hasExtra = hasPid = hasUid = false;
        callbackRegistry.reset();
        uidCallbacks.reset();
        suggestions.clear();
        // An empty array tells the listener to show nothing.
        post(new LogEntry[0], false);
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Keeps the current filter as the last used one; with report, the screen shows the search.
     */
    public void saveFilter(String name, String words, AppFilter level, Boolean initialized, boolean report) {
        LogFilter current = getCurrentFilter();
        // The filter is stored as JSON text under a fixed decoded key, replacing the one saved
        // before; apply writes in the background.
        FilterPreferences.preferences.edit().putString(Logger.decode(-267791192235381L), current.toJson().toString()).apply();
        if (report) {
            // The screen learns of it through FilterSetTask kind 2 on the main thread, with the
            // words and the saved filter's level.
            enqueue(new FilterSetTask(this, 2, words, current.level));
        }
    }

    public void register(String name, String words, AppFilter level, Boolean initialized, boolean report) {
        saveFilter(name, words, level, initialized, report);
    }

    /**
     * Runs the task on the main thread.
     */
    public void enqueue(Runnable task) {
        // The task is posted rather than run, so even a call made on the main thread runs it only
        // after the current work returns.
        handler.post(task);
    }
}
