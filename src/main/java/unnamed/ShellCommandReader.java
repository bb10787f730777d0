/*
 * Supplies a log reader from a shell process that is started on first use and kept for later
 * calls. openReader tries the commands in order. For each one it writes a formatted line and reads
 * one reply line. On a matching reply it writes a second line for that command and hands back the
 * process reader. If no command gets that reply it throws FileNotFoundException. Only the process
 * writer is offered for closing.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public class ShellCommandReader extends ReaderBase {

    public ShellProcess process;

    public final String[] commands;

    public ShellCommandReader(String[] commands) {
        super(null);
        Logger.text(-216191455141237L);
        this.commands = commands;
    }

    @Override // unnamed.ReaderBase
    public final Closeable[] getCloseables() {
        Closeable[] closeableArr;
        ShellProcess shellProcess = this.process;
        if (shellProcess != null) {
            closeableArr = new Closeable[1];
            if (shellProcess == null) {
                Logger.text(-216251584683381L);
                shellProcess = null;
            }
            closeableArr[0] = shellProcess.writer;
        } else {
            closeableArr = new Closeable[0];
        }
        return closeableArr;
    }

    @Override // unnamed.ReaderBase
    public BufferedReader openReader() throws IOException {
        if (this.process == null) {
            // The process is created only once. Later calls reuse the same process and its
            // streams.
            this.process = ShellProcess.Companion.open();
        }
        for (String str : this.commands) {
            ShellProcess shellProcess = this.process;
            if (shellProcess == null) {
                Logger.text(-216328894094709L);
                shellProcess = null;
            }
            BufferedWriter bufferedWriter = shellProcess.writer;
            String format = String.format(Logger.text(-219086263098741L), Arrays.copyOf(new Object[]{str}, 1));
            Logger.text(-219240881921397L);
            bufferedWriter.write(format, 0, format.length());
            bufferedWriter.newLine();
            // The flush pushes the line to the process before readLine blocks for its reply.
            // Without it the buffered command could sit unsent while the read waits.
            bufferedWriter.flush();
            ShellProcess shellProcess2 = this.process;
            if (shellProcess2 == null) {
                Logger.text(-218845744930165L);
                shellProcess2 = null;
            }
            // Any other reply, including null at end of stream, moves on to the next command.
            if (Intrinsics.areEqual(shellProcess2.reader.readLine(), Logger.text(-218923054341493L))) {
                ShellProcess shellProcess3 = this.process;
                if (shellProcess3 == null) {
                    Logger.text(-218931644276085L);
                    shellProcess3 = null;
                }
                BufferedWriter bufferedWriter2 = shellProcess3.writer;
                String format2 = String.format(Logger.text(-219008953687413L), Arrays.copyOf(new Object[]{str}, 1));
                Logger.text(-219064788262261L);
                bufferedWriter2.write(format2, 0, format2.length());
                bufferedWriter2.newLine();
                bufferedWriter2.flush();
                ShellProcess shellProcess4 = this.process;
                if (shellProcess4 == null) {
                    Logger.text(-219631723945333L);
                    shellProcess4 = null;
                }
                // The returned reader is the same stream the probe read from, so the caller gets
                // the output that follows the second command.
                return shellProcess4.reader;
            }
        }
        throw new FileNotFoundException();
    }
}
