/*
 * The list is kept by reference, so later changes to it show in getItemCount. createFragment
 * returns the list element as it is, and a position outside 0..size-1 makes List.get throw
 * IndexOutOfBoundsException.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages of the filter dialog's pager: page i is the i-th of the given fragments.
 */
public final class PagerAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;

    public PagerAdapter(List<Fragment> fragments, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
