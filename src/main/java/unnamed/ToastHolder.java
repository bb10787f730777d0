package unnamed;

import android.widget.Toast;

import java.lang.ref.WeakReference;

public final class ToastHolder {
	/**
	 * Held weakly so it never keeps a toast alive. It starts empty, so get() returns null until
	 * one is stored.
	 */
	public static WeakReference<Toast> lastToast;

	static {
		lastToast = new WeakReference<>(null);
	}

	/**
	 * Shows the toast in place of one that is still showing.
	 */
	public static void show(Toast toast) {
		Toast previous = lastToast.get();
		if (previous != null) {
			previous.cancel();
		}
		lastToast = new WeakReference<>(toast);
		toast.show();
	}
}
