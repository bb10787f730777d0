/*
 * Passes the outcome of a permission request back to the main screen: a grant runs the stored
 * callback, and a refusal shows a long toast.
 */
package com.pridatia.logcat.reader.fragments;

import android.content.Context;

import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.ui.main.MainFragment;

import unnamed.AppUtils;
import unnamed.PermissionTaskListener;

public final class LoadTask implements PermissionTaskListener {
    public final Runnable callback;
    public final MainFragment fragment;

    public LoadTask(Runnable runnable, MainFragment mainFragment) {
        callback = runnable;
        fragment = mainFragment;
    }

    /**
     * Granted: the listener runs. Otherwise a toast tells that the logs stay limited.
     */
    @Override
    public final void onPermissionResult(boolean granted) {
        Context context = fragment.getContext();
        // getContext() returns null once the fragment is detached, and then neither the callback
        // nor the toast runs.
        if (context == null) {
            return;
        }
        if (granted) {
            callback.run();
        } else {
            AppUtils.Companion.showLongToast(context, R.string.log_p_not_granted);
        }
    }
}
