package unnamed;

import android.os.Handler;

public final class MainHandlerHolder {
    /**
     * Built by MainLooperHandlerFactory on the first getHandler call, then reused.
     */
    public static final LazyValue handler;

    static {
        handler = new LazyValue<>(MainLooperHandlerFactory.INSTANCE);
    }

    /**
     * Returns the main-looper handler held by {@link #handler}.
     */
    public static Handler getHandler() {
        return (Handler) handler.getValue();
    }
}
