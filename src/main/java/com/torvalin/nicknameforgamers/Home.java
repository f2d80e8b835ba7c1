/*
 * Runs the home screen as a BaseFragment: it reuses one inflated layout when the view is
 * recreated, plays an intro followed by staggered fade-ins, and sends menu taps to other screens
 * by name through redirect. Between a tap and the navigation it may put an ad. That is either a
 * preloaded AppLovin MAX native ad, with the destination parked in the "homeadscreen" session
 * value until the ad is closed, or an interstitial requested from the hosting activity. Session
 * values such as "ratingdummy", "homead", "adview", "nativeshown" and "bankselectionexit" link the
 * button, back-key, ad-close and alert handlers. MAX loading waits until "mopub_init" reads "1",
 * and onDestroy releases the loaded ads.
 */
package com.torvalin.nicknameforgamers;

import android.animation.Animator;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.teldavo.citapp.BaseFragment;
import com.teldavo.citapp.CITScreen;
import com.teldavo.gesture.CITGesture;
import com.teldavo.screennavigation.CITCoreActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.hiddenbrains.lib.uicontrols.CITControl;
import com.hiddenbrains.lib.utils.common.ConfigTags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Home extends BaseFragment {
    private DatePickerDialog.OnDateSetListener mDateSetListener;
    private TextView mDisplayDate;
    /**
     * Created in loadALNativeAd. Its own listener also uses it to destroy an ad that a newer load
     * replaces, and onDestroy releases it.
     */
    private MaxNativeAdLoader nativeAdLoader;
    /**
     * Most recent MAX native ad, null until a load succeeds. Every gate that would show the native
     * ad checks it first, so a failed or pending load always falls back to direct navigation.
     */
    private MaxAd loadedNativeAd;
    /**
     * The parent_view group that hosts the MAX ad view. It is assigned only in loadALNativeAd, so
     * it is null when no preload was started, which is why several handlers test it before use.
     */
    private ViewGroup nativeAdContainerView;
    /**
     * Set by both onAttach overloads. The ad loaders, the ad inflater and the exit button all
     * depend on it, so none of them may run before the fragment is attached.
     */
    private Context mContext;
    AppEventsLogger logger = AppEventsLogger.newLogger(getContext());
    /**
     * Fully qualified class name, used as the log tag by the ad listeners.
     */
    final String TAG = getClass().getName();
    private  InterstitialAd interstitialAd;
    private  com.facebook.ads.NativeAd nativeAd;
    private  NativeBannerAd nativeBannerAd;
    private final String TAG1 = Home.class.getSimpleName();
    private LinearLayout adView;
    private LinearLayout adView2;
    private LinearLayout mAdContainer;
    private  NativeAdLayout nativeAdLayout;
    private  NativeAdLayout nativeAdLayout2;
    private  MediaView nativeAdMedia;
    /**
     * Becomes 1 once a MAX ad view has been placed in its container. The intro and button gates
     * require it together with loadedNativeAd, and no code in this class sets it back to 0.
     */
    private int nativeAdLoadedAL = 0;
    /**
     * Counts interstitial requests in three states, 0, 1 and 2, so that the second request logs
     * one extra event; showInterstitialAd traces the steps.
     */
    int AdEligible = 0;

    /**
     * lottieAnimationViewIntro holds the intro animation, looked up in onScreenLoad and hidden
     * again once the intro sequence finishes or is skipped.
     */
    LottieAnimationView lottieAnimationView, lottieAnimationViewIntro;
    /**
     * Both attach overloads forward to _onAttach, so mContext is recorded whichever one the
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

    /**
     * Single place where the attach context is stored; the ad code and the exit button read it
     * later through mContext.
     */
    private void _onAttach(Context context) {
        this.mContext = context;
    }
    /**
     * Cached root view, taken from the BaseFragment store through getV so that the same inflated
     * layout survives view recreation. Every handler looks up its views through this field, so it
     * must be set by onCreateView before onScreenLoad or onResume run.
     */
    View mainView = null;
    /**
     * Empties the container that currently holds the cached root, so the view kept by getV has no
     * parent and can be attached again on the next onCreateView, which repeats the detach as a
     * second guard.
     */
    @Override
    public void onDestroyView() {
        mainView = getV();
        super.onDestroyView();
        if(mainView != null) {
            ViewGroup parent = (ViewGroup) mainView.getParent();
            if(parent != null) {
                parent.removeAllViews();
            }
        }
    }

    /**
     * Releases the Facebook native ad's views and the ad itself, then the MAX native ad and its
     * loader. Each release is guarded, so this is a no-op when no ad was loaded.
     */
    @Override
    public void onDestroy() {
        // Unregister the AdView.
        if (nativeAdMedia != null) {
            nativeAdMedia.destroy();
        }
        if (nativeAd != null) {
            nativeAd.unregisterView();
            nativeAd.destroy();

        }
        // The loaded ad is released through its loader, so it has to be destroyed before the
        // loader itself.
        if (nativeAdLoader != null) {
            if (loadedNativeAd != null) {
                nativeAdLoader.destroy(loadedNativeAd);
            }
            nativeAdLoader.destroy();
        }
        super.onDestroy();

    }


    /**
     * Inflates the home layout only on the first call and stores it with setV. Later calls return
     * the stored view, first removing it from any old parent, because Android throws
     * IllegalStateException when a view that already has a parent is added to another container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mainView = getV();
        if(mainView == null) {
            mainView = inflater.inflate(R.layout.home, container, false);
            setV(mainView);
        }else {
            ViewGroup parent = (ViewGroup) mainView.getParent();
            if(parent != null) {
                parent.removeView(mainView);
            }
        }

        return mainView;

    }




    /**
     * Hides two sets of views once their buttons were used today. The Rare and Trending handlers
     * store the device date under "rare" and "top", and each check compares that value with
     * DEVICE_CURRENT_DATE, ignoring case. For example, tapping Rare on some day saves that day's
     * date string, so every resume that day hides animation_view7 and screen_title28 until the
     * device date changes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"rare").equalsIgnoreCase(getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE,"DEVICE_CURRENT_DATE")))
        {
            mainView.findViewById(R.id.animation_view7).setVisibility(View.GONE);
            changeObjectProperty(R.id.screen_title28,ConfigTags.PROPERTY_TYPE.HIDDEN,"1");
        }

        if(getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"top").equalsIgnoreCase(getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE,"DEVICE_CURRENT_DATE")))
        {
            mainView.findViewById(R.id.animation_view8).setVisibility(View.GONE);
            changeObjectProperty(R.id.screen_title29,ConfigTags.PROPERTY_TYPE.HIDDEN,"1");

        }

    }

    @Override
    public void onScreenLoad() {
        super.onScreenLoad();

        // A pending notification click is logged once and its flag is reset to "0", so later loads
        // of this screen do not log it again.
        if(getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"notification_click").equalsIgnoreCase("1")) {
            FlurryAgent.logEvent("Notification Click");
            CITCoreActivity.saveSessionValue(getCitCoreActivity(), "notification_click", "0", true);
        }

        // The MAX native ad is preloaded only when no ad was clicked today ("adview" differs from
        // the device date) and "ratingdummy" is none of "1" to "4". Those four values take the
        // interstitial path instead, so no MAX request is made for them.
        if(!getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"adview").equalsIgnoreCase(getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE,"DEVICE_CURRENT_DATE"))  && !getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"ratingdummy").equalsIgnoreCase("1") && !getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"ratingdummy").equalsIgnoreCase("2") && !getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"ratingdummy").equalsIgnoreCase("4") && !getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"ratingdummy").equalsIgnoreCase("3"))
        {
            checkALInitStatus();
        }

        logNewOrReturningUser();

        FlurryAgent.logEvent("Home - Screen Loaded");



        lottieAnimationViewIntro = mainView.findViewById(R.id.animation_view3);
        // Sessions whose "newuser" flag is "1" skip the intro: the else branch hides Entry and the
        // Lottie view at once and posts no timers. All other sessions get a timeline measured from
        // this call. The intro starts after 10 ms, and the title views fade in from 2500 ms to
        // 3800 ms, whenever the intro happens to end.
        if(!getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"newuser").equalsIgnoreCase("1")) {
            // Play is posted rather than called directly so that it runs after this method
            // returns. new Handler() binds to the current thread's looper, here the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    lottieAnimationViewIntro.playAnimation();
                }
            }, 10);

            // Only the end callback does any work; the start, cancel and repeat callbacks only
            // log.
            lottieAnimationViewIntro.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    Log.e("Animation:", "start");
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // After the intro ends, a 2100 ms wait opens a second stage with three timers
                    // measured from that point. At 100 ms the menu views slide away and the intro
                    // hides, at 800 ms an ad may be shown, and at 1000 ms the Entry view is
                    // hidden.
                    Log.e("Animation:", "end");


                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {


                                    // Same "ratingdummy" split as the preload. Values outside "1"
                                    // to "4" may show the preloaded MAX ad, and those four values
                                    // ask the activity for an interstitial instead.
                                    if (!getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "ratingdummy").equalsIgnoreCase("1") && !getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "ratingdummy").equalsIgnoreCase("2") && !getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "ratingdummy").equalsIgnoreCase("4") && !getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "ratingdummy").equalsIgnoreCase("3")) {

                                        // All three checks are needed: an ad object exists, no ad
                                        // was clicked today, and nativeAdLoadedAL confirms the
                                        // view is in the container. If the load is still pending
                                        // or failed when this timer fires, nothing is shown and
                                        // the intro is not retried.
                                        if (loadedNativeAd != null && !getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "adview").equalsIgnoreCase(getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE")) && nativeAdLoadedAL == 1

                                        ) {
                                            if (nativeAdContainerView != null) {
                                                // "entrynative" is set to "1" only on this intro
                                                // path, not when a menu button shows the ad.
                                                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "entrynative", "1", true);
                                                changeObjectProperty(R.id.native_ad_container_2, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                                                nativeAdContainerView.setVisibility(View.VISIBLE);
                                            }
                                            // "nativeshown" set to "1" makes the next back press
                                            // close this ad instead of opening the exit prompt
                                            // (see onDeviceBack). Because "homeadscreen" is not
                                            // set on this path, closing the ad navigates nowhere.
                                            CITCoreActivity.saveSessionValue(getCitCoreActivity(), "nativeshown", "1", true);

                                        }

                                    } else {
                                        showInterstitialAd();
                                    }

                                }
                            }, 800);

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mainView.findViewById(R.id.Entry).setVisibility(View.GONE);

                                }
                            }, 1000);


                            new Handler().postDelayed(new Runnable() {
                                public void run() {

                                    // Moves each view from its place down by the root's height, so
                                    // it ends below the visible area. setFillAfter keeps it there
                                    // after the 400 ms run. For example, with a 1920 px tall root
                                    // every title ends 1920 px lower. The one animation object is
                                    // shared, so all views move in step.
                                    TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0.0f,
                                            Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,
                                            Animation.ABSOLUTE, mainView.getHeight());
                                    animation.setDuration(400);
                                    animation.setFillAfter(true);
                                    // clearAnimation cancels the fade-in attached earlier before
                                    // the slide is attached, so the two do not compete on the same
                                    // view.
                                    mainView.findViewById(R.id.screen_title13).clearAnimation();
                                    mainView.findViewById(R.id.screen_title13).setAnimation(animation);

                                    mainView.findViewById(R.id.screen_title15).clearAnimation();
                                    mainView.findViewById(R.id.screen_title15).setAnimation(animation);

                                    mainView.findViewById(R.id.screen_title16).clearAnimation();
                                    mainView.findViewById(R.id.screen_title16).setAnimation(animation);

                                    mainView.findViewById(R.id.screen_title17).clearAnimation();
                                    mainView.findViewById(R.id.screen_title17).setAnimation(animation);

                                    mainView.findViewById(R.id.screen_title18).clearAnimation();
                                    mainView.findViewById(R.id.screen_title18).setAnimation(animation);

                                    mainView.findViewById(R.id.screen_title19).clearAnimation();
                                    mainView.findViewById(R.id.screen_title19).setAnimation(animation);

                                    mainView.findViewById(R.id.screen_title20).clearAnimation();
                                    mainView.findViewById(R.id.screen_title20).setAnimation(animation);

                                    mainView.findViewById(R.id.screen_title21).clearAnimation();
                                    mainView.findViewById(R.id.screen_title21).setAnimation(animation);

                                    mainView.findViewById(R.id.screen_title22).clearAnimation();
                                    mainView.findViewById(R.id.screen_title22).setAnimation(animation);

                                    mainView.findViewById(R.id.screen_title23).clearAnimation();
                                    mainView.findViewById(R.id.screen_title23).setAnimation(animation);

                                    mainView.findViewById(R.id.screen_title24).clearAnimation();
                                    mainView.findViewById(R.id.screen_title24).setAnimation(animation);

                                    mainView.findViewById(R.id.screen_title25).clearAnimation();
                                    mainView.findViewById(R.id.screen_title25).setAnimation(animation);

                                    mainView.findViewById(R.id.screen_title26).clearAnimation();
                                    mainView.findViewById(R.id.screen_title26).setAnimation(animation);

                                    mainView.findViewById(R.id.screen_title27).clearAnimation();
                                    mainView.findViewById(R.id.screen_title27).setAnimation(animation);

                                    mainView.findViewById(R.id.IMAGE_VIEW20).setAnimation(animation);

                                    // The intro has finished by now, so its view is removed from
                                    // layout with GONE rather than INVISIBLE and frees its space.
                                    lottieAnimationViewIntro.setVisibility(View.GONE);


                                }
                            }, 100);

                        }
                    }, 2100);

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    Log.e("Animation:", "cancel");
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    Log.e("Animation:", "repeat");
                }
            });

            // One decelerating 500 ms fade from fully transparent to opaque, shared by every title
            // below. Each later setAnimation attaches the same object to another view.
            Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            fadeIn.setInterpolator(new DecelerateInterpolator());
            fadeIn.setDuration(500);

            // The false argument lets each child keep its own interpolator instead of sharing the
            // set's, so the fade keeps its decelerate curve.
            final AnimationSet animation = new AnimationSet(false);
            animation.addAnimation(fadeIn);


            // Each title is unhidden through the framework property and then given the fade. The
            // 100 ms spacing staggers them: screen_title13 at 2500 ms, screen_title15 at 2600 ms,
            // and so on up to screen_title27 at 3800 ms.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    changeObjectProperty(R.id.screen_title13, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                    mainView.findViewById(R.id.screen_title13).setAnimation(animation);
                }
            }, 2500);

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    changeObjectProperty(R.id.screen_title15, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                    mainView.findViewById(R.id.screen_title15).setAnimation(animation);
                }
            }, 2600);

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    changeObjectProperty(R.id.screen_title16, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                    mainView.findViewById(R.id.screen_title16).setAnimation(animation);
                }
            }, 2700);

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    changeObjectProperty(R.id.screen_title17, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                    mainView.findViewById(R.id.screen_title17).setAnimation(animation);
                }
            }, 2800);

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    changeObjectProperty(R.id.screen_title18, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                    mainView.findViewById(R.id.screen_title18).setAnimation(animation);
                }
            }, 2900);

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    changeObjectProperty(R.id.screen_title19, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                    mainView.findViewById(R.id.screen_title19).setAnimation(animation);
                }
            }, 3000);

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    changeObjectProperty(R.id.screen_title20, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                    mainView.findViewById(R.id.screen_title20).setAnimation(animation);
                }
            }, 3100);

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    changeObjectProperty(R.id.screen_title21, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                    mainView.findViewById(R.id.screen_title21).setAnimation(animation);
                }
            }, 3200);

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    changeObjectProperty(R.id.screen_title22, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                    mainView.findViewById(R.id.screen_title22).setAnimation(animation);
                }
            }, 3300);

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    changeObjectProperty(R.id.screen_title23, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                    mainView.findViewById(R.id.screen_title23).setAnimation(animation);
                }
            }, 3400);

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    changeObjectProperty(R.id.screen_title24, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                    mainView.findViewById(R.id.screen_title24).setAnimation(animation);
                }
            }, 3500);

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    changeObjectProperty(R.id.screen_title25, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                    mainView.findViewById(R.id.screen_title25).setAnimation(animation);
                }
            }, 3600);

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    changeObjectProperty(R.id.screen_title26, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                    mainView.findViewById(R.id.screen_title26).setAnimation(animation);
                }
            }, 3700);

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    changeObjectProperty(R.id.screen_title27, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                    mainView.findViewById(R.id.screen_title27).setAnimation(animation);
                }
            }, 3800);

        } else {
            // Skipped intro: Entry and the Lottie view are hidden at once. No slide, fade or intro
            // ad timer is scheduled on this path.
            mainView.findViewById(R.id.Entry).setVisibility(View.GONE);
            lottieAnimationViewIntro.setVisibility(View.GONE);

        }



        // Taps on the ad container are only logged. Setting a click listener also makes the view
        // clickable, so those taps do not reach views beneath it.
        mainView.findViewById(R.id.native_ad_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlurryAgent.logEvent("Home - White Space Clicked");

            }
        });
        ((View)findControlByID("IMAGE_VIEW").getControlAsObject()).setOnTouchListener(new CITGesture(getCitCoreActivity()) {
            @Override
            public void singleFingerTap(View view) {
                // Opens the left side panel with the "welcome" content. Any exception from that
                // call is printed and swallowed, so the tap is still logged.
                try {
                    changeSidePanelProperties(ConfigTags.SidePanelProperty.LEFT_PANEL_SHOW, "welcome", true);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                FlurryAgent.logEvent("Home - Side Panel");
            }
        });


        ((View)findControlByID("IMAGE_VIEW22").getControlAsObject()).setOnTouchListener(new CITGesture(getCitCoreActivity()) {
            @Override
            public void singleFingerTap(View view) {
                // Shares the share_app_2 text together with the fixed link, passing VIEW4 as the
                // view id for the share call.
                openShareActivity(R.id.VIEW4, getResources().getString(R.string.share_app_2), "https://onelink.to/mjjy5n", "");
                FlurryAgent.logEvent("Home - Share");
            }
        });

        ((View)findControlByID("IMAGE_VIEW12").getControlAsObject()).setOnTouchListener(new CITGesture(getCitCoreActivity()) {
            @Override
            public void singleFingerTap(View view) {
                // The tap on this view is only logged.
                FlurryAgent.logEvent("Home - Grey Background");

            }
        });

        ((View)findControlByID("IMAGE_VIEW97").getControlAsObject()).setOnTouchListener(new CITGesture(getCitCoreActivity()) {
            @Override
            public void singleFingerTap(View view) {
                // Closes the exit prompt. It hides the prompt views and the ad containers and
                // resets "bankselectionexit" to "0", so the next back press shows the prompt again
                // instead of closing the app.
                changeObjectProperty(R.id.IMAGE_VIEW97, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.IMAGE_VIEW100, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.LABEL61, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.native_ad_container, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                if (nativeAdContainerView != null) {
                    nativeAdContainerView.setVisibility(View.GONE);
                }
                changeObjectProperty(R.id.BUTTON23, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.IMAGE_VIEW98, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                CITCoreActivity.saveSessionValue(getCitCoreActivity(),"bankselectionexit","0",true);
                FlurryAgent.logEvent("Home - Exit Prompt Closed");
            }
        });
        ((View)findControlByID("IMAGE_VIEW98").getControlAsObject()).setOnTouchListener(new CITGesture(getCitCoreActivity()) {
            @Override
            public void singleFingerTap(View view) {
            }
        });


    }



    @Override
    public void onViewWillAppear() {
        super.onViewWillAppear();

        // Logged on every appearance, while "Home - Screen Loaded" is logged from onScreenLoad.
        FlurryAgent.logEvent("Home - Screen Viewed");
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
     * Always returns true, so the back key never reaches the default handling, and acts on one of
     * three states. With an ad showing, back closes it. Otherwise the first press shows the exit
     * alert and sets "bankselectionexit" to "1", and a second press before the alert is answered
     * closes the whole task. Example: two back presses in a row with no ad showing first show the
     * prompt and then call finishAffinity.
     */
    @Override
    public boolean onDeviceBack() {
        // An open native ad is closed the same way as with its close controls: it is hidden,
        // "nativeshown" and "homead" are cleared, and the pending destination is opened.
        if(getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"nativeshown").equalsIgnoreCase("1")) {
            CITCoreActivity.saveSessionValue(getCitCoreActivity(), "nativeshown", "0", true);
            if(nativeAdContainerView != null) {
                nativeAdContainerView.setVisibility(View.GONE);
            }
            CITCoreActivity.saveSessionValue(getCitCoreActivity(),"homead","0",true);
            // Each match clears "homeadscreen" before redirecting, so the later checks see an
            // empty value and at most one redirect happens. A value of "save" opens the "saved"
            // screen and "create" opens "create2", while the other values open screens of the same
            // name.
            if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homeadscreen").equalsIgnoreCase("create")) {
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "", true);
                redirect("create2", getCitCoreActivity().getFragmentFromLayout("create2"), "push", true, false, false, false);
            }
            if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homeadscreen").equalsIgnoreCase("trending")) {

                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "", true);
                redirect("trending", getCitCoreActivity().getFragmentFromLayout("trending"), "push", true, false, false, false);
            }
            if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homeadscreen").equalsIgnoreCase("rare")) {
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "", true);
                redirect("rare", getCitCoreActivity().getFragmentFromLayout("rare"), "push", true, false, false, false);
            }
            if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homeadscreen").equalsIgnoreCase("random")) {
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "", true);
                redirect("random", getCitCoreActivity().getFragmentFromLayout("random"), "push", true, false, false, false);
            }
            if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homeadscreen").equalsIgnoreCase("save")) {
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "", true);
                redirect("saved", getCitCoreActivity().getFragmentFromLayout("saved"), "push", true, false, false, false);
            }
            if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homeadscreen").equalsIgnoreCase("poll")) {
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "", true);
                redirect("poll", getCitCoreActivity().getFragmentFromLayout("poll"), "push", true, false, false, false);
            }

        } else if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "bankselectionexit").equalsIgnoreCase("1")) {
                FlurryAgent.logEvent("Home - App Closed");
                FlurryAgent.logEvent("Home - DoubleTap Close");
                CITCoreActivity.saveSessionValue(getCitCoreActivity(),"bankselectionexit","0",true);
                getActivity().finishAffinity();
        } else {
            // First back press: the alert is named screen_title, and alertButtonClicked handles
            // the answer under that name.
            showAlert(R.id.screen_title, "", getResources().getString(R.string.exit_message), getResources().getString(R.string.no_yes));
            FlurryAgent.logEvent("Home - Close App Prompt");
            CITCoreActivity.saveSessionValue(getCitCoreActivity(),"bankselectionexit","1",true);
        }
        return true;
    }

    // Statements to Display Interstitial Ads
    private void showInterstitialAd() {


        // Counter trace. The first call finds 0, logs only "Home - Ad Eligible" and moves to 1.
        // The second call finds 1, logs "Home - Ad Eligible2", moves to 2 and then logs "Home - Ad
        // Eligible". Every later call finds 2 and logs only "Home - Ad Eligible".
        if (AdEligible == 1) {
            FlurryAgent.logEvent("Home - Ad Eligible2");
            AdEligible = 2;
        }

        // The interstitial itself belongs to the hosting activity, which must be a CITScreen or
        // the cast throws ClassCastException. When the fragment is detached, only the counter and
        // the logs change.
        if(getActivity() != null) {
            ((CITScreen) getActivity()).showInterstitialAd();
        }

        FlurryAgent.logEvent("Home - Ad Eligible");
        if (AdEligible == 0){
            AdEligible = 1;
        }

     }


     //loadInterstitial Ad for FAN
     private void loadInterstitialAd() {
         // Builds a Facebook interstitial and starts its load at loadAd. Its listener only logs,
         // except for the click callback, which records the click date.
         interstitialAd = new InterstitialAd(mContext, "IMG_16_9_APP_INSTALL#YOUR_FAN_INTERSTITIAL_PLACEMENT_ID");
         InterstitialAdListener listener = new InterstitialAdListener() {
             @Override
             public void onInterstitialDisplayed(Ad ad) {
                 // Interstitial ad displayed callback
                 Log.e(TAG, "Interstitial ad displayed.");


             }

             @Override
             public void onInterstitialDismissed(Ad ad) {
                 // Interstitial dismissed callback
                 Log.e(TAG, "Interstitial ad dismissed.");
             }

             @Override
             public void onError(Ad ad, AdError adError) {
                 // Ad error callback
                 Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
             }

             @Override
             public void onAdLoaded(Ad ad) {
                 // Interstitial ad is loaded and ready to be displayed
                 Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
             }

             @Override
             public void onAdClicked(Ad ad) {
                 // Ad clicked callback
                 Log.d(TAG, "Interstitial ad clicked!");
                 // The click date is written only when "adview" does not already hold today's
                 // date. The old value is removed first and then replaced, which suppresses the
                 // native ad for the rest of the day.
                 if (!getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"adview").equalsIgnoreCase(getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE,"DEVICE_CURRENT_DATE"))) {
                     removeSession("adview");
                     CITCoreActivity.saveSessionValue(getCitCoreActivity(), "adview", getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE,"DEVICE_CURRENT_DATE"), false);


                 }

             }

             @Override
             public void onLoggingImpression(Ad ad) {
                 // Ad impression logged callback
                 Log.d(TAG, "Interstitial ad impression logged!");


             }
         };

         interstitialAd.loadAd(
                 interstitialAd.buildLoadAdConfig()
                         .withAdListener(listener)
                         .build());
     }

    // Retries every second until the ad SDK has been initialized
    private void checkALInitStatus()
    {
        // A MAX load is attempted only after the "mopub_init" session value reads "1". Until then
        // the check posts itself again every 1000 ms with no retry limit. Example: if the flag
        // turns "1" 2.5 s after the first check, the checks at 1 s and 2 s fail and the load
        // starts from the check at 3 s.
        if(getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"mopub_init").equalsIgnoreCase("1"))
        {
            loadALNativeAd();
        }
        else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    checkALInitStatus();
                }
            }, 1000);
        }
    }

    /**
     * Maps the view ids of native_ad_al_full_screen to the ad's title, body, icon, media, options
     * and call-to-action assets. A fresh view is built for each load request, and the close
     * controls looked up after loading must also exist in this layout.
     */
    private MaxNativeAdView createNativeAdView()
    {
        final MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder( R.layout.native_ad_al_full_screen )
                .setTitleTextViewId( R.id.title_text_view )
                .setBodyTextViewId( R.id.body_text_view )
                .setIconImageViewId( R.id.icon_image_view )
                .setMediaContentViewGroupId( R.id.media_view_container )
                .setOptionsContentViewGroupId( R.id.ad_options_view )
                .setCallToActionButtonId( R.id.cta_button )
                .build();
        return new MaxNativeAdView( binder, mContext );
    }

    //loadNative Ad for AppLovin MAX
    private void loadALNativeAd() {

        // The container is looked up before the request so that onNativeAdLoaded can fill it. The
        // lookup goes through mainView, so this must run after onCreateView.
        nativeAdContainerView = mainView.findViewById(R.id.parent_view);


        // Each call creates a new loader and stores it in nativeAdLoader, which the listener below
        // and onDestroy both use.
        nativeAdLoader = new MaxNativeAdLoader( "YOUR_MAX_NATIVE_AD_UNIT_ID", mContext );
        nativeAdLoader.setRevenueListener( new MaxAdRevenueListener()
        {
            @Override
            public void onAdRevenuePaid(final MaxAd ad)
            {
            }
        });

        nativeAdLoader.setNativeAdListener( new MaxNativeAdListener()
        {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad)
            {
                super.onNativeAdLoaded( nativeAdView, ad );

                // A newer ad replaces the earlier one, which is destroyed through the loader first
                // so that only one MAX ad is held at a time.
                if ( loadedNativeAd != null )
                {
                    nativeAdLoader.destroy( loadedNativeAd );
                }

                // Save ad for cleanup.
                loadedNativeAd = ad;

                // Add ad view to view.
                nativeAdContainerView.removeAllViews();
                // The container is emptied first so it holds only the new ad view; it stays hidden
                // until a gate sets it visible.
                nativeAdContainerView.addView( nativeAdView );

                // From here on, the intro timer and the menu button gates may show this ad.
                nativeAdLoadedAL = 1;

                // Both close controls are searched inside the added ad view. If the layout lacked
                // either id, findViewById would return null and the listener setup below would
                // throw.
                Button closeButton = nativeAdContainerView.findViewById(R.id.native_cta2);
                ImageView closeIcon = nativeAdContainerView.findViewById(R.id.imageView5);

                // Both close controls do the same work and differ only in the logged event: hide
                // the ad, clear "nativeshown" and "homead", then continue to the screen parked in
                // "homeadscreen". Resetting "homead" to "0" makes the next menu tap navigate
                // straight away and set it back to "1".
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        nativeAdContainerView.setVisibility(View.GONE);
                        CITCoreActivity.saveSessionValue(getCitCoreActivity(), "nativeshown", "0", true);
                        CITCoreActivity.saveSessionValue(getCitCoreActivity(),"homead","0",true);
                        // Same single-redirect cascade as in onDeviceBack: each matched value is
                        // cleared before the redirect.
                        if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homeadscreen").equalsIgnoreCase("create")) {
                            CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "", true);
                            redirect("create2", getCitCoreActivity().getFragmentFromLayout("create2"), "push", true, false, false, false);
                        }
                        if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homeadscreen").equalsIgnoreCase("trending")) {
                            CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "", true);
                            redirect("trending", getCitCoreActivity().getFragmentFromLayout("trending"), "push", true, false, false, false);
                        }
                        if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homeadscreen").equalsIgnoreCase("rare")) {
                            CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "", true);
                            redirect("rare", getCitCoreActivity().getFragmentFromLayout("rare"), "push", true, false, false, false);
                        }
                        if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homeadscreen").equalsIgnoreCase("random")) {
                            CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "", true);
                            redirect("random", getCitCoreActivity().getFragmentFromLayout("random"), "push", true, false, false, false);
                        }
                        if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homeadscreen").equalsIgnoreCase("save")) {
                            CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "", true);
                            redirect("saved", getCitCoreActivity().getFragmentFromLayout("saved"), "push", true, false, false, false);
                        }
                        if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homeadscreen").equalsIgnoreCase("poll")) {
                            CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "", true);
                            redirect("poll", getCitCoreActivity().getFragmentFromLayout("poll"), "push", true, false, false, false);
                        }
                        FlurryAgent.logEvent("Home - Native2 Close Bottom");
                    }
                });

                closeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Top-right close icon, identical to the bottom close button apart from
                        // the logged event.
                        nativeAdContainerView.setVisibility(View.GONE);
                        CITCoreActivity.saveSessionValue(getCitCoreActivity(), "nativeshown", "0", true);
                        CITCoreActivity.saveSessionValue(getCitCoreActivity(),"homead","0",true);
                        if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homeadscreen").equalsIgnoreCase("create")) {
                            CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "", true);
                            redirect("create2", getCitCoreActivity().getFragmentFromLayout("create2"), "push", true, false, false, false);
                        }
                        if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homeadscreen").equalsIgnoreCase("trending")) {
                            CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "", true);
                            redirect("trending", getCitCoreActivity().getFragmentFromLayout("trending"), "push", true, false, false, false);
                        }
                        if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homeadscreen").equalsIgnoreCase("rare")) {
                            CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "", true);
                            redirect("rare", getCitCoreActivity().getFragmentFromLayout("rare"), "push", true, false, false, false);
                        }
                        if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homeadscreen").equalsIgnoreCase("random")) {
                            CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "", true);
                            redirect("random", getCitCoreActivity().getFragmentFromLayout("random"), "push", true, false, false, false);
                        }
                        if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homeadscreen").equalsIgnoreCase("save")) {
                            CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "", true);
                            redirect("saved", getCitCoreActivity().getFragmentFromLayout("saved"), "push", true, false, false, false);
                        }
                        if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homeadscreen").equalsIgnoreCase("poll")) {
                            CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "", true);
                            redirect("poll", getCitCoreActivity().getFragmentFromLayout("poll"), "push", true, false, false, false);
                        }
                        FlurryAgent.logEvent("Home - Native2 Close Top Right");
                    }
                });


            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error)
            {
                // A failed load is only logged. loadedNativeAd stays null after a failed first
                // load, so every gate falls through to plain navigation.
                super.onNativeAdLoadFailed( adUnitId, error );
                Log.d("AL Error",String.valueOf(error));
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad)
            {
                super.onNativeAdClicked( ad );
                // "adview" holds the date of the last ad click, and every ad gate compares it with
                // DEVICE_CURRENT_DATE. Storing today's date here therefore keeps the native ad
                // hidden for the rest of the day. The value is rewritten only when it is not
                // already today, with the old entry removed first.
                if (!getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"adview").equalsIgnoreCase(getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE,"DEVICE_CURRENT_DATE"))) {
                    removeSession("adview");
                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "adview", getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE,"DEVICE_CURRENT_DATE"), false);
                }
            }

        } );
        // The request runs in the background, and its result arrives in the listener above.
        nativeAdLoader.loadAd(createNativeAdView());
    }

    //loadNative Ad for FAN
    private  void loadNativeAd() {
        // Facebook native ad request, started by loadAd at the end. When it loads, the ad is
        // rendered into native_ad_container by inflateAd.
        nativeAd = new com.facebook.ads.NativeAd(mContext, "IMG_16_9_APP_INSTALL#YOUR_FAN_NATIVE_PLACEMENT_ID");
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                // Ignores a callback for any ad other than the current nativeAd, for example one
                // from a request that a later call has already replaced.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                if(nativeAd != null) {
                    inflateAd(nativeAd);
                }

                // Logs which ad part was touched, judged by view id on ACTION_DOWN only. It
                // returns false so that the touch is not consumed and the SDK's own click handling
                // still runs.
                nativeAd.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            int id = view.getId();
                            if (id == R.id.native_ad_call_to_action) {
                                Log.d(TAG, "Call to action button clicked");
                                FlurryAgent.logEvent("Home - Native CTA clicked");
                            } else if (id == R.id.native_ad_media) {
                                Log.d(TAG, "Main image clicked");
                                FlurryAgent.logEvent("Home - Native image clicked");
                            } else {
                                Log.d(TAG, "Other ad component clicked");
                                FlurryAgent.logEvent("Home - Native other clicked");
                            }
                        }
                        return false;
                    }
                });
            }


            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(TAG, "Native ad clicked!");
                FlurryAgent.logEvent("Home - Native clicked!");
                // Besides recording today's click date, the same guarded branch sets
                // "bankdetailsadclick" to "1". Both writes are skipped when a click was already
                // recorded today.
                if (!getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"adview").equalsIgnoreCase(getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE,"DEVICE_CURRENT_DATE"))) {
                    removeSession("adview");
                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "adview", getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE,"DEVICE_CURRENT_DATE"), false);
                    CITCoreActivity.saveSessionValue(getCitCoreActivity(),"bankdetailsadclick","1",true);
                }

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG, "Native ad impression logged!");
                // Impressions are forwarded to Flurry each time the SDK reports one.
                FlurryAgent.logEvent("Home - Native impression");
            }
        };

        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());


    }


    private void inflateAd(com.facebook.ads.NativeAd nativeAd) {

        // Clears any earlier registration so the ad is bound only to the views created below.
        nativeAd.unregisterView();

        // The host is native_ad_container, the same view whose taps are logged in onScreenLoad and
        // that the exit prompt's close tap hides.
        nativeAdLayout = mainView.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(mContext);



        // Add the Ad view into the ad container.

        adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout_3, nativeAdLayout, false);


        // The layout was inflated with attachToRoot false, so the container's layout params apply
        // but the view is added here explicitly.
        nativeAdLayout.addView(adView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = mainView.findViewById(R.id.ad_choices_container);
        // The options view is tied to this ad and container. The choices container is emptied
        // first and the view inserted at index 0, so it holds one such view per call.
        AdOptionsView adOptionsView = new AdOptionsView(mContext, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);


        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        Button closeButton = adView.findViewById(R.id.native_ad_call_to_action2);
        ImageView closeIcon = adView.findViewById(R.id.imageView4);
        // Same close behaviour as the MAX ad's controls, but it hides this native_ad_container
        // layout instead of the MAX container.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nativeAdLayout.setVisibility(View.GONE);
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "nativeshown", "0", true);
                CITCoreActivity.saveSessionValue(getCitCoreActivity(),"homead","0",true);
                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homeadscreen").equalsIgnoreCase("create")) {
                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "", true);
                    redirect("create2", getCitCoreActivity().getFragmentFromLayout("create2"), "push", true, false, false, false);
                }
                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homeadscreen").equalsIgnoreCase("trending")) {
                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "", true);
                    redirect("trending", getCitCoreActivity().getFragmentFromLayout("trending"), "push", true, false, false, false);
                }
                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homeadscreen").equalsIgnoreCase("rare")) {
                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "", true);
                    redirect("rare", getCitCoreActivity().getFragmentFromLayout("rare"), "push", true, false, false, false);
                }
                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homeadscreen").equalsIgnoreCase("random")) {
                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "", true);
                    redirect("random", getCitCoreActivity().getFragmentFromLayout("random"), "push", true, false, false, false);
                }
                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homeadscreen").equalsIgnoreCase("save")) {
                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "", true);
                    redirect("saved", getCitCoreActivity().getFragmentFromLayout("saved"), "push", true, false, false, false);
                }
                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homeadscreen").equalsIgnoreCase("poll")) {
                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "", true);
                    redirect("poll", getCitCoreActivity().getFragmentFromLayout("poll"), "push", true, false, false, false);
                }
                FlurryAgent.logEvent("Home - Native2 Close Bottom");
            }
        });
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nativeAdLayout.setVisibility(View.GONE);
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "nativeshown", "0", true);
                CITCoreActivity.saveSessionValue(getCitCoreActivity(),"homead","0",true);
                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homeadscreen").equalsIgnoreCase("create")) {
                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "", true);
                    redirect("create2", getCitCoreActivity().getFragmentFromLayout("create2"), "push", true, false, false, false);
                }
                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homeadscreen").equalsIgnoreCase("trending")) {
                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "", true);
                    redirect("trending", getCitCoreActivity().getFragmentFromLayout("trending"), "push", true, false, false, false);
                }
                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homeadscreen").equalsIgnoreCase("rare")) {
                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "", true);
                    redirect("rare", getCitCoreActivity().getFragmentFromLayout("rare"), "push", true, false, false, false);
                }
                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homeadscreen").equalsIgnoreCase("random")) {
                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "", true);
                    redirect("random", getCitCoreActivity().getFragmentFromLayout("random"), "push", true, false, false, false);
                }
                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homeadscreen").equalsIgnoreCase("save")) {
                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "", true);
                    redirect("saved", getCitCoreActivity().getFragmentFromLayout("saved"), "push", true, false, false, false);
                }
                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homeadscreen").equalsIgnoreCase("poll")) {
                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "", true);
                    redirect("poll", getCitCoreActivity().getFragmentFromLayout("poll"), "push", true, false, false, false);
                }
                FlurryAgent.logEvent("Home - Native2 Close TopRight");
            }
        });

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the call-to-action button is listed as clickable; the media and icon views are
        // passed to the registration separately.
        clickableViews.add(nativeAdCallToAction);

        // Register the CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
               adView,
               nativeAdMedia,
               nativeAdIcon,
               clickableViews);



    }








    /**
     * Acts only on controls that are currently visible. MAIN_VIEW_home is the only id handled, and
     * it forwards to handleMainViewLoadevent.
     */
    @Override
    public void onLoad(String controlName, int id, ArrayList<Object> params) {
        super.onLoad(controlName, id, params);
        View view =(View)findControlByID(controlName).getControlAsObject();
        if (view.getVisibility() == View.VISIBLE) {
            setInputParams(params);
            switch (id) {

                case R.id.MAIN_VIEW_home:
                    handleMainViewLoadevent() ;
                    break;

            }
        }
    }


    /**
     * Separates the first run from later ones with the "firstrun" flag. The first call writes "1"
     * and logs "Home - New User", and every later call logs "Home - Returning User". Both events
     * carry the current "ratingdummy" and "language" values as the Case and Language parameters.
     */
    private void logNewOrReturningUser() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Case", getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"ratingdummy"));
        params.put("Language", getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"language"));


        if (!getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"firstrun").equalsIgnoreCase("1")) {

            CITCoreActivity.saveSessionValue(this.getCitCoreActivity(), "firstrun", "1", false);
            FlurryAgent.logEvent("Home - New User", params);
        }
        else
        {
            FlurryAgent.logEvent("Home - Returning User",params);
        }
    }
    /**
     * Menu taps share one pattern: they either navigate at once or first show the preloaded MAX ad
     * and park the destination in "homeadscreen", which the ad's close controls or the back key
     * then use. A "ratingdummy" value from "1" to "4" replaces the native ad with an interstitial
     * requested right after the redirect.
     */
    @Override
    public void onClickEvent(CITControl control, int controlID, View controlObj, ArrayList<Object> params) {
        setInputParams(params);
        hideSoftKeyboard(controlObj);
        switch (controlID) {
            case R.id.BUTTON5:
            {
                Map<String, String> eventParams = new HashMap<String, String>();
                eventParams.put("Case", getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"ratingdummy"));
                FlurryAgent.logEvent("Home - Create",eventParams);
                FlurryAgent.logEvent("Home - Button");

                // Alternation trace, with "ratingdummy" outside "1" to "4", an ad loaded and no
                // click today. The first tap finds "homead" unset, stores "1" and opens create2.
                // The next tap shows the ad with "homeadscreen" set to "create". Closing the ad
                // resets "homead" to "0" and opens create2, so the cycle starts again.
                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homead").equalsIgnoreCase("1")) {

                    // Unlike the other menu buttons, Create checks "homead" before "ratingdummy".
                    // For values "1" to "4", the interstitial is therefore requested only on taps
                    // where "homead" is already "1".
                    if (!getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "ratingdummy").equalsIgnoreCase("1") && !getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "ratingdummy").equalsIgnoreCase("4") && !getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "ratingdummy").equalsIgnoreCase("2") && !getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "ratingdummy").equalsIgnoreCase("3")) {
                        if (loadedNativeAd != null && !getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "adview").equalsIgnoreCase(getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE"))) {

                            if(nativeAdLoadedAL == 1) {
                                changeObjectProperty(R.id.native_ad_container, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                                nativeAdContainerView.setVisibility(View.VISIBLE);
                                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "nativeshown", "1", true);
                                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "create", true);
                                // The early break skips the navigation; the screen opens only when
                                // the ad is closed.
                                break;
                            } else {
                                redirect("create2", getCitCoreActivity().getFragmentFromLayout("create2"), "push", true, false, false, false);
                            }
                        } else {
                            redirect("create2", getCitCoreActivity().getFragmentFromLayout("create2"), "push", true, false, false, false);
                        }

                    } else {

                        redirect("create2", getCitCoreActivity().getFragmentFromLayout("create2"), "push", true, false, false, false);
                        showInterstitialAd();
                    }


                } else {
                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homead", "1", true);
                    redirect("create2", getCitCoreActivity().getFragmentFromLayout("create2"), "push", true, false, false, false);
                }

                break;
            }
            case R.id.BUTTON8:
            {
                FlurryAgent.logEvent("Home - Trending");
                // Stores today's date under "top", which onResume compares to hide animation_view8
                // and screen_title29.
                removeSession("top");
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "top", getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE,"DEVICE_CURRENT_DATE"), false);


                // Here "ratingdummy" is checked first, so values "1" to "4" navigate and request
                // an interstitial on every tap, whatever "homead" holds.
                if (!getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"ratingdummy").equalsIgnoreCase("1") && !getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"ratingdummy").equalsIgnoreCase("4") && !getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"ratingdummy").equalsIgnoreCase("2") && !getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"ratingdummy").equalsIgnoreCase("3") ) {
                    if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homead").equalsIgnoreCase("1")) {
                        if (loadedNativeAd != null && !getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "adview").equalsIgnoreCase(getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE"))) {
                            if(nativeAdLoadedAL == 1) {
                                changeObjectProperty(R.id.native_ad_container, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                                nativeAdContainerView.setVisibility(View.VISIBLE);
                                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "nativeshown", "1", true);
                                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "trending", true);
                                break;
                            } else {
                                redirect("trending", getCitCoreActivity().getFragmentFromLayout("trending"), "push", true, false, false, false);
                            }
                        } else {
                            redirect("trending", getCitCoreActivity().getFragmentFromLayout("trending"), "push", true, false, false, false);
                        }
                    } else {
                        CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homead","1", true);
                        redirect("trending", getCitCoreActivity().getFragmentFromLayout("trending"), "push", true, false, false, false);
                    }
                } else {
                    redirect("trending", getCitCoreActivity().getFragmentFromLayout("trending"), "push", true, false, false, false);
                    showInterstitialAd();
                }
                break;
            }
            case  R.id.BUTTON21 :
            {
                FlurryAgent.logEvent("Home - Rare");
                // Stores today's date under "rare", which onResume compares to hide
                // animation_view7 and screen_title28.
                removeSession("rare");
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "rare", getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE,"DEVICE_CURRENT_DATE"), false);

                if (!getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"ratingdummy").equalsIgnoreCase("1") && !getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"ratingdummy").equalsIgnoreCase("4") && !getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"ratingdummy").equalsIgnoreCase("2") && !getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"ratingdummy").equalsIgnoreCase("3") ) {
                    if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homead").equalsIgnoreCase("1")) {
                        if (loadedNativeAd != null && !getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "adview").equalsIgnoreCase(getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE"))) {
                            if(nativeAdLoadedAL == 1) {
                                changeObjectProperty(R.id.native_ad_container, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                                nativeAdContainerView.setVisibility(View.VISIBLE);
                                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "nativeshown", "1", true);
                                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "rare", true);
                                break;
                            } else {
                                redirect("rare", getCitCoreActivity().getFragmentFromLayout("rare"), "push", true, false, false, false);
                            }
                        } else {
                            redirect("rare" , getCitCoreActivity().getFragmentFromLayout("rare"), "push", true, false, false, false);
                        }
                    } else {
                        CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homead","1", true);
                        redirect("rare", getCitCoreActivity().getFragmentFromLayout("rare"), "push", true, false, false, false);
                    }
                } else {
                    redirect("rare", getCitCoreActivity().getFragmentFromLayout("rare"), "push", true, false, false, false);
                    showInterstitialAd();
                }
                break;
            }
            case  R.id.BUTTON22 :
            {
                FlurryAgent.logEvent("Home - Random");

                if (!getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"ratingdummy").equalsIgnoreCase("1") && !getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"ratingdummy").equalsIgnoreCase("4") && !getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"ratingdummy").equalsIgnoreCase("2") && !getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"ratingdummy").equalsIgnoreCase("3") ) {
                    if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homead").equalsIgnoreCase("1")) {
                        if (loadedNativeAd != null && !getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "adview").equalsIgnoreCase(getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE"))) {
                            if(nativeAdLoadedAL == 1) {
                                changeObjectProperty(R.id.native_ad_container, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                                nativeAdContainerView.setVisibility(View.VISIBLE);
                                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "nativeshown", "1", true);
                                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "random", true);
                                break;
                            } else {
                                redirect("random", getCitCoreActivity().getFragmentFromLayout("random"), "push", true, false, false, false);
                            }
                        } else {
                            redirect("random" , getCitCoreActivity().getFragmentFromLayout("random"), "push", true, false, false, false);
                        }
                    } else {
                        CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homead","1", true);
                        redirect("random", getCitCoreActivity().getFragmentFromLayout("random"), "push", true, false, false, false);
                    }
                } else {
                    redirect("random", getCitCoreActivity().getFragmentFromLayout("random"), "push", true, false, false, false);
                    showInterstitialAd();
                }
                break;
            }
            // Unlike the other buttons, this case has no early break after showing the ad. "Home -
            // Button" is therefore logged whether the ad was shown or the screen opened.
            case  R.id.BUTTON2 :
            {
                FlurryAgent.logEvent("Home - Saved Dates");

                if (!getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"ratingdummy").equalsIgnoreCase("1") && !getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"ratingdummy").equalsIgnoreCase("4") && !getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"ratingdummy").equalsIgnoreCase("2") && !getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"ratingdummy").equalsIgnoreCase("3") ) {
                    if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homead").equalsIgnoreCase("1")) {
                        if (loadedNativeAd != null && !getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "adview").equalsIgnoreCase(getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE"))) {
                            if(nativeAdLoadedAL == 1) {
                                changeObjectProperty(R.id.native_ad_container, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                                nativeAdContainerView.setVisibility(View.VISIBLE);
                                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "nativeshown", "1", true);
                                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "save", true);
                            } else {
                                redirect("saved", getCitCoreActivity().getFragmentFromLayout("saved"), "push", true, false, false, false);
                            }
                        } else {
                            redirect("saved" , getCitCoreActivity().getFragmentFromLayout("saved"), "push", true, false, false, false);
                        }
                    } else {
                        CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homead","1", true);
                        redirect("saved", getCitCoreActivity().getFragmentFromLayout("saved"), "push", true, false, false, false);
                    }
                } else {
                    redirect("saved", getCitCoreActivity().getFragmentFromLayout("saved"), "push", true, false, false, false);
                    showInterstitialAd();
                }
                FlurryAgent.logEvent("Home - Button");
                break;
            }
            case  R.id.BUTTON :
            {
                FlurryAgent.logEvent("Home - Poll");

                if (!getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"ratingdummy").equalsIgnoreCase("1") && !getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"ratingdummy").equalsIgnoreCase("2") && !getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"ratingdummy").equalsIgnoreCase("4") && !getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"ratingdummy").equalsIgnoreCase("3") ) {
                    if (getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "homead").equalsIgnoreCase("1")) {
                        if (loadedNativeAd != null && !getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "adview").equalsIgnoreCase(getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE"))) {
                            if(nativeAdLoadedAL == 1) {
                                changeObjectProperty(R.id.native_ad_container, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                                nativeAdContainerView.setVisibility(View.VISIBLE);
                                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "nativeshown", "1", true);
                                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homeadscreen", "poll", true);
                                break;
                            } else {
                                redirect("poll", getCitCoreActivity().getFragmentFromLayout("poll"), "push", true, false, false, false);
                            }
                        } else {
                            redirect("poll" , getCitCoreActivity().getFragmentFromLayout("poll"), "push", true, false, false, false);
                        }
                    } else {
                        CITCoreActivity.saveSessionValue(getCitCoreActivity(), "homead","1", true);
                        redirect("poll", getCitCoreActivity().getFragmentFromLayout("poll"), "push", true, false, false, false);
                    }
                } else {
                    redirect("poll", getCitCoreActivity().getFragmentFromLayout("poll"), "push", true, false, false, false);
                    showInterstitialAd();
                }
                break;
            }

            case R.id.BUTTON23:
            {
                // Clears the exit flag and finishes every activity in the task. mContext must be
                // the hosting Activity for this cast to succeed.
                CITCoreActivity.saveSessionValue(getCitCoreActivity(),"bankselectionexit","0",true);
                ((Activity) mContext).finishAffinity();
                FlurryAgent.logEvent("Home - Exit Button");
            }
            break;

            default:
                break;
        }
    }


    /**
     * Reads the chosen button from the framework's response values ("selectedButtonIndex") rather
     * than from the buttonIndex argument.
     */
    @Override
    public void alertButtonClicked(CITControl control, String alertName, String strButtonName, int buttonIndex, ArrayList<Object> params) {
        setInputParams(params);
        switch (alertName) {
            case "screen_title":
            {
                // Index "1" on the exit alert closes the task. Index "0" only clears the flag, so
                // the next back press shows the prompt again.
                if(getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE,"selectedButtonIndex").equalsIgnoreCase("1"))
                {
                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "bankselectionexit", "0", true);

                    getActivity().finishAffinity();
                    FlurryAgent.logEvent("Home - App Closed");
                    FlurryAgent.logEvent("Home - App Closed - Prompt");
                }
                if(getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE,"selectedButtonIndex").equalsIgnoreCase("0"))
                {
                    FlurryAgent.logEvent("Home - Dont Close");
                    CITCoreActivity.saveSessionValue(getCitCoreActivity(),"bankselectionexit","0",true);
                }
                break;
            }
            case "BUTTON3":
            {
                // Index "1" on the BUTTON3 alert opens the webview screen with "webview" set to
                // "feedback" and "language1" set to "0".
                if(getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE,"selectedButtonIndex").equalsIgnoreCase("1"))
                {
                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "webview", "feedback", true);
                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "language1", "0",true);
                    redirect("webview",getCitCoreActivity().getFragmentFromLayout("webview"),"push",true, false, false, false);
                    FlurryAgent.logEvent("Home - Give Feedback");
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Only MAIN_VIEW_home reports a configured load event, matched ignoring case, which is why
     * onLoad handles no other id.
     */
    @Override
    public boolean isControlLoadEventConfigured(String controlName) {
        if("MAIN_VIEW_home".equalsIgnoreCase(controlName)) return true;
        return false;
    }

    public void handleMainViewLoadevent() {
    }
}
