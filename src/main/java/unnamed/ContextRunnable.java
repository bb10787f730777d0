/*
 * Only kind 1 does any work; the switch has no default, so any other kind makes run() return at
 * once.
 */
package unnamed;

import android.content.Context;

/**
 * Runs a job on a context, chosen by kind: 1 writes the app's profile (androidx.profileinstaller).
 */
public final class ContextRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public ContextRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                androidx.profileinstaller.ProfileInstaller.writeProfile(context);
                break;
        }
    }
}
