/*
 * Deprecated extension of LifecycleOwner that declares getLifecycle itself.
 */
package unnamed;

@Deprecated
public interface LifecycleHost extends LifecycleOwner {
    androidx.lifecycle.h getLifecycle();
}
