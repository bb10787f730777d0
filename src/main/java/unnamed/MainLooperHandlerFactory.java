/*
 * Builds a new Handler bound to the main looper on each create() call. The single INSTANCE is the
 * factory that MainHandlerHolder's lazy value uses.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainLooperHandlerFactory extends KeyedItem implements ValueFactory {
    public static final MainLooperHandlerFactory INSTANCE = new MainLooperHandlerFactory();

    public MainLooperHandlerFactory() {
        super(0);
    }

    @Override // unnamed.ValueFactory
    public final Object create() {
        return new Handler(Looper.getMainLooper());
    }
}
