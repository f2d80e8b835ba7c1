/*
 * Shows a nickname taken from the session key "name" on a result screen. Its controls slide in on
 * a fixed timeline, and the user can copy, share or save the nickname or rate the app. When no ad
 * was clicked on the current device date, onScreenLoad also starts an AppLovin MAX native ad load
 * into nativeAdContainerView. A later copy tap shows that ad inside a popup, or falls back to the
 * same popup without an ad through showFeedbackPrompt. All overlays share the session flag
 * "copynativeshown": open paths set it to "1" and close paths reset it to "0", and onDeviceBack
 * reads it to either close the overlay or leave the screen. The session key "apprating" set to "1"
 * hides the feedback panels, and "adview" holds the device date of the last ad click.
 */
package com.torvalin.nicknameforgamers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment whose root view is cached by the base class through getV and setV, so the same view
 * tree can outlive one onCreateView and onDestroyView cycle and is reattached rather than inflated
 * again.
 */
public class Result extends BaseFragment {

    AppEventsLogger logger = AppEventsLogger.newLogger(getContext());
    final String TAG = getClass().getName();
    /**
     * Root of the inflated result layout. Every findViewById and every posted runnable in this
     * class reads through it, so onScreenLoad and the handlers depend on onCreateView having set
     * it first.
     */
    View mainView;
    /**
     * Context stored at attach time, used for string resources, toasts, the MAX loader and
     * inflating the Audience Network layout.
     */
    private Context mContext;
    /**
     * Nickname read from the session in onScreenLoad and empty until then. It fills welcome_text3
     * and the popup text, is sent as both Date and Title by the save call, and starts the shared
     * text.
     */
    String name = "";
    /**
     * Current MAX ad. Each onNativeAdLoaded destroys the previous one before replacing it, and
     * onDestroy destroys the last one. A non-null value is one of the conditions for showing the
     * ad popup on a copy tap.
     */
    private MaxAd loadedNativeAd;
    LottieAnimationView lottieAnimationView, lottieAnimationViewTick, lottieAnimationViewHeart, lottieAnimationViewSword;
    /**
     * Holds the latest slide-in animation. Every step builds a new instance before assigning it
     * here, so views already animating keep the object they were started with.
     */
    TranslateAnimation animate;
    private final String TAG1 = Result.class.getSimpleName();
    private LinearLayout mAdContainer;
    /**
     * Audience Network ad container, set by inflateAd2 and hidden by its two close handlers.
     */
    private NativeAdLayout nativeAdLayout2;
    private NativeAd nativeAd2;
    private LinearLayout adView2;
    private MediaView nativeAdMedia2;
    /**
     * Holder (parent_view) for the MAX ad view, looked up when the load starts. It stays null
     * until loadALNativeAd runs, which is why every close path checks it before hiding it.
     */
    private ViewGroup nativeAdContainerView;
    /**
     * Created only in loadALNativeAd, so onDestroy uses a null value to tell that no MAX load was
     * started.
     */
    private MaxNativeAdLoader nativeAdLoader;
    /**
     * State code read only for analytics. It is 0 at start, 1 once the MAX ad is requested, 2 when
     * the Audience Network ad loads, and 3 after a copy tap made while it was 1. Save logs "Result
     * - AdEligible" at 3 and See Saved logs it at 2.
     */
    int adEligible = 0;
    /**
     * Set to 1 by onNativeAdLoaded and never reset in this class. The copy handler shows the ad
     * popup only while it is 1.
     */
    private int nativeAdLoadedAL = 0;

