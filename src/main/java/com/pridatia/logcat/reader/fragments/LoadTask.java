package com.pridatia.logcat.reader.fragments;

import unnamed.PermissionTaskListener;

/**
 * Holds the listener and the fragment passed in by requestLogPermission for the permission task.
 */
public final class LoadTask implements PermissionTaskListener {
    public final Runnable callback;
    public final MainFragment fragment;

    public LoadTask(Runnable runnable, MainFragment mainFragment) {
        callback = runnable;
        fragment = mainFragment;
    }
}
