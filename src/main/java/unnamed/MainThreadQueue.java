/*
 * Singleton ThreadSet bound to the thread of the Android main Looper.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadQueue extends ThreadSet {

	public static final MainThreadQueue instance = new MainThreadQueue();

	public MainThreadQueue() {
		super(Looper.getMainLooper().getThread());
	}
}
