/*
 * Maps each ViewPager2 position to a newly built style page; StyleAll builds the Hot and New style
 * lists itself, so no page depends on another having been created.
 */
package com.torvalin.nicknameforgamers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Supplies StyleMaster's three tabs: 0 All, 1 Hot, 2 New.
 */
public class FragmentAdapter4 extends FragmentStateAdapter {

    public FragmentAdapter4(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 1:
                return new StyleHot();
            case 2:
                return new StyleNew();
            // Position 0 falls through here, which makes All the first page; 1 and 2 are the only
            // other positions the adapter asks for.
            default:
                return new StyleAll();
        }
    }

    @Override
    public int getItemCount() {
        // fragment_style_master's tab bars need at least this many tabs.
        return 3;
    }
}
