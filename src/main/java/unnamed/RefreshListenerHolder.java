/*
 * Stores one target object and declares the SwipeRefreshLayout listener and ChangeListener types,
 * adding no behavior of its own.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListenerHolder implements SwipeRefreshLayout.f, ChangeListener {
    public final Object target;

    public RefreshListenerHolder(Object target) {
        this.target = target;
    }
}
