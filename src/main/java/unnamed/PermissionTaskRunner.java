/*
 * Wraps the permission wait so that any failure still reaches the task as an answer, not only a
 * refusal.
 */
package unnamed;

/**
 * Runs the log permission request on a background thread: BackgroundTask's waiting kind starts
 * the log command and waits, while the screen is started, for its first output, then reports to
 * the task. A command that cannot start is reported as not granted.
 */
public final class PermissionTaskRunner implements Runnable {
    public final PermissionTask task;

    public PermissionTaskRunner(PermissionTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            // Kind 4 selects BackgroundTask's waiting behaviour, and this thread stays here until
            // it has reported.
            new BackgroundTask(task.listener.fragment, 4, task).run();
        } catch (Throwable failed) {
            // Catching Throwable covers errors too; the reply is posted as done TRUE and granted
            // FALSE, so the listener gets false.
            MainThreadHandler.get().post(new TimeoutCallback(task, Boolean.TRUE, Boolean.FALSE));
        }
    }
}
