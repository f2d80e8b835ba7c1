/*
 * Hosts a tabbed pager of style pages. It inflates its layout, picks one of two tab strips from
 * the value held by MySingletonClass2, and plugs a FragmentAdapter4 into the ViewPager2 through
 * the child fragment manager. Tapping a tab moves the pager and records an analytics event for the
 * first three positions. Swiping the pager selects the matching tab, so the two widgets stay
 * paired. The Context is stored in onAttach and the factory arguments are read back in onCreate,
 * and the framework runs both before onCreateView.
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

public class StyleMaster extends Fragment {

    public static final String CUSTOM_ACTION = "YOUR_CUSTOM_ACTION";

    AppEventsLogger logger = AppEventsLogger.newLogger(getContext());

    TextView textView;

    TabLayout tabLayout;
    ViewPager2 pager2;
    GridView gridView;

    private Context mContext;


    FragmentAdapter4 fragmentAdapter;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public StyleMaster() {
        // Required empty public constructor
    }

    /**
     * Both strings go into the arguments Bundle rather than into fields, so they come back when
     * the framework recreates the fragment through the empty constructor. onCreate reads them back
     * under the same two keys.
     */
    public static StyleMaster newInstance(String param1, String param2) {
        StyleMaster fragment = new StyleMaster();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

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


    /**
     * This can run twice in one attach, because the AndroidX onAttach(Context) also calls
     * onAttach(Activity) when an Activity hosts the fragment. It only stores a reference, so
     * running it again is harmless.
     */
    private void _onAttach(Context context) {

        mContext = context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_style_master, container, false);

        // For "5", TabLayout1 and the image are shown, the default TabLayout is hidden, and
        // tabLayout points at TabLayout1. Every other value keeps tabLayout on the default strip.
        if (MySingletonClass2.getInstance().getValue().equalsIgnoreCase("5")) {
            view.findViewById(R.id.TabLayout1).setVisibility(View.VISIBLE);
            view.findViewById(R.id.TabLayout).setVisibility(View.GONE);
            view.findViewById(R.id.IMAGE_VIEW23).setVisibility(View.VISIBLE);
            tabLayout = view.findViewById(R.id.TabLayout1);
        } else {
            tabLayout = view.findViewById(R.id.TabLayout);
        }

        pager2 = view.findViewById(R.id.viewPager2);

        // Values 1, 3 and 4 hide whichever strip was chosen above. "5" never matches here, so its
        // strip stays visible. The listeners below are still attached to a hidden strip, so
        // swiping still updates its selection.
        if (MySingletonClass2.getInstance().getValue().equalsIgnoreCase("1") || MySingletonClass2.getInstance().getValue().equalsIgnoreCase("3") || MySingletonClass2.getInstance().getValue().equalsIgnoreCase("4")) {
            tabLayout.setVisibility(View.GONE);
        }



        fragmentAdapter = new FragmentAdapter4(getChildFragmentManager(), getLifecycle());
        pager2.setAdapter(fragmentAdapter);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {



            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The pager moves first, and then the position decides which analytics event is
                // sent. Positions 0, 1 and 2 each log one Flurry event and mirror it to the error
                // log. Positions from 3 up move the pager without logging.
                pager2.setCurrentItem(tab.getPosition());
                if (tab.getPosition() == 0) {


                    FlurryAgent.logEvent("Edit - Style All Tab");
                    Log.e("ContentValues", "Edit - Style All Tab");

                }

                if (tab.getPosition() == 1) {


                    FlurryAgent.logEvent("Edit - Style Hot Tab");
                    Log.e("ContentValues", "Edit - Style Hot Tab");

                }

                if (tab.getPosition() == 2) {


                    FlurryAgent.logEvent("Edit - Style New Tab");
                    Log.e("ContentValues", "Edit - Style New Tab");

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Keep the selected tab in sync when the pager is swiped
        pager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Selecting the tab here fires onTabSelected, so swipes to pages 0 to 2 are also
                // counted by the tab analytics. That listener then calls setCurrentItem with the
                // page the pager is already on.
                tabLayout.getTabAt(position).select();
            }
        });

        return view;
    }

}
