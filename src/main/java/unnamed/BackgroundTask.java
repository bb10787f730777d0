/*
 * Runnable that dispatches on kind to one of five jobs, casting target and argument to the types
 * that job expects. Kind 0 schedules a ContextRunnable on the main looper after a randomized
 * delay. Kind 1 adds a filter built from a text. Kind 2 merges a batch of LogEntry objects into a
 * FilterSet and publishes an update. Kind 3 replaces an ItemSelectionList's items. Every other
 * kind runs a command and tells an AdapterFactory whether it produced output in time. Any
 * throwable is rethrown unchanged, so callers can also receive checked exceptions.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.pridatia.logcat.reader.ui.main.MainFragment;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Random;
import java.util.RandomAccess;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the job in run(): 0 to 3 pick their own case, and every other value falls into the
     * default command-polling job.
     */
    public final int kind;
    /**
     * target and argument are typed per kind; for example, kind 2 expects a FilterSet and a
     * LogEntry[]. A mismatch surfaces as a ClassCastException thrown from run().
     */
    public final Object target;
    public final Object argument;

    public BackgroundTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        try {
            switch (kind) {
                default: {
                    Fragment fragment = (MainFragment) target;
                    AdapterFactory onResult = (AdapterFactory) argument;
                    int requestCode = MainFragment.REQUEST_CODE;
                    StringDecoder.decode(-170132225858933L);
                    StringDecoder.decode(-170084981218677L);

                    // Deadline is 30000 ms from now; with 250 ms sleeps between polls, that allows
                    // at most about 120 checks.
                    long endTime = System.currentTimeMillis() + 30000L;
                    // Only the command's standard output is read, through a UTF-8 reader with an
                    // 8192-char buffer.
                    Process process = Runtime.getRuntime().exec(StringDecoder.decode(-172954019372405L));
                    InputStream is = process.getInputStream();
                    StringDecoder.decode(-173005558979957L);
                    Charset charset = Charsets.UTF_8;
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is, charset), 8192);

                    // Wait for the process to produce output while the fragment is started, up to the deadline
                    while (true) {
                        Lifecycle registry = fragment.getLifecycle();
                        StringDecoder.decode(-173091458325877L);
                        // Gives up when the fragment's lifecycle is below STARTED or the deadline
                        // has passed. It closes the reader and kills the process before reporting
                        // (true, false).
                        if (!registry.getCurrentState().isAtLeast(Lifecycle.State.STARTED) || System.currentTimeMillis() >= endTime) {
                            try {
                                reader.close();
                            } catch (Throwable ignored) {
                            }
                            process.destroy();
                            Boolean first = Boolean.TRUE;
                            Boolean second = Boolean.FALSE;
                            // The callback always runs on the main thread: directly when the
                            // current looper is the main one, otherwise posted through
                            // MainThreadHandler.
                            if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                                onResult.invoke(first, second);
                            } else {
                                MainThreadHandler.get().post(new TimeoutCallback(onResult, first, second));
                            }
                            return;
                        }

                        // ready() is true once at least one char can be read without blocking, so
                        // the loop ends as soon as any output appears; nothing is consumed.
                        if (reader.ready()) {
                            break;
                        }

                        Thread.sleep(250L);
                    }

                    try {
                        reader.close();
                    } catch (Throwable ignored) {
                    }

                    // Output was seen, so the process is stopped and the callback receives (true,
                    // true).
                    process.destroy();
                    Boolean ready = Boolean.TRUE;
                    if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                        onResult.invoke(ready, ready);
                    } else {
                        MainThreadHandler.get().post(new ReadyCallback(onResult, ready, ready));
                    }
                    break;
                }
                case 3: {
                    ItemSelectionList selectionList = (ItemSelectionList) target;
                    List items = (List) argument;
                    // Refills the existing list in place so the adapter keeps the same backing
                    // list; notifyDataSetChanged then rebinds all rows.
                    ArrayList currentItems = selectionList.items;
                    currentItems.clear();
                    currentItems.addAll(items);
                    selectionList.adapter.notifyDataSetChanged();
                    break;
                }
                case 2: {
                    FilterSet filterSet = (FilterSet) target;
                    LogEntry[] newEntries = (LogEntry[]) argument;
                    StringDecoder.decode(-272764764364149L);
                    StringDecoder.decode(-272854958677365L);

                    // Each has* flag is sticky: once any entry in any batch has the field
                    // non-null, it stays true and later batches skip the scan.
                    if (!filterSet.hasTagInfo) {
                        for (LogEntry entry : newEntries) {
                            if (entry.tagInfo != null) {
                                filterSet.hasTagInfo = true;
                                break;
                            }
                        }
                    }

                    // hasDetail tracks source and hasExtra tracks tag; the flag names do not match
                    // the fields they test.
                    if (!filterSet.hasDetail) {
                        for (LogEntry entry : newEntries) {
                            if (entry.source != null) {
                                filterSet.hasDetail = true;
                                break;
                            }
                        }
                    }

                    if (!filterSet.hasExtra) {
                        for (LogEntry entry : newEntries) {
                            if (entry.tag != null) {
                                filterSet.hasExtra = true;
                                break;
                            }
                        }
                    }

                    if (!filterSet.hasPid) {
                        for (LogEntry entry : newEntries) {
                            if (entry.pid != null) {
                                filterSet.hasPid = true;
                                break;
                            }
                        }
                    }

                    if (!filterSet.hasUid) {
                        for (LogEntry entry : newEntries) {
                            if (entry.uid != null) {
                                filterSet.hasUid = true;
                                break;
                            }
                        }
                    }

                    List entryList = ArraysKt.toMutableList(newEntries);
                    int entryCount = newEntries.length;
                    int limit = filterSet.limit;
                    int dropCount = 0;
                    // Only the last limit entries of the batch are kept. For example, 150 entries
                    // with limit 100 give dropCount 50, set truncated, and keep indexes 50 to 149.
                    if (entryCount > limit) {
                        filterSet.truncated = true;
                        dropCount = newEntries.length - limit;
                    }

                    if (dropCount < 0) {
                        StringBuilder message = new StringBuilder();
                        message.append("Requested element count ");
                        message.append(dropCount);
                        message.append(" is less than zero.");
                        throw new IllegalArgumentException(message.toString().toString());
                    }

                    // Keep only the newest entries that fit within the limit
                    List kept;
                    // dropCount 0 copies the whole batch. A remaining count of 0 or less (limit 0)
                    // yields the shared empty list, and remaining 1 keeps only the last entry.
                    if (dropCount == 0) {
                        kept = CollectionsKt.toMutableList(entryList);
                    } else {
                        int remaining = entryList.size() - dropCount;
                        if (remaining <= 0) {
                            kept = EmptyItemList.INSTANCE;
                        } else if (remaining == 1) {
                            if (entryList.isEmpty()) {
                                throw new NoSuchElementException("List is empty.");
                            }
                            kept = Collections.singletonList(entryList.get(CollectionsKt.getLastIndex(entryList)));
                        } else {
                            ArrayList remainingEntries = new ArrayList(remaining);
                            // RandomAccess lists are copied by index and others through a list
                            // iterator that starts at dropCount; both produce the same tail.
                            if (entryList instanceof RandomAccess) {
                                int size = entryList.size();

                                for (int index = dropCount; index < size; ++index) {
                                    remainingEntries.add(entryList.get(index));
                                }
                            } else {
                                Iterator selection = entryList.listIterator(dropCount);

                                while (selection.hasNext()) {
                                    Object next = selection.next();
                                    remainingEntries.add(next);
                                }
                            }

                            kept = remainingEntries;
                        }
                    }

                    // Every kept entry goes into entries, but only those passing matches() go into
                    // newItems.
                    filterSet.entries.addAll(kept);
                    ArrayList matching = new ArrayList();
                    Iterator iterator = ((Iterable) kept).iterator();

                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        LogEntry entry = (LogEntry) next;
                        // Registers each entry's pid and uid against its tagInfo and adds the
                        // tagInfo to suggestions, whether or not the entry matches the filter.
                        filterSet.callbackRegistry.register(entry.pid, entry.tagInfo);
                        filterSet.uidCallbacks.register(entry.uid, entry.tagInfo);
                        filterSet.suggestions.add(entry.tagInfo);
                        if (filterSet.matches(entry)) {
                            matching.add(next);
                        }
                    }

                    boolean added = filterSet.newItems.addAll(matching);
                    LogEntry[] rest = filterSet.currentEntries();
                    FilterSet.Result.Partial result;
                    // Empty is published only when no matching entry was added and
                    // currentEntries() is empty. Otherwise Changed carries this batch's matches
                    // together with currentEntries().
                    if (!added && rest.length == 0) {
                        result = new FilterSet.Result.Partial.Empty();
                    } else {
                        LogEntry[] matchingEntries = (LogEntry[]) matching.toArray(new LogEntry[0]);
                        result = new FilterSet.Result.Partial.Changed(matchingEntries, rest);
                    }

                    filterSet.publish(FilterSet.Result.Kind.UPDATE, result);
                    break;
                }
                case 1: {
                    String text = (String) target;
                    FilterSet filterSet = (FilterSet) argument;
                    StringDecoder.decode(-273361764818293L);
                    StringDecoder.decode(-273417599393141L);
                    // Text equal to the decoded constant gets a tag-only filter. Any other text
                    // also gets a source and the params from createParams(null, true).
                    if (Intrinsics.areEqual(text, StringDecoder.decode(-273370354752885L))) {
                        filterSet.addFilter(filterSet.toTag(text));
                    } else {
                        filterSet.addFilter(filterSet.toTag(text), filterSet.toSource(StringDecoder.decode(-273383239654773L)), filterSet.createParams(null, true));
                    }
                    break;
                }
                case 0: {
                    ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) target;
                    Context context = (Context) argument;
                    initializer.getClass();
                    // Handler.createAsync exists from API 28 (P); older versions get a plain
                    // Handler on the main looper.
                    Handler handler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                    // Run the follow-up task after a randomized delay
                    int delay = (new Random()).nextInt(Math.max(1000, 1));
                    // nextInt(1000) yields 0 to 999, so ContextRunnable(context, 1) runs 5000 to
                    // 5999 ms later; a draw of 420 gives 5420 ms.
                    handler.postDelayed(new ContextRunnable(context, 1), (long) delay + 5000);
                    break;
                }
            }
        } catch (Throwable thrown) {
            // Failures such as an IOException from exec or an InterruptedException from sleep
            // leave run() unwrapped. In the default job, the callback is then never invoked.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from run() without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as-is and no
        // throws clause is demanded. The RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
