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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * Screen that lists ten entries of R.array.rare, starting at an offset derived from the device
 * date. It also saves names received by local broadcast.
 */
public class Rare extends BaseFragment {

    private Context mContext;

    @Override
    public void onAttach(Activity activity){

        super.onAttach(activity);
        _onAttach(activity);
    }

    @Override
    public void onAttach(Context context){

        super.onAttach(context);
        _onAttach(context);
    }

    private void _onAttach(Context context){

        this.mContext = context;
    }



    @Override
    public void onDestroyView() {
        mainView = getV();
        super.onDestroyView();
        if (mainView!=null){

            ViewGroup parentViewGroup = (ViewGroup) mainView.getParent();
            if (parentViewGroup!=null){

                parentViewGroup.removeAllViews();
            }
        }
    }
    AppEventsLogger logger = AppEventsLogger.newLogger(getContext());
    final String TAG = getClass().getName();
    View mainView;
    ListView listView;
    TextView textView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        mainView = getV();
        if (mainView == null) {

            mainView = inflater.inflate(R.layout.rare, container, false);
            setV(mainView);
        }
        else{

            ViewGroup viewGroup = (ViewGroup) mainView.getParent();
            if (viewGroup != null){

                viewGroup.removeView(mainView);
            }
        }

        return mainView;
    }
    ArrayList<Contact> contacts;
    int rank = 0;
    /**
     * Returns ten entries, from index startIndex to startIndex+9. R.array.rare therefore needs
     * at least startIndex+10 items; with offsets up to 39, that means 49 or more.
     */
    public ArrayList<Contact> createContactsList(int startIndex) {
        ArrayList<Contact> contacts = new ArrayList<Contact>();

        // rank persists between calls and restarts at 0 once a list of ten has been numbered.
        if(rank == 10){
            rank = 0;

        }
        for (int i = startIndex; i < startIndex+10; i++) {
            rank = rank + 1;
            boolean online = true;
            // For any positive startIndex, every i is greater than startIndex/2, so all entries
            // are offline. Only i = 0, reached when startIndex is 0, stays online.
            if((i>startIndex/2)){

                online = false;
            }
            // Each label is the running rank, a fixed gap of spaces, then the array entry.
            contacts.add(new Contact(rank + ".     " +getResources().getStringArray(R.array.rare)[i], online));
        }

        return contacts;
    }

    int dateOffset =1;
    int day =1;
    ArrayAdapter adapter;
    @Override
    public void onScreenLoad() {
        super.onScreenLoad();
        FlurryAgent.logEvent("Rare - Screen Loaded");
        // Any parse or substring failure is swallowed and leaves dateOffset at its previous value, which
        // is 1 on the first load.
        try{

            // Characters 5–6 go to dateOffset and 8–9 go to day, so the device date string must have
            // at least 10 characters.
            dateOffset =  Integer.parseInt(getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE").substring(5,7));
            day =  Integer.parseInt(getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE").substring(8,10));
            // Example: "03" and "15" give 3*3*15*15 = 2025, and 2025 % 40 = 25, so the list shows
            // entries 25..34. The offset is always 0..39.
            dateOffset = ((dateOffset * dateOffset * day *day)%40);
        } catch (Exception e){


        }

        // mainView is set in onCreateView, which runs before this point.
        RecyclerView rvContacts = mainView.findViewById(R.id.rvContacts);
        // Initialize contacts
        contacts = createContactsList(dateOffset);
        // Create adapter passing in the sample user data
        ContactsAdapter adapter = new ContactsAdapter(contacts);
        // Attach the adapter to the recyclerview to populate items
        rvContacts.setAdapter(adapter);
        // Set layout manager to position the items
        rvContacts.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setOnItemClickListener(new ContactsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // A tapped row only shows its adapter position as a toast.
                Toast.makeText(mContext, String.valueOf(position), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onShareClick(int position) {
            }
        });

        CITControl Header_Back = findControlByID("IMAGE_VIEW");
        {
            View v = (View) Header_Back.getControlAsObject();
            v.setOnTouchListener(new CITGesture(this.getCitCoreActivity()) {

                @Override
                public void singleFingerTap(View v) {

                    onBack("",false,true);
                    FlurryAgent.logEvent("Rare - Header Back");
                }
            });
        }

        CITControl Header_Share = findControlByID("IMAGE_VIEW31");
        {
            View v = (View) Header_Share.getControlAsObject();
            v.setOnTouchListener(new CITGesture(this.getCitCoreActivity()) {

                @Override
                public void singleFingerTap(View v) {

                    // Shares the app text and link, using VIEW4 as the control id.
                    openShareActivity(R.id.VIEW4,getResources().getString(R.string.share_app_2),"https://link.example/app","");
                    FlurryAgent.logEvent("Rare - Share");

                }
            });
        }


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

        onBack("", false, true);
        FlurryAgent.logEvent("Rare - Device Back");
        return true;
    }

    /**
     * Override this function to define logic for handling load events for controls
     * */
    @Override
    public void onLoad(String controlName,int configId, ArrayList<Object> inputParams){

        super.onLoad(controlName,configId,inputParams);
        boolean isVisible = ((View) findControlByID(controlName).getControlAsObject()).getVisibility() == View.VISIBLE;

        if(isVisible){
            setInputParams(inputParams);
            /**
             * Switch On configId for Actions on load events
             * */
            switch(configId){

                // This screen matches MAIN_VIEW_create, not a view id of its own.
                case R.id.MAIN_VIEW_create: //Default Case of MAIN VIEW
                    handleMainViewLoadevent(); // Call DEFAULT LOAD-EVENT ACTION of Fragment
                    break;

                default:
                    break;
            }
            /**End of Switch*/
        }
    }

    public void handleMainViewLoadevent(){


    }

    @Override
    public void onClickEvent(CITControl controlObj,int configId, View view, ArrayList<Object> inputParams){

        setInputParams(inputParams);

        /** Method to Dismiss Softkeyboard on super class
         Call hideSoftKeyboard(view); Method for dismiss softkeyboard on event
         */
        hideSoftKeyboard(view);
    }

    String name;
    @Override
    public void onDataSourceLoaded(CITControl controlObj,String dataSourceId, ArrayList<Object> dataObj, ArrayList<Object> inputParams){

        /** BestPractise to Set Input Parameters locally with new Instance */
        this.inputParams = null;
        setInputParams(inputParams);
        /**
         * to set dataobject id for displaying toast to user
         * */
        if(controlObj!=null){ controlObj.setDataSourceId(dataSourceId); } //To set HIDE Toast on POST API
        /**
         * Switch On dataSourceId for Actions on dataobject result Response
         * */
        switch (dataSourceId) {

            case "INSERT_DATES":
                /** To get response from data source */
                if(getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE , "success").equalsIgnoreCase("1")) {


                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FlurryAgent.logEvent("Rare - See Saved");
                            redirect("saved",getCitCoreActivity().getFragmentFromLayout("saved"),"push", true, false,false,false);
                        }
                    };
                    // name holds the last value received by mReceiverSave.
                    Snackbar.make(mainView,mContext.getResources().getString(R.string.nickname_saved)+name, Snackbar.LENGTH_LONG).setAction(R.string.see_save_name, listener).show();
                    FlurryAgent.logEvent("Rare - Insert API Success");
                } else {

                    FlurryAgent.logEvent("Rare - Insert API Failed");
                }
                break;
            default:
                break;
        }
        /** End of Switch */

        if(controlObj!=null){ controlObj.setDataSourceId(null); } //To Reset dataobject id
    }

    @Override
    public void alertButtonClicked(CITControl controlObj,String alertName, String alertMsgType, int clickedBtnIndex, ArrayList<Object> inputParams) {
        setInputParams(inputParams);
        /**
         * Switch On alertName for Actions on performed on Alert Buttons
         * */
        switch (alertName) {

            case "MAIN_VIEW_create": //CONFIGID of ALERT
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isControlLoadEventConfigured(String controlName)
    {
        boolean isLoadedDefined = false;

        if ("MAIN_VIEW_create".equalsIgnoreCase(controlName))
        {
            isLoadedDefined = true;
        }
        else
        {
            isLoadedDefined =  false;
        }

        return isLoadedDefined;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Register for the particular broadcast based on ACTION string
        IntentFilter filter = new IntentFilter("YOUR_CUSTOM_ACTION");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiverSave, filter);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregister the broadcast receiver while the screen is paused
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiverSave);
    }

    private BroadcastReceiver mReceiverSave = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "SAVE" extra becomes both Date and Title of a local insert. Its result returns
            // through onDataSourceLoaded under "INSERT_DATES".
            name  = intent.getStringExtra("SAVE");
            LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
            addApiParams(params, "Date",name);
            addApiParams(params, "Title", name);
            addApiParams(params, "Category","");
            handleLocalApiCall(R.id.BUTTON_Edit4, "INSERT_DATES", "insert_dates", IApiConstants.ProgressBarType.NONE, "Please wait...", params, getInputParams(), ConfigTags.CONTROL_EVENTS.CLICK);
        }
    };
}
