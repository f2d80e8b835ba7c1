package com.torvalin.nicknameforgamers;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.flurry.android.FlurryAgent;
import com.google.android.material.tabs.TabLayout;

/**
 * Hosts a ViewPager2 of the seven prefix pages (FragmentAdapter2) under a TabLayout; the Prefix
 * counterpart of Suffix. The tab bar shown depends on MySingletonClass2's value.
 */
public class Prefix extends Fragment {
    private static final String[] TAB_EVENTS = {"All", "Single", "Supreme", "Art", "Emoji", "Weapon", "Face"};

    TabLayout tabLayout;
    ViewPager2 pager2;

    public Prefix() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prefix, container, false);
        String value = MySingletonClass2.getInstance().getValue();

        // As in Suffix: "5" swaps in the alternate tab bar and its image; "1", "3" and "4" hide
        // the tab bar but keep it wired to the pager.
        if (value.equalsIgnoreCase("5")) {
            view.findViewById(R.id.TabLayout1).setVisibility(View.VISIBLE);
            view.findViewById(R.id.TabLayout).setVisibility(View.GONE);
            view.findViewById(R.id.IMAGE_VIEW23).setVisibility(View.VISIBLE);
            tabLayout = view.findViewById(R.id.TabLayout1);
        } else {
            tabLayout = view.findViewById(R.id.TabLayout);
        }
        if (value.equalsIgnoreCase("1") || value.equalsIgnoreCase("3") || value.equalsIgnoreCase("4")) {
            tabLayout.setVisibility(View.GONE);
        }

        pager2 = view.findViewById(R.id.viewPager2);
        pager2.setAdapter(new FragmentAdapter2(getChildFragmentManager(), getLifecycle()));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pager2.setCurrentItem(tab.getPosition());
                if (tab.getPosition() < TAB_EVENTS.length) {
                    String event = "Edit - Prefix " + TAB_EVENTS[tab.getPosition()] + " Tab";
                    FlurryAgent.logEvent(event);
                    Log.e("ContentValues", event);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Swiping the pager selects the matching tab; the tab bar has one tab per page.
        pager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.getTabAt(position).select();
            }
        });
        return view;
    }
}
