/*
 * Shows a list of nicknames for the category held in the "category" session value. onScreenLoad
 * sets the title to that value, compares it case-insensitively with each category string resource,
 * and builds a list adapter over the matching string array while giving the header image a
 * lowercase key. Tapping a row stores its text as the "name" session value and pushes the "edit"
 * screen. The header back tap and the device back key both go through onBack. The inflated view is
 * cached with getV/setV, so onCreateView has to run before onScreenLoad, which reads mainView.
 */
package com.torvalin.nicknameforgamers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.teldavo.citapp.BaseFragment;
import com.teldavo.gesture.CITGesture;
import com.teldavo.screennavigation.CITCoreActivity;
import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.hiddenbrains.lib.uicontrols.CITControl;
import com.hiddenbrains.lib.utils.common.ConfigTags;

import java.util.ArrayList;

public class Category extends BaseFragment {

    View mainView;
    TextView textView;
    ListView listView;
    /**
     * Set in _onAttach and used as the adapter's context in onScreenLoad, so the fragment must be
     * attached before the screen loads.
     */
    private Context mContext;
    AppEventsLogger logger = AppEventsLogger.newLogger(getContext());
    final String TAG = getClass().getName();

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
     * Both onAttach overloads route here, so mContext is set whichever overload the platform
     * calls.
     */
    private void _onAttach(Context context) {
        mContext = context;

    }

    @Override
    public void onDestroyView() {
        // The cached view is read before super.onDestroyView, and its parent is emptied
        // afterwards, so the cached view has no parent when onCreateView returns it again.
        mainView = getV();
        super.onDestroyView();
        if (mainView != null) {
            ViewGroup parentViewGrp = (ViewGroup) mainView.getParent();
            if (parentViewGrp != null) {
                parentViewGrp.removeAllViews();
            }
        }

    }

