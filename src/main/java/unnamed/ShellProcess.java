/*
 * Wraps a started process with UTF-8 buffered streams: a writer over its input and a reader over
 * its output, used to send one-line commands and read the replies. ShellFactory.create starts a
 * process and sends a handshake line. It returns the wrapper only when the first reply equals the
 * expected line; otherwise it closes the wrapper and throws ShellException. exit sends an exit
 * line and always ends in closeStreams, which closes both streams and destroys the process.
 * Companion.open simply delegates to the factory.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import kotlin.Unit;
import kotlin.text.Charsets;

public final class ShellProcess {
	public final Process process;
	public final BufferedReader reader;
	public final BufferedWriter writer;

	public ShellProcess(Process process) {
		this.process = process;

		OutputStream os = this.process.getOutputStream();
		Charset charset = Charsets.UTF_8;

		OutputStreamWriter osw = new OutputStreamWriter(os, charset);
		// An OutputStreamWriter is never a BufferedWriter, so it is always wrapped with an
		// 8192-char buffer; the reader below is handled the same way.
		BufferedWriter bw = (Object) osw instanceof BufferedWriter
				? (BufferedWriter) (Object) osw
				: new BufferedWriter(osw, 8192);
		this.writer = bw;

		InputStream is = this.process.getInputStream();

		InputStreamReader isr = new InputStreamReader(is, charset);
		BufferedReader br = (Object) isr instanceof BufferedReader
				? (BufferedReader) (Object) isr
				: new BufferedReader(isr, 8192);
		this.reader = br;
	}

	public final void closeStreams() {
		BufferedReader reader = this.reader;
		BufferedWriter writer = this.writer;

		// Each stream is closed on its own, so a failure closing the reader does not stop the
		// writer from closing or the process from being destroyed.
		Closeable[] streams = new Closeable[]{reader, writer};
		for (Closeable stream : streams) {
			if (stream == null) {
				continue;
			}
			try {
				stream.close();
			} catch (Throwable t) {
				// can be safely ignored...
			}
		}

		process.destroy();
	}

	public final void exit() {
		try {
			BufferedWriter writer = this.writer;
			String exit = TextUtil.decode(-304477594224L);
			writer.write(exit, 0, exit.length());
			writer.newLine();
			// An error while writing the exit line is swallowed, and the finally block still
			// closes the streams and destroys the process.
			writer.flush();
		} catch (Throwable t) {
			// can be safely ignored...
		} finally {
			closeStreams();
		}
	}

	/**
	 * Opens shells as ShellFactory does.
	 */
	public static final class Companion {
		public static ShellProcess open() {
			return ShellFactory.create();
		}
	}

	public static final class ShellFactory {
		/**
		 * Starts a shell and checks that it answers the handshake command as expected.
		 */
		public static ShellProcess create() {
			Object result;
			ShellProcess shell = null;
			try {
				Process process = Runtime.getRuntime().exec(TextUtil.decode(-3829883504L));
				shell = new ShellProcess(process);
				BufferedWriter writer = shell.writer;
				String command = TextUtil.decode(-59664458352L);
				writer.write(command, 0, command.length());
				writer.newLine();
				writer.flush();

				BufferedReader reader = shell.reader;
				// This blocks until the shell prints its first line in answer to the handshake.
				String readerLine = reader.readLine();
				String expected = TextUtil.decode(-85434262128L);
				if (TextUtil.areEqual(readerLine, expected)) {
					return shell;
				}

				result = Unit.INSTANCE;

			} catch (Throwable t) {
				// Any error thrown while starting or talking to the shell becomes the cause of the
				// ShellException.
				result = new Outcome.Failure(t);

			}

			// A shell that started but failed the handshake is ended. An unexpected answer leaves
			// no cause.
			if (shell != null) {
				shell.closeStreams();
			}
			Throwable cause = Outcome.exceptionOrNull(result);
			throw new ShellException(cause);
		}

	}
}
