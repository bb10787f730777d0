/*
 * Creates threads named "fonts-androidx" that run their task at Android thread priority 10. The
 * factory stores the name and priority, and each PriorityThread applies that priority only once it
 * starts running.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public final class FontThreadFactory implements ThreadFactory {
   public final String threadName;
   public final int threadPriority;

   public FontThreadFactory() {
      threadName = "fonts-androidx";
      threadPriority = 10;
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      return new FontThreadFactory.PriorityThread(runnable, this.threadName, this.threadPriority);
   }

   public static final class PriorityThread extends Thread {
      public final int priority;

      public PriorityThread(Runnable runnable, String name, int priority) {
         super(runnable, name);
         this.priority = priority;
      }

      @Override
      public final void run() {
         Process.setThreadPriority(this.priority);
         super.run();
      }
   }
}
