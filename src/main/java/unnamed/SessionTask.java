/*
 * Value-carrying Runnable: the constructor stores gate, loaded and kind unchanged, and run() has
 * an empty body, so the fields matter only to code that holds the task.
 */
package unnamed;

/**
 * The notice that StoreUpdateTask posts to the gate's handler after an app list load attempt
 * (kind 0): loaded tells whether this attempt rebuilt the list. Nothing in the program listens
 * for it yet, so it carries the news and changes nothing.
 */
public final class SessionTask implements Runnable {
    public final LogSessionGate gate;
    public final boolean loaded;
    public final int kind;

    public SessionTask(LogSessionGate gate, boolean loaded, int kind) {
        this.gate = gate;
        this.loaded = loaded;
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
