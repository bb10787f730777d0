package com.pridatia.logcat.reader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.pridatia.logcat.reader.service.LogService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the phone does for the app and Robolectric does not by itself.
 */
public final class Device {
    /**
     * Creates LogService and lets bindService hand its binder to clients, as Android does;
     * Robolectric otherwise connects bound clients with a null binder.
     */
    public static LogService connectLogService() {
        Application app = RuntimeEnvironment.getApplication();
        LogService service = Robolectric.buildService(LogService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LogService.class),
                service.onBind(new Intent(app, LogService.class)));
        return service;
    }
}
