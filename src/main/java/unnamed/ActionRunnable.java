/*
 * Wraps a PendingTask as a Runnable whose run method calls the task's execute once; the kind given
 * to the constructor only picks which branch of run is taken.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final PendingTask target;
    public final int kind;

    public ActionRunnable(PendingTask task, int kind) {
        this.kind = kind;
        this.target = task;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        PendingTask target = this.target;
        // Every branch ends in the same execute call, so kind never changes whether or which task
        // runs: 0, 1 and any other value each take their own branch.
        switch (kind) {
            case 0: {
                EncodedStrings.get(-276853573229941L);
                target.execute();
                return;
            }
            case 1: {
                EncodedStrings.get(-148979511926133L);
                target.execute();
                return;
            }
            default: {
                EncodedStrings.get(-149456253295989L);
                target.execute();
                return;
            }
        }
    }
}