    /**
     * Both attach overloads funnel into _onAttach, so mContext is set whichever one the platform
     * calls.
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
        this.mContext = context;
    }

    /**
     * The cached view is reused by the next onCreateView, so it is detached here: an Android view
     * that still has a parent cannot be added to another one. removeAllViews clears every child of
     * that parent, not only this view.
     */
    @Override
    public void onDestroyView() {
        mainView = getV();
        super.onDestroyView();
        if (mainView != null) {
            ViewGroup parentViewGroup = (ViewGroup) mainView.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeAllViews();
            }
        }
    }

    /** Releases the MAX native ad and its loader, if a load was started. */
    @Override
    public void onDestroy() {
        // The ad is destroyed through its loader before the loader itself is destroyed. Both steps
        // are skipped when no load was ever started.
        if (nativeAdLoader != null) {
            if (loadedNativeAd != null) {
                nativeAdLoader.destroy(loadedNativeAd);
            }
            nativeAdLoader.destroy();
        }
        super.onDestroy();
    }

    /**
     * Inflates result once and stores it with setV. Later calls return the stored view after
     * removing it from any old parent, so the framework can attach it to the new container.
     * attachToRoot is false because the framework attaches the returned view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mainView = getV();
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.result, container, false);
            setV(mainView);
        } else {
            ViewGroup parentViewGroup = (ViewGroup) mainView.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeView(mainView);
            }
        }
        return mainView;
    }

    /**
     * Runs the entry sequence as delayed posts: sword animation at 250 ms, nickname at 1750, edit
     * button and heart at 2250, copy and share at 2750, feedback panel at 3250. Each slide lasts
     * 400 ms and the next post, 500 ms later, clears it; for example, the nickname slide runs from
     * 1750 to 2150 and is cleared at 2250. The ad decision and the gesture listeners take effect
     * immediately, before any post runs.
     */
    @Override
    public void onScreenLoad() {
        super.onScreenLoad();

        FlurryAgent.logEvent("Result - Screen Loaded");

        // Read once here; later steps and handlers use this copy instead of reading the session
        // again.
        name = getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "name");

        // Handler() with no argument binds to the calling thread's looper, so these runnables run
        // on the same UI thread that called onScreenLoad.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lottieAnimationViewSword = mainView.findViewById(R.id.animation_view2);
                lottieAnimationViewSword.playAnimation();
            }
        }, 250);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // The value is set before the view is unhidden, so the slide shows the nickname
                // rather than the layout's own text.
                changeObjectProperty(R.id.welcome_text3, ConfigTags.PROPERTY_TYPE.VALUE, name);
                changeObjectProperty(R.id.welcome_text3, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");

                // Starts the view one full mainView height below its laid-out position and moves
                // it up to offset 0; with a 1920 px tall view, the text starts 1920 px lower.
                // setFillAfter holds the end position until clearAnimation is called.
                animate = new TranslateAnimation(0, 0, mainView.getHeight(), 0);
                animate.setDuration(400);
                animate.setFillAfter(true);
                mainView.findViewById(R.id.welcome_text3).startAnimation(animate);
            }
        }, 1750);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clears the fill-after state of the nickname slide that ended at 2150 ms.
                mainView.findViewById(R.id.welcome_text3).clearAnimation();

                changeObjectProperty(R.id.BUTTON_Edit4, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                // animation_view6 is made visible directly, not through changeObjectProperty. It
                // then receives the same animation instance as BUTTON_Edit4, so the two move
                // together.
                mainView.findViewById(R.id.animation_view6).setVisibility(View.VISIBLE);

                animate = new TranslateAnimation(0, 0, mainView.getHeight(), 0);
                animate.setDuration(400);
                animate.setFillAfter(true);

                mainView.findViewById(R.id.BUTTON_Edit4).startAnimation(animate);
                mainView.findViewById(R.id.animation_view6).startAnimation(animate);
            }
        }, 2250);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mainView.findViewById(R.id.BUTTON_Edit4).clearAnimation();
                mainView.findViewById(R.id.animation_view6).clearAnimation();
                // While the app is unrated (apprating not "1"), Feedback_2 is made INVISIBLE here,
                // which keeps its space in the layout. The 3250 ms step makes it VISIBLE again
                // after the copy and share buttons have slid in.
                if (!getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "apprating").equalsIgnoreCase("1")) {
                    mainView.findViewById(R.id.Feedback_2).setVisibility(View.INVISIBLE);
                }

                changeObjectProperty(R.id.BUTTON_Copy, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                changeObjectProperty(R.id.IMAGE_VIEW_Copy2, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                changeObjectProperty(R.id.BUTTON_Share, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                changeObjectProperty(R.id.IMAGE_VIEW_Share2, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                animate = new TranslateAnimation(0, 0, mainView.getHeight(), 0);
                animate.setDuration(400);
                animate.setFillAfter(true);
                mainView.findViewById(R.id.BUTTON_Copy).startAnimation(animate);
                mainView.findViewById(R.id.IMAGE_VIEW_Copy2).startAnimation(animate);
                mainView.findViewById(R.id.BUTTON_Share).startAnimation(animate);
                mainView.findViewById(R.id.IMAGE_VIEW_Share2).startAnimation(animate);

            }
        }, 2750);

        // Request the native ad only when no ad was clicked today
        if(!getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "adview").equalsIgnoreCase(getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE"))) {
            // Starts the load during entry so it can complete before a copy tap asks for it.
            // onNativeAdClicked writes today's date to adview, which makes this check false for
            // the rest of that day.
            loadALNativeAd();
            // Marks that the ad was requested on this visit; a copy tap moves the value from 1 to
            // 3.
            adEligible = 1;
            FlurryAgent.logEvent("Result - Native 2 Requested");
        }

        // At 3250 ms, clears the copy and share slides started at 2750. If the app is still
        // unrated, the feedback panel reappears and that event is logged.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mainView.findViewById(R.id.BUTTON_Copy).clearAnimation();
                mainView.findViewById(R.id.IMAGE_VIEW_Copy2).clearAnimation();
                mainView.findViewById(R.id.BUTTON_Share).clearAnimation();
                mainView.findViewById(R.id.IMAGE_VIEW_Share2).clearAnimation();
                if (!getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "apprating").equalsIgnoreCase("1")) {
                    mainView.findViewById(R.id.Feedback_2).setVisibility(View.VISIBLE);

                    FlurryAgent.logEvent("Result - Feedback Shown");
                }
            }
        }, 3250);



        ((View) findControlByID("IMAGE_VIEW").getControlAsObject()).setOnTouchListener(new CITGesture(getCitCoreActivity()) {
            // Header back icon: calls onBack with the same arguments used by BUTTON_Edit3 and by
            // onDeviceBack when no overlay is open.
            @Override
            public void singleFingerTap(View v) {
                onBack("", false, true);

                FlurryAgent.logEvent("Result - Header Back");
            }
        });

        ((View) findControlByID("IMAGE_VIEW_Help").getControlAsObject()).setOnTouchListener(new CITGesture(getCitCoreActivity()) {
            @Override
            public void singleFingerTap(View v) {
                // Setting the flag before the help panel appears makes the next device back close
                // the panel instead of leaving the screen. IMAGE_VIEW18 is unhidden with it and
                // acts as the backdrop, whose tap handler hides the panel again.
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "copynativeshown", "1", true);
                changeObjectProperty(R.id.HELPVIEW, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                changeObjectProperty(R.id.IMAGE_VIEW18, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");

                FlurryAgent.logEvent("Result - Help");

                animate = new TranslateAnimation(0, 0, mainView.getHeight(), 0);
                animate.setDuration(500);
                animate.setFillAfter(true);
                // The help panel slides up over 500 ms and its fill-after state is cleared at 750
                // ms.
                mainView.findViewById(R.id.HELPVIEW).startAnimation(animate);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mainView.findViewById(R.id.HELPVIEW).clearAnimation();
                    }
                }, 750);
            }
        });

        ((View) findControlByID("IMAGE_VIEW18").getControlAsObject()).setOnTouchListener(new CITGesture(getCitCoreActivity()) {
            // Backdrop tap: hides the MAX holder, every popup part, the help panel and the tick
            // animation, plays the heart animation on animation_view6 and clears copynativeshown.
            // The rating panel is left as it is; onDeviceBack is the path that also hides RATING
            // and IMAGE_VIEW12.
            @Override
            public void singleFingerTap(View v) {

                if(nativeAdContainerView != null)
                    nativeAdContainerView.setVisibility(View.GONE);
                changeObjectProperty(R.id.IMAGE_VIEW18, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.welcome_text6, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.IMAGE_VIEW19, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.welcome_text7, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.LearnMore, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                mainView.findViewById(R.id.Feedback_2_1).setVisibility(View.GONE);
                changeObjectProperty(R.id.learnMore2, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.IMAGE_VIEW27, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.IMAGE_VIEW25, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.HELPVIEW, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                mainView.findViewById(R.id.animation_view).setVisibility(View.GONE);
                lottieAnimationViewHeart = mainView.findViewById(R.id.animation_view6);
                lottieAnimationViewHeart.playAnimation();
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "copynativeshown", "0", true);

                FlurryAgent.logEvent("Result - Native2 Close Background");

            }
        });

        ((View) findControlByID("IMAGE_VIEW_Help3").getControlAsObject()).setOnTouchListener(new CITGesture(getCitCoreActivity()) {
            // Closes only the help panel and its backdrop, the same steps as the GotIt case in
            // onClickEvent.
            @Override
            public void singleFingerTap(View v) {

                changeObjectProperty(R.id.IMAGE_VIEW18, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.HELPVIEW, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "copynativeshown", "0", true);

                FlurryAgent.logEvent("Result - Close Help Prompt");

            }
        });

        ((View) findControlByID("IMAGE_VIEW19").getControlAsObject()).setOnTouchListener(new CITGesture(getCitCoreActivity()) {
            @Override
            public void singleFingerTap(View v) {

                // Same close sequence as the IMAGE_VIEW18 tap. Both reset "copynativeshown" so
                // device back leaves the screen again.
                if(nativeAdContainerView != null)
                    nativeAdContainerView.setVisibility(View.GONE);
                mainView.findViewById(R.id.animation_view).setVisibility(View.GONE);
                changeObjectProperty(R.id.IMAGE_VIEW18, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.welcome_text6, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.IMAGE_VIEW19, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.welcome_text7, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.LearnMore, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                mainView.findViewById(R.id.Feedback_2_1).setVisibility(View.GONE);
                changeObjectProperty(R.id.learnMore2, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.IMAGE_VIEW27, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.IMAGE_VIEW25, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                lottieAnimationViewHeart = mainView.findViewById(R.id.animation_view6);
                lottieAnimationViewHeart.playAnimation();
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "copynativeshown", "0", true);

                FlurryAgent.logEvent("Result - Native2 Close Cross");

            }
        });

        // A tap on the popup's nickname text is only logged.
        mainView.findViewById(R.id.welcome_text7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlurryAgent.logEvent("Result - Green Area Click");
            }
        });
    }

    @Override
    public void onViewWillAppear() {
        super.onViewWillAppear();

        FlurryAgent.logEvent("Result - Screen Viewed");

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
     * Device back first closes the overlay that copynativeshown marks as open: the MAX holder,
     * popup parts, help panel and rating panel. It then replays the heart animation and clears the
     * flag. Only when the flag is not "1" does it leave the screen. For example, after a copy
     * opens the popup, the first back closes it and the second back leaves. The method returns
     * true in both branches, so the event is reported as handled either way.
     */
    @Override
    public boolean onDeviceBack() {

        if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "copynativeshown").equalsIgnoreCase("1")) {
            if(nativeAdContainerView != null)
                nativeAdContainerView.setVisibility(View.GONE);
            CITCoreActivity.saveSessionValue(getCitCoreActivity(), "copynativeshown", "0", true);

            changeObjectProperty(R.id.IMAGE_VIEW18, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
            changeObjectProperty(R.id.welcome_text6, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
            changeObjectProperty(R.id.IMAGE_VIEW19, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
            changeObjectProperty(R.id.welcome_text7, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
            changeObjectProperty(R.id.learnMore2, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
            changeObjectProperty(R.id.IMAGE_VIEW27, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
            changeObjectProperty(R.id.IMAGE_VIEW25, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
            changeObjectProperty(R.id.LearnMore, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
            mainView.findViewById(R.id.Feedback_2_1).setVisibility(View.GONE);
            changeObjectProperty(R.id.HELPVIEW, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
            changeObjectProperty(R.id.RATING, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
            changeObjectProperty(R.id.IMAGE_VIEW12, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
            mainView.findViewById(R.id.animation_view).setVisibility(View.GONE);
            lottieAnimationViewHeart = mainView.findViewById(R.id.animation_view6);
            lottieAnimationViewHeart.playAnimation();
        }
        else
            onBack("", false, true);

        FlurryAgent.logEvent("Result - Device Back");

        return true;
    }

    /**
     * Control load events are handled only for controls that are visible when the event arrives.
     * The parameters are stored with setInputParams before dispatch, so later getters see them.
     * Only MAIN_VIEW_create is routed, to a handler whose body is empty.
     */
    @Override
    public void onLoad(String controlName, int waitId, ArrayList<Object> inputParams) {
        super.onLoad(controlName, waitId, inputParams);
        if (((View) findControlByID(controlName).getControlAsObject()).getVisibility() == View.VISIBLE) {
            setInputParams(inputParams);
            switch (waitId) {
                case R.id.MAIN_VIEW_create:
                    handleMainViewLoadevent();
                    break;
            }
        }
    }

    public void handleMainViewLoadevent() {

    }

    /**
     * Tells the base class which controls have a load handler here. The match ignores case, so
     * "main_view_create" also returns true.
     */
    @Override
    public boolean isControlLoadEventConfigured(String controlName) {
        if ("MAIN_VIEW_create".equalsIgnoreCase(controlName)) {
            return true;
        }
        return false;
    }

    /**
     * Receives API replies. The input params are cleared and then replaced by this reply's. The
     * control is tagged with dataSourceId only while the switch runs and is reset to null
     * afterwards. The INSERT_DATES reply comes from the save started by BUTTON_Edit4.
     */
    @Override
    public void onDataSourceLoaded(CITControl citControl, String dataSourceId, ArrayList<Object> dsInputParams, ArrayList<Object> inputParams) {
        this.inputParams = null;
        setInputParams(inputParams);
        if (citControl != null) {
            citControl.setDataSourceId(dataSourceId);
        }
        switch (dataSourceId) {
            case "INSERT_DATES":
                // When the response field success is "1", a toast appends the nickname to the
                // saved message. The save button and heart are then swapped for BUTTON_Edit5 and
                // IMAGE_VIEW17, so no save button stays visible. Any other value only logs a
                // failure and leaves the save button in place.
                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "success").equalsIgnoreCase("1")) {

                    Toast.makeText(mContext,
                            mContext.getResources().getString(R.string.nickname_saved) + name,
                            Toast.LENGTH_LONG).show();

                    changeObjectProperty(R.id.BUTTON_Edit4, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                    changeObjectProperty(R.id.animation_view6, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                    // animation_view6 is hidden both through the framework property and directly
                    // with GONE.
                    mainView.findViewById(R.id.animation_view6).setVisibility(View.GONE);
                    changeObjectProperty(R.id.BUTTON_Edit5, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                    changeObjectProperty(R.id.IMAGE_VIEW17, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");

                    FlurryAgent.logEvent("Result - Insert API Success");

                }

                else {

                    FlurryAgent.logEvent("Result - Insert API Failed");

            }
                break;
            default:
                break;
        }
        if (citControl != null) {
            citControl.setDataSourceId(null);
        }
    }

    /**
     * Shows the copy popup without an ad. It unhides the backdrop and popup parts, fills in the
     * copied message and the nickname, and slides them in over 500 ms. At 750 ms it clears the
     * slides and plays the tick animation on animation_view. Feedback_2_1 joins the popup only
     * while apprating is not "1", and the same check decides whether it is cleared. It ends by
     * setting copynativeshown so device back closes the popup.
     */
    private void showFeedbackPrompt() {

        changeObjectProperty(R.id.IMAGE_VIEW18, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
        changeObjectProperty(R.id.welcome_text6, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
        changeObjectProperty(R.id.welcome_text7, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
        changeObjectProperty(R.id.learnMore2, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
        changeObjectProperty(R.id.IMAGE_VIEW27, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
        changeObjectProperty(R.id.IMAGE_VIEW25, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
        changeObjectProperty(R.id.LearnMore, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
        changeObjectProperty(R.id.IMAGE_VIEW19, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
        changeObjectProperty(R.id.welcome_text6, ConfigTags.PROPERTY_TYPE.VALUE, mContext.getResources().getString(R.string.nickname_copied_1));
        changeObjectProperty(R.id.welcome_text7, ConfigTags.PROPERTY_TYPE.VALUE, name);
        animate = new TranslateAnimation(0, 0, mainView.getHeight(), 0);
        animate.setDuration(500);
        animate.setFillAfter(true);
        if (!getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "apprating").equalsIgnoreCase("1")) {
            mainView.findViewById(R.id.Feedback_2_1).setVisibility(View.VISIBLE);
            mainView.findViewById(R.id.Feedback_2_1).startAnimation(animate);
        }
        mainView.findViewById(R.id.welcome_text6).startAnimation(animate);
        mainView.findViewById(R.id.welcome_text7).startAnimation(animate);
        mainView.findViewById(R.id.IMAGE_VIEW27).startAnimation(animate);
        mainView.findViewById(R.id.IMAGE_VIEW25).startAnimation(animate);
        mainView.findViewById(R.id.learnMore2).startAnimation(animate);
        mainView.findViewById(R.id.LearnMore).startAnimation(animate);
        mainView.findViewById(R.id.IMAGE_VIEW19).startAnimation(animate);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "apprating").equalsIgnoreCase("1")) {
                    mainView.findViewById(R.id.Feedback_2_1).clearAnimation();
                }
                mainView.findViewById(R.id.welcome_text6).clearAnimation();
                mainView.findViewById(R.id.welcome_text7).clearAnimation();
                mainView.findViewById(R.id.IMAGE_VIEW25).clearAnimation();
                mainView.findViewById(R.id.learnMore2).clearAnimation();
                mainView.findViewById(R.id.IMAGE_VIEW27).clearAnimation();
                mainView.findViewById(R.id.LearnMore).clearAnimation();
                mainView.findViewById(R.id.IMAGE_VIEW19).clearAnimation();
                mainView.findViewById(R.id.animation_view).setVisibility(View.VISIBLE);
                lottieAnimationViewTick = mainView.findViewById(R.id.animation_view);
                lottieAnimationViewTick.playAnimation();
            }
        }, 750);

        CITCoreActivity.saveSessionValue(getCitCoreActivity(), "copynativeshown", "1", true);

    }

    /**
     * Dispatches taps on framework controls by id, hiding the soft keyboard first on every tap.
     * Several cases repeat the popup-close steps of the backdrop handler, and three cases open the
     * same share sheet under different event names.
     */
    @Override
    public void onClickEvent(CITControl citControl, int waitId, View view, ArrayList<Object> inputParams) {
        setInputParams(inputParams);
        hideSoftKeyboard(view);
        switch (waitId) {
            // Dislike inside the copy popup: closes the popup, then does what BUTTON3_2 does.
            // apprating is saved with false as the last argument here, while both like paths pass
            // true. The alert is opened with id BUTTON3_2, so its answer reaches the "BUTTON3_2"
            // case of alertButtonClicked.
            case R.id.BUTTON3_2_1:
                mainView.findViewById(R.id.animation_view).setVisibility(View.GONE);
                changeObjectProperty(R.id.IMAGE_VIEW18, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.welcome_text6, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.IMAGE_VIEW19, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.welcome_text7, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.learnMore2, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.IMAGE_VIEW27, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.IMAGE_VIEW25, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.LearnMore, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                mainView.findViewById(R.id.Feedback_2_1).setVisibility(View.GONE);
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "copynativeshown", "0", true);

                // The old apprating entry is removed before "1" is written.
                removeSession("apprating");
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "apprating", "1", false);
                mainView.findViewById(R.id.Feedback_2_1).setVisibility(View.GONE);
                mainView.findViewById(R.id.Feedback_2).setVisibility(View.GONE);
                changeObjectProperty(R.id.IMAGE_VIEW12, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                FlurryAgent.logEvent("Result - DoesNotLikeTheApp2");
                showAlert(R.id.BUTTON3_2, "", mContext.getResources().getString(R.string.feedback),
                        mContext.getResources().getString(R.string.Not_Now_Go));
                break;
            // Dislike on the main-screen panel: marks the app rated, hides Feedback_2 and
            // IMAGE_VIEW12 and opens the feedback alert.
            case R.id.BUTTON3_2:
                removeSession("apprating");
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "apprating", "1", false);
                mainView.findViewById(R.id.Feedback_2).setVisibility(View.GONE);
                changeObjectProperty(R.id.IMAGE_VIEW12, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                FlurryAgent.logEvent("Result - DoesNotLikeTheApp");
                showAlert(R.id.BUTTON3_2, "", mContext.getResources().getString(R.string.feedback),
                        mContext.getResources().getString(R.string.Not_Now_Go));
                break;
            // Like inside the popup: closes the popup, marks the app rated and opens the rating
            // panel. The close steps set copynativeshown to "0" and the panel steps set it back to
            // "1", so the final value is "1" and device back closes the rating panel.
            case R.id.BUTTON_2_1:
                mainView.findViewById(R.id.animation_view).setVisibility(View.GONE);
                changeObjectProperty(R.id.IMAGE_VIEW18, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.welcome_text6, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.IMAGE_VIEW19, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.welcome_text7, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.learnMore2, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.IMAGE_VIEW27, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.IMAGE_VIEW25, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.LearnMore, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                mainView.findViewById(R.id.Feedback_2_1).setVisibility(View.GONE);
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "copynativeshown", "0", true);

                removeSession("apprating");
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "apprating", "1", true);
                mainView.findViewById(R.id.Feedback_2_1).setVisibility(View.GONE);
                mainView.findViewById(R.id.Feedback_2).setVisibility(View.GONE);
                changeObjectProperty(R.id.IMAGE_VIEW12, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                changeObjectProperty(R.id.RATING, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "copynativeshown", "1", true);

                FlurryAgent.logEvent("Result - LikeTheApp2");

                // The rating panel slides in over 500 ms. At 750 ms the slide is cleared, the
                // thank-you image is hidden, and the rating text, both buttons and animation_view5
                // are shown.
                animate = new TranslateAnimation(0, 0, mainView.getHeight(), 0);
                animate.setDuration(500);
                animate.setFillAfter(true);
                mainView.findViewById(R.id.RATING).startAnimation(animate);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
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
            // Like on the main-screen panel: the same rating-panel steps as BUTTON_2_1 without
            // closing the popup first.
            case R.id.BUTTON_2:
                removeSession("apprating");
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "apprating", "1", true);
                mainView.findViewById(R.id.Feedback_2).setVisibility(View.GONE);
                changeObjectProperty(R.id.IMAGE_VIEW12, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                changeObjectProperty(R.id.RATING, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "copynativeshown", "1", true);

                FlurryAgent.logEvent("Result - LikeTheApp");

                animate = new TranslateAnimation(0, 0, mainView.getHeight(), 0);
                animate.setDuration(500);
                animate.setFillAfter(true);
                mainView.findViewById(R.id.RATING).startAnimation(animate);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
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
            // Closes the rating panel, marks the app rated and clears copynativeshown so the next
            // back leaves the screen. Unlike GoToPlayStore, it does not call removeSession before
            // writing apprating.
            case R.id.Later:

                FlurryAgent.logEvent("Result - Later");

                changeObjectProperty(R.id.RATING, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.IMAGE_VIEW12, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "apprating", "1", true);
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "copynativeshown", "0", true);
                break;
            // Marks the app rated, closes the rating panel and opens this app's store page through
            // openURL in its "EXTERNAL" mode.
            case R.id.GoToPlayStore:
                removeSession("apprating");
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "apprating", "1", false);
                changeObjectProperty(R.id.RATING, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.IMAGE_VIEW12, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "copynativeshown", "0", true);

                FlurryAgent.logEvent("Result - Go To Play Store");

                openURL("https://play.google.com/store/apps/details?id=com.torvalin.nicknameforgamers", "EXTERNAL");
                break;
            case R.id.BUTTON_Share:

                // The shared text is the nickname followed by three line breaks and "via- ", with
                // the link passed as a separate argument. Share, copy, save and both popup shares
                // each attach the session's ratingdummy as "Case" and language as "Language", and
                // log under three event names.
                openShareActivity(R.id.BUTTON_Share, name+"\n\n\n via- ", "https://onelink.to/mjjy5n" , "");

                Map<String, String> shareEventParams = new HashMap<>();
                shareEventParams.put("Case", getStringValueFromType(
                        ConfigTags.SOURCE_TYPE.SESSION, "ratingdummy"));
                shareEventParams.put("Language", getStringValueFromType(
                        ConfigTags.SOURCE_TYPE.SESSION, "language"));
                FlurryAgent.logEvent("Result - Share", shareEventParams);
                FlurryAgent.logEvent("Result - Success", shareEventParams);
                FlurryAgent.logEvent("Success", shareEventParams);

                break;
            case R.id.BUTTON_Copy:
                // Copies the text currently shown in welcome_text3 rather than the name field,
                // then updates adEligible and opens one of the two popups.
                copyToClipBoard(getStringValueFromType(ConfigTags.SOURCE_TYPE.CURRENTPAGE, "welcome_text3"));

                Map<String, String> copyEventParams = new HashMap<>();
                copyEventParams.put("Case", getStringValueFromType(
                        ConfigTags.SOURCE_TYPE.SESSION, "ratingdummy"));
                copyEventParams.put("Language", getStringValueFromType(
                        ConfigTags.SOURCE_TYPE.SESSION, "language"));
                FlurryAgent.logEvent("Result - Copy", copyEventParams);
                FlurryAgent.logEvent("Result - Success", copyEventParams);
                FlurryAgent.logEvent("Success", copyEventParams);

                // The order of these two checks matters: 2 is reset to 0 before 1 is moved to 3,
                // so one tap never chains both. For example, requested (1) then copy gives 3, and
                // a later Save logs AdEligible; Audience Network loaded (2) then copy gives 0. A
                // second copy at 3 leaves it at 3.
                if(adEligible == 2)
                    adEligible = 0;

                if(adEligible == 1)
                    adEligible = 3;

                // Show the loaded native ad popup, otherwise fall back to the feedback prompt
                if(loadedNativeAd != null && !getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "adview").equalsIgnoreCase(getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE"))) {

                    // Two more conditions follow: the MAX load has completed and the holder
                    // exists. Each failed check calls showFeedbackPrompt, so every copy tap opens
                    // either the ad popup or the plain popup.
                    if(nativeAdLoadedAL == 1) {

                        if (nativeAdContainerView != null) {
                            // native_ad_container_2 is unhidden together with the popup parts; the
                            // MAX holder itself is shown by setVisibility below.
                            changeObjectProperty(R.id.native_ad_container_2, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                            changeObjectProperty(R.id.IMAGE_VIEW18, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                            changeObjectProperty(R.id.welcome_text6, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                            changeObjectProperty(R.id.welcome_text7, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                            changeObjectProperty(R.id.learnMore2, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                            changeObjectProperty(R.id.IMAGE_VIEW27, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                            changeObjectProperty(R.id.IMAGE_VIEW25, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                            changeObjectProperty(R.id.LearnMore, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                            changeObjectProperty(R.id.IMAGE_VIEW19, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                            changeObjectProperty(R.id.welcome_text6, ConfigTags.PROPERTY_TYPE.VALUE, mContext.getResources().getString(R.string.nickname_copied_1));
                            changeObjectProperty(R.id.welcome_text7, ConfigTags.PROPERTY_TYPE.VALUE, name);
                            // The holder was filled by onNativeAdLoaded. It becomes visible and
                            // slides with the popup parts over 500 ms, and the tick animation
                            // starts when the slides are cleared at 750 ms.
                            nativeAdContainerView.setVisibility(View.VISIBLE);
                            animate = new TranslateAnimation(0, 0, mainView.getHeight(), 0);
                            animate.setDuration(500);
                            animate.setFillAfter(true);
                            nativeAdContainerView.startAnimation(animate);
                            mainView.findViewById(R.id.welcome_text6).startAnimation(animate);
                            mainView.findViewById(R.id.welcome_text7).startAnimation(animate);
                            mainView.findViewById(R.id.IMAGE_VIEW25).startAnimation(animate);
                            mainView.findViewById(R.id.IMAGE_VIEW27).startAnimation(animate);
                            mainView.findViewById(R.id.learnMore2).startAnimation(animate);
                            mainView.findViewById(R.id.LearnMore).startAnimation(animate);
                            mainView.findViewById(R.id.IMAGE_VIEW19).startAnimation(animate);

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    nativeAdContainerView.clearAnimation();
                                    mainView.findViewById(R.id.welcome_text6).clearAnimation();
                                    mainView.findViewById(R.id.welcome_text7).clearAnimation();
                                    mainView.findViewById(R.id.IMAGE_VIEW25).clearAnimation();
                                    mainView.findViewById(R.id.IMAGE_VIEW27).clearAnimation();
                                    mainView.findViewById(R.id.learnMore2).clearAnimation();
                                    mainView.findViewById(R.id.LearnMore).clearAnimation();
                                    mainView.findViewById(R.id.IMAGE_VIEW19).clearAnimation();

                                    mainView.findViewById(R.id.animation_view).setVisibility(View.VISIBLE);
                                    lottieAnimationViewTick = mainView.findViewById(R.id.animation_view);
                                    lottieAnimationViewTick.playAnimation();
                                }
                            }, 750);

                            FlurryAgent.logEvent("Branch Input - Native 2 Shown");

                            FlurryAgent.logEvent("Branch Input - Native I Shown");

                            // Marks the ad popup as open, so onDeviceBack closes it.
                            CITCoreActivity.saveSessionValue(getCitCoreActivity(), "copynativeshown", "1", true);
                        } else
                            showFeedbackPrompt();

                    } else
                        showFeedbackPrompt();

                } else
                    showFeedbackPrompt();

                break;
            // Returns to the previous screen to change the nickname style, with the same onBack
            // call used by the header icon.
            case R.id.BUTTON_Edit3:
                onBack("", false, true);

                FlurryAgent.logEvent("Result - Edit Style");

                break;
            // Writes the session values handed to the webview screen (webview "feedback",
            // previousscreen "Result", language1 "0") and clears copynativeshown, then pushes that
            // screen.
            case R.id.NeedMoreHelp:
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "webview", "feedback", true);
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "copynativeshown", "0", true);
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "previousscreen", "Result", true);
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "language1", "0", true);
                redirect("webview", getCitCoreActivity().getFragmentFromLayout("webview"), "push", true, false, false, false);

                FlurryAgent.logEvent("Result - Need More Help");
                break;
            // Saves the nickname through the local insert_dates API, with the name in both Date
            // and Title and an empty Category. No progress bar is shown, and the reply returns
            // through onDataSourceLoaded as INSERT_DATES. The events below are logged at tap time,
            // before any reply, so "Result - Save" counts taps rather than completed saves.
            case R.id.BUTTON_Edit4:
                LinkedHashMap<String, Object> jsonBodyMap = new LinkedHashMap<>();
                addApiParams(jsonBodyMap, "Date", name);
                addApiParams(jsonBodyMap, "Title", name);
                addApiParams(jsonBodyMap, "Category", "");
                handleLocalApiCall(R.id.BUTTON_Edit4, "INSERT_DATES", "insert_dates", IApiConstants.ProgressBarType.NONE, "Please wait...", jsonBodyMap, getInputParams(), ConfigTags.CONTROL_EVENTS.CLICK);


                Map<String, String> saveEventParams = new HashMap<>();
                saveEventParams.put("Case", getStringValueFromType(
                        ConfigTags.SOURCE_TYPE.SESSION, "ratingdummy"));
                saveEventParams.put("Language", getStringValueFromType(
                        ConfigTags.SOURCE_TYPE.SESSION, "language"));
                FlurryAgent.logEvent("Result - Save", saveEventParams);
                FlurryAgent.logEvent("Result - Success", saveEventParams);
                FlurryAgent.logEvent("Success", saveEventParams);

                if(adEligible == 3)
                    FlurryAgent.logEvent("Result - AdEligible");
                break;
            // Sets create_another to "1" in the session, then pushes the saved screen and logs the
            // visit.
            case R.id.BUTTON_Edit5:
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "create_another", "1", true);
                redirect("saved", getCitCoreActivity().getFragmentFromLayout("saved"), "push", true, false, false, false);
                Map<String, String> seeSavedEventParams = new HashMap<>();
                seeSavedEventParams.put("Case", getStringValueFromType(
                        ConfigTags.SOURCE_TYPE.SESSION, "ratingdummy"));
                seeSavedEventParams.put("Language", getStringValueFromType(
                        ConfigTags.SOURCE_TYPE.SESSION, "language"));
                FlurryAgent.logEvent("Result - See Saved", seeSavedEventParams);

                if(adEligible == 2)
                    FlurryAgent.logEvent("Result - AdEligible");
                break;
            case R.id.LearnMore:

                // Same share call as BUTTON_Share, including R.id.BUTTON_Share as the id argument;
                // only the event names differ.
                openShareActivity(R.id.BUTTON_Share, name+"\n\n\n via- ", "https://onelink.to/mjjy5n" , "");

                Map<String, String> popupShareEventParams = new HashMap<>();
                popupShareEventParams.put("Case", getStringValueFromType(
                        ConfigTags.SOURCE_TYPE.SESSION, "ratingdummy"));
                popupShareEventParams.put("Language", getStringValueFromType(
                        ConfigTags.SOURCE_TYPE.SESSION, "language"));
                FlurryAgent.logEvent("Result - Popup Share", popupShareEventParams);
                FlurryAgent.logEvent("Result - Success", popupShareEventParams);
                FlurryAgent.logEvent("Success", popupShareEventParams);

                break;
            case R.id.learnMore2:

                // Same share call again, logged as the popup's second share option.
                openShareActivity(R.id.BUTTON_Share, name+"\n\n\n via- ", "https://onelink.to/mjjy5n" , "");
                Map<String, String> popupWhatsappEventParams = new HashMap<>();
                popupWhatsappEventParams.put("Case", getStringValueFromType(
                        ConfigTags.SOURCE_TYPE.SESSION, "ratingdummy"));
                popupWhatsappEventParams.put("Language", getStringValueFromType(
                        ConfigTags.SOURCE_TYPE.SESSION, "language"));
                FlurryAgent.logEvent("Result - Popup Whatsapp", popupWhatsappEventParams);
                FlurryAgent.logEvent("Result - Success", popupWhatsappEventParams);
                FlurryAgent.logEvent("Success", popupWhatsappEventParams);
                break;
            // Closes the help panel and its backdrop and clears copynativeshown, matching the
            // IMAGE_VIEW_Help3 tap.
            case R.id.GotIt:
                changeObjectProperty(R.id.IMAGE_VIEW18, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.HELPVIEW, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "copynativeshown", "0", true);

                FlurryAgent.logEvent("Result - Help Got It");

                break;
        }
    }

    /**
     * Handles the feedback alert opened by both dislike buttons. Only when the response's
     * selectedButtonIndex is "1" does it open the feedback webview; any other button just lets the
     * alert close.
     */
    @Override
    public void alertButtonClicked(CITControl citControl, String alertId, String alertMsg, int buttonIndex, ArrayList<Object> inputParams) {
        setInputParams(inputParams);
        switch (alertId) {
            case "BUTTON3_2":
                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "selectedButtonIndex").equalsIgnoreCase("1")) {
                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "webview", "feedback", true);
                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "language1", "0", true);
                    redirect("webview", getCitCoreActivity().getFragmentFromLayout("webview"), "push", true, false, false, false);
                    FlurryAgent.logEvent("Result - Give Feedback");
                }
                break;
        }
    }

    /**
     * Maps the ids in native_ad_al_result to the MAX asset roles (title, body, icon, media,
     * options, call to action) and builds a new template view. The loader fills this view when
     * loadAd completes.
     */
    private MaxNativeAdView createNativeAdView() {
        final MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_ad_al_result)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.ad_options_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build();
        return new MaxNativeAdView(binder, mContext);
    }

    /**
     * Starts one MAX native ad load into a fresh template view. The holder is looked up first
     * because the load callback writes into it. In this class the method is called only from
     * onScreenLoad, and the result is displayed later by the copy handler.
     */
    private void loadALNativeAd() {

        nativeAdContainerView = mainView.findViewById(R.id.parent_view);
        nativeAdLoader = new MaxNativeAdLoader("YOUR_AD_UNIT_ID", mContext);
        nativeAdLoader.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {

            }
        });
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                // Save ad for cleanup.
                // Add ad view to view.
                super.onNativeAdLoaded(nativeAdView, ad);
                // A repeated load result destroys the previous ad before the field is overwritten.
                // Clearing the holder then keeps only one ad view inside it.
                if (loadedNativeAd != null) {
                    nativeAdLoader.destroy(loadedNativeAd);
                }
                loadedNativeAd = ad;
                nativeAdContainerView.removeAllViews();
                nativeAdContainerView.addView(nativeAdView);
                // From here on, the copy handler may show the ad popup.
                nativeAdLoadedAL = 1;

                // native_cta2 is looked up inside the ad template. If it is absent, findViewById
                // returns null and setOnClickListener throws. Its tap runs the popup-close steps
                // and does not forward to the ad.
                Button nativeCta = nativeAdContainerView.findViewById(R.id.native_cta2);
                nativeCta.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(nativeAdContainerView != null)
                            nativeAdContainerView.setVisibility(View.GONE);
                        mainView.findViewById(R.id.animation_view).setVisibility(View.GONE);
                        changeObjectProperty(R.id.IMAGE_VIEW18, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                        changeObjectProperty(R.id.welcome_text6, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                        changeObjectProperty(R.id.IMAGE_VIEW19, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                        changeObjectProperty(R.id.welcome_text7, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                        changeObjectProperty(R.id.learnMore2, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                        changeObjectProperty(R.id.IMAGE_VIEW27, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                        changeObjectProperty(R.id.IMAGE_VIEW25, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                        changeObjectProperty(R.id.LearnMore, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                        mainView.findViewById(R.id.Feedback_2_1).setVisibility(View.GONE);
                        CITCoreActivity.saveSessionValue(getCitCoreActivity(), "copynativeshown", "0", true);
                        lottieAnimationViewHeart = mainView.findViewById(R.id.animation_view6);
                        lottieAnimationViewHeart.playAnimation();
                        FlurryAgent.logEvent("Result - Native2 Close Bottom");
                    }
                });
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                // Ad load failed.
                super.onNativeAdLoadFailed(adUnitId, error);
                // A failed load is only logged. nativeAdLoadedAL stays 0, so copy taps use
                // showFeedbackPrompt.
                Log.d("AL Error", String.valueOf(error));
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                // Ad click recorded.
                super.onNativeAdClicked(ad);
                // Stores today's device date in adview on the first ad click of the day and skips
                // the write if adview already holds today. After that, the copy check uses
                // showFeedbackPrompt, and the next onScreenLoad skips the load.
                if(!getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "adview").equalsIgnoreCase(getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE"))) {
                    removeSession("adview");
                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "adview", getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE"), false);
                }
            }
        });
        nativeAdLoader.loadAd(createNativeAdView());
    }

    /**
     * Builds an Audience Network native ad, attaches the listener and requests it. ratingdummy "1"
     * or "2" selects the first placement string and any other value selects the second. A
     * successful load sets adEligible to 2 and inflates the ad into native_ad_container_2.
     */
    private void loadNativeAd2() {
        if(getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "ratingdummy").equalsIgnoreCase("1") ||
                getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "ratingdummy").equalsIgnoreCase("2"))
            nativeAd2 = new NativeAd(getContext(), "CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID");
        else
            nativeAd2 = new NativeAd(getContext(), "VID_HD_16_9_15S_APP_INSTALL#YOUR_PLACEMENT_ID");

        // Set a listener to get notified on changes or when the native ad is clicked.
        NativeAdListener nativeAdListener2 = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets.
                Log.e(TAG, "Native ad finished downloading all assets.");

                FlurryAgent.logEvent("Result - Native Downloaded");

            }

            // Load failure is only logged and counted, so nothing is inflated and adEligible keeps
            // its value.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load.
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());

                FlurryAgent.logEvent("Result - Native failed");

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed.
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");

                FlurryAgent.logEvent("Result - Native Loaded");

                // Set on every load callback, even when the ad is not this instance; inflation and
                // touch logging run only when it is nativeAd2.
                adEligible = 2;

                if(nativeAd2 != null && nativeAd2 == ad) {
                    // Inflate Native Ad into Container
                    inflateAd2(nativeAd2);
                    // Classifies only ACTION_DOWN, by the id of the pressed view. Returning false
                    // leaves the event to the SDK's own click handling.
                    nativeAd2.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                                switch (view.getId()) {
                                    case R.id.native_ad_media:
                                        Log.d(TAG, "Main image clicked");

                                        FlurryAgent.logEvent("Result - Native image clicked");

                                        break;
                                    case R.id.native_ad_call_to_action:
                                        Log.d(TAG, "Call to action button clicked");

                                        FlurryAgent.logEvent("Result - Native CTA clicked");

                                        break;
                                    default:
                                        Log.d(TAG, "Other ad component clicked");

                                        FlurryAgent.logEvent("Result - Native other clicked");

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

                FlurryAgent.logEvent("Result - Native clicked!");

                // Same daily date write as the MAX click handler, plus the bankdetailsadclick
                // flag, both done only on the first click of the day.
                if(!getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "adview").equalsIgnoreCase(getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE"))) {
                    removeSession("adview");
                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "adview", getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE"), false);
                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "bankdetailsadclick", "1", true);
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG, "Native ad impression logged!");

                // Each impression reported by the SDK is counted in analytics.
                FlurryAgent.logEvent("Result - Native impression");

            }
        };

        // Request an ad
        nativeAd2.loadAd(nativeAd2.buildLoadAdConfig().withAdListener(nativeAdListener2).build());
    }

    /**
     * Renders the Audience Network ad into native_ad_container_2. It drops any earlier view
     * registration, inflates native_ad_layout_2 and appends it, and places the ad choices view
     * first. It then fills the text fields, wires two close controls, and registers the view with
     * the SDK for interaction.
     */
    private void inflateAd2(NativeAd nativeAd2) {

        nativeAd2.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout2 = mainView.findViewById(R.id.native_ad_container_2);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflate the Ad view.
        adView2 = (LinearLayout) inflater.inflate(R.layout.native_ad_layout_2, nativeAdLayout2, false);
        nativeAdLayout2.addView(adView2);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = mainView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(mContext, nativeAd2, nativeAdLayout2);
        // The container is cleared first so it holds a single AdOptionsView, inserted at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adView2.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView2.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView2.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView2.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView2.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView2.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView2.findViewById(R.id.native_ad_call_to_action);
        Button nativeAdCallToAction2 = adView2.findViewById(R.id.native_ad_call_to_action2);
        ImageView nativeAdCloseButton = adView2.findViewById(R.id.imageView4);
        // The secondary button serves as the bottom close control. It runs the same popup-close
        // steps as native_cta2 in the MAX path and logs the same event name.
        nativeAdCallToAction2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nativeAdLayout2.setVisibility(View.GONE);
                mainView.findViewById(R.id.animation_view).setVisibility(View.GONE);
                changeObjectProperty(R.id.IMAGE_VIEW18, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.welcome_text6, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.IMAGE_VIEW19, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.welcome_text7, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.learnMore2, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.IMAGE_VIEW27, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.IMAGE_VIEW25, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.LearnMore, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                mainView.findViewById(R.id.Feedback_2_1).setVisibility(View.GONE);
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "copynativeshown", "0", true);
                lottieAnimationViewHeart = mainView.findViewById(R.id.animation_view6);
                lottieAnimationViewHeart.playAnimation();
                FlurryAgent.logEvent("Result - Native2 Close Bottom");
            }
        });
        // The top-right close icon runs the same close steps and logs a separate event.
        nativeAdCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nativeAdLayout2.setVisibility(View.GONE);
                mainView.findViewById(R.id.animation_view).setVisibility(View.GONE);
                changeObjectProperty(R.id.IMAGE_VIEW18, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.welcome_text6, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.IMAGE_VIEW19, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.welcome_text7, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.learnMore2, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.IMAGE_VIEW27, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.IMAGE_VIEW25, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.LearnMore, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                mainView.findViewById(R.id.Feedback_2_1).setVisibility(View.GONE);
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "copynativeshown", "0", true);
                lottieAnimationViewHeart = mainView.findViewById(R.id.animation_view6);
                lottieAnimationViewHeart.playAnimation();
                FlurryAgent.logEvent("Result - Native2 Close TopRight");
            }
        });
        // Taps on the ad container outside its controls are only logged.
        nativeAdLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlurryAgent.logEvent("Result - Native2 WhiteSpace");
            }
        });

        // Set the Text.
        nativeAdTitle.setText(nativeAd2.getAdvertiserName());
        nativeAdBody.setText(nativeAd2.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd2.getAdSocialContext());
        // After 200 ms, the main call-to-action is shown only if the ad has one; INVISIBLE keeps
        // its space otherwise. The bottom close button appears and the top-right close icon is
        // hidden, so from then on closing uses the bottom button. The three views are read inside
        // the runnable, so inflateAd2 must have found them first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                nativeAdCallToAction.setVisibility(nativeAd2.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction2.setVisibility(View.VISIBLE);
                nativeAdCloseButton.setVisibility(View.INVISIBLE);
            }
        }, 200);
        nativeAdCallToAction.setText(nativeAd2.getAdCallToAction());
        sponsoredLabel.setText(nativeAd2.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the call-to-action button is passed as clickable; the media and icon views are
        // given to the SDK for rendering.
        clickableViews.add(nativeAdCallToAction);

        // Register the CTA button to listen for clicks.
        nativeAd2.registerViewForInteraction(
                adView2,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

    }

}
