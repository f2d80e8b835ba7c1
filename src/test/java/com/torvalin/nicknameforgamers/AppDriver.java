package com.torvalin.nicknameforgamers;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.SynchronousExecutor;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.airbnb.lottie.LottieTask;
import com.teldavo.citapp.CITScreen;
import com.teldavo.screennavigation.CITCoreActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: drives the app as a user does (launch, tap, back, alerts) through CITScreen. */
class AppDriver {
    static {
        // Lottie loads animations on a background thread; loading them inline keeps timed screens
        // (Home's intro) independent of the machine.
        LottieTask.EXECUTOR = Runnable::run;
    }

    final ActivityController<CITScreen> controller;
    final CITScreen activity;

    /** The test application WorkManager was set up for. */
    private static Application workManagerApp;

    private AppDriver(Intent intent) {
        initWorkManager();
        controller = Robolectric.buildActivity(CITScreen.class, intent).setup();
        activity = controller.get();
        idle(1100);
    }

    /** Launches CITScreen as the launcher does and lets the splash run. */
    static AppDriver launch() {
        return new AppDriver(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    static AppDriver launch(Intent intent) {
        return new AppDriver(intent);
    }

    /**
     * On a device the manifest's androidx.startup InitializationProvider sets WorkManager up at process
     * start; Robolectric starts no content providers. So each test application gets its own in-memory
     * WorkManager that runs its bookkeeping synchronously (kept across launches within one test).
     */
    static void initWorkManager() {
        Application app = RuntimeEnvironment.getApplication();
        if (workManagerApp != app) {
            if (workManagerApp != null) {
                WorkManagerImpl.getInstance().getWorkDatabase().close();
            }
            Configuration config = new Configuration.Builder()
                    .setExecutor(new SynchronousExecutor()).setTaskExecutor(new SynchronousExecutor()).build();
            WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
            workManagerApp = app;
        }
    }

    /** Runs the main looper for the given time (bounded: some screens poll forever). */
    void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(CITCoreActivity.SCREEN_CONTAINER_ID);
    }

    <T extends View> T view(int id) {
        return screen().getView().findViewById(id);
    }

    /** Clicks a clickable control of the current screen. */
    void click(int id) {
        view(id).performClick();
        idle(100);
    }

    /** A single-finger tap on a view with a CITGesture touch listener. */
    void tap(View view) {
        if (view.getWidth() == 0) {
            view.layout(0, 0, 100, 50);
        }
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idle(100);
    }

    void back() {
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(100);
    }

    /** Presses button buttonIndex (0 = the first title of the buttons string) of the alert shown last. */
    void pressAlert(int buttonIndex) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(buttonIndex == 0 ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    /** Opens a screen by its layout name, as the screens' redirect does. */
    void open(String layoutName) {
        activity.push(layoutName, activity.getFragmentFromLayout(layoutName), null, null, true, false, "push");
        idle(100);
    }

    String session(String key) {
        return String.valueOf(CITCoreActivity.getSessionValue(activity, key));
    }

    /** Lays the window out at 1080x1920 (RecyclerView rows exist only after a layout pass). */
    void layout() {
        idle(100);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        return String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
    }

    /** The text of the share chooser started last. */
    String sharedText() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Layout name of the screen on top. */
    String layoutName() {
        return screen().getArguments().getString("layout_name");
    }

    boolean drawerOpen() {
        return ((DrawerLayout) activity.findViewById(CITCoreActivity.SIDE_PANEL_ID).getParent()).isDrawerOpen(GravityCompat.START);
    }

    /** A view of the side panel (the drawer's screen). */
    <T extends View> T panelView(int id) {
        return activity.getSupportFragmentManager().findFragmentById(CITCoreActivity.SIDE_PANEL_ID).getView().findViewById(id);
    }
}
