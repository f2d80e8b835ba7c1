// Stand-in for the screen framework: the activity that hosts screens (fragments) and the side panel.
package com.teldavo.screennavigation;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cit.livepreviw.WSAuthVO;
import com.hiddenbrains.lib.pickerview.CITDateTimePickerDialog;
import com.hiddenbrains.lib.uicontrols.CITControl;
import com.hiddenbrains.lib.utils.common.ConfigTags;
import com.teldavo.apicall.utils.IApiConstants;
import com.teldavo.lib.database.DBManager;
import com.teldavo.localdbutils.LocalWS;
import com.teldavo.navigation.CITSlidePanelDetails;
import com.teldavo.utils.SharedPrefrenceUtil;

import java.util.Date;
import java.util.Locale;

/**
 * Screens are shown in one container (a FrameLayout inside a DrawerLayout); the side panel sits in
 * the drawer. The ids are fixed so that restored fragments find their containers again.
 */
public abstract class CITCoreActivity extends AppCompatActivity {
    public static final int SCREEN_CONTAINER_ID = 0x00c17001;
    public static final int SIDE_PANEL_ID = 0x00c17002;

    protected boolean isTablet = false;
    protected LocalWS localWS;
    protected DBManager dbManager;
    protected String currentLanguageCode = "en";
    protected boolean appLanguageChange;
    protected boolean appLaunchedOnNotificationTap;
    protected CITControl citPushNotificationControl;

    private final AppConfig app = new AppConfig();
    private DrawerLayout drawerLayout;
    private FrameLayout sidePanel;

