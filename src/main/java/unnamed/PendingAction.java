package unnamed;

/**
 * The step ExportClickListener runs once it has copied all entries into its list: the save of the
 * log (SaveLogTask).
 */
public interface PendingAction extends Runnable {
}
