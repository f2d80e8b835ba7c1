/*
 * Builds a tabbed suffix editor: a ViewPager2 filled by FragmentAdapter3 with child fragments,
 * steered by one of two TabLayouts chosen from the string held in MySingletonClass2. A value of
 * "5" swaps in the alternate tab strip and an extra image, while "1", "3" or "4" hide the tab
 * strip altogether. Selecting a tab moves the pager and logs a Flurry event named after that tab,
 * and swiping a page selects the matching tab, so the two controls stay in step. Optional string
 * arguments go through newInstance into the fragment's Bundle and are read back in onCreate.
 */
package com.torvalin.nicknameforgamers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.google.android.material.tabs.TabLayout;

public class Suffix extends Fragment {
    TabLayout tabLayout;
    ViewPager2 pager2;
    FragmentAdapter3 fragmentAdapter;
    TextView textView;
    GridView gridView;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Same literal action string Trending filters its local broadcasts on, so the two must change
     * together.
     */
    public static final String CUSTOM_ACTION = "YOUR_CUSTOM_ACTION";

    private String mParam1;
    private String mParam2;
    AppEventsLogger logger = AppEventsLogger.newLogger(getContext());
    String suffix = "";
    private Context mContext;



    /**
     * Keeps both values in the arguments Bundle rather than in fields so the framework can hand
     * them back after re-creating the fragment; onCreate copies them into mParam1 and mParam2.
     */
    public static Suffix newInstance(String param1, String param2) {
        Suffix fragment = new Suffix();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public Suffix() {
        // Required empty public constructor
    }

    /**
     * Both onAttach overloads route through _onAttach, so mContext is set whichever one the
     * platform calls.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        _onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _onAttach(context);
    }

    private void _onAttach(Context context) {
        mContext = context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built with the plain constructor, and the
        // params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_suffix, container, false);

        // getValue() is used directly, so the singleton must hold a non-null string before this
        // view is built. With "5", tabLayout points at the alternate strip and the default one is
        // hidden.
        if (MySingletonClass2.getInstance().getValue().equalsIgnoreCase("5")) {
            view.findViewById(R.id.TabLayout1).setVisibility(View.VISIBLE);
            view.findViewById(R.id.TabLayout).setVisibility(View.GONE);
            view.findViewById(R.id.IMAGE_VIEW23).setVisibility(View.VISIBLE);
            tabLayout = view.findViewById(R.id.TabLayout1);
        } else {
            tabLayout = view.findViewById(R.id.TabLayout);
        }

        pager2 = view.findViewById(R.id.viewPager2);
        // Hides whichever strip was picked above, leaving swiping as the only way to change pages;
        // "5" never reaches this branch, so the alternate strip stays visible.
        if (MySingletonClass2.getInstance().getValue().equalsIgnoreCase("1")
                || MySingletonClass2.getInstance().getValue().equalsIgnoreCase("3")
                || MySingletonClass2.getInstance().getValue().equalsIgnoreCase("4")) {
            tabLayout.setVisibility(View.GONE);

        }

        // The child fragment manager and this fragment's lifecycle tie the page fragments to this
        // fragment rather than to the hosting activity.
        fragmentAdapter = new FragmentAdapter3(getChildFragmentManager(), getLifecycle());
        pager2.setAdapter(fragmentAdapter);

        // Tab positions map to pages one-to-one: position 0 logs the All event and so on up to 6
        // for Face; a higher position only moves the pager.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pager2.setCurrentItem(tab.getPosition());

                if (tab.getPosition() == 0) {
                    FlurryAgent.logEvent("Edit - Suffix All Tab");
                    Log.e("ContentValues", "Edit - Suffix All Tab");


                }
                if (tab.getPosition() == 1) {
                    FlurryAgent.logEvent("Edit - Suffix Single Tab");
                    Log.e("ContentValues", "Edit - Suffix Single Tab");


                }
                if (tab.getPosition() == 2) {
                    FlurryAgent.logEvent("Edit - Suffix Supreme Tab");
                    Log.e("ContentValues", "Edit - Suffix Supreme Tab");


                }
                if (tab.getPosition() == 3) {
                    FlurryAgent.logEvent("Edit - Suffix Art Tab");
                    Log.e("ContentValues", "Edit - Suffix Art Tab");

                }
                if (tab.getPosition() == 4) {
                    FlurryAgent.logEvent("Edit - Suffix Emoji Tab");
                    Log.e("ContentValues", "Edit - Suffix Emoji Tab");

                }
                if (tab.getPosition() == 5) {
                    FlurryAgent.logEvent("Edit - Suffix Weapon Tab");
                    Log.e("ContentValues", "Edit - Suffix Weapon Tab");

                }
                if (tab.getPosition() == 6) {
                    FlurryAgent.logEvent("Edit - Suffix Face Tab");
                    Log.e("ContentValues", "Edit - Suffix Face Tab");

                }

            }


            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Reverse half of the sync: a swipe selects the tab at the same index, which fires
        // onTabSelected and logs that tab's event. The strip needs a tab for every page index for
        // this lookup to find one.
        pager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.getTabAt(position).select();
            }
        });
        return view;


    }


}
