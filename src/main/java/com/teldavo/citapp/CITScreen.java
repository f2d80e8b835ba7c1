package com.teldavo.citapp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.cit.livepreviw.WSAuthVO;
import com.teldavo.lib.database.DBManager;
import com.teldavo.localdbutils.LocalWS;
import com.teldavo.model.ThirdPartyVO;
import com.teldavo.navigation.CITSlidePanelDetails;
import com.teldavo.screennavigation.CITCoreActivity;
import com.teldavo.screennavigation.CITCoreFragment;
import com.teldavo.utils.InterstitialAdUtil;
import com.teldavo.utils.SharedPrefrenceUtil;
import com.facebook.FacebookSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;
import com.torvalin.nicknameforgamers.AppConstants;
import com.hiddenbrains.lib.config.exception.LOGHB;
import com.hiddenbrains.lib.pickerview.CITDateTimePickerDialog;
import com.hiddenbrains.lib.uicontrols.CITControl;
import com.hiddenbrains.lib.utils.common.CommonUtils;
import com.hiddenbrains.lib.utils.common.ConfigurationUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * <h2>Description</h2>
 * <p> Initialize Entry point of Application</P>
 */
public class CITScreen extends CITCoreActivity {
    /**
     * Field initializers run after the superclass constructor, so this already refers to the
     * activity; the anonymous ad listeners use it to reach session storage.
     */
    private Context activityContext = this;
    private int retryAttempt;
    private MaxInterstitialAd interstitialAdAL;

    /**
     * Steps run in a fixed order: config, push setup, database, language, then the splash screen.
     * The splash receives the launch bundle returned by initAppGcm. The language is applied before
     * the splash fragment is built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //enable log
        LOGHB.ENABLE_LOG = true;
        // init app configuration
        initAppConfig();
        //init GCM
        Bundle launchBundle = initAppGcm();
        //initialize dbManager
        initDataBase(this);
        //init appLangauge
        intAppLanguage();
        //init slider menu & first screen container
        initSplashOrDefaultScreen(launchBundle);
        // Ad SDKs start only when a language value is saved and no ad was clicked today.
        if (!TextUtils.isEmpty(String.valueOf(getSessionValue(activityContext, AppConstants.SES_LANGUAGE)))) {
            // Compares the yyyy-MM-dd string saved by onAdClicked with today's; both sides must
            // keep the same pattern and default locale or they never match.
            if (!String.valueOf(getSessionValue(activityContext, AppConstants.SES_ADVIEW)).equalsIgnoreCase(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date())))
            {
                initializeFAN();
            }
        }

        createNotificationChannel();
        // Any non-null "Notification" extra marks the launch; the key written equals
        // AppConstants.SES_NOTIFICATION_CLICK.
        if(getIntent().getStringExtra("Notification") != null){
            saveSessionValue(activityContext,"notification_click", "1",true);
        }
    }

    /**
     * Runs on every create; notifications meant for this channel must be posted with the id
     * "Nickname".
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            CharSequence name = "Nickname";
            String description = "Notifications for nickname app";
            NotificationChannel channel = new NotificationChannel("Nickname", name, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = activityContext.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Limited Data Use is set before the Facebook SDK fully initializes. AppLovin starts only
     * after Audience Network reports init, or at once if it was already initialized. The Flurry
     * event records which path was taken.
     */
    public void initializeFAN(){
        FacebookSdk.setDataProcessingOptions(new String[] {"LDU"});
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        FacebookSdk.setAdvertiserIDCollectionEnabled(true);
        if (!AudienceNetworkAds.isInitialized(this)) {
            AudienceNetworkAds
                    .buildInitSettings(this)
                    .withInitListener(new AudienceNetworkAds.InitListener() {
                        @Override
                        public void onInitialized(AudienceNetworkAds.InitResult result) {
                            Log.d("FAN init",result.getMessage());
                            initAppLovin();
                        }
                    })
                    .initialize();
            // Logged as soon as init is requested, before the listener reports any result.
            Map<String,String> fanInitParams = new HashMap<String,String>();
            fanInitParams.put("FAN Init", "Yes");
            FlurryAgent.logEvent("Activity - Load Ad",fanInitParams);
        }else{
            Map<String,String> fanInitParams = new HashMap<String,String>();
            fanInitParams.put("FAN Init", "No");
            FlurryAgent.logEvent("Activity - Load Ad",fanInitParams);
            initAppLovin();
        }
    }

