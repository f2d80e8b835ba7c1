/*
 * Runs the saved-nicknames screen. On every resume it queries the local "saved_dates" source for
 * the list, and onDataSourceLoaded then shows either the list or an empty-state prompt, depending
 * on whether a title came back. Row handlers copy, share or ask to delete the tapped row. A
 * confirmed delete runs "delete_dates", and its success callback reloads the list through the same
 * method. Buttons push other screens, save the current name, or drive a like/dislike rating prompt
 * whose outcome is stored in the "apprating" session value. A MAX native ad is requested only when
 * the session "adview" value differs from the device's current date; a click on the ad stores that
 * date, and onDestroy releases the loader and the last ad it loaded.
 */
package com.torvalin.nicknameforgamers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.teldavo.apicall.utils.IApiConstants;
import com.teldavo.citapp.BaseFragment;
import com.teldavo.gesture.CITGesture;
import com.teldavo.screennavigation.CITCoreActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.hiddenbrains.lib.uicontrols.CITControl;
import com.hiddenbrains.lib.utils.common.ConfigTags;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class Saved extends BaseFragment {
        AppEventsLogger logger = AppEventsLogger.newLogger(getContext());
        final String TAG = this.getClass().getName();
        /**
         * name is read from the session in onScreenLoad and used by the share, save and copy
         * buttons. deleteRowId is written when a row's delete icon is tapped and read later in
         * alertButtonClicked, once the user answers the confirmation dialog.
         */
        String name, deleteRowId;
        /**
         * Cached root view, kept by the base class through getV/setV so that a recreated view
         * hierarchy reuses the layout inflated the first time instead of inflating it again.
         */
        android.view.View mainView;
        /**
         * Set only by _onAttach. Resource lookups, toasts and ad views built from it therefore
         * assume the fragment is attached.
         */
        private Context mContext;
        TranslateAnimation animate;
        LottieAnimationView lottieAnimationView;

        @Override
        public void onAttach(Activity activity) {
                // Both onAttach overloads route to _onAttach, so mContext is set whichever one the
                // host calls. If both run, the second call just assigns the same context again.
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
        public void onDestroyView() {
                // The cached view is read before super.onDestroyView so it is still in hand once
                // the base class has done its teardown.
                mainView = getV();
                super.onDestroyView();
                if (mainView != null) {
                        // The container holding the cached root is emptied. This lets onCreateView
                        // hand the same view back later without it still being attached to an old
                        // parent, since a view can have only one parent.
                        android.view.ViewGroup parent = (android.view.ViewGroup) mainView.getParent();
                        if (parent != null)
                                parent.removeAllViews();
                }
        }

        /** Releases the MAX native ad and its loader, if a load was started. */
        @Override
        public void onDestroy() {
                if (nativeAdLoader != null) {
                        if (loadedNativeAd != null) {
                                nativeAdLoader.destroy(loadedNativeAd);
                        }
                        nativeAdLoader.destroy();
                }
                super.onDestroy();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                super.onCreateView(inflater, container, savedInstanceState);
                // The first call inflates saved and stores it with setV. Later calls reuse that
                // view, so any state it holds survives recreation.
                mainView = getV();

                if (mainView == null) {
                        // attachToRoot is false because the fragment machinery adds the returned
                        // view to the container itself; passing true would add it twice.
                        mainView = inflater.inflate(R.layout.saved, container, false);
                        setV(mainView);
                } else {
                        // A reused view may still hang off a previous container, and returning it
                        // without removeView would fail when the framework attaches it again.
                        ViewGroup parent = (ViewGroup) mainView.getParent();
                        if (parent != null)
                                parent.removeView(mainView);
                }
                return mainView;
        }


        @Override
        public void onResume() {
                super.onResume();
                // The list is reloaded on every resume, so rows saved or deleted on other screens
                // show up when the user comes back. The empty map means the query sends no extra
                // parameters, and the result arrives in onDataSourceLoaded under "SAVED_DATES".
                handleLocalApiCall(R.id.TABLEVIEW1, "SAVED_DATES", "saved_dates",
                        IApiConstants.ProgressBarType.NONE, "Please wait...", new LinkedHashMap<String, Object>(), getInputParams(),
                        ConfigTags.CONTROL_EVENTS.LOAD);
        }

        @Override
        public void onPause() {
                super.onPause();
        }

        @Override
        public boolean isControlLoadEventConfigured(String controlName) {
                // Only MAIN_VIEW_create reports a configured load event, and it is the only
                // control id that onLoad passes on to handleMainViewLoadevent.
                if ("MAIN_VIEW_create".equalsIgnoreCase(controlName)) {
                        return true;
                }
                return false;
        }

        public void handleMainViewLoadevent() {
        }


        @Override
        public void onDataSourceLoaded(CITControl control, String strDataSourceName, ArrayList<Object> list, ArrayList<Object> inputParams) {
                // The inherited inputParams field is cleared before the new list is set, so
                // nothing from an earlier callback is merged in. The control's data source id is
                // set only for the length of this method and reset to null at the end.
                this.inputParams = null;
                setInputParams(inputParams);
                if (control != null) {
                        control.setDataSourceId(strDataSourceName);
                }
                switch (strDataSourceName) {
                        case "SAVED_DATES":
                                // Nothing is changed unless the response's success value is "1".
                                // For example, a failed query leaves whichever of the list or the
                                // empty state was showing before.
                                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "success").equalsIgnoreCase("1")) {
                                        // A non-empty sd_title means at least one saved name
                                        // exists. In that case the list is shown ("0" means not
                                        // hidden) and the empty-state image, help icon, title and
                                        // create button are hidden ("1").
                                        if (!TextUtils.isEmpty(getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "sd_title"))) {
                                                changeObjectProperty(R.id.TABLEVIEW1, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                                                changeObjectProperty(R.id.IMAGE_VIEW_Copy6, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                                                changeObjectProperty(R.id.IMAGE_VIEW_Help2, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                                                changeObjectProperty(R.id.screen_title9, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                                                changeObjectProperty(R.id.BUTTON9, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                                                // The rating prompt Feedback_2 appears only while
                                                // "apprating" is not "1". Once any rating answer has
                                                // stored "1", this branch instead shows BUTTON24 and
                                                // its image.
                                                if (!getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "apprating").equalsIgnoreCase("1")) {
                                                        mainView.findViewById(R.id.Feedback_2).setVisibility(View.VISIBLE);
                                                } else {
                                                        mainView.findViewById(R.id.BUTTON24).setVisibility(View.VISIBLE);
                                                        mainView.findViewById(R.id.IMAGE_VIEW_Copy10).setVisibility(View.VISIBLE);
                                                }

                                                FlurryAgent.logEvent("Saved - Names Viewed");
                                        } else {
                                                // For example, success "1" with an empty sd_title
                                                // reaches here: the list is hidden and the
                                                // empty-state views with the create button BUTTON9
                                                // are shown.
                                                changeObjectProperty(R.id.TABLEVIEW1, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                                                changeObjectProperty(R.id.IMAGE_VIEW_Copy6, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                                                changeObjectProperty(R.id.IMAGE_VIEW_Help2, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                                                changeObjectProperty(R.id.screen_title9, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                                                changeObjectProperty(R.id.BUTTON9, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");

                                                FlurryAgent.logEvent("Saved - No Names");
                                        }
                                }
                                break;

                        case "DELETE_DATES":
                                // A successful delete starts the same "saved_dates" query as
                                // onResume. That query calls back into this method under
                                // "SAVED_DATES", so the list, or the empty state if the last row
                                // was removed, is rebuilt without a separate refresh path.
                                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "success").equalsIgnoreCase("1")) {
                                        handleLocalApiCall(R.id.TABLEVIEW1, "SAVED_DATES", "saved_dates",
                                                IApiConstants.ProgressBarType.NONE, "Please wait...", new LinkedHashMap<String, Object>(), getInputParams(),
                                                ConfigTags.CONTROL_EVENTS.LOAD);
                                } else {
                                        FlurryAgent.logEvent("Saved - Delete API Failed");
                                }
                                break;
                }
                if (control != null) {
                        control.setDataSourceId(null);
                }
        }

        private NativeAd nativeAd2;
        private NativeAdLayout nativeAdLayout2;
        private LinearLayout adView2;
        private MediaView nativeAdMedia2;
        private LinearLayout mAdContainer;
        private MaxAd loadedNativeAd;
        private MaxNativeAdLoader nativeAdLoader;
        private ViewGroup nativeAdContainerView;

        @Override
        public void onScreenLoad() {
                super.onScreenLoad();
                // The ad loads only when the session "adview" value differs from the device's
                // current date. For example, after onNativeAdClicked stores today's date, every
                // later screen load on that same date skips the request.
                if (!getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "adview").equalsIgnoreCase(getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE"))) {
                        loadALNativeAd();
                        FlurryAgent.logEvent("Result - Native 2 Requested");
                }
                FlurryAgent.logEvent("Saved - Screen Loaded");
                // The session name is kept in the field as well as shown in welcome_text3, because
                // the share, save and copy-toast handlers read the field.
                name = getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "name");
                changeObjectProperty(R.id.welcome_text3, ConfigTags.PROPERTY_TYPE.VALUE, name);
                // create_another is a one-shot flag. When it is "1", BUTTON24 is relabelled and
                // the flag is written back to "0", so the next load keeps the default label.
                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "create_another").equalsIgnoreCase("1")) {
                        changeObjectProperty(R.id.BUTTON24, ConfigTags.PROPERTY_TYPE.VALUE, getResources().getString(R.string.create_another));
                        CITCoreActivity.saveSessionValue(getCitCoreActivity(), "create_another", "0", true);
                }
                ((View) findControlByID("IMAGE_VIEW").getControlAsObject()).setOnTouchListener(new CITGesture(getCitCoreActivity()) {
                        @Override
                        public void singleFingerTap(View v) {
                                // Tapping the header back image pops this screen, the same call
                                // onDeviceBack makes.
                                onBack("", false, true);
                                FlurryAgent.logEvent("Saved - Header Back");
                        }
                });
                ((View) findControlByID("IMAGE_VIEW_Help").getControlAsObject()).setOnTouchListener(new CITGesture(getCitCoreActivity()) {
                        @Override
                        public void singleFingerTap(View view) {
                                // The webview mode "feedback" and language1 "0" are written to the
                                // session before the redirect, so they are in place when the
                                // webview screen is pushed.
                                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "webview", "feedback", true);
                                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "language1", "0", true);
                                redirect("webview", getCitCoreActivity().getFragmentFromLayout("webview"), "push", true, false, false, false);
                                FlurryAgent.logEvent("Saved - Help");
                        }
                });
        }

        @Override
        public void initTableCellControl(CITControl clsCITControl, ArrayList<Object> data) {
                // Handlers are attached only for cells whose control id text is VIEW3. Each
                // handler first binds the tapped view to the cell control and calls
                // setSelectedDataAndPosition, and only then reads RESPONSE values such as sd_title
                // or sd_id. Keep that order, so the values read belong to the tapped row.
                if ("VIEW3".equalsIgnoreCase(clsCITControl.getStrIdText())) {
                        ((View) findControlByID("IMAGE_VIEW_Copy").getControlAsObject()).setOnTouchListener(new CITGesture(getCitCoreActivity()) {
                                @Override
                                public void singleFingerTap(View v) {
                                        clsCITControl.setControlAsObject(v);
                                        setSelectedDataAndPosition(clsCITControl);
                                        // The copied text and the toast both use the selected
                                        // row's sd_title, not the session name used by
                                        // BUTTON_Copy.
                                        copyToClipBoard(getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "sd_title"));
                                        FlurryAgent.logEvent("Saved - Copy");
                                        FlurryAgent.logEvent("Saved - Success");
                                        FlurryAgent.logEvent("Success");
                                        Toast.makeText(getContext(), mContext.getResources().getString(R.string.nickname_copied) + getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "sd_title"), Toast.LENGTH_LONG).show();
                                }
                        });
                        ((View) findControlByID("IMAGE_VIEW_Share").getControlAsObject()).setOnTouchListener(new CITGesture(getCitCoreActivity()) {
                                @Override
                                public void singleFingerTap(View v1) {
                                        clsCITControl.setControlAsObject(v1);
                                        setSelectedDataAndPosition(clsCITControl);
                                        // The shared text is the row title, three line breaks and
                                        // "via- ", with the link passed separately to
                                        // openShareActivity. The WhatsApp handler below builds the
                                        // same text and differs only in the control id it passes.
                                        openShareActivity(R.id.IMAGE_VIEW_Share, getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "sd_title") + "\n\n\n via- ", "https://share.example/app", "");
                                        FlurryAgent.logEvent("Saved - Share");
                                        FlurryAgent.logEvent("Saved - Success");
                                        FlurryAgent.logEvent("Success");
                                }
                        });
                        ((View) findControlByID("IMAGE_VIEW_Whatsapp").getControlAsObject()).setOnTouchListener(new CITGesture(getCitCoreActivity()) {
                                @Override
                                public void singleFingerTap(View v1) {
                                        clsCITControl.setControlAsObject(v1);
                                        setSelectedDataAndPosition(clsCITControl);
                                        openShareActivity(R.id.IMAGE_VIEW_Whatsapp, getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "sd_title") + "\n\n\n via- ", "https://share.example/app", "");
                                        FlurryAgent.logEvent("Saved - Whatsapp");
                                        FlurryAgent.logEvent("Saved - Success");
                                        FlurryAgent.logEvent("Success");
                                }
                        });
                        ((View) findControlByID("IMAGE_VIEW_Delete").getControlAsObject()).setOnTouchListener(new CITGesture(getCitCoreActivity()) {
                                @Override
                                public void singleFingerTap(View v1) {
                                        clsCITControl.setControlAsObject(v1);
                                        setSelectedDataAndPosition(clsCITControl);
                                        // This only shows a confirmation dialog; no delete happens
                                        // here. The answer arrives in alertButtonClicked under the
                                        // alert id "IMAGE_VIEW_Delete".
                                        showAlert(R.id.IMAGE_VIEW_Delete, "",
                                                mContext.getResources().getString(R.string.delete_confirmation), mContext.getResources().getString(R.string.Delete_Cancel));
                                        // The row id is captured right after the dialog is shown,
                                        // while this row is still the selected one.
                                        // alertButtonClicked then sends this field as the "id"
                                        // parameter.
                                        deleteRowId = getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "sd_id");
                                }
                        });
                }
        }

        @Override
        public void onClickEvent(CITControl clsCITControl, int id, View viewElement, ArrayList<Object> inputParams) {
                // The click's input params are stored and the keyboard is hidden before any branch
                // runs, so every case below sees the same params.
                setInputParams(inputParams);
                hideSoftKeyboard(viewElement);
                switch (id) {
                        case R.id.BUTTON9:
                                FlurryAgent.logEvent("Saved - Create");
                                // Only the empty-state create button sets ratingprompt to "1"
                                // before pushing create2; BUTTON24 pushes the same screen without
                                // it.
                                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "ratingprompt", "1", true);
                                redirect("create2", getCitCoreActivity().getFragmentFromLayout("create2"), "push", true, false, false, false);
                                break;

                        case R.id.BUTTON88:
                                FlurryAgent.logEvent("Saved - Trending");
                                FlurryAgent.logEvent("Saved - Explore");
                                redirect("trending", getCitCoreActivity().getFragmentFromLayout("trending"), "push", true, false, false, false);
                                break;

                        case R.id.BUTTON22:
                                FlurryAgent.logEvent("Saved - Random");
                                FlurryAgent.logEvent("Saved - Explore");
                                redirect("random", getCitCoreActivity().getFragmentFromLayout("random"), "push", true, false, false, false);
                                break;

                        case R.id.BUTTON21:
                                FlurryAgent.logEvent("Saved - Rare");
                                FlurryAgent.logEvent("Saved - Explore");
                                redirect("rare", getCitCoreActivity().getFragmentFromLayout("rare"), "push", true, false, false, false);
                                break;

                        case R.id.BUTTON24:
                                FlurryAgent.logEvent("Saved - Create2");
                                redirect("create2", getCitCoreActivity().getFragmentFromLayout("create2"), "push", true, false, false, false);
                                break;

                        case R.id.BUTTON_Share:
                                // This shares the session name read in onScreenLoad, not a list
                                // row, using the same text format as the row share icons.
                                openShareActivity(R.id.BUTTON_Share, name + "\n\n\n via- ", "https://share.example/app", "");
                                FlurryAgent.logEvent("Saved - Share");
                                break;

                        case R.id.BUTTON_Edit4:
                                // The insert sends Date set to the session name, with Title and
                                // Category empty. The switch in onDataSourceLoaded has no
                                // INSERT_DATES case, so its result changes nothing on this screen.
                                LinkedHashMap<String, Object> insert_params = new LinkedHashMap<String, Object>();
                                addApiParams(insert_params, "Date", name);
                                addApiParams(insert_params, "Title", "");
                                addApiParams(insert_params, "Category", "");
                                handleLocalApiCall(R.id.BUTTON_Edit4, "INSERT_DATES", "insert_dates",
                                        IApiConstants.ProgressBarType.NONE, "Please wait...", insert_params, getInputParams(),
                                        ConfigTags.CONTROL_EVENTS.CLICK);
                                FlurryAgent.logEvent("Saved - Save");
                                break;

                        case R.id.BUTTON_Edit3:
                                // Despite the label, this button simply pops back to the previous
                                // screen, as header back does.
                                onBack("", false, true);
                                FlurryAgent.logEvent("Saved - Edit Style");
                                break;

                        case R.id.BUTTON_Copy:
                                // The clipboard gets the current page value of welcome_text3,
                                // which onScreenLoad set to name. The toast uses the name field
                                // directly.
                                copyToClipBoard(getStringValueFromType(ConfigTags.SOURCE_TYPE.CURRENTPAGE, "welcome_text3"));
                                FlurryAgent.logEvent("Saved - Copy");
                                Toast.makeText(getContext(), mContext.getResources().getString(R.string.nickname_copied) + name, Toast.LENGTH_LONG).show();
                                break;

                        case R.id.BUTTON_2:
                                // The "like" answer stores apprating "1", so onDataSourceLoaded
                                // shows BUTTON24 rather than Feedback_2 on later loads. Feedback_2
                                // is then swapped for the RATING panel.
                                removeSession("apprating");
                                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "apprating", "1", true);
                                mainView.findViewById(R.id.Feedback_2).setVisibility(View.GONE);
                                changeObjectProperty(R.id.IMAGE_VIEW12, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                                changeObjectProperty(R.id.RATING, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");

                                FlurryAgent.logEvent("Saved - LikeTheApp");
                                // Only the Y offset moves: the panel starts one full root height
                                // below its place and slides up to 0. For example, with a 1600 px
                                // root it starts 1600 px lower, and fillAfter keeps it at the end
                                // position after the 500 ms run.
                                animate = new TranslateAnimation(0, 0, mainView.getHeight(), 0);
                                animate.setDuration(500);
                                animate.setFillAfter(true);
                                mainView.findViewById(R.id.RATING).startAnimation(animate);
                                // The no-argument Handler binds to the calling thread's looper,
                                // which is the UI thread inside a click handler. The 750 ms delay
                                // lets the 500 ms slide finish before the panel content changes.
                                final Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                                // Clearing the finished animation returns RATING to
                                                // its laid-out position. The thank-you image is then
                                                // replaced by the rating text, store button and
                                                // later button, and the Lottie view is shown and
                                                // played.
                                                mainView.findViewById(R.id.RATING).clearAnimation();
                                                changeObjectProperty(R.id.ThankYouImage, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                                                changeObjectProperty(R.id.RatingText, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                                                changeObjectProperty(R.id.GoToPlayStore, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                                                changeObjectProperty(R.id.Later, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                                                mainView.findViewById(R.id.animation_view5).setVisibility(View.VISIBLE);
                                                lottieAnimationView = mainView.findViewById(R.id.animation_view5);
                                                lottieAnimationView.playAnimation();
                                        }
                                }, 750);
                                break;

                        case R.id.BUTTON3_2:
                                // The "dislike" answer also stores apprating "1" and hides the
                                // prompt, then asks about feedback. The dialog's answer is handled
                                // in alertButtonClicked under "BUTTON3_2".
                                removeSession("apprating");
                                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "apprating", "1", false);
                                mainView.findViewById(R.id.Feedback_2).setVisibility(View.GONE);
                                changeObjectProperty(R.id.IMAGE_VIEW12, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                                FlurryAgent.logEvent("Saved - DoesNotLikeTheApp");
                                showAlert(R.id.BUTTON3_2, "", mContext.getResources().getString(R.string.feedback), mContext.getResources().getString(R.string.Not_Now_Go));
                                break;

                        // Later closes the rating panel and shows BUTTON24 with its image, the
                        // same layout onDataSourceLoaded gives once apprating is "1".
                        case R.id.Later:
                                FlurryAgent.logEvent("Saved - Later");
                                mainView.findViewById(R.id.BUTTON24).setVisibility(View.VISIBLE);
                                mainView.findViewById(R.id.IMAGE_VIEW_Copy10).setVisibility(View.VISIBLE);
                                changeObjectProperty(R.id.RATING, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                                changeObjectProperty(R.id.IMAGE_VIEW12, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "apprating", "1", true);
                                break;


                        case R.id.GoToPlayStore:
                                // This does the same cleanup as Later, then opens the app's store
                                // page outside the app through openURL with "EXTERNAL".
                                removeSession("apprating");
                                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "apprating", "1", false);
                                changeObjectProperty(R.id.RATING, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                                changeObjectProperty(R.id.IMAGE_VIEW12, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                                mainView.findViewById(R.id.BUTTON24).setVisibility(View.VISIBLE);
                                mainView.findViewById(R.id.IMAGE_VIEW_Copy10).setVisibility(View.VISIBLE);
                                FlurryAgent.logEvent("Saved - Go To Play Store");
                                openURL("https://play.google.com/store/apps/details?id=com.torvalin.nicknameforgamers", "EXTERNAL");
                                break;


                }
        }

        @Override
        public void alertButtonClicked(CITControl control, String alertId, String responseValue, int responseId, ArrayList<Object> inputParams) {
                setInputParams(inputParams);
                // The alert id is the string form of the control id passed to showAlert, which is
                // why it matches the switch labels.
                switch (alertId) {
                        case "IMAGE_VIEW_Delete":

                                // Button index "0", the first option of the delete dialog,
                                // confirms the delete; any other index just closes it. The toast
                                // is shown as soon as the request starts, before the DELETE_DATES
                                // result reaches onDataSourceLoaded.
                                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "selectedButtonIndex").equalsIgnoreCase("0")) {
                                        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
                                        addApiParams(params, "id", deleteRowId);
                                        handleLocalApiCall(R.id.IMAGE_VIEW_Delete, "DELETE_DATES", "delete_dates",
                                                IApiConstants.ProgressBarType.NONE, "Please wait...", params, getInputParams(),
                                                ConfigTags.CONTROL_EVENTS.CLICK);
                                        FlurryAgent.logEvent("Saved - Delete");
                                        FlurryAgent.logEvent("Saved - Success");
                                        Toast.makeText(getContext(), mContext.getResources().getString(R.string.nickname_deleted), Toast.LENGTH_LONG).show();
                                }
                                break;

                        case "BUTTON3_2":

                                // For the feedback dialog, index "1" opens the feedback webview
                                // with the same session values the help icon sets. Any other index
                                // dismisses without further action.
                                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "selectedButtonIndex").equalsIgnoreCase("1")) {
                                        CITCoreActivity.saveSessionValue(getCitCoreActivity(), "webview", "feedback", true);
                                        CITCoreActivity.saveSessionValue(getCitCoreActivity(), "language1", "0", true);
                                        redirect("webview", getCitCoreActivity().getFragmentFromLayout("webview"), "push", true, false, false, false);
                                        FlurryAgent.logEvent("Saved - Give Feedback");
                                }
                                break;

                }
        }

        @Override
        public boolean onDeviceBack() {
                // Returning true tells the caller that back was handled here, so the default back
                // handling does not pop the screen a second time.
                onBack("", false, true);
                FlurryAgent.logEvent("Saved - Device Back");
                return true;
        }

        @Override
        public void onViewWillAppear() {
                super.onViewWillAppear();
                FlurryAgent.logEvent("Saved - Screen Viewed");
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
        public void onLoad(String controlName, int controlId, ArrayList<Object> inputParams) {
                super.onLoad(controlName, controlId, inputParams);
                CITControl clsCITControl = findControlByID(controlName);
                // Load events are processed only while the control's view is visible. Only
                // MAIN_VIEW_create is passed on, and its handler currently does nothing.
                View view = (View) clsCITControl.getControlAsObject();
                if (view.getVisibility() == View.VISIBLE) {
                        setInputParams(inputParams);
                        if (controlId == R.id.MAIN_VIEW_create) {
                                handleMainViewLoadevent();
                        }
                }
        }

        private int nativeAdLoadedAL = 0;

        private MaxNativeAdView createNativeAdView() {
                // The binder maps ids in native_ad_al_save to the title, body, icon, media,
                // options and call-to-action slots. A new view is built for each load request.
                MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_ad_al_save)
                        .setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view)
                        .setIconImageViewId(R.id.icon_image_view)
                        .setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view)
                        .setCallToActionButtonId(R.id.cta_button)
                        .build();

                return new MaxNativeAdView(binder, mContext);
        }

        private void loadALNativeAd() {
                // The ad goes into parent_view, which is looked up from mainView, so this must run
                // after onCreateView has set the root.
                nativeAdContainerView = mainView.findViewById(R.id.parent_view);
                // A fresh loader is created on each call and stored in the field that onDestroy
                // uses to release it.
                nativeAdLoader = new MaxNativeAdLoader("YOUR_AD_UNIT_ID", mContext);
                nativeAdLoader.setRevenueListener(new MaxAdRevenueListener() {
                        @Override
                        public void onAdRevenuePaid(MaxAd ad) {
                                // Ad revenue paid. Use this callback to track user revenue.
                        }
                });
                nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                        @Override
                        public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                                super.onNativeAdLoaded(nativeAdView, ad);
                                // The previously loaded ad is destroyed before the new one
                                // replaces it, so at most one loaded ad is held. The container is
                                // emptied before the new view is added, so only one ad view shows.
                                if (loadedNativeAd != null) {
                                        nativeAdLoader.destroy(loadedNativeAd);
                                }
                                loadedNativeAd = ad;
                                nativeAdContainerView.removeAllViews();
                                nativeAdContainerView.addView(nativeAdView);

                        }

                        @Override
                        public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                                super.onNativeAdLoadFailed(adUnitId, error);
                                // A failed load is only logged, and the container keeps whatever
                                // it held before.
                                Log.d("AL Error", String.valueOf(error));
                        }

                        @Override
                        public void onNativeAdClicked(final MaxAd ad) {
                                super.onNativeAdClicked(ad);
                                // The first click on a date stores the device's current date in
                                // "adview", so onScreenLoad skips the request for the rest of that
                                // date. The guard avoids rewriting the value when it already
                                // matches.
                                if (!getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "adview").equalsIgnoreCase(getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE"))) {
                                        removeSession("adview");
                                        CITCoreActivity.saveSessionValue(getCitCoreActivity(), "adview", getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE"), false);
                                }
                        }
                });
                // Loading into a newly built view; the result comes back through the listener set
                // above.
                nativeAdLoader.loadAd(createNativeAdView());
        }

        private void loadNativeAd2() {
                // The placement string is passed as given to the NativeAd constructor. Results
                // arrive through the listener built below and passed in the load config.
                nativeAd2 = new NativeAd(this.getContext(), "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID");
                final NativeAdListener nativeAdListener = new NativeAdListener() {
                        @Override
                        public void onMediaDownloaded(Ad ad) {
                                // Native ad finished downloading all assets
                                Log.e(TAG, "Native ad finished downloading all assets.");
                                FlurryAgent.logEvent("Saved - Native Downloaded");
                        }

                        @Override
                        public void onError(Ad ad, AdError error) {
                                // Native ad failed to load
                                Log.e(TAG, "Native ad failed to load: " + error.getErrorMessage());
                                FlurryAgent.logEvent("Saved - Native failed");
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                                // Native ad is loaded and ready to be displayed
                                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                                FlurryAgent.logEvent("Saved - Native Loaded");
                                // Callbacks for any ad other than the current nativeAd2 are
                                // ignored, so a late result from an earlier request cannot be
                                // inflated.
                                if (nativeAd2 == null || nativeAd2 != ad) {
                                        return;
                                }
                                // Inflate Native Ad into Container
                                if (nativeAd2 != null) {
                                        inflateAd2(nativeAd2);
                                        // The touch listener logs which part of the ad was pressed
                                        // on ACTION_DOWN. It returns false so the touch is not
                                        // consumed and the ad's own click handling still gets it.
                                        nativeAd2.setOnTouchListener(new View.OnTouchListener() {
                                                @Override
                                                public boolean onTouch(View view1, MotionEvent motionEvent) {
                                                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                                                                switch (view1.getId()) {
                                                                        case R.id.native_ad_call_to_action:
                                                                                // Call to action button clicked
                                                                                Log.d(TAG, "Call to action button clicked");
                                                                                FlurryAgent.logEvent("Saved - Native CTA clicked");
                                                                                break;
                                                                        case R.id.native_ad_media:
                                                                                // Main image clicked
                                                                                Log.d(TAG, "Main image clicked");
                                                                                FlurryAgent.logEvent("Saved - Native image clicked");
                                                                                break;
                                                                        default:
                                                                                // Other ad component clicked
                                                                                Log.d(TAG, "Other ad component clicked");
                                                                                FlurryAgent.logEvent("Saved - Native other clicked");
                                                                                break;
                                                                }
                                                        }
                                                        return false;
                                                }
                                        });
                                }
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                                // Native ad clicked
                                Log.d(TAG, "Native ad clicked!");
                                FlurryAgent.logEvent("Saved - Native clicked!");
                                // Like the MAX click handler, a click stores the current date in
                                // "adview". This handler also sets bankdetailsadclick to "1", and
                                // only when the stored date was not already today's.
                                if (!getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "adview").equalsIgnoreCase(getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE"))) {
                                        removeSession("adview");
                                        CITCoreActivity.saveSessionValue(getCitCoreActivity(), "adview", getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE"), false);
                                        CITCoreActivity.saveSessionValue(getCitCoreActivity(), "bankdetailsadclick", "1", true);
                                }
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                                // Native ad impression
                                Log.d(TAG, "Native ad impression logged!");
                                FlurryAgent.logEvent("Saved - Native impression");
                        }
                };
                // Request an ad
                nativeAd2.loadAd(
                        nativeAd2.buildLoadAdConfig()
                                .withAdListener(nativeAdListener)
                                .build());
        }

        private void inflateAd2(NativeAd nativeAd) {
                // Any earlier view binding is removed before new views are built and registered
                // for this ad.
                nativeAd.unregisterView();
                nativeAdLayout2 = mainView.findViewById(R.id.native_ad_container_2);
                // Add Native Ad to Linear Layout
                LayoutInflater inflater = LayoutInflater.from(mContext);
                // The layout is inflated against native_ad_container_2 for its layout params but
                // not attached, then added explicitly on the next line so it is added exactly
                // once.
                adView2 = (LinearLayout) inflater.inflate(R.layout.native_ad_layout_6, nativeAdLayout2, false);
                nativeAdLayout2.addView(adView2);

                // Add the AdOptionsView
                LinearLayout adChoicesContainer = mainView.findViewById(R.id.ad_choices_container);
                AdOptionsView adOptionsView2 = new AdOptionsView(mContext, nativeAd, nativeAdLayout2);
                // The options view is placed first in ad_choices_container after clearing it, so
                // repeated inflation leaves a single options view.
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView2, 0);
                // Create native UI using the ad metadata.
                MediaView nativeAdIcon = adView2.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView2.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView2.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView2.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView2.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = adView2.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = adView2.findViewById(R.id.native_ad_call_to_action);
                Button nativeAdCallToAction2 = adView2.findViewById(R.id.native_ad_call_to_action2);
                ImageView ad_image = adView2.findViewById(R.id.imageView4);

                nativeAdLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                FlurryAgent.logEvent("Saved - Native2 WhiteSpace");
                        }
                });
                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                final Handler handler = new Handler();
                // Visibility of the call-to-action button is set 200 ms later on the UI thread,
                // while its text is set right away. INVISIBLE keeps its space in the layout when
                // the ad has no call to action.
                handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                        }
                }, 200);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                // Create a list of clickable views
                List<View> clickableViews = new ArrayList<>();
                // Only the call-to-action button goes in the clickable list handed to
                // registerViewForInteraction, together with the media and icon views it binds.
                clickableViews.add(nativeAdCallToAction);
                // Register the CTA button to listen for clicks.
                nativeAd.registerViewForInteraction(
                        adView2,
                        nativeAdMedia,
                        nativeAdIcon,
                        clickableViews);
        }
}
