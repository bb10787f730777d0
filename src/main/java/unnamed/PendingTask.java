/*
 * Declares one parameterless unit of work; implementers carry their own inputs.
 */
package unnamed;

/**
 * A piece of work that ActionRunnable runs.
 */
public interface PendingTask {
    void execute();
}
