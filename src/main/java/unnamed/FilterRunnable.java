/*
 * Runnable for two unrelated jobs picked by kind. target and argument hold different types for
 * each kind and are cast in run, so a task whose kind does not match its objects throws
 * ClassCastException. Kinds other than 3 and 4 do nothing.
 */
package unnamed;

import android.os.Message;

import com.pridatia.logcat.reader.service.LogPayload;
import com.pridatia.logcat.reader.service.LogService;

import java.util.ArrayList;

/**
 * Work chosen by kind. 3 sends a request's result to its client (what 11, the LogPayload in the
 * data); 4 filters an ItemSelectionList by the typed text and hands the matching items to the main
 * thread (BackgroundTask kind 3), which shows them.
 */
public final class FilterRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public FilterRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                LogService.ClientRequest client = (LogService.ClientRequest) target;
                // Message.obtain takes a message from the shared pool, and getData creates its
                // bundle on first use.
                Message message = Message.obtain();
                message.what = 11;
                // The payload goes into the bundle under a decoded key; the client must read it
                // with the same key.
                message.getData().putSerializable(StringDecoder.decode(-225163641822581L), (LogPayload) argument);
                try {
                    client.replyTo.send(message);
                } catch (Throwable thrown) {
                    // A client that is gone no longer needs the result.
                    thrown.printStackTrace();
                }
                break;
            }
            case 4: {
                CharSequence constraint = (CharSequence) target;
                ItemSelectionList list = (ItemSelectionList) argument;
                // Matches are collected in a new list and only handed over by posting, so the
                // shown items are replaced on the main thread and not here.
                ArrayList<Object> matching = new ArrayList<>();
                // Empty text keeps every item; otherwise each item decides whether it fits.
                for (Object item : list.filteredItems) {
                    if (constraint == null || constraint.length() == 0
                            || (item != null && ((Selectable<?>) item).matches(constraint))) {
                        matching.add(item);
                    }
                }
                MainThreadHandler.get().post(new BackgroundTask(list, 3, matching));
                break;
            }
        }
    }
}
