/*
 * Holds a FragmentStateAdapter, a fragment and a FrameLayout given at construction. It overrides
 * nothing, so any callback behavior comes from its superclass.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class FragmentLifecycleCallback extends androidx.fragment.app.p.k {
    public final FragmentStateAdapter adapter;
    public final androidx.fragment.app.l fragment;
    public final FrameLayout container;

    public FragmentLifecycleCallback(FragmentStateAdapter fragmentStateAdapter, androidx.fragment.app.l fragment, FrameLayout frameLayout) {
        this.adapter = fragmentStateAdapter;
        this.fragment = fragment;
        this.container = frameLayout;
    }
}
