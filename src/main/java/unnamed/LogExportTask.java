/*
 * Runnable that writes the selected log entries into a LogDocument through a DocumentLogWriter,
 * with lines formatted from the given settings. It then reports success or failure to the fragment
 * on the main thread. The writer is closed in the finally block whatever the outcome, and any
 * failure while closing is swallowed.
 */
package unnamed;

import android.os.Looper;

import com.pridatia.logcat.reader.ui.main.MainFragment;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class LogExportTask implements Runnable {
  public final LogDocument reader;
  public final LogSettings settings;
  public final ArrayList entries;
  public final MainFragment fragment;
  public LogExportTask(LogDocument logReader, LogSettings logSettings, ArrayList entries, MainFragment fragment) {
    reader = logReader;
    settings = logSettings;
    this.entries = entries;
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    Collection selectedItems = entries;
    MainFragment mainFragment = fragment;
    StringDecoder.decode(-173714228583797L);
    StringDecoder.decode(-173675573878133L);
    LogLineFormat lineFormatter = LogLineFormat.Companion.create(settings);
    DocumentLogWriter sb = new DocumentLogWriter(this.reader, lineFormatter);

    try {
      DocumentLogWriter writer = sb;
      // toArray throws if an element is not a LogEntry. The catch below turns that into the error
      // dialog.
      LogEntry[] p = (LogEntry[]) selectedItems
          .toArray(new LogEntry[0]);
      writer.write(p);
      UiActionTask done = new UiActionTask(4, mainFragment);
      // The result tasks act on the fragment, so they run directly when already on the main looper
      // and are posted to the main handler otherwise.
      if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
        done.run();
      } else {
        MainHandler.get().post(done);
      }

    } catch (Exception e) {
      // Any failure while writing runs ErrorDialogTask with code 1 instead of the completion task
      // with code 4.
      e.printStackTrace();
      ErrorDialogTask error = new ErrorDialogTask(mainFragment, 1);
      if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
        error.run();
      } else {
        MainHandler.get().post(error);
      }
    } finally {
      try {
        sb.close();
      } catch (Throwable throwable) {

      }
    }
  }
}
