/*
 * Runnable that, when run, sets the adapter's b_4 flag to false and then calls its s method, in
 * that order.
 */
package unnamed;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class PendingStateRunnable implements Runnable {
    public final FragmentStateAdapter adapter;

    public PendingStateRunnable(FragmentStateAdapter fragmentStateAdapter) {
        adapter = fragmentStateAdapter;
    }

    @Override
    public final void run() {
        adapter.b_4 = false;
        adapter.s();
    }
}
