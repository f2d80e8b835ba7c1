/*
 * Shows one content screen whose mode comes from the session value "webview". Most modes load a
 * fixed page into an in-app WebView behind a progress dialog, "about" and "tandc" set properties
 * on the WEBVIEW1 control instead, and "feedback" reveals a panel of toggle buttons. onCreateView
 * supplies the view, then onScreenLoad must run to find the browser and pick the mode, and the
 * click, back and load callbacks use the mainView, browser and progressDialog fields it leaves
 * behind. Both the header back tap and the device back key hide the content, then either return to
 * the home center panel or go back, depending on the "sidepanel" session flag.
 */
package com.torvalin.nicknameforgamers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.teldavo.citapp.BaseFragment;
import com.teldavo.gesture.CITGesture;
import com.teldavo.screennavigation.CITCoreActivity;
import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.hiddenbrains.lib.uicontrols.CITControl;
import com.hiddenbrains.lib.utils.common.ConfigTags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Webview extends BaseFragment {
    /**
     * Root view of the screen, set in onCreateView and refreshed in onDestroyView. onScreenLoad,
     * the tap handler, onClickEvent and onDeviceBack all call findViewById on it, so they assume
     * the view has already been created.
     */
    View mainView;
    /**
     * Set by _onAttach. The progress dialogs and the submit toast use it, so they need the
     * fragment to have been attached first.
     */
    private Context mContext;
    final String TAG = getClass().getName();
    LottieAnimationView lottieAnimationView;
    AppEventsLogger logger = AppEventsLogger.newLogger(this.getContext());
    /**
     * Looked up in onScreenLoad. onDeviceBack, the header tap handler and the BUTTON19 case call
     * it directly, so they rely on onScreenLoad having run before them.
     */
    WebView browser;
    /**
     * Both overloads forward to _onAttach, so whichever one the framework calls, mContext ends up
     * holding the host context. If both run, the second call simply overwrites the field.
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

    /**
     * Assigned anew by each page-loading branch in onScreenLoad and by the BUTTON19 case. It stays
     * null until one of them runs.
     */
    private ProgressDialog progressDialog;


    @Override
    public void onDestroyView() {
        // Read from getV before super.onDestroyView runs, so the field holds the kept view even if
        // the base class changes its own state during teardown.
        mainView = getV();
        super.onDestroyView();
        // Detaches the kept view from its container so it can be returned again by a later
        // onCreateView. removeAllViews clears every child of that container, not only mainView.
        if (mainView != null) {
            ViewGroup parent = (ViewGroup) mainView.getParent();
            if (parent != null)
                parent.removeAllViews();
        }

    }

    /**
     * Reuses the view returned by getV across recreations. Only when that is null is the layout
     * inflated, with attachToRoot false because the framework adds the returned view itself, and
     * then stored with setV.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // get reference to the main View of the fragment xml
        mainView = getV();
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.webview,
                    container, false);
            setV(mainView);
        } else {
            // A View can have only one parent, and adding one that still has a parent throws
            // IllegalStateException, so a reused view is removed from its old container before it
            // is returned.
            ViewGroup parent = (ViewGroup) mainView.getParent();
            if (parent != null)
                parent.removeView(mainView);
        }
        return mainView;
    }


    /**
     * Components of the fragment view are initialised in this method.
     */

    @Override
    public void onScreenLoad() {
        super.onScreenLoad();

        // The WebView used by every page-loading branch and by BUTTON19. It is a different id from
        // the WEBVIEW1 control that the "about" and "tandc" modes change through
        // changeObjectProperty.
        browser = mainView.findViewById(R.id. webview_1);

        // Runs once per language switch. When the session language is not EN and "language1" is
        // "0", the flag is set to "1" before changeLanguage is called, so later loads skip this
        // step. Example: language "fr" and language1 "0" lead to the flag becoming "1" and
        // changeLanguage("fr"); on the next load the flag reads "1" and nothing happens.
        if(!getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"language").equalsIgnoreCase("EN") && getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"language1").equalsIgnoreCase("0")){
            CITCoreActivity.saveSessionValue(getCitCoreActivity(), "language1", "1", true);
            getCitCoreActivity().changeLanguage(getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"language"));
        }


        // The event records which mode opened the screen, for example Source = "privacy" when the
        // session value "webview" is "privacy".
        Map<String, String> eventParams = new HashMap<String, String>();
        eventParams.put("Source", getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"webview"));
        FlurryAgent.logEvent("Webview - Screen Loaded",eventParams);

        ((View) findControlByID("IMAGE_VIEW2").getControlAsObject()).setOnTouchListener(new CITGesture(getCitCoreActivity()) {
            // A single tap on IMAGE_VIEW2 does the same as the device back key. It hides the
            // browser, both feedback panels, LABEL2 and the image itself, then navigates and logs
            // "Header Back" instead of "Device Back".
            @Override
            public void singleFingerTap(View v) {

                browser.setVisibility(View.GONE);
                mainView.findViewById(R.id.Feature_Request).setVisibility(View.GONE);
                mainView.findViewById(R.id.Feature_Request_Options).setVisibility(View.GONE);
                mainView.findViewById(R.id.LABEL2).setVisibility(View.GONE);
                mainView.findViewById(R.id.IMAGE_VIEW2).setVisibility(View.GONE);
                // Only the exact value "1" (case-insensitive) clears the flag to "0" and switches
                // the center panel to "home". Any other value, including "0", falls through to
                // onBack.
                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"sidepanel").equalsIgnoreCase("1")){
                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "sidepanel", "0", true);
                    changeSidePanelProperties(ConfigTags.SidePanelProperty.CHANGE_CENTER_PANEL,"home",false);
                }else{
                    onBack("", false, true);
                }

                FlurryAgent.logEvent("Webview - Header Back");
            }
        });

        // The mode checks are separate ifs, but the tested strings all differ, so for one session
        // value at most one branch matches. An unmatched value leaves the browser and panels as
        // the layout set them.
        if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"webview").equalsIgnoreCase("about")){
            // "about" shows a string resource through the WEBVIEW1 control's VALUE property rather
            // than loading a URL, so no dialog or WebViewClient is involved.
            changeObjectProperty(R.id.WEBVIEW1, ConfigTags.PROPERTY_TYPE.VALUE, getResources().getString(R.string.webview_about));
        }

        if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"webview").equalsIgnoreCase("terms")){

            // Each page branch follows the same order: make the browser visible, enable
            // JavaScript, show the dialog, install the client, then call loadUrl. This puts the
            // client and the dialog in place before any page callback can fire.
            browser.setVisibility(View.VISIBLE);
            browser.getSettings().setJavaScriptEnabled(true);

            // The dialog is shown before loadUrl and needs mContext, so the fragment must already
            // be attached. The callbacks read the progressDialog field when they run, so they close
            // the dialog most recently stored there.
            progressDialog = ProgressDialog.show(mContext, "", "Loading...");

            browser.setWebViewClient(new WebViewClient() {
                // Loading the URL in the same view and returning true keeps followed links inside
                // this WebView instead of handing them to another app.
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);

                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Both onPageFinished and onPageCommitVisible dismiss the dialog. The
                    // isShowing check turns whichever runs second into a no-op.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onPageCommitVisible(WebView view, String url) {
                    // onPageCommitVisible fires when the new page's content first becomes visible,
                    // which can come before onPageFinished. The dialog therefore closes as soon as
                    // something is drawn.
                    super.onPageCommitVisible(view, url);

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }



                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {


                }
            });


            browser.loadUrl("https://nickname-site.example/nickname-terms-use/");
        }

        if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"webview").equalsIgnoreCase("privacy")){

            // Same sequence as the terms branch; only the page loaded differs.
            browser.setVisibility(View.VISIBLE);
            browser.getSettings().setJavaScriptEnabled(true);

            progressDialog = ProgressDialog.show(mContext, "", "Loading...");

            browser.setWebViewClient(new WebViewClient() {
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);

                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onPageCommitVisible(WebView view, String url) {
                    super.onPageCommitVisible(view, url);

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }



                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {


                }
            });


            browser.loadUrl("https://nickname-site.example/nickname-generator-privacy-policy/");
        }

        // "tandc" hands the terms page address to WEBVIEW1 as its HBDATA property instead of using
        // the browser field, so this mode shows no progress dialog.
        if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"webview").equalsIgnoreCase("tandc")){
            changeObjectProperty(R.id.WEBVIEW1, ConfigTags.PROPERTY_TYPE.HBDATA, "https://nickname-site.example/nickname-terms-use/");
        }

        if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"webview").equalsIgnoreCase("credit")){

            // Same dialog-and-client sequence as the terms branch, loading the credits page.
            browser.setVisibility(View.VISIBLE);
            browser.getSettings().setJavaScriptEnabled(true);

            progressDialog = ProgressDialog.show(mContext, "", "Loading...");

            browser.setWebViewClient(new WebViewClient() {
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);

                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onPageCommitVisible(WebView view, String url) {
                    super.onPageCommitVisible(view, url);

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }



                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {


                }
            });


            browser.loadUrl("https://nickname-site.example/nickname-credits/");
        }

        if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"webview").equalsIgnoreCase("feedback")){

            // "feedback" loads no page. It only reveals the two panels, and the BUTTON16 and
            // BUTTON19 cases in onClickEvent later hide Feature_Request again.
            mainView.findViewById(R.id.Feature_Request).setVisibility(View.VISIBLE);
            mainView.findViewById(R.id.Feature_Request_Options).setVisibility(View.VISIBLE);

        }

        if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"webview").equalsIgnoreCase("feature")){

            // Same dialog-and-client sequence, loading the feature request page.
            browser.setVisibility(View.VISIBLE);
            browser.getSettings().setJavaScriptEnabled(true);

            progressDialog = ProgressDialog.show(mContext, "", "Loading...");

            browser.setWebViewClient(new WebViewClient() {
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);

                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onPageCommitVisible(WebView view, String url) {
                    super.onPageCommitVisible(view, url);

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {


                }
            });


            browser.loadUrl("https://nickname-site.example/nickname-feature-request/");
        }

        if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"webview").equalsIgnoreCase("improve")){

            browser.setVisibility(View.VISIBLE);
            browser.getSettings().setJavaScriptEnabled(true);

            // "improve" is the only branch whose dialog shows a prompt instead of "Loading...".
            // That prompt is dismissed by the same two callbacks once the page appears.
            progressDialog = ProgressDialog.show(mContext, "", "Please tell us how to improve this app");

            browser.setWebViewClient(new WebViewClient() {
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);

                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onPageCommitVisible(WebView view, String url) {
                    super.onPageCommitVisible(view, url);

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {


                }
            });


            browser.loadUrl("https://nickname-site.example/nickname-improve/");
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

    /**
     * This method is invoked when there is an event on the controls.
     *
     * @param controlName the control
     * @param id          Unique id of the control
     * @param viewObj     the view that received the event
     * @param inputParams arguments passed to the event
     */

    @Override
    public void onClickEvent(CITControl controlName, int id, View viewObj, ArrayList<Object> inputParams) {
        // Stores the event arguments and hides the keyboard for the clicked view before
        // dispatching on the control id.
        setInputParams(inputParams);
        hideSoftKeyboard(viewObj);
        switch (id) {

            case R.id.BUTTON1:

                // BUTTON1 acts only when the mode is "banknotfound": it pushes the "ussd2" screen
                // and logs the move. In any other mode the click does nothing.
                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"webview").equalsIgnoreCase("banknotfound")) {
                    redirect("ussd2",getCitCoreActivity().getFragmentFromLayout("ussd2"),"push",true,false, false, false);
                    FlurryAgent.logEvent("Webview - USSD");
                }

                break;


            case R.id.BUTTON2:

                // openURL receives the store listing address with the "EXTERNAL" mode, and the tap
                // is logged as a download.
                openURL("https://play.google.com/store/apps/details?id=com.torvalin.agecalculator", "EXTERNAL");
                FlurryAgent.logEvent("Webview - Age Calculator Download");

                break;


            case R.id.BUTTON7:
            {


                // The selected state lives on the view itself, so a click flips it. Selecting logs
                // a "Feedback" event and clearing logs a "Removed" event. Example: the first click
                // on BUTTON7 selects it and logs "Feedback - Countdown"; the second clears it and
                // logs "Removed - Countdown".
                if (mainView.findViewById(R.id.BUTTON7).isSelected()){
                    mainView.findViewById(R.id.BUTTON7).setSelected(false);
                    FlurryAgent.logEvent("Webview - Removed - Countdown");
                }else{
                    mainView.findViewById(R.id.BUTTON7).setSelected(true);
                    FlurryAgent.logEvent("Webview - Feedback - Countdown");
                }



                break;
            }

            case R.id.BUTTON8:
            {


                if (mainView.findViewById(R.id.BUTTON8).isSelected()){
                    mainView.findViewById(R.id.BUTTON8).setSelected(false);
                    FlurryAgent.logEvent("Webview - Removed - 5 years");
                }else{
                    mainView.findViewById(R.id.BUTTON8).setSelected(true);
                    FlurryAgent.logEvent("Webview - Feedback - 5 years");
                }


                break;
            }

            case R.id.BUTTON9:
            {


                // BUTTON9, BUTTON11, BUTTON15 and BUTTON18 log only when selecting. Clearing them
                // changes the state without any event.
                if (mainView.findViewById(R.id.BUTTON9).isSelected()){
                    mainView.findViewById(R.id.BUTTON9).setSelected(false);

                }else{
                    mainView.findViewById(R.id.BUTTON9).setSelected(true);
                    FlurryAgent.logEvent("Webview - Feedback - Fonts");
                }



                break;
            }

            case R.id.BUTTON10:
            {


                if (mainView.findViewById(R.id.BUTTON10).isSelected()){
                    mainView.findViewById(R.id.BUTTON10).setSelected(false);
                    FlurryAgent.logEvent("Webview - Removed - Car");

                }else{
                    mainView.findViewById(R.id.BUTTON10).setSelected(true);
                    FlurryAgent.logEvent("Webview - Feedback - Car");
                }



                break;
            }

            case R.id.BUTTON11:
            {


                if (mainView.findViewById(R.id.BUTTON11).isSelected()){
                    mainView.findViewById(R.id.BUTTON11).setSelected(false);

                }else{
                    mainView.findViewById(R.id.BUTTON11).setSelected(true);
                    FlurryAgent.logEvent("Webview - Feedback - Symbols");
                }




                break;
            }

            case R.id.BUTTON12:
            {


                if (mainView.findViewById(R.id.BUTTON12).isSelected()){
                    mainView.findViewById(R.id.BUTTON12).setSelected(false);
                    FlurryAgent.logEvent("Webview - Removed - Emoji");

                }else{
                    mainView.findViewById(R.id.BUTTON12).setSelected(true);
                    FlurryAgent.logEvent("Webview - Feedback - Emoji");
                }


                break;
            }

            case R.id.BUTTON13:
            {


                if (mainView.findViewById(R.id.BUTTON13).isSelected()){
                    mainView.findViewById(R.id.BUTTON13).setSelected(false);
                    FlurryAgent.logEvent("Webview - Removed - Flip");

                }else{
                    mainView.findViewById(R.id.BUTTON13).setSelected(true);
                    FlurryAgent.logEvent("Webview - Feedback - Flip");
                }


                break;
            }

            case R.id.BUTTON14:
            {


                if (mainView.findViewById(R.id.BUTTON14).isSelected()){
                    mainView.findViewById(R.id.BUTTON14).setSelected(false);
                    FlurryAgent.logEvent("Webview - Removed - Repeat");

                }else{
                    mainView.findViewById(R.id.BUTTON14).setSelected(true);
                    FlurryAgent.logEvent("Webview - Feedback - Repeat");
                }


                break;
            }

            case R.id.BUTTON15:
            {



                if (mainView.findViewById(R.id.BUTTON15).isSelected()){
                    mainView.findViewById(R.id.BUTTON15).setSelected(false);

                }else{
                    mainView.findViewById(R.id.BUTTON15).setSelected(true);
                    FlurryAgent.logEvent("Webview - Feedback - How");
                }



                break;
            }

            case R.id.BUTTON16:
            {


                // Submit hides the Feature_Request panel and confirms with a long toast built from
                // a string resource through mContext, so the fragment must be attached.
                mainView.findViewById(R.id.Feature_Request).setVisibility(View.GONE);
                Toast.makeText(mContext, mContext.getResources().getString(R.string.feedback_submit), Toast.LENGTH_LONG).show();

                FlurryAgent.logEvent("Webview - Feedback - Submit");

                break;
            }

            case R.id.BUTTON18:
            {



                if (mainView.findViewById(R.id.BUTTON18).isSelected()){
                    mainView.findViewById(R.id.BUTTON18).setSelected(false);

                }else{
                    mainView.findViewById(R.id.BUTTON18).setSelected(true);
                    FlurryAgent.logEvent("Webview - Feedback - Not Working");
                }


                break;
            }

            case R.id.BUTTON19:
            {


                // Replaces the feedback panel with the browser and loads the contact page, using
                // the same dialog-and-client setup as onScreenLoad's branches. It needs browser to
                // have been found there first.
                mainView.findViewById(R.id.Feature_Request).setVisibility(View.GONE);

                browser.setVisibility(View.VISIBLE);
                browser.getSettings().setJavaScriptEnabled(true);

                progressDialog = ProgressDialog.show(mContext, "", "Loading...");

                browser.setWebViewClient(new WebViewClient() {
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);

                        return true;
                    }
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onPageCommitVisible(WebView view, String url) {
                        super.onPageCommitVisible(view, url);

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }


                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {


                    }
                });


                browser.loadUrl("https://nickname-site.example/nickname-contact-us/");

                FlurryAgent.logEvent("Webview - Feedback - Other");


                break;
            }

            case R.id.BUTTON20:
            {


                if (mainView.findViewById(R.id.BUTTON20).isSelected()){
                    mainView.findViewById(R.id.BUTTON20).setSelected(false);
                    FlurryAgent.logEvent("Webview - Removed - Zodiac");

                }else{
                    mainView.findViewById(R.id.BUTTON20).setSelected(true);
                    FlurryAgent.logEvent("Webview - Feedback - Zodiac");
                }


                break;
            }

            case R.id.BUTTON21:
            {


                // Each explore button logs its own event plus the shared "Webview - Explore"
                // event, then pushes the named screen. BUTTON22 and BUTTON88 repeat this with
                // "random" and "trending".
                FlurryAgent.logEvent("Webview - Rare");
                FlurryAgent.logEvent("Webview - Explore");
                redirect("rare",getCitCoreActivity().getFragmentFromLayout("rare"),"push",true,false,false, false);


                break;
            }

            case R.id.BUTTON22:
            {



                FlurryAgent.logEvent("Webview - Random");
                FlurryAgent.logEvent("Webview - Explore");
                redirect("random",getCitCoreActivity().getFragmentFromLayout("random"),"push",true,false,false, false);



                break;
            }

            case R.id.BUTTON88:
            {


                FlurryAgent.logEvent("Webview - Trending");
                FlurryAgent.logEvent("Webview - Explore");
                redirect("trending",getCitCoreActivity().getFragmentFromLayout("trending"),"push",true,false,false, false);


                break;
            }
        }
    }

    /**
     * This method is invoked when there is an event load the controls.
     *
     * @param controlName Unique name of the control
     * @param id          Unique id of the control
     * @param inputParams arguments passed to the event
     */

    @Override
    public void onLoad(String controlName, int id, ArrayList<Object> inputParams) {
        super.onLoad(controlName, id, inputParams);
        // super.onLoad always runs, but the event is handled further only while the control's view
        // is VISIBLE, so a hidden control's load event goes no further.
        if (((View) findControlByID(controlName).getControlAsObject()).getVisibility() == View.VISIBLE) {
            setInputParams(inputParams);
            switch (id) {

                case R.id.MAIN_VIEW_webview:
                    handleMainViewLoadevent();
                    break;
            }
        }
    }


    /**
     * This method is invoked when back button of the device is clicked.
     *
     * @return boolean if event is handled true else false
     */

    @Override
    public boolean onDeviceBack() {
        // Same hide-then-navigate sequence as the IMAGE_VIEW2 tap handler, logged as "Device
        // Back". It returns true on both paths, which by the method's contract marks the key as
        // handled.
        browser.setVisibility(View.GONE);
        mainView.findViewById(R.id.Feature_Request).setVisibility(View.GONE);
        mainView.findViewById(R.id.Feature_Request_Options).setVisibility(View.GONE);
        mainView.findViewById(R.id.LABEL2).setVisibility(View.GONE);
        mainView.findViewById(R.id.IMAGE_VIEW2).setVisibility(View.GONE);
        if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"sidepanel").equalsIgnoreCase("1")){
            CITCoreActivity.saveSessionValue(getCitCoreActivity(), "sidepanel", "0", true);
            changeSidePanelProperties(ConfigTags.SidePanelProperty.CHANGE_CENTER_PANEL,"home",false);
        }else{
            onBack("", false, true);
        }

        FlurryAgent.logEvent("Webview - Device Back");
        return true;
    }

    @Override
    public boolean isControlLoadEventConfigured(String controlName) {
        boolean isConfigured = false;
        // The match is case-insensitive, so "main_view_webview" also counts. Only this control's
        // load event is reported as configured, matching the single case in onLoad.
        if ("MAIN_VIEW_webview".equalsIgnoreCase(controlName)) {
            isConfigured = true;
        }

        return isConfigured;
    }


    /**
     * Called from onLoad for MAIN_VIEW_webview only while that view is visible. With no body, that
     * event does nothing beyond super.onLoad and setInputParams.
     */
    public void handleMainViewLoadevent() {

    }

}
