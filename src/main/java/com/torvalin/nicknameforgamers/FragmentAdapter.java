/*
 * Maps each ViewPager2 position to a newly built page fragment, which FragmentStateAdapter asks
 * for through createFragment when it first needs that page.
 */
package com.torvalin.nicknameforgamers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Supplies Edit's three tabs: 0 Prefix, 1 Style, 2 Suffix.
 */
public class FragmentAdapter extends FragmentStateAdapter {

    public FragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new Prefix();
            case 1:
                return new StyleMaster();
            // Reached for position 2, since the adapter only asks for positions below
            // getItemCount.
            default:
                return new Suffix();
        }
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
