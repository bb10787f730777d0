package unnamed;

/**
 * The step ConfirmDeleteListener runs once it has copied the selected entries into its list: the
 * save of the log (SaveLogTask).
 */
public interface DeleteTask extends Runnable {
}