    /**
     * Assigned by the matching category branch in onScreenLoad and read again by the row click
     * listener to get the tapped string.
     */
    ArrayAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A cached view from an earlier onCreateView is reused instead of inflating a new one.
        mainView = getV();
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.category, container, false);
            setV(mainView);
        } else {
            // A view that still has a parent cannot be returned for a new container, so it is
            // detached first.
            ViewGroup parent = (ViewGroup) mainView.getParent();
            if (parent != null) {
                parent.removeView(mainView);
            }
        }
        return mainView;
    }

    @Override
    public void onScreenLoad() {
        super.onScreenLoad();

        // The title shows the raw session value, with its case as stored.
        changeObjectProperty(R.id.screen_title6, ConfigTags.PROPERTY_TYPE.VALUE, getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "category"));

        listView = mainView.findViewById(R.id.CategoryList);
        textView = mainView.findViewById(R.id.screen_title4);

        // Each category check is a separate if rather than an else-if, so every check runs and, if
        // more than one resource matched, the last match decides the adapter. For example, a
        // session value of "POPULAR" matches a resource "Popular" through equalsIgnoreCase and
        // selects the Popular array with image key "popular".
        if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "category").equalsIgnoreCase(getResources().getString(R.string.popular))) {
            adapter = new ArrayAdapter<String>(mContext,
                    R.layout.category_list_item, R.id.screen_title4,
                    getResources().getStringArray(R.array.Popular));
            // The header image receives a lowercase key naming the category, not a resource id.
            changeObjectProperty(R.id.IMAGE_VIEW14, ConfigTags.PROPERTY_TYPE.VALUE, "popular");
        }

        if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "category").equalsIgnoreCase(getResources().getString(R.string.indian))) {
            adapter = new ArrayAdapter<String>(mContext,
                    R.layout.category_list_item, R.id.screen_title4,
                    getResources().getStringArray(R.array.Indian));
            changeObjectProperty(R.id.IMAGE_VIEW14, ConfigTags.PROPERTY_TYPE.VALUE, "indian");
        }
        if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "category").equalsIgnoreCase(getResources().getString(R.string.squad))) {
            adapter = new ArrayAdapter<String>(mContext,
                    R.layout.category_list_item, R.id.screen_title4,
                    getResources().getStringArray(R.array.Squad_Name));
            changeObjectProperty(R.id.IMAGE_VIEW14, ConfigTags.PROPERTY_TYPE.VALUE, "squad");
        }
        if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "category").equalsIgnoreCase(getResources().getString(R.string.badass))) {
            adapter = new ArrayAdapter<String>(mContext,
                    R.layout.category_list_item, R.id.screen_title4,
                    getResources().getStringArray(R.array.Badass));
            changeObjectProperty(R.id.IMAGE_VIEW14, ConfigTags.PROPERTY_TYPE.VALUE, "badass");
        }
        if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "category").equalsIgnoreCase(getResources().getString(R.string.spanish))) {
            adapter = new ArrayAdapter<String>(mContext,
                    R.layout.category_list_item, R.id.screen_title4,
                    getResources().getStringArray(R.array.Spanish));
            changeObjectProperty(R.id.IMAGE_VIEW14, ConfigTags.PROPERTY_TYPE.VALUE, "spanish");
        }
        if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "category").equalsIgnoreCase(getResources().getString(R.string.girl))) {
            adapter = new ArrayAdapter<String>(mContext,
                    R.layout.category_list_item, R.id.screen_title4,
                    getResources().getStringArray(R.array.Girl));
            changeObjectProperty(R.id.IMAGE_VIEW14, ConfigTags.PROPERTY_TYPE.VALUE, "girl");
        }

        if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "category").equalsIgnoreCase(getResources().getString(R.string.egyptian))) {
            adapter = new ArrayAdapter<String>(mContext,
                    R.layout.category_list_item, R.id.screen_title4,
                    getResources().getStringArray(R.array.Egyptian_Greek));
            // The image key here is "egyptian_greek", which differs from the string resource name
            // egyptian used in the test.
            changeObjectProperty(R.id.IMAGE_VIEW14, ConfigTags.PROPERTY_TYPE.VALUE, "egyptian_greek");
        }
        if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "category").equalsIgnoreCase(getResources().getString(R.string.dinosaur))) {
            adapter = new ArrayAdapter<String>(mContext,
                    R.layout.category_list_item, R.id.screen_title4,
                    getResources().getStringArray(R.array.Dinosaur));
            changeObjectProperty(R.id.IMAGE_VIEW14, ConfigTags.PROPERTY_TYPE.VALUE, "dinosaur");
        }
        if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "category").equalsIgnoreCase(getResources().getString(R.string.legendary))) {
            adapter = new ArrayAdapter<String>(mContext,
                    R.layout.category_list_item, R.id.screen_title4,
                    getResources().getStringArray(R.array.Legendary));
            changeObjectProperty(R.id.IMAGE_VIEW14, ConfigTags.PROPERTY_TYPE.VALUE, "legendary");
        }
        // Uses whichever adapter the last matching branch assigned.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The adapter item at the tapped position is the same string the row displays.
                final String item = (String) adapter.getItem(position);
                // The name is saved to the session before the redirect, so it is already stored
                // when the edit screen is pushed.
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "name", item, true);
                FlurryAgent.logEvent("Category - Select");
                redirect("edit", Category.this.getCitCoreActivity().getFragmentFromLayout("edit"), "push", true, false, false, false);
            }

        });
        //------------------ for header Back button ---------------------
        View headerBackBtn = (View) findControlByID("IMAGE_VIEW").getControlAsObject();
        // CITGesture delivers the single-finger tap on the header image, which stands in for a
        // click listener here.
        headerBackBtn.setOnTouchListener(new CITGesture(getCitCoreActivity()) {
            @Override
            public void singleFingerTap(View view) {
                // The header back tap passes an empty screen name, while the device back key
                // passes "create2".
                onBack("", false, true);
                FlurryAgent.logEvent("Category - Header Back");
            }
        });
    }

    @Override
    public void onViewWillAppear() {
        super.onViewWillAppear();
    }

    @Override
    public void onViewDidAppear() {
        super.onViewDidAppear();
    }

    @Override
    public void onViewWillDisAppear() {
        super.onViewWillDisAppear();
    }

    @Override
    public boolean onDeviceBack() {
        // After calling onBack, this returns true in every case.
        onBack("create2", false, true);
        return true;
    }

    @Override
    public void onLoad(final String controlName, final int id, final ArrayList<Object> inputParams) {
        super.onLoad(controlName, id, inputParams);
        // Load events for controls that are not currently VISIBLE are ignored entirely, including
        // their inputParams.
        boolean _isVisible = ((View) findControlByID(controlName).getControlAsObject()).getVisibility() == View.VISIBLE;
        if (_isVisible) {
            setInputParams(inputParams);
            // Only the main view's id reaches the handler, matching the single name accepted by
            // isControlLoadEventConfigured.
            if (id == R.id.MAIN_VIEW_create) {
                handleMainViewLoadevent();
            }
        }
    }

    @Override
    public void onClickEvent(CITControl citControl, int id, View view, ArrayList<Object> inputParams) {
        setInputParams(inputParams);
        hideSoftKeyboard(view);
    }

    @Override
    public void alertButtonClicked(CITControl alertControl, String alertName, String buttonTitle, int buttonIndex, ArrayList<Object> inputParams) {
        setInputParams(inputParams);
        // The switch has no cases, so an alert button click only stores its inputParams.
        switch (alertName) {
        }
    }

    @Override
    public boolean isControlLoadEventConfigured(final String controlName) {
        // The name comparison ignores case, so "main_view_create" also counts as configured.
        if ("MAIN_VIEW_create".equalsIgnoreCase(controlName)) {
            return true;
        }
        return false;
    }

    /**
     * Called from onLoad for the main view and currently has an empty body.
     */
    public void handleMainViewLoadevent() {

    }
}