    /** Only builds the screen container; the subclass runs its init hooks itself. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            runPrefs(this).edit().clear().apply();
        }
        drawerLayout = new DrawerLayout(this);
        FrameLayout screens = new FrameLayout(this);
        screens.setId(SCREEN_CONTAINER_ID);
        drawerLayout.addView(screens, new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        sidePanel = new FrameLayout(this);
        sidePanel.setId(SIDE_PANEL_ID);
        drawerLayout.addView(sidePanel, new DrawerLayout.LayoutParams(dp(270), ViewGroup.LayoutParams.MATCH_PARENT, GravityCompat.START));
        setContentView(drawerLayout);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onDeviceBackPressed();
            }
        });
    }

    /** Closes an open drawer; else the top screen may consume the key; else pops; else finishes. */
    private void onDeviceBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START, false);
            return;
        }
        Fragment top = getSupportFragmentManager().findFragmentById(SCREEN_CONTAINER_ID);
        if (top instanceof CITCoreFragment && ((CITCoreFragment) top).onDeviceBack()) {
            return;
        }
        popScreen();
    }

    /** Pops the top screen, or finishes the activity when there is nothing to pop. */
    void popScreen() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    /**
     * Shows a screen in the container, with argument layout_name = layoutName. A back stack entry
     * named layoutName is added when asked. A splash screen (argument isSplashScreen) is followed,
     * after SPLASH_DURATION_KEY ms, by the side panel setup and the centre panel as root screen.
     */
    public void push(String layoutName, CITCoreFragment fragment, Bundle data, Object extra,
                     boolean addToBackStack, boolean animate, String mode) {
        if (fragment.getArguments() == null) {
            fragment.setArguments(data != null ? data : new Bundle());
        }
        Bundle args = fragment.getArguments();
        args.putString("layout_name", layoutName);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(SCREEN_CONTAINER_ID, fragment, layoutName);
        if (addToBackStack) {
            transaction.addToBackStack(layoutName);
        }
        transaction.commitAllowingStateLoss();
        drawerLayout.closeDrawer(GravityCompat.START, false);
        if (args.getBoolean("isSplashScreen")) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (!isDestroyed()) {
                    initializeSidePanelProperties();
                    showRootScreen(app.centerPanelLayout);
                }
            }, args.getLong("SPLASH_DURATION_KEY"));
        }
    }

    /** Clears the back stack and shows that layout as the only screen. */
    void showRootScreen(String layoutName) {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        push(layoutName, getFragmentFromLayout(layoutName), null, null, false, false, "push");
    }

    /** Puts the side panel's fragment into the drawer. */
    public void pushSlidePanel(CITSlidePanelDetails details) {
        sidePanel.getLayoutParams().width = dp(Integer.parseInt(details.getWidth()));
        sidePanel.requestLayout();
        CITCoreFragment fragment = details.getCitFragment();
        if (fragment.getArguments() == null) {
            fragment.setArguments(new Bundle());
        }
        fragment.getArguments().putString("layout_name", details.getLayoutName());
        getSupportFragmentManager().beginTransaction().replace(SIDE_PANEL_ID, fragment).commitAllowingStateLoss();
    }

    /** LEFT_PANEL_SHOW opens the drawer; CHANGE_CENTER_PANEL shows layoutName as the root screen. */
    public void changeSidePanelProperties(ConfigTags.SidePanelProperty property, String layoutName, boolean flag) {
        if (property == ConfigTags.SidePanelProperty.LEFT_PANEL_SHOW) {
            drawerLayout.openDrawer(GravityCompat.START, false);
        } else {
            showRootScreen(layoutName);
        }
    }

    public AppConfig getApp() {
        return app;
    }

    /** Phones only: layout names stay as they are. */
    public String getRefineName(String layoutName) {
        return layoutName;
    }

    /** Phones only: there are no tablet layouts. */
    public boolean isTabletResourceExist(String layoutName) {
        return false;
    }

    /** Push registration is not part of this stand-in. */
    public void initFCMRegistration(String senderId, String key, boolean enabled, Object listener) {
    }

    public Context getContextCIT() {
        return this;
    }

    /** A value saved with sessionOnly lasts until the app's activity starts anew; the others survive restarts. */
    public static void saveSessionValue(Context context, String key, String value, boolean sessionOnly) {
        removeSessionValue(context, key);
        (sessionOnly ? runPrefs(context) : SharedPrefrenceUtil.prefs(context)).edit().putString(key, value).apply();
    }

    /** The saved value, or "" when there is none. */
    public static String getSessionValue(Context context, String key) {
        return runPrefs(context).getString(key, SharedPrefrenceUtil.prefs(context).getString(key, ""));
    }

    static void removeSessionValue(Context context, String key) {
        SharedPrefrenceUtil.prefs(context).edit().remove(key).apply();
        runPrefs(context).edit().remove(key).apply();
    }

    private static SharedPreferences runPrefs(Context context) {
        return context.getSharedPreferences(SharedPrefrenceUtil.PREFS_NAME + "_run", Context.MODE_PRIVATE);
    }

    /**
     * Saves the code as APP_LANGUAGE_NEW (read at start-up) and applies its locale now; the side
     * panel the app registered is built anew so that it shows the new language.
     */
    public void changeLanguage(String code) {
        SharedPrefrenceUtil.setPrefrence(this, "APP_LANGUAGE_NEW", code);
        currentLanguageCode = code.toLowerCase(Locale.ROOT);
        Locale locale = new Locale(currentLanguageCode);
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        CITSlidePanelDetails panel = app.leftSlidePanelDetails;
        if (panel != null) {
            panel.setCitFragment(getFragmentFromLayout(panel.getLayoutName()));
            pushSlidePanel(panel);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public abstract void initAppConfig();

    public abstract CITCoreFragment getFragmentFromLayout(String layoutName);

    protected abstract Bundle initAppGcm();

    protected abstract void initDataBase(CITCoreActivity coreActivity);

    protected abstract void intAppLanguage();

    protected abstract void initSplashOrDefaultScreen(Bundle bundle);

    public abstract void initializeSidePanelProperties();

    /** No picker in this stand-in (the app never opens one). */
    public void showDateTimePickerDialog(CITControl citControl, Date minDate, Date maxDate, Date date,
                                         Integer monthSpannedItems2Show, Integer spannedItems2Show,
                                         boolean useSelectionLatter, CITDateTimePickerDialog.PickerMode pickerMode,
                                         Locale locale, CITDateTimePickerDialog.CITDataTimePickerListner listener) {
    }

    /** The app configuration returned by getApp(); it keeps the centre panel layout and the side panel details. */
    public static class AppConfig {
        String centerPanelLayout;
        CITSlidePanelDetails leftSlidePanelDetails;

        public void setWebServiceBaseURL(String url) {
        }

        public void initLoadingViewConfiguration(String text, IApiConstants.ProgressBarType type, Object view,
                                                 String textColor, String activityColor) {
        }

        public void setWsAuthVO(WSAuthVO wsAuthVO) {
        }

        public void setCenterPanelLayout(String layoutName) {
            centerPanelLayout = layoutName;
        }

        public CITSlidePanelDetails getSidePanelDetailFromRow(Context context, boolean left, String layoutName,
                                                              String width, String mode, boolean a, boolean b) {
            return new CITSlidePanelDetails(layoutName, width);
        }

        public void setLeftSlidePanelDetails(CITSlidePanelDetails details) {
            leftSlidePanelDetails = details;
        }
    }
}
