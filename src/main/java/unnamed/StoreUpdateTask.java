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
                    ReentrantReadWriteLock l7_Log_Session_Lock = logSessionGate.lock;
                    ReentrantReadWriteLock.ReadLock m1_Read_Lock = l7_Log_Session_Lock.readLock();
                    int mysteryLockInt = 0;
                    // ReentrantReadWriteLock cannot upgrade a read hold to a write hold. If this
                    // thread already holds the write lock, nothing is released, because taking it
                    // again is reentrant.
                    if (l7_Log_Session_Lock.getWriteHoldCount() == 0) {
                        mysteryLockInt = l7_Log_Session_Lock.getReadHoldCount();
                    }
                    // Read locks must be released before the write lock can be taken.
                    for (int gateHoldCountInt = 0; gateHoldCountInt < mysteryLockInt; ++gateHoldCountInt) {
                        m1_Read_Lock.unlock();
                    }
                    ReentrantReadWriteLock.WriteLock m0_Write_Lock = l7_Log_Session_Lock.writeLock();
                    m0_Write_Lock.lock();
                    try {
                        boolean loading = logSessionGate.loading;
                        Handler handler = logSessionGate.handler;

                        // When a load is already running, or has finished and force is false, only
                        // a SessionTask with false is posted.
                        if (loading || (logSessionGate.loaded && !this.force)) {
                            handler.post(new SessionTask(logSessionGate, false, 0));
                        } else {
                            HashMap<String, SearchSuggestion> gateByNameList = logSessionGate.byName;
                            HashMap<Integer, SearchSuggestion> gateByUidList = logSessionGate.byUid;

                            // A forced reload clears both maps so the loop below rebuilds them. A
                            // first load keeps whatever the maps already contain.
                            if (logSessionGate.loaded) {
                                gateByUidList.clear();
                                gateByNameList.clear();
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
                            PackageManager packageManager_Collection = App.Companion.getContext().getPackageManager();
                            for (ApplicationInfo app : packageManager_Collection.getInstalledApplications(PackageManager.GET_META_DATA)) {
                                String applicationInfo_PackageName = app.packageName;
                                if (applicationInfo_PackageName != null) {
                                    // A uid seen before means several packages share it. An
                                    // AppSuggestion on that uid becomes an AppPair only for the
                                    // two decoded package combinations, and the two branches place
                                    // the members in opposite order. Any other sharing maps the
                                    // uid and the earlier name to null.
                                    if (gateByUidList.containsKey(app.uid)) {
                                        SearchSuggestion searchSuggestion_FromGateByUidListOuter = gateByUidList.get(app.uid);
                                        if (searchSuggestion_FromGateByUidListOuter != null) {
                                            if (searchSuggestion_FromGateByUidListOuter instanceof AppSuggestion) {
                                                AppSuggestion appSuggestion = (AppSuggestion) searchSuggestion_FromGateByUidListOuter;
                                                String applicationInfo_PackageName_Prev = appSuggestion.packageName;
                                                AppPair v17_IntermediateAppPair;

                                                if (RefNames.areEqual(applicationInfo_PackageName, StringDecoder.decode(-250572668345717L))
                                                        && RefNames.areEqual(applicationInfo_PackageName_Prev, StringDecoder.decode(-250199006190965L))) {
                                                    String applicationInfo_LabelListString = app.loadLabel(packageManager_Collection).toString();
                                                    Drawable applicationInfo_IconDrawable = app.loadIcon(packageManager_Collection);
                                                    AppSuggestion installedToCache_AppSuggestionList = new AppSuggestion(applicationInfo_PackageName, applicationInfo_LabelListString, applicationInfo_IconDrawable);
                                                    String i3_mm_KeyStringList = StringDecoder.decode(-250220481027445L);
                                                    v17_IntermediateAppPair = new AppPair(appSuggestion, installedToCache_AppSuggestionList, i3_mm_KeyStringList);
                                                } else if (RefNames.areEqual(applicationInfo_PackageName, StringDecoder.decode(-250409459588469L))
                                                        && RefNames.areEqual(applicationInfo_PackageName_Prev, StringDecoder.decode(-248798846852469L))) {
                                                    String applicationInfo_LabelListString = app.loadLabel(packageManager_Collection).toString();
                                                    Drawable applicationInfo_IconDrawable = app.loadIcon(packageManager_Collection);
                                                    AppSuggestion installedToCache_AppSuggestionList = new AppSuggestion(applicationInfo_PackageName, applicationInfo_LabelListString, applicationInfo_IconDrawable);
                                                    String i_mm_KeyStringList = StringDecoder.decode(-248957760642421L);
                                                    v17_IntermediateAppPair = new AppPair(installedToCache_AppSuggestionList, appSuggestion, i_mm_KeyStringList);
                                                } else {
                                                    v17_IntermediateAppPair = null;
                                                }
                                                gateByUidList.put(app.uid, v17_IntermediateAppPair);
                                                gateByNameList.put(appSuggestion.packageName, null);
                                                if (v17_IntermediateAppPair != null) {
                                                    gateByNameList.put(v17_IntermediateAppPair.getKey(), v17_IntermediateAppPair);
                                                }
                                            } else if (searchSuggestion_FromGateByUidListOuter instanceof AppPair) {
                                                gateByUidList.put(app.uid, null);
                                                gateByNameList.put(((AppPair) searchSuggestion_FromGateByUidListOuter).getKey(), null);
                                            }
                                        }
                                    } else {
                                        // The first package seen for a uid is stored under both
                                        // its name and its uid. Packages with a null name are
                                        // skipped.
                                        String applicationInfo_LabelListString = app.loadLabel(packageManager_Collection).toString();
                                        Drawable applicationInfo_IconDrawable = app.loadIcon(packageManager_Collection);
                                        AppSuggestion json_Suggestion = new AppSuggestion(applicationInfo_PackageName, applicationInfo_LabelListString, applicationInfo_IconDrawable);
                                        gateByNameList.put(applicationInfo_PackageName, json_Suggestion);
                                        gateByUidList.put(app.uid, json_Suggestion);
                                    }
                                }
                            }
                            for (SystemPackage systemPackage : SystemPackage.values()) {
                                // get returns null both for a missing uid and for one cleared by a
                                // conflict, so a system package fills either case.
                                if (gateByUidList.get(systemPackage.uid) == null) {
                                    gateByNameList.put(systemPackage.packageName, systemPackage);
                                    gateByUidList.put(systemPackage.uid, systemPackage);
                                }
                            }
                            Collection<SearchSuggestion> mark3 = gateByUidList.values();
                            StringDecoder.decode(-248528263912821L);
                            // entries holds the distinct uid values sorted by LabelOrder; the null
                            // of a uid cleared by a conflict is not one.
                            Set<SearchSuggestion> distinct = CollectionExtensions.toSet(mark3);
                            distinct.remove(null);
                            logSessionGate.entries = CollectionExtensions.sortedWith(distinct, LabelOrder.INSTANCE);
                            logSessionGate.loaded = true;
                            logSessionGate.loading = false;
                            handler.post(new SessionTask(logSessionGate, true, 0));
                        }
                    } finally {
                        // Restores exactly the read holds released above before the write lock is
                        // released, so the caller's locking state is unchanged.
                        for (int gateHoldCountInt = 0; gateHoldCountInt < mysteryLockInt; ++gateHoldCountInt) {
                            m1_Read_Lock.lock();
                        }
                        m0_Write_Lock.unlock();
                    }
                    return;
                }
                default: {
                    FilterSet filterSet = (FilterSet) this.payload;
                    boolean mm_checkPackageBool = this.force;
                    StringDecoder.decode(-273447664164213L);
                    Pattern filterPattern = filterSet.messagePattern;
                    // The pattern text becomes both a REGEX list entry and the map key. A later
                    // pattern with the same text replaces the map entry but adds a second list
                    // entry. Clearing the field means a pattern is committed only once.
                    if (filterPattern != null) {
                        ArrayList list = filterSet.list;
                        String i_Key = filterPattern.pattern();
                        AppFilter filter = AppFilter.REGEX;
                        list.add(new NamedTuple(i_Key, filter));

                        HashMap<String, Pattern> gateByStringMap = filterSet.map;
                        String key = filterPattern.pattern();

                        StringDecoder.decode(-276303817416053L);

                        gateByStringMap.put(key, filterPattern);

                        filterSet.messagePattern = null;
                        if (mm_checkPackageBool) {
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
