/*
 * One callback that says only whether reading logs became allowed.
 */
package unnamed;

/**
 * Receives the answer of the log permission request (PermissionTask), on the main thread.
 */
public interface PermissionTaskListener {
    void onPermissionResult(boolean granted);
}
