/*
 * run() ignores kind and always treats target as a ShellSession. It fills in the session's process
 * and streams before writing anything, so that close() can reach them. The listener hears the
 * state twice: running before the command, and stopped at the end, whether the grant succeeded or
 * threw.
 */
package unnamed;

import com.pridatia.logcat.reader.App;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Background work of the main screen, chosen by kind. Kind 8 (target a ShellSession): grants the
 * log permission through a root shell. It opens the shell (with its handshake), writes the grant
 * command for this app and the permission MainFragment checks, ends the shell, and reports the
 * shell's error output and whether it failed to the session's listener, then the end of the
 * session. A shell that cannot be opened is reported as a failure.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ShellSession session = (ShellSession) target;
        try {
            Process process = ShellProcess.ShellFactory.create().process;
            session.process = process;
            session.outputStream = new DataOutputStream(process.getOutputStream());
            session.inputStream = new DataInputStream(process.getInputStream());
            session.running = true;
            // The session is marked running and announced before the command, so the listener can
            // show that work is under way.
            session.listener.onStateChanged(session, true);
            session.outputStream.writeBytes("pm grant " + App.getInstance().getPackageName() + " "
                    + lf.a(-40588409578450L) + "\n");
            // Sends the shell's exit and closes its input and output.
            session.close();
            // A nonzero exit code is what marks the output as a failure below.
            int exitCode = process.waitFor();
            StringBuilder errors = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream(),
                    StandardCharsets.UTF_8));
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                errors.append(line).append('\n');
            }
            reader.close();
            // The error text is trimmed, so an empty string together with false means the shell
            // reported no errors.
            session.listener.onOutput(errors.toString().trim(), exitCode != 0);
        } catch (Exception e) {
            // String.valueOf turns a null message into the text "null" instead of throwing.
            session.listener.onOutput(String.valueOf(e.getMessage()), true);
            // process is still null when the shell never started; otherwise it is destroyed so
            // that no shell is left running.
            if (session.process != null) {
                session.process.destroy();
            }
        }
        // Runs after both paths, so the listener always hears the end of the session.
        session.running = false;
        session.listener.onStateChanged(session, false);
    }
}
