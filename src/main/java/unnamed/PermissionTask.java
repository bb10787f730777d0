/*
 * Turns the two-argument AdapterFactory callback into one boolean answer for a LoadTask and
 * ignores the first argument.
 */
package unnamed;

import com.pridatia.logcat.reader.fragments.LoadTask;

import kotlin.Unit;

/**
 * The answer of the log permission request: BackgroundTask reports (done, granted) here, on the
 * main thread, and the listener gets whether the logs became readable.
 */
public final class PermissionTask implements AdapterFactory {
    public final LoadTask listener;

    public PermissionTask(LoadTask listener) {
        this.listener = listener;
    }

    @Override
    public final Object update(Object done, Object granted) {
        // Boolean.TRUE.equals counts a null or non-Boolean value as not granted, so the listener
        // always gets true or false.
        listener.onPermissionResult(Boolean.TRUE.equals(granted));
        // Unit.INSTANCE is what a Kotlin function returns when it has no value.
        return Unit.INSTANCE;
    }
}
