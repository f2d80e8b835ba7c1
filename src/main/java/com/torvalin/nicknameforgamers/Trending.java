/*
 * Shows a daily list of ten trending nicknames taken from a string resource, with the starting
 * entry derived from the device date, inside a BaseFragment screen whose controls are looked up by
 * id. While resumed, it listens on a local broadcast for a name to save, sends it through
 * handleLocalApiCall as an INSERT_DATES request, and onDataSourceLoaded reports success with a
 * Snackbar that can open the saved screen. The root view is cached through getV/setV and reused
 * whenever the view is re-created. Header back, device back and share taps go to onBack and
 * openShareActivity, and each logs a Flurry event.
 */
package com.torvalin.nicknameforgamers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldavo.apicall.utils.IApiConstants;
import com.teldavo.citapp.BaseFragment;
import com.teldavo.gesture.CITGesture;
import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.google.android.material.snackbar.Snackbar;
import com.hiddenbrains.lib.uicontrols.CITControl;
import com.hiddenbrains.lib.utils.common.ConfigTags;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Trending extends BaseFragment {
    View mainView;
    ArrayAdapter adapter;
    ListView listView;
    String name;
    TextView textView;
    AppEventsLogger logger = AppEventsLogger.newLogger(getContext());
    private Context mContext;
    final String TAG = getClass().getName();
    /**
     * Start index into R.array.top. It keeps its last value, which is 1 at first, whenever the
     * date cannot be parsed in onScreenLoad.
     */
    int dateOffset = 1;
    int day = 1;
    /**
     * Last rank number handed out. It persists between createContactsList calls, which reset it
     * only when it is exactly 10, so a second ten-entry build again numbers from 1.
     */
    int rank = 0;
    ArrayList<Contact> contacts;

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

    /**
     * Reads the cached root before the base class tears down, then detaches every child of its
     * container, the cached view included, so onCreateView can hand the same view back later.
     */
    @Override
    public void onDestroyView() {
        mainView = getV();
        super.onDestroyView();
        if (mainView != null) {
            //If View is in a container and its parent is not null then remove view from parent
            ViewGroup parent = (ViewGroup) mainView.getParent();
            if (parent != null) {
                //remove all views from a given layout to avoid duplicate disaster
                parent.removeAllViews();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates only on first creation. Later calls reuse the view stored by setV and first
        // detach it from its old parent, because a view that already has a parent cannot be added
        // to another.
        mainView = getV();
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.trending, container, false);
            setV(mainView);
        } else {
            //If View is in a container and its parent is not null then remove view from parent
            ViewGroup parent = (ViewGroup) mainView.getParent();
            if (parent != null) {
                parent.removeView(mainView);
            }
        }
        return mainView;
    }

    /**
     * Takes the 10 entries at indices startIndex to startIndex+9 inclusive, so R.array.top needs at
     * least startIndex+10 items. Ranks are numbered from rank+1: with rank at 0 they read 1 to 10.
     */
    public ArrayList<Contact> createContactsList(int startIndex) {
        ArrayList<Contact> contacts = new ArrayList<Contact>();
        if (rank == 10) {
            rank = 0;
        }
        for (int i = startIndex; i <= startIndex + 9; i++) {

            // The flag is true only when i <= startIndex/2. Since i starts at startIndex, that holds
            // only for startIndex = 0, i = 0. With startIndex = 12, startIndex/2 = 6 and every entry is false.
            contacts.add(new Contact(++rank + ".     " + getResources().getStringArray(R.array.top)[i], i > startIndex / 2 ? false : true));
        }

        return contacts;
    }

    /**
     * The receiver is live only between onResume and onPause, so a save broadcast sent while this
     * screen is paused is not delivered here. mContext comes from onAttach, which runs before
     * this.
     */
    @Override
    public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter("YOUR_CUSTOM_ACTION");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiverSave, intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters the same receiver instance registered in onResume, so each pause undoes
        // exactly one registration.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiverSave);
    }

    private BroadcastReceiver mReceiverSave = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The SAVE extra becomes both the Date and Title parameters with an empty Category.
            // name is kept in a field so the success Snackbar can quote it once the response
            // arrives in onDataSourceLoaded under source id INSERT_DATES.
            name = intent.getStringExtra("SAVE");
            LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
            addApiParams(params, "Date", name);
            addApiParams(params, "Title", name);
            addApiParams(params, "Category", "");
            handleLocalApiCall(R.id.BUTTON_Edit4, "INSERT_DATES", "insert_dates", IApiConstants.ProgressBarType.NONE,
                    "Please wait...",
                    params, getInputParams(),
                    ConfigTags.CONTROL_EVENTS.CLICK);

        }
    };


    @Override
    public void onDataSourceLoaded(CITControl citControl, String source_id,
                                   ArrayList<Object> response, ArrayList<Object> input_params) {
        // Replaces the stored input parameters with the ones that came with this response before
        // any response value is read.
        inputParams = null;
        setInputParams(input_params);

        // The control carries source_id only while this response is handled and is reset to null
        // at the end; a null control is skipped both times.
        if (citControl != null) {
            citControl.setDataSourceId(source_id);
        }
        switch (source_id) {
            case "INSERT_DATES":
                // Any success value other than "1" counts as failure. Only the success path shows
                // the Snackbar, which appends the saved name to the nickname_saved text.
                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "success").equalsIgnoreCase("1")) {


                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FlurryAgent.logEvent("Trending - See Saved");
                            // Pushes the fragment for the saved layout as a new screen.
                            redirect("saved", getCitCoreActivity().getFragmentFromLayout("saved"), "push", true, false, false, false);
                        }
                    };
                    Snackbar.make(mainView, mContext.getResources().getString(R.string.nickname_saved) + name, Snackbar.LENGTH_LONG)
                            .setAction(R.string.see_save_name, onClickListener)
                            .show();
                    FlurryAgent.logEvent("Trending - Insert API Success");
                } else {
                    FlurryAgent.logEvent("Trending - Insert API Failed");
                }
                break;
        }
        if (citControl != null) {
            citControl.setDataSourceId(null);
        }
    }

    @Override
    public void onScreenLoad() {
        super.onScreenLoad();
        FlurryAgent.logEvent("Trending - Screen Loaded");


        // A failed parse, such as a date shorter than ten characters or non-digits in those
        // positions, throws inside this try and leaves dateOffset at its previous value, and the
        // list is still built.
        try {
            // Reads characters 5–6 and 8–9 of the date string. day receives the second
            // pair. Example: with 3 and 5, dateOffset = 3*3*5 = 45, then 45*5 = 225, and 225 % 40 = 25.
            dateOffset = Integer.parseInt(getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE").substring(5, 7));
            dateOffset = dateOffset * dateOffset * Integer.parseInt(getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE").substring(8, 10));
            day = Integer.parseInt(getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE").substring(8, 10));

            // The net result is month squared times day squared. Example: month 12 and day 31 give
            // 144 * 961 = 138384, and 138384 % 40 = 24.
            dateOffset = dateOffset * day;
            // This leaves dateOffset in 0..39, so createContactsList reads at most index 48.
            dateOffset = dateOffset % 40;

        } catch (Exception e) {

        }

        RecyclerView rvContacts = mainView.findViewById(R.id.rvContacts);

        // The same date always yields the same starting entry and so the same ten names.
        contacts = createContactsList(dateOffset);
        ContactsAdapter adapter = new ContactsAdapter(contacts);
        rvContacts.setAdapter(adapter);
        rvContacts.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter.setOnItemClickListener(new ContactsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Item taps only show the zero-based adapter position, and share taps do nothing.
                Toast.makeText(mContext, String.valueOf(position), Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onShareClick(int position) {


            }
        });

        // findControlByID has to find both IMAGE_VIEW and IMAGE_VIEW32 here. Only singleFingerTap
        // is overridden, so other gestures keep CITGesture's behaviour.
        CITControl control = findControlByID("IMAGE_VIEW");
        View view = (View) control.getControlAsObject();

        view.setOnTouchListener(new CITGesture(getCitCoreActivity()) {
            @Override
            public void singleFingerTap(View v) {
                onBack("", false, true);
                FlurryAgent.logEvent("Trending - Header Back");
            }

        });

        CITControl shareControl = findControlByID("IMAGE_VIEW32");
        View shareView = (View) shareControl.getControlAsObject();

        shareView.setOnTouchListener(new CITGesture(getCitCoreActivity()) {
            @Override
            public void singleFingerTap(View v) {
                openShareActivity(R.id.VIEW4, getResources().getString(R.string.share_app_2), "https://app-link.example/share", "");
                FlurryAgent.logEvent("Trending - Share");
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

    /**
     * Matches the header back control: the same onBack call and its own Flurry event, then true
     * goes back to the caller.
     */
    @Override
    public boolean onDeviceBack() {
        onBack("", false, true);
        FlurryAgent.logEvent("Trending - Device Back");
        return true;
    }

    // ControlLoad Event of Controls Functions

    @Override
    public void onLoad(String controlName, int controlId, ArrayList<Object> input_params) {
        super.onLoad(controlName, controlId, input_params);
        // Load events are handled only for controls that are currently VISIBLE; for a hidden or
        // gone control the input params are not stored. MAIN_VIEW_create is the only id
        // dispatched, and its handler is empty.
        boolean isViewVisible = ((View) findControlByID(controlName).getControlAsObject()).getVisibility() == View.VISIBLE;
        if (isViewVisible) {
            setInputParams(input_params);
            switch (controlId) {
                case R.id.MAIN_VIEW_create:
                    handleMainViewLoadevent();
                    break;
            }
        }
    }

    /**
     * Case-insensitive match: MAIN_VIEW_create is the only control that reports a configured load
     * event.
     */
    @Override
    public boolean isControlLoadEventConfigured(String controlName) {
        boolean isConfigured = false;
        if ("MAIN_VIEW_create".equalsIgnoreCase(controlName)) {
            isConfigured = true;
        }
        return isConfigured;
    }

    public void handleMainViewLoadevent() {

    }
    // Click Event of Controls Functions

    @Override
    public void onClickEvent(CITControl citControl, int controlId, View view, ArrayList<Object> input_params) {
        // Clicks only store the inputs and hide the soft keyboard for the tapped view; no control
        // id triggers an action here.
        setInputParams(input_params);
        hideSoftKeyboard(view);

    }

    // Alert Button Click Event of Controls Functions

    @Override
    public void alertButtonClicked(CITControl citControl, String alertId,
                                   String btnText, int buttonIndex, ArrayList<Object> input_params) {
        // No alert ids are handled, so an alert click only stores its inputs.
        setInputParams(input_params);
        switch (alertId) {
        }
    }
}
