/*
 * Drives a language-picker screen built on the app's screen framework: the view is inflated once
 * and reused, a list of languages is loaded from a local source into a table, and each row shows
 * one of two images depending on whether it is the current session language. When the main view
 * loads, handleMainViewLoadevent fills TABLEVIEW1, and each row's load runs handleView2Loadevent.
 * A tap on a row, set up by initTableCellControl, stores the row's code in the session key
 * "language", switches the app language, schedules the daily notification work and pushes the home
 * screen. The submit button falls back to "EN" when no language was chosen, and the two other
 * buttons open a web view for the privacy policy or the terms. The session key "language" is the
 * shared state: taps and submit write it, and row loads read it.
 */
package com.torvalin.nicknameforgamers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.teldavo.apicall.utils.IApiConstants;
import com.teldavo.citapp.BaseFragment;
import com.teldavo.gesture.CITGesture;
import com.teldavo.screennavigation.CITCoreActivity;
import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.hiddenbrains.lib.uicontrols.CITControl;
import com.hiddenbrains.lib.utils.common.ConfigTags;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class Language extends BaseFragment {

    /**
     * Root view of this screen, cached in the base class through setV/getV so later onCreateView
     * calls reuse the same view instead of inflating again.
     */
    View mainView;
    /**
     * Set in _onAttach and used as the WorkManager context in setLocalNotifications, so scheduling
     * only works after the fragment has been attached.
     */
    private Context mContext;
    AppEventsLogger logger = AppEventsLogger.newLogger(getContext());
    final String TAG = getClass().getName();

    /**
     * Older attach callback; it forwards to _onAttach so mContext is filled whichever attach
     * callback the platform calls.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        _onAttach(activity);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Context context) {
        // If both attach callbacks run, _onAttach simply assigns the same context twice.
        super.onAttach(context);
        _onAttach(context);
    }

    private void _onAttach(Context context) {
        mContext = context;
    }

    @Override
    public void onDestroyView() {

        // The cached view is read before super.onDestroyView so the parent lookup below still uses
        // the view this screen inflated.
        mainView = getV();
        super.onDestroyView();
        if (mainView != null) {
            ViewGroup parentViewGroup = (ViewGroup) mainView.getParent();
            if (parentViewGroup != null) {

                // Clears every child of the parent container, not only this screen's view, so the
                // cached view has no parent when onCreateView adds it again.
                parentViewGroup.removeAllViews();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the cached root view; it is inflated only on the first call. Android throws if a
        // view that already has a parent is added again, so a reused view is first detached from
        // its old parent.
        super.onCreateView(inflater, container, savedInstanceState);
        mainView = getV();
        if (mainView == null) {
            // attachToRoot is false because the returned view is attached by the fragment
            // machinery, and it is stored with setV so later calls find it through getV.
            setV(mainView = inflater.inflate(R.layout.language, container, false));

        } else {
            ViewGroup parentViewGroup = (ViewGroup) mainView.getParent();
            if (parentViewGroup != null) {

                // A cached view may still be attached to the container of an earlier creation, so
                // it is removed here before being returned.
                parentViewGroup.removeView(mainView);
            }
        }

        return mainView;
    }

    @Override
    public void onScreenLoad() {
        super.onScreenLoad();
        // Logs a Flurry event each time the base class reports that the screen has loaded.
        FlurryAgent.logEvent("Language - Screen Loaded");

    }

    @Override
    public void onViewWillAppear() {
        super.onViewWillAppear();
        // Logs a separate Flurry event every time the screen is about to become visible, which can
        // happen more often than a load.
        FlurryAgent.logEvent("Language - Screen Viewed");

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
    public boolean isControlLoadEventConfigured(String controlName) {
        if ("MAIN_VIEW_language".equalsIgnoreCase(controlName))
            return true;
        if ("VIEW2".equalsIgnoreCase(controlName))
            return true;
        return false;
    }

    @Override
    public void onLoad(String controlName, int controlId, final ArrayList<Object> inputParams) {
        super.onLoad(controlName, controlId, inputParams);
        // The control is looked up by name and its view must be VISIBLE; a hidden main view or row
        // does not run its load handler.
        CITControl clsCITControl = findControlByID(controlName);
        if (((View) clsCITControl.getControlAsObject()).getVisibility() == View.VISIBLE) {

            // The input parameters are stored before dispatch because both handlers read them back
            // through getInputParams.
            setInputParams(inputParams);
            // Dispatches on the resource id: MAIN_VIEW_language loads the table and VIEW2 sets up
            // one row. Any other id does nothing.
            switch (controlId) {
                case R.id.MAIN_VIEW_language:
                    handleMainViewLoadevent();
                    break;
                case R.id.VIEW2:
                    handleView2Loadevent();
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Records the screen load for analytics, then asks the framework to run the local "LANGUAGE"
     * call that fills TABLEVIEW1.
     */
    public void handleMainViewLoadevent() {

        addGoogleAnalyticsEvent("Language", "Screen Load", "", getInputParams());
        // An empty parameter map is passed, so the call depends only on the input parameters and
        // the names "LANGUAGE" and "language".
        Map<String, Object> myParams = new LinkedHashMap<String, Object>();
        // ProgressBarType.NONE is used, so the "Please wait..." text is passed along but no
        // progress bar is requested; the result goes to TABLEVIEW1 as a LOAD event.
        handleLocalApiCall(R.id.TABLEVIEW1, "LANGUAGE", "language",
                IApiConstants.ProgressBarType.NONE, "Please wait...", myParams,
                getInputParams(), ConfigTags.CONTROL_EVENTS.LOAD);

    }

    /**
     * Runs for each VIEW2 row as it loads. It compares the row's response value "l_code" with the
     * session value "language", ignoring case, and sets the HIDDEN property of two images from the
     * result.
     */
    public void handleView2Loadevent() {
        // To Change the property of object.
        if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code").equalsIgnoreCase(
                getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "language"))) {
            // Match case: IMAGE_VIEW1 gets HIDDEN "0" and IMAGE_VIEW83 gets HIDDEN "1". For
            // example, with session "HI" and row code "hi", this branch runs.
            changeObjectProperty(R.id.IMAGE_VIEW1, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");

            changeObjectProperty(R.id.IMAGE_VIEW83, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");

        }

        // This test is the negation of the first one, so exactly one branch runs per row. With
        // session "HI" and row code "EN", IMAGE_VIEW1 gets HIDDEN "1" and IMAGE_VIEW83 gets HIDDEN
        // "0". The same is true for every row when no language is stored yet.
        if (!getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code").equalsIgnoreCase(
                getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "language"))) {
            changeObjectProperty(R.id.IMAGE_VIEW1, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");

            changeObjectProperty(R.id.IMAGE_VIEW83, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");

        }

    }

    @Override
    public void initTableCellControl(final CITControl clsCITControl, final ArrayList<Object> inputParams) {

        // Only cells whose id text is "VIEW2", compared ignoring case, get the tap listener. The
        // listener is attached to the view found by findControlByID("VIEW2"), not to the view held
        // by clsCITControl.
        if ("VIEW2".equalsIgnoreCase(clsCITControl.getStrIdText())) {
                ((View) findControlByID("VIEW2").getControlAsObject())
                        .setOnTouchListener(new CITGesture(getCitCoreActivity()) {
                            @Override
                            public void singleFingerTap(View finger_View) {
                                // The tapped view is placed in the control, and
                                // setSelectedDataAndPosition runs before any RESPONSE lookup in
                                // this handler, so the code and name read below are read after the
                                // selection is recorded.
                                clsCITControl.setControlAsObject(finger_View);
                                setSelectedDataAndPosition(clsCITControl);
                                // Each supported code has its own if block. Because the codes are
                                // all different, at most one block runs per tap. Each block clears
                                // the old session value, stores the row's l_code as "language",
                                // passes the code to changeLanguage and sends an analytics event
                                // named after the row's "l_language1" value.
                                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code")
                                        .equalsIgnoreCase("EN")) {
                                    removeSession("language");
                                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code"), false);
                                    getCitCoreActivity().changeLanguage("EN");
                                    addGoogleAnalyticsEvent("Language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_language1"), "", getInputParams());

                                }
                                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code")
                                        .equalsIgnoreCase("HI")) {
                                    removeSession("language");
                                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code"), false);
                                    getCitCoreActivity().changeLanguage("HI");
                                    addGoogleAnalyticsEvent("Language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_language1"), "", getInputParams());

                                }
                                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code")
                                        .equalsIgnoreCase("AR")) {
                                    removeSession("language");
                                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code"), false);
                                    getCitCoreActivity().changeLanguage("AR");
                                    addGoogleAnalyticsEvent("Language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_language1"), "", getInputParams());

                                }
                                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code")
                                        .equalsIgnoreCase("UZ")) {
                                    removeSession("language");
                                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code"), false);
                                    getCitCoreActivity().changeLanguage("UZ");
                                    addGoogleAnalyticsEvent("Language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_language1"), "", getInputParams());

                                }
                                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code")
                                        .equalsIgnoreCase("RO")) {
                                    removeSession("language");
                                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code"), false);
                                    getCitCoreActivity().changeLanguage("RO");
                                    addGoogleAnalyticsEvent("Language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_language1"), "", getInputParams());

                                }
                                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code")
                                        .equalsIgnoreCase("AZ")) {
                                    removeSession("language");
                                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code"), false);
                                    getCitCoreActivity().changeLanguage("AZ");
                                    addGoogleAnalyticsEvent("Language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_language1"), "", getInputParams());

                                }
                                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code")
                                        .equalsIgnoreCase("TL")) {
                                    removeSession("language");
                                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code"), false);
                                    getCitCoreActivity().changeLanguage("TL");
                                    addGoogleAnalyticsEvent("Language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_language1"), "", getInputParams());

                                }
                                // The "ID" row stores "ID" in the session, which keeps the row
                                // match in handleView2Loadevent working, but passes "IN" to
                                // changeLanguage rather than the row code.
                                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code")
                                        .equalsIgnoreCase("ID")) {
                                    removeSession("language");
                                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code"), false);
                                    getCitCoreActivity().changeLanguage("IN");
                                    addGoogleAnalyticsEvent("Language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_language1"), "", getInputParams());

                                }
                                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code")
                                        .equalsIgnoreCase("BN")) {
                                    removeSession("language");
                                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code"), false);
                                    getCitCoreActivity().changeLanguage("BN");
                                    addGoogleAnalyticsEvent("Language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_language1"), "", getInputParams());

                                }
                                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code")
                                        .equalsIgnoreCase("ES")) {
                                    removeSession("language");
                                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code"), false);
                                    getCitCoreActivity().changeLanguage("ES");
                                    addGoogleAnalyticsEvent("Language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_language1"), "", getInputParams());

                                }
                                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code")
                                        .equalsIgnoreCase("TE")) {
                                    removeSession("language");
                                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code"), false);
                                    getCitCoreActivity().changeLanguage("TE");
                                    addGoogleAnalyticsEvent("Language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_language1"), "", getInputParams());

                                }
                                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code")
                                        .equalsIgnoreCase("TA")) {
                                    removeSession("language");
                                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code"), false);
                                    getCitCoreActivity().changeLanguage("TA");
                                    addGoogleAnalyticsEvent("Language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_language1"), "", getInputParams());

                                }
                                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code")
                                        .equalsIgnoreCase("PT")) {
                                    removeSession("language");
                                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code"), false);
                                    getCitCoreActivity().changeLanguage("PT");
                                    addGoogleAnalyticsEvent("Language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_language1"), "", getInputParams());

                                }
                                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code")
                                        .equalsIgnoreCase("RU")) {
                                    removeSession("language");
                                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code"), false);
                                    getCitCoreActivity().changeLanguage("RU");
                                    addGoogleAnalyticsEvent("Language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_language1"), "", getInputParams());

                                }
                                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code")
                                        .equalsIgnoreCase("MR")) {
                                    removeSession("language");
                                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code"), false);
                                    getCitCoreActivity().changeLanguage("MR");
                                    addGoogleAnalyticsEvent("Language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_language1"), "", getInputParams());

                                }
                                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code")
                                        .equalsIgnoreCase("ML")) {
                                    removeSession("language");
                                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code"), false);
                                    getCitCoreActivity().changeLanguage("ML");
                                    addGoogleAnalyticsEvent("Language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_language1"), "", getInputParams());

                                }
                                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code")
                                        .equalsIgnoreCase("KN")) {
                                    removeSession("language");
                                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code"), false);
                                    getCitCoreActivity().changeLanguage("KN");
                                    addGoogleAnalyticsEvent("Language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_language1"), "", getInputParams());

                                }
                                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code")
                                        .equalsIgnoreCase("TH")) {
                                    removeSession("language");
                                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code"), false);
                                    getCitCoreActivity().changeLanguage("TH");
                                    addGoogleAnalyticsEvent("Language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_language1"), "", getInputParams());

                                }
                                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code")
                                        .equalsIgnoreCase("KM")) {
                                    removeSession("language");
                                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code"), false);
                                    getCitCoreActivity().changeLanguage("KM");
                                    addGoogleAnalyticsEvent("Language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_language1"), "", getInputParams());

                                }
                                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code")
                                        .equalsIgnoreCase("FR")) {
                                    removeSession("language");
                                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code"), false);
                                    getCitCoreActivity().changeLanguage("FR");
                                    addGoogleAnalyticsEvent("Language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_language1"), "", getInputParams());

                                }
                                // A code that matches none of these blocks, such as "JA", changes
                                // neither the session nor the language, but the steps after the
                                // last block still run. A new language needs its own block here.
                                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code")
                                        .equalsIgnoreCase("DE")) {
                                    removeSession("language");
                                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code"), false);
                                    getCitCoreActivity().changeLanguage("DE");
                                    addGoogleAnalyticsEvent("Language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_language1"), "", getInputParams());
                                }
                                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code")
                                        .equalsIgnoreCase("MS")) {
                                    removeSession("language");
                                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code"), false);
                                    getCitCoreActivity().changeLanguage("MS");
                                    addGoogleAnalyticsEvent("Language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_language1"), "", getInputParams());
                                }
                                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code")
                                        .equalsIgnoreCase("TR")) {
                                    removeSession("language");
                                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code"), false);
                                    getCitCoreActivity().changeLanguage("TR");
                                    addGoogleAnalyticsEvent("Language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_language1"), "", getInputParams());

                                }
                                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code")
                                        .equalsIgnoreCase("VI")) {
                                    removeSession("language");
                                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_code"), false);
                                    getCitCoreActivity().changeLanguage("VI");
                                    addGoogleAnalyticsEvent("Language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_language1"), "", getInputParams());

                                }
                                // Runs after every tap, whether or not a code matched. The unique
                                // work name with REPLACE keeps only one scheduled notification
                                // job, and each call starts it again.
                                setLocalNotifications();
                                Map<String, String> languageParams = new HashMap<String, String>();
                                // The Flurry parameter is the row's "l_language1" value, so the
                                // event records the chosen language's display name, not its code.
                                languageParams.put("Language", getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "l_language1"));
                                FlurryAgent.logEvent("Language - Selected", languageParams);
                                // Every tap ends by pushing the "home" screen, even if no language
                                // block ran.
                                redirect("home", getCitCoreActivity().getFragmentFromLayout("home"), "push", true, false, false, false);


                            }
                        });
        }

    }

    /**
     * Schedules the ShowNotification worker to repeat once a day under the unique name
     * "notification". Because it uses mContext, it can only run after the fragment has been
     * attached.
     */
    private void setLocalNotifications() {

        Calendar today = Calendar.getInstance();
        // The delay is in seconds, set by setInitialDelay below, so the first run comes about 24
        // seconds after scheduling and later runs come once per day.
        int delay = 24;
        Log.d("Delay", String.valueOf(delay));
        // The "notification" tag is added to the request as well as being used as the unique work
        // name below, so the work can be found by either.
        PeriodicWorkRequest notificationRequest =
                new PeriodicWorkRequest.Builder(ShowNotification.class, 1, TimeUnit.DAYS)
                        .addTag("notification")
                        .setInitialDelay(delay, TimeUnit.SECONDS)
                        .build();
        // With ExistingPeriodicWorkPolicy.REPLACE, any work already queued under "notification" is
        // cancelled and this request takes its place, so calling again does not stack jobs but
        // restarts the daily schedule.
        WorkManager.getInstance(mContext).enqueueUniquePeriodicWork(
                "notification", ExistingPeriodicWorkPolicy.REPLACE, notificationRequest);
        Log.d("Notification", "set");
    }

    @Override
    public void onClickEvent(CITControl clsCITControl, int id, View finger_View, ArrayList<Object> inputParams) {
        // The parameters are stored before the switch because the analytics calls below read them
        // through getInputParams. The keyboard is closed for every click, including ids that are
        // not handled.
        setInputParams(inputParams);
        hideSoftKeyboard(finger_View);
        switch (id) {
            case R.id.BUTTON1:
                // TextUtils.isEmpty is true for both null and "". Only then is the default "EN"
                // stored and the notification work scheduled, so a language chosen earlier by a
                // row tap is kept.
                if (TextUtils.isEmpty(getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "language"))) {
                    setLocalNotifications();
                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "language", "EN", false);
                    FlurryAgent.logEvent("Language - Default Given");

                }
                // The submit event and the redirect to "home" run whether or not the default was
                // applied.
                addGoogleAnalyticsEvent("Language", "Submit", "", getInputParams());
                FlurryAgent.logEvent("Language - Submit");
                redirect("home", getCitCoreActivity().getFragmentFromLayout("home"), "push", true, false, false, false);


                break;
            case R.id.BUTTON2:
                addGoogleAnalyticsEvent("Language", "Privacy Policy", "", getInputParams());
                FlurryAgent.logEvent("Language - Privacy");
                // The web view screen gets what to show through the session key "webview"
                // ("privacy" here, "terms" for BUTTON4) and the screen to return to through
                // "previousscreen". Both are saved with the last argument true, while the language
                // value is saved with false.
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "webview", "privacy", true);

                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "previousscreen", "Language", true);
                redirect("webview", getCitCoreActivity().getFragmentFromLayout("webview"), "push", true, false, false, false);

                break;
            case R.id.BUTTON4:
                addGoogleAnalyticsEvent("Language", "Term of Use", "", getInputParams());
                FlurryAgent.logEvent("Language - Terms");
                // Same steps as BUTTON2 except for the analytics label and the "terms" value, so
                // both buttons open the same "webview" layout.
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "webview", "terms", true);

                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "previousscreen", "Language", true);
                redirect("webview", getCitCoreActivity().getFragmentFromLayout("webview"), "push", true, false, false, false);

                break;


            // Click ids other than BUTTON1, BUTTON2 and BUTTON4 do nothing after the keyboard has
            // been hidden.
            default:
                break;
        }
    }
}
