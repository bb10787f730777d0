/*
 * Gives static access to the main-looper Handler. The private constructor blocks instances.
 */
package unnamed;

import android.os.Handler;

/**
 * The shared Handler on the main looper, as MainHandlerHolder.getHandler.
 */
public final class MainHandler {
    private MainHandler() {
    }

    public static Handler get() {
        return MainHandlerHolder.getHandler();
    }
}
