package com.pridatia.logcat.reader.service;

import org.json.JSONObject;

import unnamed.EncodedStrings;

public final class Config {

    public final boolean enabled;
    public final LogMode mode;
    public final LogMode effectiveMode;

    public static final Holder HOLDER = new Holder();

    // Bit 1 of flags enables the config, bit 2 replaces the mode with the default one
    public Config(LogMode mode, int flags) {
        // Flags 1 keep the given mode enabled, 3 enable the default mode, and 2 gives a disabled
        // config whose effective mode is NONE.
        this((flags & 1) != 0, (flags & 2) != 0 ? LogMode.DEFAULT : mode);
    }

    public Config(boolean enabled, LogMode mode) {
        this.enabled = enabled;
        this.mode = mode;
        // A disabled config keeps its mode, so toJson still writes it, but effectiveMode is always
        // NONE.
        this.effectiveMode = !enabled ? LogMode.NONE : mode;
    }

    public final JSONObject toJson() {
        try {
            // Stores the configured mode's timestamp, not the effective one.
            return new JSONObject().put(EncodedStrings.decode(-228320442785141L), enabled).put(EncodedStrings.decode(-228397752196469L), mode.timestamp);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates unchanged, including
        // checked JSONException.
        throw (T) thrown;
    }

    public static final class Holder {
    }
}