    /**
     * setMediationProvider has to be called before initializeSdk.
     */
    private void initAppLovin() {
        // When using the Mediation plugin, you can get the SDK instance by calling the AppLovinSdk.getInstance( Context )
        // method instead of using the shared instance method.
        final AppLovinSdk sdk = AppLovinSdk.getInstance(this);

        // Initialize SDK
        sdk.setMediationProvider( "max" ); // Calling this method is required.
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized, start loading ads
                loadInterstitialAd();
                // Written once loading has been started, not when an ad arrives.
                saveSessionValue(activityContext,AppConstants.SES_MOPUB_INIT,"1",true);
            }
        } );
    }

    /**
     * Each call replaces the previous ad object. Only a click has an effect: it stores today's
     * date under SES_ADVIEW, which stops onCreate from starting the ad SDKs again that day.
     */
    private void loadInterstitialAd() {
        interstitialAdAL = new MaxInterstitialAd("YOUR_MAX_AD_UNIT_ID", this);
        interstitialAdAL.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {

            }

            @Override
            public void onAdHidden(MaxAd maxAd) {

            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                CITCoreActivity.saveSessionValue(activityContext,AppConstants.SES_ADVIEW,new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()),false);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

            }
        });
        interstitialAdAL.loadAd();
    }

    /**
     * Does nothing while no ad object exists or none has loaded.
     */
    public void showInterstitialAd() {
        // Show the ad when it's ready
        if (interstitialAdAL != null && interstitialAdAL.isReady()) {
            interstitialAdAL.showAd();
        }

    }

    /**
     * Forces a session start and captures uncaught exceptions, with all performance metrics
     * enabled.
     */
    public void initFlurry(){
        Log.d("Flurry","Init");
        new FlurryAgent.Builder()
                .withDataSaleOptOut(false)
                .withCaptureUncaughtExceptions(true)
                .withIncludeBackgroundSessionsInMetrics(true)
                .withLogLevel(Log.VERBOSE)
                .withPerformanceMetrics(FlurryPerformance.ALL)
                .withSessionForceStart(true)
                .build(this, "YOUR_FLURRY_API_KEY");
    }

    /**
     * initAppConfig -> initialize the app configurations:
     * <p>
     * 1. WebService Base URL
     * 2. loading view text, type and colors
     * 3. Google Plus app registration and AdMob key using ThirdPartyVO
     * 4. CHECKSUM_AUTHENTICATION & TOKEN_AUTHENTICATION (auth validation on each WebService call)
     */
    @Override
    public void initAppConfig() {
        //1. Set WebService Base URL with given key
        getApp().setWebServiceBaseURL(AppConstants.BASE_URL);
        getApp().initLoadingViewConfiguration(AppConstants.MY_LOADING_TEXT, AppConstants.MY_LOADING_TYPE, null, AppConstants.LOADING_TEXT_COLOR, AppConstants.ACTIVITY_COLOR);
        getApp().setWsAuthVO(WSAuthVO.getAuthVO(AppConstants.DATA_ENCRIPTION, AppConstants.CHECKSUM_AUTHENTICATION, AppConstants.TOKEN_AUTHENTICATION, AppConstants.WS_CREATE_TOKEN, null));
        // The Google Plus flag is true whenever the client id constant is non-empty.
        ThirdPartyVO.getInstance().setGooglePlusApp(!TextUtils.isEmpty(AppConstants.GOOGLE_PLUS_CLIENT_ID));
        ThirdPartyVO.getInstance().setAdMobKey(AppConstants.ADMOB_API_KEY);
        InterstitialAdUtil.getInstance(this).init(null, CommonUtils.getBooleanValue(null), CommonUtils.getBooleanValue(null));
    }

    /**
     * getFragmentFromLayout-> it will be called from Framework for create fragment Object with reflection from layout passed
     * So, Here Always for getting class of this call we will provide below command
     * <p>
     * 1. To Search file name class into CustomeCode Folder
     * 2. To Search file name in Normal Java Source Folder
     * 3. if both are failed then return from here
     *
     * @param layoutName : Layout name to initialize java class
     */
    @Override
    public CITCoreFragment getFragmentFromLayout(String layoutName) {
        // Tablets use the refined layout name; the result is then turned into a class name, e.g.
        // "splash1" becomes "Splash1".
        String className = isTablet ? getRefineName(layoutName) : layoutName;
        className = CITScreen.toClassName(className);
        String customCodeClass = className + "CustomCode";
        //get customCode Project java source file
        Class<?> customCodeClazz = null;
        //get Native Project java source file
        Class<?> clazz = null;

        // Lookup order is <Name>CustomCode, then <Name>, both in the app package, then a bare
        // CITCoreFragment, so this never returns null.
        try {
            //get customCode Project java source file
            customCodeClazz = Class.forName("com.torvalin.nicknameforgamers." + customCodeClass);
        } catch (ClassNotFoundException e) {
            // No need to log this exception. If class is not found we are loading class from FWK Linked Resource.
        }

        //custom code object is not null simply return its instance
        if (customCodeClazz != null) {
            try {
                // Needs a public no-arg constructor; if this fails, the plain <Name> class is not
                // tried.
                return (CITCoreFragment) customCodeClazz.newInstance();
            } catch (Exception e) {
                return new CITCoreFragment();
            }
        }

        //now check if java class is null get from fwk source linked resource
        if (clazz == null) {
            try {
                clazz = Class.forName("com.torvalin.nicknameforgamers." + className);
            } catch (ClassNotFoundException e) {
                // No need to log this exception.
            }
        }

        //project specific layout entry not found in customcode use default from fwk
        try {
            return clazz != null ? (CITCoreFragment) clazz.newInstance() : new CITCoreFragment();
        } catch (Exception e) {
            return new CITCoreFragment();
        }
    }

    /**
     * Initialize GCM Values if Push notification enabled in the App. In this method we will initialize
     * <p>
     * 1. notification sender ID provided from Google FireBase
     * 2. also initalize && Parse Notification data from intent received from
     * the notification tap on notification area ( Only user tap on notification )
     * <p>
     */
    @Override
    protected Bundle initAppGcm() {
        Bundle bundle = getIntent().getExtras();
        // A relaunch from the recent-apps list redelivers the old intent, so its notification
        // extras are ignored then and the same tap is not handled twice.
        boolean launchedFromHistory = (getIntent() != null && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0);
        appLaunchedOnNotificationTap = false;

        initFCMRegistration("YOUR_FCM_SENDER_ID", "", CommonUtils.getBooleanValue("#FCM_ENABLE#"), null);
        // enable only if application have Push Notification.
        if (!launchedFromHistory && (getIntent().hasExtra("APP_LUNCHES_WITH_PUSH_NOTIFICATION") || getIntent().hasExtra("APP_LAUNCHES_WITH_PUSH_NOTIFICATION"))) {
            // Both spellings of the launch extra are accepted.
            appLaunchedOnNotificationTap = true;
            bundle = getIntent().getExtras();
            // The hasExtra check above guarantees getExtras() is non-null here.
            bundle.putBoolean("app-launched-from-notification", true);
            saveSessionValue(this, "APP_LUNCHES_WITH_PUSH_NOTIFICATION", "1", true);
        }
        citPushNotificationControl = new CITControl(-2000, -2000, "GCM_MESSAGE", null, "", "", "");
        // Event handlers for the push control are read from this asset.
        ConfigurationUtils configurationUtils = new ConfigurationUtils(this, "config/PushNotification.json", "");
        citPushNotificationControl.setMapControlEvents(configurationUtils.getMapAllControldata());
        return bundle;
    }

    /**
     * Create a database instance and initialize DBManager class and pass
     * CITCoreActivity object so that all classes can communicate with each other.
     *
     * @param coreActivity CITCoreActivity object which will be send to DBManager.
     */
    @Override
    protected void initDataBase(CITCoreActivity coreActivity) {

        // An empty result means no database work, and localWS and dbManager are left unset.
        String createOrUpdate = CommonUtils.isDbFileExists(getContextCIT(), "");
        if (!TextUtils.isEmpty(createOrUpdate)) {
            localWS = LocalWS.newInstance(this);
            dbManager = new DBManager(this, false);
            dbManager.createOrUpdateDb(createOrUpdate);
        }
    }

    /**
     * Read application's language code from the shared preferences and
     * set it to app.
     */
    @Override
    protected void intAppLanguage() {
        // The current code is the fallback when nothing is saved.
        currentLanguageCode = SharedPrefrenceUtil.getPrefrence(this, "APP_LANGUAGE_NEW", currentLanguageCode);
        try {
            if (!TextUtils.isEmpty(currentLanguageCode)) {
                // English leaves the locale untouched. Any other code replaces the default Locale,
                // which also changes how dates from SimpleDateFormat with Locale.getDefault() are
                // rendered in onCreate and onAdClicked.
                if (!"en".equalsIgnoreCase(currentLanguageCode.toLowerCase())) {
                    appLanguageChange = true;
                    currentLanguageCode = currentLanguageCode.toLowerCase();
                    Locale codeLocale = new Locale(currentLanguageCode.toLowerCase());
                    Locale.setDefault(codeLocale);
                    Resources resources = getResources();
                    Configuration config = resources.getConfiguration();
                    config.locale = codeLocale;
                    resources.updateConfiguration(config, resources.getDisplayMetrics());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Initialize the first container and push the splash screen.
     *
     * @param bundle app launches bundle data ( Example: From Notification Data )
     */
    @Override
    protected void initSplashOrDefaultScreen(Bundle bundle) {
        // The launch bundle itself is reused, so notification data reaches the splash screen and
        // the splash keys are added to it.
        Bundle stSplashData = new Bundle();
        //check key exist or not if not splash screen set
        if (bundle != null) {
            stSplashData = bundle;
        }
        String layoutName = "splash1";


        //is key exist tab layout or phone layout (based on device )
        isTabletResourceExist(layoutName);
        //change bit
        stSplashData.putBoolean("isSplashScreen", true);
        // Splash is shown for 1000 ms.
        stSplashData.putLong("SPLASH_DURATION_KEY", 1000L);
        stSplashData.putString("layout_name", layoutName);
        // The unrefined name is passed; getFragmentFromLayout refines it itself on tablets.
        CITCoreFragment linkScreen = getFragmentFromLayout(layoutName);
        linkScreen.setArguments(stSplashData);
        push(layoutName, linkScreen, stSplashData, null, false, false, "push");
    }

    /**
     * This function used to convert input first character small to upper
     *
     * @param inputText string which one needs to be converted
     * @return input string with first character capital
     */
    public static String toClassName(String inputText) {
        // Each "_" segment gets an upper-case first letter and the underscores are dropped, so
        // "side_panel" becomes "SidePanel". Input without "_" only has its first letter raised. An
        // empty input or an empty segment, as in "a__b", throws StringIndexOutOfBoundsException.
        String joinedSegments = "";
        String[] inputStrings = inputText.split("_");
        if (inputStrings != null && inputStrings.length > 1) {
            for (int i = 0; i < inputStrings.length; i++) {
                joinedSegments += inputStrings[i].substring(0, 1).toUpperCase(Locale.US)
                        + inputStrings[i].substring(1);
            }
            inputText = joinedSegments;
        }

        return inputText.substring(0, 1).toUpperCase(Locale.US)
                + inputText.substring(1);
    }

    /**
     * Passes every argument unchanged to the base implementation.
     */
    @Override
    public void showDateTimePickerDialog(final CITControl citControl, Date minDate, Date maxDate, Date date, Integer monthSpannedItems2Show, Integer spannedItems2Show, final boolean useSelectionLatter, CITDateTimePickerDialog.PickerMode pickerMode, Locale locale, CITDateTimePickerDialog.CITDataTimePickerListner iDataTimePickerListner) {
        super.showDateTimePickerDialog(citControl, minDate, maxDate, date, monthSpannedItems2Show, spannedItems2Show, useSelectionLatter, pickerMode, locale, iDataTimePickerListner);
    }

    @Override
    public void initializeSidePanelProperties() {
        // set layout for center area of application home screen
        getApp().setCenterPanelLayout(getRefineName("welcome"));
        // Add Sliding Panel
        CITSlidePanelDetails citSlidePanelDetails = getApp().getSidePanelDetailFromRow(this,
                true, getRefineName("sidepanel"), "270", "parallax", true, false);
        // The details are registered on the app before the fragment is attached and the panel
        // pushed.
        getApp().setLeftSlidePanelDetails(citSlidePanelDetails);
        // As with the splash, the unrefined name is given here; only the panel layout row above
        // goes through getRefineName.
        citSlidePanelDetails.setCitFragment(getFragmentFromLayout("sidepanel"));
        pushSlidePanel(citSlidePanelDetails);
    }
}
