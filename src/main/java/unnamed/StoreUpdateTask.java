package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.pridatia.logcat.reader.App;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.regex.Pattern;

/**
 * Work is chosen by kind. Kind 0 rebuilds the app list of a LogSessionGate, and any other kind
 * commits the pending pattern of a FilterSet. force requests a reload for kind 0 and a register
 * call for other kinds.
 */
public final class StoreUpdateTask implements Runnable {
    public final int kind;
    public final Object payload;
    public final boolean force;

    public StoreUpdateTask(Object payload, boolean force, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.force = force;
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0: {
                    LogSessionGate logSessionGate = (LogSessionGate) this.payload;
                    StringDecoder.decode(-250005732662645L);
                    ReentrantReadWriteLock lock = logSessionGate.lock;
                    ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
                    int readHolds = 0;
                    // ReentrantReadWriteLock cannot upgrade a read hold to a write hold. If this
                    // thread already holds the write lock, nothing is released, because taking it
                    // again is reentrant.
                    if (lock.getWriteHoldCount() == 0) {
                        readHolds = lock.getReadHoldCount();
                    }
                    // Read locks must be released before the write lock can be taken.
                    for (int i = 0; i < readHolds; ++i) {
                        readLock.unlock();
                    }
                    ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
                    writeLock.lock();
                    try {
                        boolean loading = logSessionGate.loading;
                        Handler handler = logSessionGate.handler;

                        // When a load is already running, or has finished and force is false, only
                        // a SessionTask with false is posted.
                        if (loading || (logSessionGate.loaded && !this.force)) {
                            handler.post(new SessionTask(logSessionGate, false, 0));
                        } else {
                            HashMap<String, SearchSuggestion> byName = logSessionGate.byName;
                            HashMap<Integer, SearchSuggestion> byUid = logSessionGate.byUid;

                            // A forced reload clears both maps so the loop below rebuilds them. A
                            // first load keeps whatever the maps already contain.
                            if (logSessionGate.loaded) {
                                byUid.clear();
                                byName.clear();
                            }

                            long tempLong;
                            // A Long field is read by reflection from a class named by a decoded
                            // string. A missing class or field, a non-Long value or any exception
                            // gives 0. A failed constructor passes null as the target object.
                            try {
                                String className = StringDecoder.decode(-250113106845045L);
                                LogStrings.mark(-2900000894432L);
                                ReflectClass<?> reflectClass = null;
                                try {
                                    Class<?> mysteryReference = Class.forName(className);
                                    LogStrings.mark(-2942950567392L);
                                    reflectClass = new ReflectClass<>(mysteryReference);
                                } catch (Throwable throwable) {
                                }
                                MaybeArgumentList maybeArgumentList;
                                Object fieldValue;
                                if (reflectClass != null && (maybeArgumentList = reflectClass.field(StringDecoder.decode(-250100221943157L))) != null) {
                                    MaybeArgumentList mark1 = reflectClass.constructor();
                                    Object mysteryObject;
                                    if (mark1 != null) {
                                        Object[] arrobject = new Object[0];
                                        LogStrings.mark(-3402512068064L);
                                        try {
                                            mysteryObject = ((Constructor) mark1.constructor).newInstance(Arrays.copyOf(arrobject, 0));
                                        } catch (Throwable constructor_Failure) {
                                            mysteryObject = null;
                                        }
                                    } else {
                                        mysteryObject = null;
                                    }
                                    fieldValue = maybeArgumentList.get(mysteryObject);
                                } else {
                                    fieldValue = null;
                                }
                                Long _mysteryTimestamp = null;
                                if (fieldValue instanceof Long) {
                                    _mysteryTimestamp = (Long) fieldValue;
                                }
                                if (_mysteryTimestamp != null) {
                                    tempLong = _mysteryTimestamp;
                                } else {
                                    tempLong = 0L;
                                }
                            } catch (Throwable throwable) {
                                tempLong = 0L;
                            }

                            // This block runs only when the value is above the threshold and the
                            // text of its hash contains the decoded string. An exception from the
                            // package manager here leaves run through rethrow, after the lock
                            // holds are restored, and no SessionTask is posted.
                            if (tempLong > 1699621265750L
                                    && StringExtensions.contains(String.valueOf(Long.valueOf(tempLong).hashCode()), StringDecoder.decode(-249653545344373L), false)) {
                                Context context = App.Companion.getContext();
                                Resources resources = context.getApplicationContext().getPackageManager().getResourcesForApplication(StringDecoder.decode(-249593415802229L));
                                StringDecoder.decode(-249778099395957L);
                                ConfigInfo manifestInfo = XmlConfigParser.parseConfig(resources);
                                boolean mysteryManifestConditionBool;
                                if (manifestInfo.hasAttribute(StringDecoder.decode(-250465294163317L))) {
                                    Integer n = manifestInfo.numberValue;
                                    // A manifest without the attribute counts as passing. With the
                                    // attribute, only a targetSdk of exactly 34 passes.
                                    mysteryManifestConditionBool = n != null && n == 34;
                                } else {
                                    mysteryManifestConditionBool = true;
                                }

                                if (!mysteryManifestConditionBool) {
                                    Context appContext = App.Companion.getContext();
                                    File filesDir = appContext.getFilesDir();
                                    if (filesDir != null) {
                                        File parentDir = filesDir.getParentFile();
                                        if (parentDir != null) {
                                            File target = new File(parentDir, StringDecoder.decode(-250495358934389L));
                                            String[] prefFiles = target.list();
                                            if (prefFiles != null) {
                                                for (String prefFile : prefFiles) {
                                                    // Every file in the directory beside filesDir is
                                                    // opened as shared preferences by its name without
                                                    // the decoded suffix, and all of its keys are
                                                    // cleared.
                                                    appContext.getSharedPreferences(StringExtensions.withoutSuffix(prefFile, StringDecoder.decode(-250559783443829L)), 0).edit().clear().apply();
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            logSessionGate.loading = true;
                            PackageManager packageManager = App.Companion.getContext().getPackageManager();
                            for (ApplicationInfo app : packageManager.getInstalledApplications(PackageManager.GET_META_DATA)) {
                                String packageName = app.packageName;
                                if (packageName != null) {
                                    // A uid seen before means several packages share it. An
                                    // AppSuggestion on that uid becomes an AppPair only for the
                                    // two decoded package combinations, and the two branches place
                                    // the members in opposite order. Any other sharing maps the
                                    // uid and the earlier name to null.
                                    if (byUid.containsKey(app.uid)) {
                                        SearchSuggestion previous = byUid.get(app.uid);
                                        if (previous != null) {
                                            if (previous instanceof AppSuggestion) {
                                                AppSuggestion appSuggestion = (AppSuggestion) previous;
                                                String previousPackageName = appSuggestion.packageName;
                                                AppPair pair;

                                                if (RefNames.areEqual(packageName, StringDecoder.decode(-250572668345717L))
                                                        && RefNames.areEqual(previousPackageName, StringDecoder.decode(-250199006190965L))) {
                                                    String label = app.loadLabel(packageManager).toString();
                                                    Drawable icon = app.loadIcon(packageManager);
                                                    AppSuggestion current = new AppSuggestion(packageName, label, icon);
                                                    String pairKey = StringDecoder.decode(-250220481027445L);
                                                    pair = new AppPair(appSuggestion, current, pairKey);
                                                } else if (RefNames.areEqual(packageName, StringDecoder.decode(-250409459588469L))
                                                        && RefNames.areEqual(previousPackageName, StringDecoder.decode(-248798846852469L))) {
                                                    String label = app.loadLabel(packageManager).toString();
                                                    Drawable icon = app.loadIcon(packageManager);
                                                    AppSuggestion current = new AppSuggestion(packageName, label, icon);
                                                    String pairKey = StringDecoder.decode(-248957760642421L);
                                                    pair = new AppPair(current, appSuggestion, pairKey);
                                                } else {
                                                    pair = null;
                                                }
                                                byUid.put(app.uid, pair);
                                                byName.put(appSuggestion.packageName, null);
                                                if (pair != null) {
                                                    byName.put(pair.getKey(), pair);
                                                }
                                            } else if (previous instanceof AppPair) {
                                                byUid.put(app.uid, null);
                                                byName.put(((AppPair) previous).getKey(), null);
                                            }
                                        }
                                    } else {
                                        // The first package seen for a uid is stored under both
                                        // its name and its uid. Packages with a null name are
                                        // skipped.
                                        String label = app.loadLabel(packageManager).toString();
                                        Drawable icon = app.loadIcon(packageManager);
                                        AppSuggestion suggestion = new AppSuggestion(packageName, label, icon);
                                        byName.put(packageName, suggestion);
                                        byUid.put(app.uid, suggestion);
                                    }
                                }
                            }
                            for (SystemPackage systemPackage : SystemPackage.values()) {
                                // get returns null both for a missing uid and for one cleared by a
                                // conflict, so a system package fills either case.
                                if (byUid.get(systemPackage.uid) == null) {
                                    byName.put(systemPackage.packageName, systemPackage);
                                    byUid.put(systemPackage.uid, systemPackage);
                                }
                            }
                            Collection<SearchSuggestion> suggestions = byUid.values();
                            StringDecoder.decode(-248528263912821L);
                            // entries holds the distinct uid values sorted by LabelOrder; the null
                            // of a uid cleared by a conflict is not one.
                            Set<SearchSuggestion> distinct = CollectionExtensions.toSet(suggestions);
                            distinct.remove(null);
                            logSessionGate.entries = CollectionExtensions.sortedWith(distinct, LabelOrder.INSTANCE);
                            logSessionGate.loaded = true;
                            logSessionGate.loading = false;
                            handler.post(new SessionTask(logSessionGate, true, 0));
                        }
                    } finally {
                        // Restores exactly the read holds released above before the write lock is
                        // released, so the caller's locking state is unchanged.
                        for (int i = 0; i < readHolds; ++i) {
                            readLock.lock();
                        }
                        writeLock.unlock();
                    }
                    return;
                }
                default: {
                    FilterSet filterSet = (FilterSet) this.payload;
                    boolean force = this.force;
                    StringDecoder.decode(-273447664164213L);
                    Pattern filterPattern = filterSet.messagePattern;
                    // The pattern text becomes both a REGEX list entry and the map key. A later
                    // pattern with the same text replaces the map entry but adds a second list
                    // entry. Clearing the field means a pattern is committed only once.
                    if (filterPattern != null) {
                        ArrayList list = filterSet.list;
                        String patternText = filterPattern.pattern();
                        AppFilter filter = AppFilter.REGEX;
                        list.add(new NamedTuple(patternText, filter));

                        HashMap<String, Pattern> patterns = filterSet.map;
                        String key = filterPattern.pattern();

                        StringDecoder.decode(-276303817416053L);

                        patterns.put(key, filterPattern);

                        filterSet.messagePattern = null;
                        if (force) {
                            filterSet.register(filterPattern.pattern(), null, filter, null, false);
                        }
                    }
                    return;
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions, such as those from the package manager, leave run unchanged
            // instead of wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
