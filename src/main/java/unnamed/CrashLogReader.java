/*
 * Gives ShellCommandReader a one-command list and reports the shell buffer setting for what it
 * reads; running the commands is left to the base class.
 */
package unnamed;

import com.pridatia.logcat.reader.service.LogPayload;

/**
 * Reads the kernel log through a root shell.
 */
public final class CrashLogReader extends ShellCommandReader {
    /** The commands that print the kernel log, tried in order. */
    public static final String[] COMMANDS = {"dmesg"};

    public CrashLogReader() {
        super(COMMANDS);
    }

    @Override
    public final LogPayload.Result getBufferConfig() {
        return LogPayload.BufferConfig.SHELL;
    }
}
