/*
 * Builds a random gamer nickname from three string arrays and lets the user reshuffle it, share
 * it, copy it, edit its middle part on another screen or save it. onScreenLoad picks one index
 * shared by prefix and suffix and a second index for the middle part, then writes the name and its
 * length into two text controls. The header gestures and the click switch reuse the same fields,
 * and every assignment to name is followed by the same two display updates, so name matches what
 * is shown. Saving sends a local "INSERT_DATES" call whose response comes back through
 * onDataSourceLoaded. The root view is stored with setV and read back with getV, so it survives
 * view recreation and has to be detached from any old parent.
 */
package com.torvalin.nicknameforgamers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.teldavo.apicall.utils.IApiConstants;
import com.teldavo.citapp.BaseFragment;
import com.teldavo.gesture.CITGesture;
import com.teldavo.screennavigation.CITCoreActivity;
import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.google.android.material.snackbar.Snackbar;
import com.hiddenbrains.lib.uicontrols.CITControl;
import com.hiddenbrains.lib.utils.common.ConfigTags;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Random extends BaseFragment {

    /**
     * Context received in onAttach; onDataSourceLoaded reads the saved-message string through it.
     */
    private Context mContext;

    /**
     * Both onAttach overloads forward to _onAttach, so mContext is set whichever one the platform
     * calls.
     */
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
        // The stored root view is read before the super call so its parent can still be emptied
        // afterwards. Note that removeAllViews clears every child of that parent, not only this
        // view.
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
    /**
     * Root view of the screen, returned from onCreateView and used as the Snackbar anchor after a
     * save.
     */
    View mainView;
    LottieAnimationView lottieAnimationView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        mainView = getV();
        // A view is inflated only the first time; later calls reuse the stored one so controls and
        // displayed values persist.
        if (mainView == null) {

            mainView = inflater.inflate(R.layout.random, container, false);
            setV(mainView);
        }
        else{

            // An Android view can have only one parent, so a reused root must be removed from its
            // old container before it is returned and attached again.
            ViewGroup viewGroup = (ViewGroup) mainView.getParent();
            if (viewGroup != null){

                viewGroup.removeView(mainView);
            }
        }

        return mainView;
    }

    /**
     * Current nickname; the share, save and saved-message code all read this field, so it must be
     * updated together with the indices.
     */
    String name;
    java.util.Random ran = new java.util.Random();
    /**
     * middleIndex is kept after the name is built because BUTTON_Edit hands on only the middle
     * part.
     */
    int middleIndex,affixIndex;
    @Override
    public void onScreenLoad() {
        super.onScreenLoad();
        FlurryAgent.logEvent("Random - Screen Loaded");
        // Resetting the session flag to "0" on every load makes the first reshuffle through the
        // header share icon log its event once per load.
        CITCoreActivity.saveSessionValue(getCitCoreActivity(),"nextbutton","0",true);
        // nextInt(61) yields 0 to 60 and nextInt(64) yields 0 to 63, so the random array needs at
        // least 61 entries and prefix and suffix at least 64 each; otherwise indexing throws, and
        // any extra entries are never picked.
        middleIndex = ran.nextInt(61);
        affixIndex = ran.nextInt(64);
        // Prefix and suffix share index affixIndex, so they are always picked as a pair; only the middle
        // part varies on its own. The same three steps repeat in the IMAGE_VIEW_Share gesture and
        // the BUTTON_Share case.
        name = getResources().getStringArray(R.array.prefix)[affixIndex] + getResources().getStringArray(R.array.random)[middleIndex]+getResources().getStringArray(R.array.suffix)[affixIndex];
        changeObjectProperty(R.id.welcome_text2, ConfigTags.PROPERTY_TYPE.VALUE,name);

        // For example a nine-character name shows "Length: 9".
        changeObjectProperty(R.id.welcome_text5, ConfigTags.PROPERTY_TYPE.VALUE,"Length: "+name.length());
        CITControl Header_Back = findControlByID("IMAGE_VIEW");
        {
            // The control is wrapped in a gesture listener, so its taps arrive as singleFingerTap
            // rather than through onClickEvent.
            View v = (View) Header_Back.getControlAsObject();
            v.setOnTouchListener(new CITGesture(this.getCitCoreActivity()) {

                @Override
                public void singleFingerTap(View v) {

                    // Header back behaves like the device back key in onDeviceBack, apart from the
                    // logged event.
                    onBack("",false,true);
                    FlurryAgent.logEvent("Random - Header Back");
                }
            });
        }

        CITControl Header_Help = findControlByID("IMAGE_VIEW_Help");
        {
            View v = (View) Header_Help.getControlAsObject();
            v.setOnTouchListener(new CITGesture(this.getCitCoreActivity()) {

                @Override
                public void singleFingerTap(View v) {

                    // Two session values are stored before the webview screen is pushed, so they
                    // are in place when that screen loads.
                    CITCoreActivity.saveSessionValue(getCitCoreActivity(),"webview","feedback",true);
                    CITCoreActivity.saveSessionValue(getCitCoreActivity(),"language1","0",true);
                    redirect("webview",getCitCoreActivity().getFragmentFromLayout("webview"),"push", true, false,false,false);
                    FlurryAgent.logEvent("Random - Help");
                }
            });
        }

        CITControl Header_Share = findControlByID("IMAGE_VIEW_Share");
        {
            View v = (View) Header_Share.getControlAsObject();
            v.setOnTouchListener(new CITGesture(this.getCitCoreActivity()) {

                @Override
                public void singleFingerTap(View v) {

                    // Reshuffles exactly as onScreenLoad does, replacing name and both indices.
                    middleIndex = ran.nextInt(61);
                    affixIndex = ran.nextInt(64);
                    name = getResources().getStringArray(R.array.prefix)[affixIndex] + getResources().getStringArray(R.array.random)[middleIndex]+getResources().getStringArray(R.array.suffix)[affixIndex];
                    changeObjectProperty(R.id.welcome_text2, ConfigTags.PROPERTY_TYPE.VALUE,name);

                    changeObjectProperty(R.id.welcome_text5, ConfigTags.PROPERTY_TYPE.VALUE,"Length: "+name.length());
                    // The flag is "0" after a load, so the next-button event is logged on the
                    // first tap only and the flag is then set to "1".
                    if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"nextbutton").equalsIgnoreCase("0")){

                        FlurryAgent.logEvent("Random - Next Button");
                        CITCoreActivity.saveSessionValue(getCitCoreActivity(),"nextbutton","1",true);
                    }

                }
            });
        }

    }

    @Override
    public void onViewWillAppear() {
        super.onViewWillAppear();
        // Logged each time the screen is about to appear, while the screen-loaded event comes from
        // onScreenLoad.
        FlurryAgent.logEvent("Random - Screen Viewed");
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

        // Returns true after navigating back, signalling that this screen dealt with the key.
        onBack("", false, true);
        FlurryAgent.logEvent("Random - Device Back");
        return true;
    }

    /**
     * Override this function to define logic for handling load events for controls
     * */
    @Override
    public void onLoad(String controlName,int configId, ArrayList<Object> inputParams){

        super.onLoad(controlName,configId,inputParams);
        // Load events act only when the control is visible; for the main view they call
        // handleMainViewLoadevent, which currently does nothing.
        boolean isVisible = ((View) findControlByID(controlName).getControlAsObject()).getVisibility() == View.VISIBLE;

        if(isVisible){
            setInputParams(inputParams);
            /**
             * Switch On configId for Actions on load events
             * */
            switch(configId){

                case R.id.MAIN_VIEW_random: //Default Case of MAIN VIEW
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

        /** Switch On selected Component for action to be performed */
        switch(configId){

            // The case keyed BUTTON_COPY shares: the text is the current name, three blank lines
            // and " via- ", with the link passed as a separate argument.
            case R.id.BUTTON_COPY:

				openShareActivity(R.id.BUTTON_Share, name + "\n\n\n via- ", "https://link.example/app", "");
                FlurryAgent.logEvent("Random - Share");
                FlurryAgent.logEvent("Random - Success");
                FlurryAgent.logEvent("Success");
                break;

            case R.id.BUTTON_Edit:
                FlurryAgent.logEvent("Random - Edit");
                // Only the middle part random[middleIndex] is passed on as "nick"; the prefix and suffix are
                // dropped.
                CITCoreActivity.saveSessionValue(getCitCoreActivity(),"nick",getResources().getStringArray(R.array.random)[middleIndex],true);
                redirect("create2",getCitCoreActivity().getFragmentFromLayout("create2"),"push", true, false,false,false);
                break;

            case R.id.BUTTON_Edit8: // Id for button
                FlurryAgent.logEvent("Random - Save");
                // Date and Title both carry the current name and Category is empty; insertion
                // order is kept by the LinkedHashMap.
                LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
                addApiParams(params, "Date",name);
                addApiParams(params, "Title", name);
                addApiParams(params, "Category","");
                // Runs with no progress bar; the result is handled in onDataSourceLoaded under the
                // same "INSERT_DATES" id.
                handleLocalApiCall(R.id.BUTTON_Edit8, "INSERT_DATES", "insert_dates", IApiConstants.ProgressBarType.NONE, "Please wait...", params, getInputParams(), ConfigTags.CONTROL_EVENTS.CLICK);
                break;

            case R.id.BUTTON_Share:
                FlurryAgent.logEvent("Random - Shuffle");
                // Same reshuffle as the header share gesture but without the next-button logging.
                middleIndex = ran.nextInt(61);
                affixIndex = ran.nextInt(64);
                name = getResources().getStringArray(R.array.prefix)[affixIndex] + getResources().getStringArray(R.array.random)[middleIndex]+getResources().getStringArray(R.array.suffix)[affixIndex];
                changeObjectProperty(R.id.welcome_text2, ConfigTags.PROPERTY_TYPE.VALUE,name);

                changeObjectProperty(R.id.welcome_text5, ConfigTags.PROPERTY_TYPE.VALUE,"Length: "+name.length());
                break;

            case R.id.BUTTON_Shuffle:
                // The case keyed BUTTON_Shuffle copies; it reads the text shown in welcome_text2,
                // which equals name because both are updated together.
                copyToClipBoard(getStringValueFromType(ConfigTags.SOURCE_TYPE.CURRENTPAGE, "welcome_text2"));
                FlurryAgent.logEvent("Random - Copy");
                FlurryAgent.logEvent("Random - Success");
                FlurryAgent.logEvent("Success");
                Toast.makeText(getContext(), "Nickname Copied",Toast.LENGTH_LONG).show();
                break;



        }

        /** End of Switch */
    }

    @Override
    public void onDataSourceLoaded(CITControl controlObj,String dataSourceId, ArrayList<Object> dataObj, ArrayList<Object> inputParams){

        /** BestPractise to Set Input Parameters locally with new Instance */
        this.inputParams = null;
        // Input parameters are cleared and reset before the switch so response handling does not
        // see values from an earlier event.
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
                    // Snackbar action that pushes the saved list screen.
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FlurryAgent.logEvent("Random - See Saved");
                            redirect("saved",getCitCoreActivity().getFragmentFromLayout("saved"),"push", true, false,false,false);
                        }
                    };
                    // name is read when the response arrives, so a reshuffle between tapping save
                    // and the reply would show the newer name.
                    Snackbar.make(mainView,mContext.getResources().getString(R.string.nickname_saved)+name, Snackbar.LENGTH_LONG).setAction(R.string.see_save_name, listener).show();
                    FlurryAgent.logEvent("Random - Insert API Success");
                } else {

                    // A response whose success value is not "1" is only logged; the user gets no
                    // message.
                    FlurryAgent.logEvent("Random - Insert API Failed");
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

            case "MAIN_VIEW_random": //CONFIGID of ALERT
                // Button index "1" closes the app: finishAffinity finishes this activity and every
                // one below it in the same task.
                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE , "selectedButtonIndex").equalsIgnoreCase("1")){

                    CITCoreActivity.saveSessionValue(getCitCoreActivity(),"bankselectionexit","0",true);
                    getActivity().finishAffinity();
                    FlurryAgent.logEvent("Random - App Closed");
                    FlurryAgent.logEvent("Random - App Closed - Prompt");
                }
                // Index "0" keeps the app open; both branches reset "bankselectionexit" to "0".
                if(getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE , "selectedButtonIndex").equalsIgnoreCase("0")){
                    FlurryAgent.logEvent("Random - Dont Close");
                    CITCoreActivity.saveSessionValue(getCitCoreActivity(),"bankselectionexit","0",true);

                }
                break;

            default:
                break;
        }
    }

    @Override
    public boolean isControlLoadEventConfigured(String controlName)
    {
        boolean isLoadedDefined = false;

        // Only the main view has a load event; the name is matched ignoring case, and any other
        // control returns false.
        if ("MAIN_VIEW_random".equalsIgnoreCase(controlName))
        {
            isLoadedDefined = true;
        }
        else
        {
            isLoadedDefined =  false;
        }

        return isLoadedDefined;
    }

}
