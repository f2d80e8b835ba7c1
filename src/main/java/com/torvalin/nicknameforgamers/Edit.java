/*
 * Runs the edit screen of a nickname maker: it shows prefix + name + suffix in screen_title6 and
 * its character count in screen_title7. That text is rebuilt when a local broadcast brings a new
 * prefix, suffix or styled name, or when the Auto button picks a random prefix/suffix pair and one
 * of fifteen letter-substitution styles. onResume and onPause dereference pager2, which only
 * onScreenLoad assigns, so onScreenLoad has to run first. Ads load only when ratingdummy allows
 * them and the adview date that every ad click stores differs from the current device date. The
 * Done buttons save the combined name, then either reveal a loaded AppLovin native ad, whose close
 * controls go to the result screen, or go there directly; editadshown tells onDeviceBack which
 * case is on screen.
 */
package com.torvalin.nicknameforgamers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.teldavo.citapp.BaseFragment;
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
import com.google.android.material.tabs.TabLayout;
import com.hiddenbrains.lib.uicontrols.CITControl;
import com.hiddenbrains.lib.utils.common.ConfigTags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A BaseFragment screen driven by both the Android lifecycle and the BaseFragment callbacks
 * onScreenLoad, onLoad, onClickEvent and onDeviceBack. The long String field list below holds the
 * outputs that autoStyle computes on each Auto press.
 */
public class Edit extends BaseFragment {

	/**
	 * name holds the text currently shown between prefix and suffix, styled or plain. sessionName holds
	 * the plain session value.
	 */
	String name,sessionName;

	//Shared Variables
	AppEventsLogger logger = AppEventsLogger.newLogger(getContext());

	/**
	 * Log tag for the ad and tab messages. It is the fully qualified class name and therefore
	 * long, which the LongLogTag lint suppressions on the logging methods cover.
	 */
	final String TAG = this.getClass().getName();

	/**
	 * Context stored in _onAttach. The ad constructors, LocalBroadcastManager and LayoutInflater
	 * all take it, so every one of those paths needs the fragment to have been attached first.
	 */
	private Context mContext;
	private LinearLayout mAdContainer;
	Integer scroll = 0;
	View mainView;

	TextView textView;
	TextView textView1;
	TextView textView2;

	GridView gridView,gridView1,gridView2;

	//Top Prefix and Suffix
	String prefix="";
	/**
	 * Both start empty, so the label shows just the name until a broadcast or the Auto button sets
	 * them. After that they are only replaced, by a non-null broadcast extra or by the Auto
	 * button's pick from the top_prefix and top_suffix arrays.
	 */
	String suffix="";
	/**
	 * Shared random source for the Auto button. It picks the prefix/suffix row and which of the
	 * fifteen styled names is shown.
	 */
	java.util.Random ran = new java.util.Random();
	/**
	 * One index read from both top_prefix and top_suffix, so the prefix and suffix always come
	 * from the same row. Only the Auto button sets it.
	 */
	int topPairIndex=0;

	/**
	 * Assigned in onScreenLoad. onResume gives it a fresh FragmentAdapter each time, and onPause
	 * detaches the adapter with setAdapter(null).
	 */
	ViewPager2 pager2;
	private LinearLayout adView;
	FragmentAdapter fragmentAdapter;
	TabLayout tabLayout;
	private NativeAd nativeAd;
	private NativeBannerAd nativeBannerAd;
	private NativeAdLayout nativeAdLayout;
	private MediaView nativeAdMedia;
	private InterstitialAd interstitialAd;
	private MaxInterstitialAd interstitialAdAL;
	private MaxAdView adViewAL;
	private int retryAttempt;


	String A1, A2, A3, A4, A5, A6, A7, A8, A9, A10,
			A11, A12, A13, A14, A15, A16, A17, A18, A19, A20,
			A21, A22, A23, A24, A25,
			B1, B2, B3, B4, B5, B6, B7, B8, B9, B10, B11,
			C6, C11, C12,
			Bold, Slim, Double, Stingy, Link, Greek,
			Love, Cjk, Happy, Wiggly, Wave,
			Sad, Dot, Fancee, Diametric, Dollar, Inverted,
			Barbed2, Curly, Crisscross, Yoda, Tilda,
			Barbed, Infinity, Subscript, Superscript, Underline, Underline2,
			Rock, Narrow, Chain, Tick, Stroked,
			Wisdom, Next, Chess, Delta, Power,
			Circled, Triangle, Hourglass, Glitch, Curvy3,
			Mirror, Mirrored, Parenthesized, Squared, Japanese,
			Box1, Box2, Box3, Box4, Box5,
			Criss, Fahrenheit, Oriental, Diamond, Orthodox, Emoji, Dark,
			Font1, Font2, Font3, Font4, Font5, Font6, Font7, Font8, Font9,
			Funky1, Funky2, Funky3, Funky4, Funky5, Funky6, Funky7, Funky8, Funky9;

	/**
	 * Rebuilt on every autoStyle call from the fifteen styles just computed. Its order matters
	 * only as the index space for the random pick.
	 */
	String styledNames[];

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Both onAttach overloads funnel here, so mContext is set whichever one the framework
		// calls. If both run during one attach, the field is simply assigned again.
		_onAttach(activity);

	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		_onAttach(context);
	}

	private void _onAttach(Context mContext) {
		this.mContext = mContext;

	}

	@Override
	public void onDestroyView() {
		// The cached view is fetched from BaseFragment before super runs and then detached from
		// its parent, so the same view object can be attached again when onCreateView returns it.
		// removeAllViews clears every child of that parent, not only mainView.
		mainView = getV();
		super.onDestroyView();
		if (mainView != null) {
			ViewGroup parent = (ViewGroup) mainView.getParent();
			if (parent != null) {
				parent.removeAllViews();
			}
		}

	}

	/** Releases the MAX native ad and its loader, if a load was started. */
	@Override
	public void onDestroy() {
		if (nativeAdLoader != null) {
			// The loaded ad is destroyed through the loader before the loader itself.
			// loadedNativeAd is non-null only after onNativeAdLoaded has run at least once.
			if (loadedNativeAd != null) {
				nativeAdLoader.destroy(loadedNativeAd);
			}
			nativeAdLoader.destroy();
		}
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// BaseFragment keeps the view across view recreation. The first call inflates
		// R.layout.edit and stores it with setV, and later calls reuse that same object instead of
		// inflating again.
		mainView = getV();

		if (mainView == null) {

			setV(mainView = inflater.inflate(R.layout.edit, container, false));

		} else {
			// A reused view may still sit in the previous container. Android refuses to add a view
			// that already has a parent, so it is removed here before being returned.
			ViewGroup parent = (ViewGroup) mainView.getParent();
			if (parent != null)
				parent.removeView(mainView);
		}

		return mainView;
	}



	@Override
	public void onResume() {
		super.onResume();

		//Getting Prefix Data from Other Activity
		IntentFilter intentFilter = new IntentFilter("YOUR_CUSTOM_ACTION");
		// All three receivers listen for the same action, so each broadcast reaches all three, and
		// each one acts only if its own extra (PREFIX, DATE or STYLE) is present. One intent
		// carrying several of these extras updates several parts at once.
		LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiverPrefix, intentFilter);

		//Getting Suffix Data from Other Activity
		IntentFilter intentFilter1 = new IntentFilter("YOUR_CUSTOM_ACTION");
		LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiverSuffix, intentFilter1);

		//Getting Style Data from Other Activity
		IntentFilter intentFilter2 = new IntentFilter("YOUR_CUSTOM_ACTION");
		LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiverStyle, intentFilter2);

		//Tab Bar
		fragmentAdapter= new FragmentAdapter(getChildFragmentManager(),getLifecycle());
		// A new adapter is created on every resume because onPause clears the pager's adapter.
		// This line needs pager2 to have been assigned by onScreenLoad.
		pager2.setAdapter(fragmentAdapter);
		// Keeps pages within three positions of the current one alive, so moving between nearby
		// tabs does not recreate their fragments.
		pager2.setOffscreenPageLimit(3);

		// adViewAL is non-null only after loadALBannerAd has run in onScreenLoad. Auto refresh is
		// paused in onPause and resumed here, so the banner does not refresh while the screen is
		// in the background.
		if (adViewAL!= null) {
			adViewAL.startAutoRefresh();
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// These unregister calls mirror the registrations in onResume. A prefix, suffix or style
		// broadcast sent while the screen is paused is therefore not applied to it.
		LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiverPrefix);
		LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiverSuffix);
		LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiverStyle);
		pager2.setAdapter(null);


		if (adViewAL!= null) {
			adViewAL.stopAutoRefresh();
		}
	}

	//Broadcast Receiver for sending prefix data to edit activity
	private BroadcastReceiver mReceiverPrefix = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String data = intent.getStringExtra("PREFIX");
			if (data != null) {

				// Each receiver changes only its own part and then rebuilds the label and length
				// from all three fields. Example: prefix "x", name "Sam" and suffix "y" give
				// "xSamy" and "Length: 5".
				prefix=data;
				changeObjectProperty(R.id.screen_title6, ConfigTags.PROPERTY_TYPE.VALUE, prefix+name+suffix);
				// The length line uses the literal label "Length: ", whereas onScreenLoad builds
				// it from the R.string.length resource.
				changeObjectProperty(R.id.screen_title7, ConfigTags.PROPERTY_TYPE.VALUE, "Length: "+(prefix+name+suffix).length());

			}

		}
	};

	//Broadcast Receiver for sending suffix data to edit activity
	private BroadcastReceiver mReceiverSuffix = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The suffix arrives under the "DATE" extra key, so any sender of suffix data has to
			// use that key. A broadcast without it leaves suffix as it was.
			String data = intent.getStringExtra("DATE");
			if (data != null) {

				suffix=data;
				changeObjectProperty(R.id.screen_title6, ConfigTags.PROPERTY_TYPE.VALUE, prefix+name+suffix);
				changeObjectProperty(R.id.screen_title7, ConfigTags.PROPERTY_TYPE.VALUE, "Length: "+(prefix+name+suffix).length());

			}

		}
	};

	//Broadcast Receiver for sending styled name data to edit activity
	private BroadcastReceiver mReceiverStyle = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String data = intent.getStringExtra("STYLE");
			if (data != null) {

				// Overwrites name with the styled text. sessionName keeps the session value, so Auto
				// still starts from plain letters.
				name=data;
				// length() counts UTF-16 chars, so each styled letter stored as a surrogate pair
				// counts twice. Example: a name of three such letters with an empty prefix and
				// suffix shows "Length: 6".
				changeObjectProperty(R.id.screen_title6, ConfigTags.PROPERTY_TYPE.VALUE, prefix+name+suffix);
				changeObjectProperty(R.id.screen_title7, ConfigTags.PROPERTY_TYPE.VALUE, "Length: "+(prefix+name+suffix).length());
			}

		}
	};


	@SuppressLint("LongLogTag")
	private void loadNativeBannerAd() {

		// A fresh native banner object is created on each call and stored in the field. onAdLoaded
		// compares against this field, so a callback for an older object can be told apart from
		// the current one.
		nativeBannerAd = new NativeBannerAd(mContext, "IMG_16_9_APP_INSTALL#YOUR_NATIVE_BANNER_PLACEMENT_ID");
		NativeAdListener fbListener = new NativeAdListener() {
			@Override
			public void onMediaDownloaded(Ad ad) {
				Log.e(TAG, "Native ad finished downloading all assets.");
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
			}

			@Override
			public void onAdLoaded(Ad ad) {
				Log.d(TAG, "Native ad is loaded and ready to be displayed!");

				if (nativeBannerAd == null || nativeBannerAd != ad) {
					// Race condition, load() called again before last ad was displayed
					return;
				}
				// Inflate Native Banner Ad into Container
				inflateAd(nativeBannerAd);
			}

			@Override
			public void onAdClicked(Ad ad) {
				Log.d(TAG, "Native ad clicked!");
				// A click hides the banner container at once. The date rule below then records the
				// click, which onScreenLoad and the Done buttons read before showing any ad.
				nativeAdLayout.setVisibility(View.GONE);

				String lastAdClickDate = getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "adview");
				String currentDate =getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE");

				// The stored click date is rewritten only when it differs from today's device
				// date: the old value is removed, today's date saved and bankdetailsadclick set to
				// 1. Example: stored X, device date D, so D is saved; a second click with date D
				// finds them equal and changes nothing.
				if(!lastAdClickDate.equalsIgnoreCase(currentDate)){

					removeSession("adview");

					CITCoreActivity.saveSessionValue(getCitCoreActivity(), "adview", getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE"), false);
					CITCoreActivity.saveSessionValue(getCitCoreActivity(), "bankdetailsadclick", "1", true);

				}
			}

			@Override
			public void onLoggingImpression(Ad ad) {
				Log.d(TAG, "Native ad impression logged!");
			}
		};

		// load the ad
		nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(fbListener).build());
	}

	/**
	 * Populating a native ad with data from a Facebook Native Banner Ad:
	 */
	private void inflateAd(NativeBannerAd nativeBannerAd) {

		// Unregister last ad
		nativeBannerAd.unregisterView();

		// Add the Ad view into the ad container.
		nativeAdLayout = mainView.findViewById(R.id.native_banner_ad_container);
		// Builds the banner view from native_banner_ad_layout and adds it to
		// native_banner_ad_container. attachToRoot is false, so the inflated view joins the
		// container only through the explicit addView call.
		LayoutInflater inflater = LayoutInflater.from(mContext);
		adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, nativeAdLayout, false);
		nativeAdLayout.addView(adView);

		// Add the AdChoices icon
		RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
		AdOptionsView adOptionsView = new AdOptionsView(mContext, nativeBannerAd, nativeAdLayout);
		// The AdChoices container is emptied before the new options view goes in, so repeated
		// inflation leaves exactly one options view there.
		adChoicesContainer.removeAllViews();
		adChoicesContainer.addView(adOptionsView, 0);

		// Create native UI using the ad metadata.
		TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
		TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
		TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
		MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
		Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

		// Set the Text.
		nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
		// When the ad has no call to action, the button is made INVISIBLE rather than GONE, so it
		// still takes its space and the banner layout does not shift.
		nativeAdCallToAction.setVisibility(
				nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
		nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
		nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
		sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

		// Create a list of clickable views
		List<View> clickableViews = new ArrayList<>();
		// Only the call-to-action button is registered as clickable; the icon view is passed to
		// registerViewForInteraction separately as the ad's icon.
		clickableViews.add(nativeAdCallToAction);

		// Register the icon and CTA button to listen for clicks.
		nativeBannerAd.registerViewForInteraction(
				adView,
				nativeAdIconView,
				clickableViews);

		Handler timer = new Handler();
		Runnable timerCallBack = new Runnable() {
			@Override
			public void run() {


			}
		};
		timer.postDelayed(timerCallBack, 500);

	}


	@SuppressLint("SetTextI18n")
	private void loadInterstitialAd() {
		// The loaded ad is only displayed through showInterstitialAd, which checks that loading
		// has finished and the ad is still valid.
		interstitialAd = new InterstitialAd(mContext, "CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_INTERSTITIAL_PLACEMENT_ID");

		InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
			@SuppressLint("LongLogTag")
			@Override
			public void onInterstitialDisplayed(Ad ad) {
				// Interstitial ad displayed callback
				Log.e(TAG, "Interstitial ad displayed.");

			}

			@SuppressLint("LongLogTag")
			@Override
			public void onInterstitialDismissed(Ad ad) {
				// Interstitial dismissed callback
				Log.e(TAG, "Interstitial ad dismissed.");
			}

			@SuppressLint("LongLogTag")
			@Override
			public void onError(Ad ad, AdError adError) {
				// Ad error callback
				Log.e(TAG,
						"Interstitial ad failed to load: " + adError.getErrorMessage());
			}

			@SuppressLint("LongLogTag")
			@Override
			public void onAdLoaded(Ad ad) {
				// Interstitial ad is loaded and ready to be displayed
				Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");

			}

			@SuppressLint("LongLogTag")
			@Override
			public void onAdClicked(Ad ad) {
				// Ad clicked callback
				Log.d(TAG, "Interstitial ad clicked!");

				// Same once-per-date click rule as the native banner, but this path does not set
				// bankdetailsadclick.
				String lastAdClickDate = getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "adview");
				String currentDate =getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE");

				if(!lastAdClickDate.equalsIgnoreCase(currentDate)){

					removeSession("adview");

					CITCoreActivity.saveSessionValue(getCitCoreActivity(), "adview", getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE"), false);

				}
			}

			@SuppressLint("LongLogTag")
			@Override
			public void onLoggingImpression(Ad ad) {
				// Ad impression logged callback
				Log.d(TAG, "Interstitial ad impression logged!");

			}
		};

		interstitialAd.loadAd(
				interstitialAd.buildLoadAdConfig()
						.withAdListener(interstitialAdListener)
						.build());
	}

	private void showInterstitialAd() {
		// Show the ad

		if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
			return;

		}
		// An ad that loaded earlier can still expire. isAdInvalidated catches that case, and the
		// method returns without showing anything.
		if (interstitialAd.isAdInvalidated()) {
			return;
		}
		 interstitialAd.show();
	}

	private void loadALInterstitialAd() {
		// requireNonNull throws NullPointerException if the fragment is not attached to an
		// activity at this moment, instead of handing null to the interstitial constructor.
		interstitialAdAL = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", Objects.requireNonNull(getActivity()));
		interstitialAdAL.setListener(new MaxAdListener() {
			@Override
			public void onAdLoaded(MaxAd ad) {

			}

			@Override
			public void onAdDisplayed(MaxAd ad) {

			}

			@Override
			public void onAdHidden(MaxAd ad) {

			}

			@Override
			public void onAdClicked(MaxAd ad) {

				// Same once-per-date click rule. Every other callback of this listener is empty,
				// so a failed load just leaves interstitialAdAL not ready and showALInterstitialAd
				// skips it.
				String lastAdClickDate = getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "adview");
				String currentDate =getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE");

				if(!lastAdClickDate.equalsIgnoreCase(currentDate)){

					removeSession("adview");

					CITCoreActivity.saveSessionValue(getCitCoreActivity(), "adview", getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE"), false);

				}

			}

			@Override
			public void onAdLoadFailed(String adUnitId, MaxError maxError) {

			}

			@Override
			public void onAdDisplayFailed(MaxAd ad, MaxError maxError) {

			}
		});
		// Loading starts at once, but the ad is displayed only later, when a Done button calls
		// showALInterstitialAd for ratingdummy values 1 to 4.
		interstitialAdAL.loadAd();
	}

	private void showALInterstitialAd() {
		// isReady stays false until a load succeeds. A Done press before that, or when
		// loadALInterstitialAd never ran, therefore navigates without showing an ad.
		if (interstitialAdAL != null && interstitialAdAL.isReady()) {
			interstitialAdAL.showAd();
		}
	}

	@Override
	public void onScreenLoad()
	{
		super.onScreenLoad();

		String lastAdClickDate = getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "adview");
		String currentDate =getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE");

		// Ads are requested only when the adview date written by an ad click differs from the
		// current device date. Once any ad has been clicked, reopening this screen with the same
		// device date loads no banner, native or interstitial ad.
		if(!lastAdClickDate.equalsIgnoreCase(currentDate)) {

			//Loading AL Banner
			loadALBannerAd();

			// ratingdummy "5" loads the AppLovin native ad that the Done buttons reveal; any other
			// value loads the AppLovin interstitial instead. Every branch hides screen_title14.
			if(getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "ratingdummy").equalsIgnoreCase("5")){
				loadALNativeAd();
				changeObjectProperty(R.id.screen_title14, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");

			}else if(getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "ratingdummy").equalsIgnoreCase("5")||getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "ratingdummy").equalsIgnoreCase("5")||getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "ratingdummy").equalsIgnoreCase("5")){

				loadInterstitialAd();
				changeObjectProperty(R.id.screen_title14, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");

			}else{
				loadALInterstitialAd();
				changeObjectProperty(R.id.screen_title14, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
			}

		}

		// These lookups sit outside the ad check, so the tabs are wired on every load, whether or
		// not ads are requested. onResume relies on pager2 being set here.
		tabLayout =  mainView.findViewById(R.id.TabLayout);
		pager2 = mainView.findViewById(R.id.viewPager2);
		//ViewPager2 with Tab Selector Code
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Position 0 is logged as the Prefix tab, 1 as the Style tab, and any other
				// position as the Suffix tab.
				pager2.setCurrentItem(tab.getPosition());

				if (tab.getPosition() == 1) {
					FlurryAgent.logEvent("Edit - Style Tab");
					Log.e(TAG, "Edit - Style Tab");

				} else if (tab.getPosition() == 0) {
					FlurryAgent.logEvent("Edit - Prefix Tab");
					Log.e(TAG, "Edit - Prefix Tab");

				} else {
					FlurryAgent.logEvent("Edit - Suffix Tab");
					Log.e(TAG, "Edit - Suffix Tab");
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});

		//ViewPager2 with Swipe Code
		pager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
			@Override
			public void onPageSelected(int position) {
				// A swipe selects the matching tab, so tabs and pages stay in step in both
				// directions. The null check covers page positions that have no tab.
				if (tabLayout.getTabAt(position) != null) {
					Objects.requireNonNull(tabLayout.getTabAt(position)).select();
				}
			}
		});

		// For ratingdummy 1 or 2 the pager moves to page 1, which the tab listener logs as Style.
		// The move runs 250 ms later on a Handler bound to the calling thread's looper.
		if(getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "ratingdummy").equalsIgnoreCase("1")||getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "ratingdummy").equalsIgnoreCase("2")){

			android.os.Handler handler = new android.os.Handler();

			// Delay the execution of the task by 250 milliseconds
			int delayInMillis = 250;

			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// This method will be executed after the delay

					pager2.setCurrentItem(1);

					Log.e(TAG, "Edit - Style Tab Default"+pager2.getCurrentItem());
				}
			}, delayInMillis);

		}

		Map<String, String> eventParams = new HashMap<>();
		// Flurry event parameters: Case carries the raw ratingdummy value, so screen loads can be
		// grouped by it.
		eventParams.put("Case", getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "ratingdummy"));
		FlurryAgent.logEvent("Edit - Screen Loaded", eventParams);

		//UI Settings
		name =getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "name");
		sessionName =getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "name");
		changeObjectProperty(R.id.screen_title6, ConfigTags.PROPERTY_TYPE.VALUE, prefix+name+suffix);
		// The count covers the whole combined text in UTF-16 chars. Example: empty prefix and
		// suffix and name "Sam" give the length resource followed by 3.
		changeObjectProperty(R.id.screen_title7, ConfigTags.PROPERTY_TYPE.VALUE, mContext.getResources().getString(R.string.length)+(prefix+name+suffix).length());


		String savedName = getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "name");
		// The session name and ratingdummy are handed to the shared instances of MySingletonClass
		// and MySingletonClass2.
		MySingletonClass.getInstance().setValue(savedName);

		MySingletonClass2.getInstance().setValue(getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "ratingdummy"));

		// Taps on the ad container and on the name label are only logged to Flurry; neither
		// changes any state.
		mainView.findViewById(R.id.native_ad_container).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				FlurryAgent.logEvent("Edit - White Space Clicked");
			}
		});

		mainView.findViewById(R.id.screen_title6).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				FlurryAgent.logEvent("Edit - Name Tapped");
			}
		});

	}

	private void loadALBannerAd() {

		// adViewAL is looked up from the layout on each call. The listener makes it visible and
		// starts auto refresh only after an ad has actually loaded.
		adViewAL = mainView.findViewById(R.id.AdViewAL);

		adViewAL.setListener(new MaxAdViewAdListener() {
			@Override
			public void onAdExpanded(MaxAd ad) {

			}

			@Override
			public void onAdCollapsed(MaxAd ad) {

			}

			@Override
			public void onAdLoaded(MaxAd ad) {
				adViewAL.setVisibility(View.VISIBLE);
				adViewAL.startAutoRefresh();

			}

			@Override
			public void onAdDisplayed(MaxAd ad) {

			}

			@Override
			public void onAdHidden(MaxAd ad) {

			}

			@Override
			public void onAdClicked(MaxAd ad) {

				// A click hides the banner and stops refreshing it, then applies the once-per-date
				// rule, so later loads with the same device date skip all ads.
				adViewAL.setVisibility(View.GONE);
				adViewAL.stopAutoRefresh();

				String lastAdClickDate = getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "adview");
				String currentDate =getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE");

				if(!lastAdClickDate.equalsIgnoreCase(currentDate)){

					removeSession("adview");

					CITCoreActivity.saveSessionValue(getCitCoreActivity(), "adview", getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE"), false);

				}

			}

			@Override
			public void onAdLoadFailed(String adUnitId, MaxError maxError) {

			}

			@Override
			public void onAdDisplayFailed(MaxAd ad, MaxError maxError) {

			}
		});

		adViewAL.loadAd();


	}

	/**
	 * Builds fifteen styled copies of editedName by replacing each ASCII letter with a fixed
	 * sequence; digits, spaces and other characters pass through unchanged. replaceAll reads its
	 * arguments as regex and replacement syntax, but single letters and these strings hold no
	 * special characters, so each call acts as a plain replace. No replacement output contains a
	 * letter whose pattern runs later, so every letter is replaced only once.
	 */
	private void autoStyle(String editedName) {

		Bold = editedName.replaceAll("A","\uD835\uDD6C").replaceAll("a","\uD835\uDD86")
				.replaceAll("B","\uD835\uDD6D").replaceAll("b","\uD835\uDD87")
				.replaceAll("C","\uD835\uDD6E").replaceAll("c","\uD835\uDD88")
				.replaceAll("D","\uD835\uDD6F").replaceAll("d","\uD835\uDD89")
				.replaceAll("E","\uD835\uDD70").replaceAll("e","\uD835\uDD8A")
				.replaceAll("F","\uD835\uDD71").replaceAll("f","\uD835\uDD8B")
				.replaceAll("G","\uD835\uDD72").replaceAll("g","\uD835\uDD8C")
				.replaceAll("H","\uD835\uDD73").replaceAll("h","\uD835\uDD8D")
				.replaceAll("I","\uD835\uDD74").replaceAll("i","\uD835\uDD8E")
				.replaceAll("J","\uD835\uDD75").replaceAll("j","\uD835\uDD8F")
				.replaceAll("K","\uD835\uDD76").replaceAll("k","\uD835\uDD90")
				.replaceAll("L","\uD835\uDD77").replaceAll("l","\uD835\uDD91")
				.replaceAll("M","\uD835\uDD78").replaceAll("m","\uD835\uDD92")
				.replaceAll("N","\uD835\uDD79").replaceAll("n","\uD835\uDD93")
				.replaceAll("O","\uD835\uDD7A").replaceAll("o","\uD835\uDD94")
				.replaceAll("P","\uD835\uDD7B").replaceAll("p","\uD835\uDD95")
				.replaceAll("Q","\uD835\uDD7C").replaceAll("q","\uD835\uDD96")
				.replaceAll("R","\uD835\uDD7D").replaceAll("r","\uD835\uDD97")
				.replaceAll("S","\uD835\uDD7E").replaceAll("s","\uD835\uDD98")
				.replaceAll("T","\uD835\uDD7F").replaceAll("t","\uD835\uDD99")
				.replaceAll("U","\uD835\uDD80").replaceAll("u","\uD835\uDD9A")
				.replaceAll("V","\uD835\uDD81").replaceAll("v","\uD835\uDD9B")
				.replaceAll("W","\uD835\uDD82").replaceAll("w","\uD835\uDD9C")
				.replaceAll("X","\uD835\uDD83").replaceAll("x","\uD835\uDD9D")
				.replaceAll("Y","\uD835\uDD84").replaceAll("y","\uD835\uDD9E")
				.replaceAll("Z","\uD835\uDD85").replaceAll("z","\uD835\uDD9F");


		// Some capitals here map to a single char and others to a surrogate pair, so the length
		// depends on the letters. Example: "C" becomes one char while "D" becomes two.
		Double = editedName.replaceAll("A","\uD835\uDD38").replaceAll("a","\uD835\uDD52")
				.replaceAll("B","\uD835\uDD39").replaceAll("b","\uD835\uDD53")
				.replaceAll("C","\u2102").replaceAll("c","\uD835\uDD54")
				.replaceAll("D","\uD835\uDD3B").replaceAll("d","\uD835\uDD55")
				.replaceAll("E","\uD835\uDD3C").replaceAll("e","\uD835\uDD56")
				.replaceAll("F","\uD835\uDD3D").replaceAll("f","\uD835\uDD57")
				.replaceAll("G","\uD835\uDD3E").replaceAll("g","\uD835\uDD58")
				.replaceAll("H","\u210D").replaceAll("h","\uD835\uDD59")
				.replaceAll("I","\uD835\uDD40").replaceAll("i","\uD835\uDD5A")
				.replaceAll("J","\uD835\uDD41").replaceAll("j","\uD835\uDD5B")
				.replaceAll("K","\uD835\uDD42").replaceAll("k","\uD835\uDD5C")
				.replaceAll("L","\uD835\uDD43").replaceAll("l","\uD835\uDD5D")
				.replaceAll("M","\uD835\uDD44").replaceAll("m","\uD835\uDD5E")
				.replaceAll("N","\u2115").replaceAll("n","\uD835\uDD5F")
				.replaceAll("O","\uD835\uDD46").replaceAll("o","\uD835\uDD60")
				.replaceAll("P","\u2119").replaceAll("p","\uD835\uDD61")
				.replaceAll("Q","\u211A").replaceAll("q","\uD835\uDD62")
				.replaceAll("R","\u211D").replaceAll("r","\uD835\uDD63")
				.replaceAll("S","\uD835\uDD4A").replaceAll("s","\uD835\uDD64")
				.replaceAll("T","\uD835\uDD4B").replaceAll("t","\uD835\uDD65")
				.replaceAll("U","\uD835\uDD4C").replaceAll("u","\uD835\uDD66")
				.replaceAll("V","\uD835\uDD4D").replaceAll("v","\uD835\uDD67")
				.replaceAll("W","\uD835\uDD4E").replaceAll("w","\uD835\uDD68")
				.replaceAll("X","\uD835\uDD4F").replaceAll("x","\uD835\uDD69")
				.replaceAll("Y","\uD835\uDD50").replaceAll("y","\uD835\uDD6A")
				.replaceAll("Z","\u2124").replaceAll("z","\uD835\uDD6B");


		Font8 = editedName.replaceAll("A","\uAA96").replaceAll("a","\uAA96")
				.replaceAll("B","\u200B\u1947").replaceAll("b","\u200B\u1947")
				.replaceAll("C","\u200B\u1974").replaceAll("c","\u200B\u1974")
				.replaceAll("D","\u200B\u1994").replaceAll("d","\u200B\u1994")
				.replaceAll("E","\u200B\uAAC0").replaceAll("e","\u200B\uAAC0")
				.replaceAll("F","\u200B\u183B").replaceAll("f","\u200B\u183B")
				.replaceAll("G","\u200B\u19C1").replaceAll("g","\u200B\u19C1")
				.replaceAll("H","\u200B\uAADD").replaceAll("h","\u200B\uAADD")
				.replaceAll("I","\uD835\uDCF2").replaceAll("i","\uD835\uDCF2")
				.replaceAll("J","\uD835\uDCF3").replaceAll("j","\uD835\uDCF3")
				.replaceAll("K","\uD835\uDE2C").replaceAll("k","\uD835\uDE2C")
				.replaceAll("L","\uAAB6").replaceAll("l","\uAAB6")
				.replaceAll("M","\u200B\uAA91").replaceAll("m","\u200B\uAA91")
				.replaceAll("N","\u200B\uAA80").replaceAll("n","\u200B\uAA80")
				.replaceAll("O","\u200B\uAAAE").replaceAll("o","\u200B\uAAAE")
				.replaceAll("P","\u200B\u03C1").replaceAll("p","\u200B\u03C1")
				.replaceAll("Q","\uD835\uDE32").replaceAll("q","\uD835\uDE32")
				.replaceAll("R","\uD835\uDE33").replaceAll("r","\uD835\uDE33")
				.replaceAll("S","\uD835\uDE34").replaceAll("s","\uD835\uDE34")
				.replaceAll("T","\uD835\uDCFD").replaceAll("t","\uD835\uDCFD")
				.replaceAll("U","\uAA8A").replaceAll("u","\uAA8A")
				.replaceAll("V","\u200B\uAA9C").replaceAll("v","\u200B\uAA9C")
				.replaceAll("W","\u200B\u1B59").replaceAll("w","\u200B\u1B59")
				.replaceAll("X","\u200B\u194A").replaceAll("x","\u200B\u194A")
				.replaceAll("Y","\u200B\uAA97").replaceAll("y","\u200B\uAA97")
				.replaceAll("Z","\u200B\u0240").replaceAll("z","\u0240\u200B");


		// Both cases of each letter map to the same single char, so the result has exactly the
		// input's length.
		A8 = editedName.replaceAll("A","\u1D2C").replaceAll("a","\u1D2C")
				.replaceAll("B","\u1D2E").replaceAll("b","\u1D2E")
				.replaceAll("C","\u1D9C").replaceAll("c","\u1D9C")
				.replaceAll("D","\u1D30").replaceAll("d","\u1D30")
				.replaceAll("E","\u1D31").replaceAll("e","\u1D31")
				.replaceAll("F","\u1DA0").replaceAll("f","\u1DA0")
				.replaceAll("G","\u1D33").replaceAll("g","\u1D33")
				.replaceAll("H","\u1D34").replaceAll("h","\u1D34")
				.replaceAll("I","\u1D35").replaceAll("i","\u1D35")
				.replaceAll("J","\u1D36").replaceAll("j","\u1D36")
				.replaceAll("K","\u1D37").replaceAll("k","\u1D37")
				.replaceAll("L","\u1D38").replaceAll("l","\u1D38")
				.replaceAll("M","\u1D39").replaceAll("m","\u1D39")
				.replaceAll("N","\u1D3A").replaceAll("n","\u1D3A")
				.replaceAll("O","\u1D3C").replaceAll("o","\u1D3C")
				.replaceAll("P","\u1D3E").replaceAll("p","\u1D3E")
				.replaceAll("Q","\u1D5F").replaceAll("q","\u1D5F")
				.replaceAll("R","\u1D3F").replaceAll("r","\u1D3F")
				.replaceAll("S","\u02E2").replaceAll("s","\u02E2")
				.replaceAll("T","\u1D40").replaceAll("t","\u1D40")
				.replaceAll("U","\u1D41").replaceAll("u","\u1D41")
				.replaceAll("V","\u1D5B").replaceAll("v","\u1D5B")
				.replaceAll("W","\u1D42").replaceAll("w","\u1D42")
				.replaceAll("X","\u02E3").replaceAll("x","\u02E3")
				.replaceAll("Y","\u1D5E").replaceAll("y","\u1D5E" )
				.replaceAll("Z","\u1DBB").replaceAll("z","\u1DBB" ) ;


		// Each letter becomes a two-char surrogate pair and case is folded. Example: "Ab" becomes
		// four chars whose first and second halves are identical.
		Dark = editedName.replaceAll("A","\uD83C\uDD70")
				.replaceAll("a","\uD83C\uDD70")
				.replaceAll("B","\uD83C\uDD71")
				.replaceAll("b","\uD83C\uDD71")
				.replaceAll("C","\uD83C\uDD72")
				.replaceAll("c","\uD83C\uDD72")
				.replaceAll("D","\uD83C\uDD73")
				.replaceAll("d","\uD83C\uDD73")
				.replaceAll("E","\uD83C\uDD74")
				.replaceAll("e","\uD83C\uDD74")
				.replaceAll("F","\uD83C\uDD75")
				.replaceAll("f","\uD83C\uDD75")
				.replaceAll("G","\uD83C\uDD76")
				.replaceAll("g","\uD83C\uDD76")
				.replaceAll("H","\uD83C\uDD77")
				.replaceAll("h","\uD83C\uDD77")
				.replaceAll("I","\uD83C\uDD78")
				.replaceAll("i","\uD83C\uDD78")
				.replaceAll("J","\uD83C\uDD79")
				.replaceAll("j","\uD83C\uDD79")
				.replaceAll("K","\uD83C\uDD7A")
				.replaceAll("k","\uD83C\uDD7A")
				.replaceAll("L","\uD83C\uDD7B")
				.replaceAll("l","\uD83C\uDD7B")
				.replaceAll("M","\uD83C\uDD7C")
				.replaceAll("m","\uD83C\uDD7C")
				.replaceAll("N","\uD83C\uDD7D")
				.replaceAll("n","\uD83C\uDD7D")
				.replaceAll("O","\uD83C\uDD7E")
				.replaceAll("o","\uD83C\uDD7E")
				.replaceAll("P","\uD83C\uDD7F")
				.replaceAll("p","\uD83C\uDD7F")
				.replaceAll("Q","\uD83C\uDD80")
				.replaceAll("q","\uD83C\uDD80")
				.replaceAll("R","\uD83C\uDD81")
				.replaceAll("r","\uD83C\uDD81")
				.replaceAll("S","\uD83C\uDD82")
				.replaceAll("s","\uD83C\uDD82")
				.replaceAll("T","\uD83C\uDD83")
				.replaceAll("t","\uD83C\uDD83")
				.replaceAll("U","\uD83C\uDD84")
				.replaceAll("u","\uD83C\uDD84")
				.replaceAll("V","\uD83C\uDD85")
				.replaceAll("v","\uD83C\uDD85")
				.replaceAll("W","\uD83C\uDD86")
				.replaceAll("w","\uD83C\uDD86")
				.replaceAll("X","\uD83C\uDD87")
				.replaceAll("x","\uD83C\uDD87")
				.replaceAll("Y","\uD83C\uDD88")
				.replaceAll("y","\uD83C\uDD88")
				.replaceAll("Z","\uD83C\uDD89")
				.replaceAll("z","\uD83C\uDD89");


		// Upper and lower case mostly get different single chars, but C, F, S, X, Y and Z share
		// one output for both cases. Q and q map to themselves and stay plain.
		Superscript = editedName.replaceAll("A","\u1D2C").replaceAll("a","\u1D43")
				.replaceAll("B","\u1D2E").replaceAll("b","\u1D47")
				.replaceAll("C","\u1D9C").replaceAll("c","\u1D9C")
				.replaceAll("D","\u1D30").replaceAll("d","\u1D48")
				.replaceAll("E","\u1D31").replaceAll("e","\u1D49")
				.replaceAll("F","\u1DA0").replaceAll("f","\u1DA0")
				.replaceAll("G","\u1D33").replaceAll("g","\u1D4D")
				.replaceAll("H","\u1D34").replaceAll("h","\u02B0")
				.replaceAll("I","\u1D35").replaceAll("i","\u2071")
				.replaceAll("J","\u1D36").replaceAll("j","\u02B2")
				.replaceAll("K","\u1D37").replaceAll("k","\u1D4F")
				.replaceAll("L","\u1D38").replaceAll("l","\u02E1")
				.replaceAll("M","\u1D39").replaceAll("m","\u1D50")
				.replaceAll("N","\u1D3A").replaceAll("n","\u207F")
				.replaceAll("O","\u1D3C").replaceAll("o","\u1D52")
				.replaceAll("P","\u1D3E").replaceAll("p","\u1D56")
				.replaceAll("Q","Q").replaceAll("q","q")
				.replaceAll("R","\u1D3F").replaceAll("r","\u02B3")
				.replaceAll("S","\u02E2").replaceAll("s","\u02E2")
				.replaceAll("T","\u1D40").replaceAll("t","\u1D57")
				.replaceAll("U","\u1D41").replaceAll("u","\u1D58")
				.replaceAll("V","\u2C7D").replaceAll("v","\u1D5B")
				.replaceAll("W","\u1D42").replaceAll("w","\u02B7")
				.replaceAll("X","\u02E3").replaceAll("x","\u02E3")
				.replaceAll("Y","\u02B8").replaceAll("y","\u02B8")
				.replaceAll("Z","\u1DBB").replaceAll("z","\u1DBB");


		// Every letter maps to a two-char surrogate pair with case kept, so a five-letter name
		// yields ten chars.
		A20 = editedName.replaceAll("A","\uD835\uDE70").replaceAll("a","\uD835\uDE8A")
				.replaceAll("B","\uD835\uDE71").replaceAll("b","\uD835\uDE8B")
				.replaceAll("C","\uD835\uDE72").replaceAll("c","\uD835\uDE8C")
				.replaceAll("D","\uD835\uDE73").replaceAll("d","\uD835\uDE8D")
				.replaceAll("E","\uD835\uDE74").replaceAll("e","\uD835\uDE8E")
				.replaceAll("F","\uD835\uDE75").replaceAll("f","\uD835\uDE8F")
				.replaceAll("G","\uD835\uDE76").replaceAll("g","\uD835\uDE90")
				.replaceAll("H","\uD835\uDE77").replaceAll("h","\uD835\uDE91")
				.replaceAll("I","\uD835\uDE78").replaceAll("i","\uD835\uDE92")
				.replaceAll("J","\uD835\uDE79").replaceAll("j","\uD835\uDE93")
				.replaceAll("K","\uD835\uDE7A").replaceAll("k","\uD835\uDE94")
				.replaceAll("L","\uD835\uDE7B").replaceAll("l","\uD835\uDE95")
				.replaceAll("M","\uD835\uDE7C").replaceAll("m","\uD835\uDE96")
				.replaceAll("N","\uD835\uDE7D").replaceAll("n","\uD835\uDE97")
				.replaceAll("O","\uD835\uDE7E").replaceAll("o","\uD835\uDE98")
				.replaceAll("P","\uD835\uDE7F").replaceAll("p","\uD835\uDE99")
				.replaceAll("Q","\uD835\uDE80").replaceAll("q","\uD835\uDE9A")
				.replaceAll("R","\uD835\uDE81").replaceAll("r","\uD835\uDE9B")
				.replaceAll("S","\uD835\uDE82").replaceAll("s","\uD835\uDE9C")
				.replaceAll("T","\uD835\uDE83").replaceAll("t","\uD835\uDE9D")
				.replaceAll("U","\uD835\uDE84").replaceAll("u","\uD835\uDE9E")
				.replaceAll("V","\uD835\uDE85").replaceAll("v","\uD835\uDE9F")
				.replaceAll("W","\uD835\uDE86").replaceAll("w","\uD835\uDEA0")
				.replaceAll("X","\uD835\uDE87").replaceAll("x","\uD835\uDEA1")
				.replaceAll("Y","\uD835\uDE88").replaceAll("y","\uD835\uDEA2")
				.replaceAll("Z","\uD835\uDE89").replaceAll("z","\uD835\uDEA3");


		// Same shape as A20: a surrogate pair per letter, case kept, with a different set of
		// pairs.
		A22 = editedName.replaceAll("A","\uD835\uDE3C").replaceAll("a","\uD835\uDE56")
				.replaceAll("B","\uD835\uDE3D").replaceAll("b","\uD835\uDE57")
				.replaceAll("C","\uD835\uDE3E").replaceAll("c","\uD835\uDE58")
				.replaceAll("D","\uD835\uDE3F").replaceAll("d","\uD835\uDE59")
				.replaceAll("E","\uD835\uDE40").replaceAll("e","\uD835\uDE5A")
				.replaceAll("F","\uD835\uDE41").replaceAll("f","\uD835\uDE5B")
				.replaceAll("G","\uD835\uDE42").replaceAll("g","\uD835\uDE5C")
				.replaceAll("H","\uD835\uDE43").replaceAll("h","\uD835\uDE5D")
				.replaceAll("I","\uD835\uDE44").replaceAll("i","\uD835\uDE5E")
				.replaceAll("J","\uD835\uDE45").replaceAll("j","\uD835\uDE5F")
				.replaceAll("K","\uD835\uDE46").replaceAll("k","\uD835\uDE60")
				.replaceAll("L","\uD835\uDE47").replaceAll("l","\uD835\uDE61")
				.replaceAll("M","\uD835\uDE48").replaceAll("m","\uD835\uDE62")
				.replaceAll("N","\uD835\uDE49").replaceAll("n","\uD835\uDE63")
				.replaceAll("O","\uD835\uDE4A").replaceAll("o","\uD835\uDE64")
				.replaceAll("P","\uD835\uDE4B").replaceAll("p","\uD835\uDE65")
				.replaceAll("Q","\uD835\uDE4C").replaceAll("q","\uD835\uDE66")
				.replaceAll("R","\uD835\uDE4D").replaceAll("r","\uD835\uDE67")
				.replaceAll("S","\uD835\uDE4E").replaceAll("s","\uD835\uDE68")
				.replaceAll("T","\uD835\uDE4F").replaceAll("t","\uD835\uDE69")
				.replaceAll("U","\uD835\uDE50").replaceAll("u","\uD835\uDE6A")
				.replaceAll("V","\uD835\uDE51").replaceAll("v","\uD835\uDE6B")
				.replaceAll("W","\uD835\uDE52").replaceAll("w","\uD835\uDE6C")
				.replaceAll("X","\uD835\uDE53").replaceAll("x","\uD835\uDE6D")
				.replaceAll("Y","\uD835\uDE54").replaceAll("y","\uD835\uDE6E")
				.replaceAll("Z","\uD835\uDE55").replaceAll("z","\uD835\uDE6F");


		// Case is folded to one char per letter. J, Q and V come out as plain capitals, so a
		// lowercase j, q or v is only uppercased, not styled.
		Criss = editedName.replaceAll("A","\u20B3").replaceAll("a","\u20B3")
				.replaceAll("B","\u0E3F").replaceAll("b","\u0E3F")
				.replaceAll("C","\u20B5").replaceAll("c","\u20B5")
				.replaceAll("D","\u0110").replaceAll("d","\u0110")
				.replaceAll("E","\u0246").replaceAll("e","\u0246")
				.replaceAll("F","\u20A3").replaceAll("f","\u20A3")
				.replaceAll("G","\u20B2").replaceAll("g","\u20B2")
				.replaceAll("H","\u2C67").replaceAll("h","\u2C67")
				.replaceAll("I","\u0142").replaceAll("i","\u0142")
				.replaceAll("J","J").replaceAll("j","J")
				.replaceAll("K","\u20AD").replaceAll("k","\u20AD")
				.replaceAll("L","\u2C60").replaceAll("l","\u2C60")
				.replaceAll("M","\u20A5").replaceAll("m","\u20A5")
				.replaceAll("N","\u20A6").replaceAll("n","\u20A6")
				.replaceAll("O","\u00D8").replaceAll("o","\u00D8")
				.replaceAll("P","\u20B1").replaceAll("p","\u20B1")
				.replaceAll("Q","Q").replaceAll("q","Q")
				.replaceAll("R","\u2C64").replaceAll("r","\u2C64")
				.replaceAll("S","\u20B4").replaceAll("s","\u20B4")
				.replaceAll("T","\u20AE").replaceAll("t","\u20AE")
				.replaceAll("U","\u0244").replaceAll("u","\u0244")
				.replaceAll("V","V").replaceAll("v","V")
				.replaceAll("W","\u20A9").replaceAll("w","\u20A9")
				.replaceAll("X","\u04FE").replaceAll("x","\u04FE")
				.replaceAll("Y","\u024E").replaceAll("y","\u024E")
				.replaceAll("Z","\u2C6B").replaceAll("z","\u2C6B");


		// A surrogate pair per letter with case kept, so the length doubles for the letters and is
		// unchanged for everything else.
		B7 = editedName.replaceAll("A","\uD835\uDCD0").replaceAll("a","\uD835\uDCEA")
				.replaceAll("B","\uD835\uDCD1").replaceAll("b","\uD835\uDCEB")
				.replaceAll("C","\uD835\uDCD2").replaceAll("c","\uD835\uDCEC")
				.replaceAll("D","\uD835\uDCD3").replaceAll("d","\uD835\uDCED")
				.replaceAll("E","\uD835\uDCD4").replaceAll("e","\uD835\uDCEE")
				.replaceAll("F","\uD835\uDCD5").replaceAll("f","\uD835\uDCEF")
				.replaceAll("G","\uD835\uDCD6").replaceAll("g","\uD835\uDCF0")
				.replaceAll("H","\uD835\uDCD7").replaceAll("h","\uD835\uDCF1")
				.replaceAll("I","\uD835\uDCD8").replaceAll("i","\uD835\uDCF2")
				.replaceAll("J","\uD835\uDCD9").replaceAll("j","\uD835\uDCF3")
				.replaceAll("K","\uD835\uDCDA").replaceAll("k","\uD835\uDCF4")
				.replaceAll("L","\uD835\uDCDB").replaceAll("l","\uD835\uDCF5")
				.replaceAll("M","\uD835\uDCDC").replaceAll("m","\uD835\uDCF6")
				.replaceAll("N","\uD835\uDCDD").replaceAll("n","\uD835\uDCF7")
				.replaceAll("O","\uD835\uDCDE").replaceAll("o","\uD835\uDCF8")
				.replaceAll("P","\uD835\uDCDF").replaceAll("p","\uD835\uDCF9")
				.replaceAll("Q","\uD835\uDCE0").replaceAll("q","\uD835\uDCFA")
				.replaceAll("R","\uD835\uDCE1").replaceAll("r","\uD835\uDCFB")
				.replaceAll("S","\uD835\uDCE2").replaceAll("s","\uD835\uDCFC")
				.replaceAll("T","\uD835\uDCE3").replaceAll("t","\uD835\uDCFD")
				.replaceAll("U","\uD835\uDCE4").replaceAll("u","\uD835\uDCFE")
				.replaceAll("V","\uD835\uDCE5").replaceAll("v","\uD835\uDCFF")
				.replaceAll("W","\uD835\uDCE6").replaceAll("w","\uD835\uDD00")
				.replaceAll("X","\uD835\uDCE7").replaceAll("x","\uD835\uDD01")
				.replaceAll("Y","\uD835\uDCE8").replaceAll("y","\uD835\uDD02")
				.replaceAll("Z","\uD835\uDCE9").replaceAll("z","\uD835\uDD03");


		// Case is folded to one char per letter. U and X come out as plain capitals, so a
		// lowercase u or x is only uppercased.
		C11 = editedName.replaceAll("A","\u13AF").replaceAll("a","\u13AF")
				.replaceAll("B","\u212C").replaceAll("b","\u212C")
				.replaceAll("C","\u2102").replaceAll("c","\u2102")
				.replaceAll("D","\u2145").replaceAll("d","\u2145")
				.replaceAll("E","\u2130").replaceAll("e","\u2130")
				.replaceAll("F","\u2131").replaceAll("f","\u2131")
				.replaceAll("G","\u13B6").replaceAll("g","\u13B6")
				.replaceAll("H","\u210B").replaceAll("h","\u210B")
				.replaceAll("I","\u2110").replaceAll("i","\u2110")
				.replaceAll("J","\u13AB").replaceAll("j","\u13AB")
				.replaceAll("K","\u13E6").replaceAll("k","\u13E6")
				.replaceAll("L","\u2112").replaceAll("l","\u2112")
				.replaceAll("M","\u2133").replaceAll("m","\u2133")
				.replaceAll("N","\u2115").replaceAll("n","\u2115")
				.replaceAll("O","\u13BE").replaceAll("o","\u13BE")
				.replaceAll("P","\u2119").replaceAll("p","\u2119")
				.replaceAll("Q","\u211A").replaceAll("q","\u211A")
				.replaceAll("R","\u211B").replaceAll("r","\u211B")
				.replaceAll("S","\u0405").replaceAll("s","\u0405")
				.replaceAll("T","\u13C6").replaceAll("t","\u13C6")
				.replaceAll("U","U").replaceAll("u","U")
				.replaceAll("V","\u13C9").replaceAll("v","\u13C9")
				.replaceAll("W","\u13C7").replaceAll("w","\u13C7")
				.replaceAll("X","X").replaceAll("x","X")
				.replaceAll("Y","\u13BD").replaceAll("y","\u13BD")
				.replaceAll("Z","\u2124").replaceAll("z","\u2124" );


		// Capitals map to themselves and only lowercase letters are replaced. Example: "Ab" keeps
		// "A" and replaces "b", staying two chars long.
		C12 = editedName.replaceAll("A","A").replaceAll("a","\u1D2C")
				.replaceAll("B","B").replaceAll("b","\u1D2E")
				.replaceAll("C","C").replaceAll("c","\u1D9C")
				.replaceAll("D","D").replaceAll("d","\u1D30")
				.replaceAll("E","E").replaceAll("e","\u1D31")
				.replaceAll("F","F").replaceAll("f","\u1DA0")
				.replaceAll("G","G").replaceAll("g","\u1D33")
				.replaceAll("H","H").replaceAll("h","\u1D34")
				.replaceAll("I","I").replaceAll("i","\u1D35")
				.replaceAll("J","J").replaceAll("j","\u1D36")
				.replaceAll("K","K").replaceAll("k","\u1D37")
				.replaceAll("L","L").replaceAll("l","\u1D38")
				.replaceAll("M","M").replaceAll("m","\u1D39")
				.replaceAll("N","N").replaceAll("n","\u1D3A")
				.replaceAll("O","O").replaceAll("o","\u1D3C")
				.replaceAll("P","P").replaceAll("p","\u1D3E")
				.replaceAll("Q","Q").replaceAll("q","\u1D5F")
				.replaceAll("R","R").replaceAll("r","\u1D3F")
				.replaceAll("S","S").replaceAll("s","\u02E2")
				.replaceAll("T","T").replaceAll("t","\u1D40")
				.replaceAll("U","U").replaceAll("u","\u1D41")
				.replaceAll("V","V").replaceAll("v","\u2C7D")
				.replaceAll("W","W").replaceAll("w","\u1D42")
				.replaceAll("X","X").replaceAll("x","\u02E3")
				.replaceAll("Y","Y").replaceAll("y","\u1D5E")
				.replaceAll("Z","Z").replaceAll("z","\u1DBB" ) ;


		// One char per letter with case kept, so the length stays the same as the input's.
		C6 = editedName.replaceAll("A","\uFF21").replaceAll("a","\uFF41")
				.replaceAll("B","\uFF22").replaceAll("b","\uFF42")
				.replaceAll("C","\uFF23").replaceAll("c","\uFF43")
				.replaceAll("D","\uFF24").replaceAll("d","\uFF44")
				.replaceAll("E","\uFF25").replaceAll("e","\uFF45")
				.replaceAll("F","\uFF26").replaceAll("f","\uFF46")
				.replaceAll("G","\uFF27").replaceAll("g","\uFF47")
				.replaceAll("H","\uFF28").replaceAll("h","\uFF48")
				.replaceAll("I","\uFF29").replaceAll("i","\uFF49")
				.replaceAll("J","\uFF2A").replaceAll("j","\uFF4A")
				.replaceAll("K","\uFF2B").replaceAll("k","\uFF4B")
				.replaceAll("L","\uFF2C").replaceAll("l","\uFF4C")
				.replaceAll("M","\uFF2D").replaceAll("m","\uFF4D")
				.replaceAll("N","\uFF2E").replaceAll("n","\uFF4E")
				.replaceAll("O","\uFF2F").replaceAll("o","\uFF4F")
				.replaceAll("P","\uFF30").replaceAll("p","\uFF50")
				.replaceAll("Q","\uFF31").replaceAll("q","\uFF51")
				.replaceAll("R","\uFF32").replaceAll("r","\uFF52")
				.replaceAll("S","\uFF33").replaceAll("s","\uFF53")
				.replaceAll("T","\uFF34").replaceAll("t","\uFF54")
				.replaceAll("U","\uFF35").replaceAll("u","\uFF55")
				.replaceAll("V","\uFF36").replaceAll("v","\uFF56")
				.replaceAll("W","\uFF37").replaceAll("w","\uFF57")
				.replaceAll("X","\uFF38").replaceAll("x","\uFF58")
				.replaceAll("Y","\uFF39").replaceAll("y","\uFF59")
				.replaceAll("Z","\uFF3A").replaceAll("z","\uFF5A");


		// A surrogate pair per letter with case kept, like A20 and A22 but with its own set of
		// pairs.
		A21 = editedName.replaceAll("A","\uD835\uDE08").replaceAll("a","\uD835\uDE22")
				.replaceAll("B","\uD835\uDE09").replaceAll("b","\uD835\uDE23")
				.replaceAll("C","\uD835\uDE0A").replaceAll("c","\uD835\uDE24")
				.replaceAll("D","\uD835\uDE0B").replaceAll("d","\uD835\uDE25")
				.replaceAll("E","\uD835\uDE0C").replaceAll("e","\uD835\uDE26")
				.replaceAll("F","\uD835\uDE0D").replaceAll("f","\uD835\uDE27")
				.replaceAll("G","\uD835\uDE0E").replaceAll("g","\uD835\uDE28")
				.replaceAll("H","\uD835\uDE0F").replaceAll("h","\uD835\uDE29")
				.replaceAll("I","\uD835\uDE10").replaceAll("i","\uD835\uDE2A")
				.replaceAll("J","\uD835\uDE11").replaceAll("j","\uD835\uDE2B")
				.replaceAll("K","\uD835\uDE12").replaceAll("k","\uD835\uDE2C")
				.replaceAll("L","\uD835\uDE13").replaceAll("l","\uD835\uDE2D")
				.replaceAll("M","\uD835\uDE14").replaceAll("m","\uD835\uDE2E")
				.replaceAll("N","\uD835\uDE15").replaceAll("n","\uD835\uDE2F")
				.replaceAll("O","\uD835\uDE16").replaceAll("o","\uD835\uDE30")
				.replaceAll("P","\uD835\uDE17").replaceAll("p","\uD835\uDE31")
				.replaceAll("Q","\uD835\uDE18").replaceAll("q","\uD835\uDE32")
				.replaceAll("R","\uD835\uDE19").replaceAll("r","\uD835\uDE33")
				.replaceAll("S","\uD835\uDE1A").replaceAll("s","\uD835\uDE34")
				.replaceAll("T","\uD835\uDE1B").replaceAll("t","\uD835\uDE35")
				.replaceAll("U","\uD835\uDE1C").replaceAll("u","\uD835\uDE36")
				.replaceAll("V","\uD835\uDE1D").replaceAll("v","\uD835\uDE37")
				.replaceAll("W","\uD835\uDE1E").replaceAll("w","\uD835\uDE38")
				.replaceAll("X","\uD835\uDE1F").replaceAll("x","\uD835\uDE39")
				.replaceAll("Y","\uD835\uDE20").replaceAll("y","\uD835\uDE3A")
				.replaceAll("Z","\uD835\uDE21").replaceAll("z","\uD835\uDE3B");


		// Each letter keeps its original char and gains one extra char after it. Example: "ab"
		// becomes a, the mark, b, the mark: four chars in total.
		Wave = editedName.replaceAll("A","A\u0f7d").replaceAll("a","a\u0f7d")
				.replaceAll("B","B\u0f7d").replaceAll("b","b\u0f7d")
				.replaceAll("C","C\u0f7d").replaceAll("c","c\u0f7d")
				.replaceAll("D","D\u0f7d").replaceAll("d","d\u0f7d")
				.replaceAll("E","E\u0f7d").replaceAll("e","e\u0f7d")
				.replaceAll("F","F\u0f7d").replaceAll("f","f\u0f7d")
				.replaceAll("G","G\u0f7d").replaceAll("g","g\u0f7d")
				.replaceAll("H","H\u0f7d").replaceAll("h","h\u0f7d")
				.replaceAll("I","I\u0f7d").replaceAll("i","i\u0f7d")
				.replaceAll("J","J\u0f7d").replaceAll("j","j\u0f7d")
				.replaceAll("K","K\u0f7d").replaceAll("k","k\u0f7d")
				.replaceAll("L","L\u0f7d").replaceAll("l","l\u0f7d")
				.replaceAll("M","M\u0f7d").replaceAll("m","m\u0f7d")
				.replaceAll("N","N\u0f7d").replaceAll("n","n\u0f7d")
				.replaceAll("O","O\u0f7d").replaceAll("o","o\u0f7d")
				.replaceAll("P","P\u0f7d").replaceAll("p","p\u0f7d")
				.replaceAll("Q","Q\u0f7d").replaceAll("q","q\u0f7d")
				.replaceAll("R","R\u0f7d").replaceAll("r","r\u0f7d")
				.replaceAll("S","S\u0f7d").replaceAll("s","s\u0f7d")
				.replaceAll("T","T\u0f7d").replaceAll("t","t\u0f7d")
				.replaceAll("U","U\u0f7d").replaceAll("u","u\u0f7d")
				.replaceAll("V","V\u0f7d").replaceAll("v","v\u0f7d")
				.replaceAll("W","W\u0f7d").replaceAll("w","w\u0f7d")
				.replaceAll("X","X\u0f7d").replaceAll("x","x\u0f7d")
				.replaceAll("Y","Y\u0f7d").replaceAll("y","y\u0f7d")
				.replaceAll("Z","Z\u0f7d").replaceAll("z","z\u0f7d");


		// This array is the only set the random pick draws from. A style added to autoStyle can
		// only be shown if it is also listed here.
		styledNames = new String[]{Bold, Double, Font8, A8, Dark, A22, A20, Superscript, B7, C6, Criss, Wave, C11, C12, A21};

		// nextInt(15) returns 0 to 14, so each style is equally likely. The pick replaces name,
		// while sessionName keeps the unstyled text for the next Auto press.
		name = styledNames[ran.nextInt(styledNames.length)];
		changeObjectProperty(R.id.screen_title6,ConfigTags.PROPERTY_TYPE.VALUE,prefix+name+suffix);
		// Uses the literal "Length: " label, the same as the broadcast receivers.
		changeObjectProperty(R.id.screen_title7,ConfigTags.PROPERTY_TYPE.VALUE, "Length: "+(prefix+name+suffix).length());
	}

	private MaxNativeAdView createNativeAdView() {

		// The binder ties the template layout native_ad_al_full_screen to the SDK's title, body,
		// icon, media, options and call-to-action slots by view id.
		MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder( R.layout.native_ad_al_full_screen )
				.setTitleTextViewId( R.id.title_text_view )
				.setBodyTextViewId( R.id.body_text_view )
				.setIconImageViewId( R.id.icon_image_view )
				.setMediaContentViewGroupId( R.id.media_view_container )
				.setOptionsContentViewGroupId( R.id.ad_options_view )
				.setCallToActionButtonId( R.id.cta_button )
				.build();


		// Creates a new view object on each call; loadALNativeAd passes it straight into loadAd as
		// the template to fill.
		return new MaxNativeAdView( binder, mContext );
	}

	/**
	 * Created in loadALNativeAd, and released together with any loaded ad in onDestroy.
	 */
	private MaxNativeAdLoader nativeAdLoader;
	/**
	 * The ad now held in nativeAdContainerView. Each onNativeAdLoaded destroys the older one
	 * before storing the new one, and the Done buttons treat non-null as an ad being ready.
	 */
	private MaxAd loadedNativeAd;
	/**
	 * parent_view, the container the native ad is added to. The Done buttons show it, and
	 * onDeviceBack and the close controls hide it.
	 */
	private ViewGroup nativeAdContainerView;
	private final String TAG1 = Edit.class.getSimpleName();
	/**
	 * Set to 1 in onNativeAdLoaded and not reset anywhere in this class. The Done buttons reveal
	 * the ad only when it is 1.
	 */
	private int nativeAdLoadedAL = 0;
	/**
	 * Loads an AppLovin native ad into parent_view. It is shown only later, from the Done buttons,
	 * which check loadedNativeAd and nativeAdLoadedAL.
	 */
	private void loadALNativeAd() {

		// The container is looked up before loading starts, so the load callback and onDeviceBack
		// can use the field.
		nativeAdContainerView=mainView.findViewById(R.id.parent_view);
		nativeAdLoader = new MaxNativeAdLoader( "YOUR_NATIVE_AD_UNIT_ID", mContext );

		nativeAdLoader.setRevenueListener( new MaxAdRevenueListener() {
			@Override
			public void onAdRevenuePaid(final MaxAd ad) {

			}
		} );

		nativeAdLoader.setNativeAdListener( new MaxNativeAdListener() {
			@Override
			public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd maxAd) {
				super.onNativeAdLoaded( nativeAdView, maxAd );
				// Clean up any previously loaded ad
				if ( loadedNativeAd != null )
				{
					nativeAdLoader.destroy( loadedNativeAd );
				}

				loadedNativeAd = maxAd;

				// Add ad view to view
				nativeAdContainerView.removeAllViews();
				// The loaded view goes into parent_view right away, replacing any earlier one; the
				// Done buttons later set the container VISIBLE.
				nativeAdContainerView.addView( nativeAdView );
				nativeAdLoadedAL =1;
				// The close controls are looked up inside the container after the ad view has been
				// added. Both hide the container, reset editadshown to 0 and go to the result
				// screen, the same end point as a Done press with no ad.
				Button closeButton=nativeAdContainerView.findViewById(R.id.native_cta2);
				ImageView closeIcon=nativeAdContainerView.findViewById(R.id.imageView5);

				closeButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						nativeAdContainerView.setVisibility(View.GONE);

						CITCoreActivity.saveSessionValue(getCitCoreActivity(), "editadshown", "0", true);

						redirect("result", getCitCoreActivity().getFragmentFromLayout("result"), "push", true, false, false, false);

					}
				});

				closeIcon.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						nativeAdContainerView.setVisibility(View.GONE);

						CITCoreActivity.saveSessionValue(getCitCoreActivity(), "editadshown", "0", true);

						redirect("result", getCitCoreActivity().getFragmentFromLayout("result"), "push", true, false, false, false);

					}
				});

			}

			@Override
			public void onNativeAdLoadFailed(final String adUnitId, final MaxError maxError) {
				super.onNativeAdLoadFailed( adUnitId, maxError );
				// The failure is only logged. If no earlier load succeeded, loadedNativeAd stays
				// null and the Done buttons go straight to the result screen.
				Log.d("AL Error",String.valueOf(maxError));
			}

			@Override
			public void onNativeAdClicked(final MaxAd ad) {
				super.onNativeAdClicked( ad );

				// Same once-per-date click rule as the other ads, without bankdetailsadclick.
				String lastAdClickDate = getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "adview");
				String currentDate =getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE");

				if(!lastAdClickDate.equalsIgnoreCase(currentDate)){

					removeSession("adview");

					CITCoreActivity.saveSessionValue(getCitCoreActivity(), "adview", getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE"), false);

				}

			}
		} );

		// Load the ad into the native ad view template
		nativeAdLoader.loadAd( createNativeAdView());
	}

	@SuppressLint("LongLogTag")
	private void loadNativeAd() {

		// Same structure as loadNativeBannerAd, but for the full native ad, and each callback also
		// sends a Flurry event.
		nativeAd = new NativeAd(mContext, "IMG_16_9_APP_INSTALL#YOUR_NATIVE_PLACEMENT_ID");
		NativeAdListener nativeAdListener = new NativeAdListener() {
			@Override
			public void onMediaDownloaded(Ad ad) {
				Log.e(TAG, "Native ad finished downloading all assets.");
				FlurryAgent.logEvent("Edit - Native Downloaded");
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
				FlurryAgent.logEvent("Edit - Native failed");
			}

			@Override
			public void onAdLoaded(Ad ad) {
				Log.d(TAG, "Native ad is loaded and ready to be displayed!");
				FlurryAgent.logEvent("Edit - Native Loaded");

				// Only the object currently held in nativeAd is inflated, so a callback for an
				// older object is ignored.
				if (nativeAd != null && nativeAd == ad) {
					// Inflate Native Ad into Container
					inflateAd(nativeAd);

					// Log which part of the ad was touched
					nativeAd.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View view, MotionEvent event) {
							// Only ACTION_DOWN is logged, so each touch sends one event, chosen by
							// the touched view's id. Returning false leaves the touch unconsumed,
							// so the ad's normal click handling still runs.
							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								int id = view.getId();
								if (id == R.id.native_ad_call_to_action) {
									Log.d(TAG, "Call to action button clicked");
									FlurryAgent.logEvent("Edit - Native CTA clicked");
								} else if (id == R.id.native_ad_media) {
									Log.d(TAG, "Main image clicked");
									FlurryAgent.logEvent("Edit - Native image clicked");
								} else {
									Log.d(TAG, "Other ad component clicked");
									FlurryAgent.logEvent("Edit - Native other clicked");
								}
							}
							return false;
						}
					});
				}
			}

			@Override
			public void onAdClicked(Ad ad) {
				Log.d(TAG, "Native ad clicked!");
				FlurryAgent.logEvent("Edit - Native clicked!");

				// Same once-per-date rule, and like the native banner it also sets
				// bankdetailsadclick to 1.
				String lastAdClickDate = getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "adview");
				String currentDate =getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE");

				if(!lastAdClickDate.equalsIgnoreCase(currentDate)){

					removeSession("adview");

					CITCoreActivity.saveSessionValue(getCitCoreActivity(), "adview", getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE"), false);
					CITCoreActivity.saveSessionValue(getCitCoreActivity(), "bankdetailsadclick", "1", true);

				}
			}

			@Override
			public void onLoggingImpression(Ad ad) {
				Log.d(TAG, "Native ad impression logged!");
				FlurryAgent.logEvent("Edit - Native impression");
			}
		};

		// load the ad
		nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
	}

	/**
	 * Populating a native ad with data from a Facebook Native Ad:
	 */
	private void inflateAd(NativeAd nativeAd) {

		// Unregister last ad
		nativeAd.unregisterView();

		// Add the Ad view into the ad container.
		nativeAdLayout = mainView.findViewById(R.id.native_ad_container);
		// Builds the ad view from native_ad_layout_4 and adds it to native_ad_container. The close
		// controls wired below end on the result screen, like the AppLovin ad's close controls.
		LayoutInflater inflater = LayoutInflater.from(mContext);
		adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout_4, nativeAdLayout, false);
		nativeAdLayout.addView(adView);

		// Add the AdChoices icon
		LinearLayout adChoicesContainer = mainView.findViewById(R.id.ad_choices_container);
		// The options view goes into the ad_choices_container found through mainView, which is
		// cleared first so that only one options view stays.
		AdOptionsView adOptionsView = new AdOptionsView(mContext, nativeAd, nativeAdLayout);
		adChoicesContainer.removeAllViews();
		adChoicesContainer.addView(adOptionsView, 0);

		// Create native UI using the ad metadata.
		MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
		TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
		MediaView nativeAdMediaView = adView.findViewById(R.id.native_ad_media);
		TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
		TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
		TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
		Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
		Button closeButton = adView.findViewById(R.id.native_ad_call_to_action2);
		ImageView closeIcon = adView.findViewById(R.id.imageView4);

		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Hides the ad, clears editadshown so onDeviceBack will no longer treat the ad as
				// showing, and continues to the result screen.
				nativeAdLayout.setVisibility(View.GONE);

				CITCoreActivity.saveSessionValue(getCitCoreActivity(), "editadshown", "0", true);

				redirect("result", getCitCoreActivity().getFragmentFromLayout("result"), "push", true, false, false, false);

				FlurryAgent.logEvent("Edit - Native2 Close Bottom");
			}
		});

		closeIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				nativeAdLayout.setVisibility(View.GONE);

				CITCoreActivity.saveSessionValue(getCitCoreActivity(), "editadshown", "0", true);

				redirect("result", getCitCoreActivity().getFragmentFromLayout("result"), "push", true, false, false, false);

				// Same steps as the bottom close button; only the Flurry event name differs.
				FlurryAgent.logEvent("Edit - Native2 Close TopRight");
			}
		});

		// Set the Text.
		nativeAdTitle.setText(nativeAd.getAdvertiserName());
		nativeAdBody.setText(nativeAd.getAdBodyText());
		nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
		// The call-to-action button is made INVISIBLE rather than GONE when the ad has none, so
		// the layout keeps its space.
		nativeAdCallToAction.setVisibility(
				nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
		nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
		sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

		// Create a list of clickable views
		List<View> clickableViews = new ArrayList<>();
		clickableViews.add(nativeAdCallToAction);

		// Register the CTA button to listen for clicks.
		nativeAd.registerViewForInteraction(
				adView,
				nativeAdMediaView,
				nativeAdIcon,
				clickableViews);
	}

	@Override
	public void onViewWillAppear()
	{
		super.onViewWillAppear();
		// Sent each time the screen is about to appear, in addition to the Edit - Screen Loaded
		// event that onScreenLoad sends.
		FlurryAgent.logEvent("Edit - Screen Viewed");
	}

	@Override
	public void onViewDidAppear()
	{
		super.onViewDidAppear();
	}

	@Override
	public void onViewWillDisAppear()
	{
		super.onViewWillDisAppear();
	}

	@Override
	public boolean onDeviceBack() {

		// editadshown is "1" only while a Done button has revealed the native ad. In that case
		// Back dismisses the ad and continues to the result screen instead of leaving the flow.
		if(!getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "editadshown").equalsIgnoreCase("1")){

		onBack("", false, true);

		}else{
			CITCoreActivity.saveSessionValue(getCitCoreActivity(), "editadshown", "0", true);

			// In this class editadshown becomes "1" only on a Done path where loadedNativeAd is
			// set, and that happens inside loadALNativeAd after nativeAdContainerView is
			// assigned.
			nativeAdContainerView.setVisibility(View.GONE);

			redirect("result", getCitCoreActivity().getFragmentFromLayout("result"), "push", true, false, false, false);

		}
		FlurryAgent.logEvent("Edit - Device Back");

		// Returns true in both branches, so the back press is treated as handled by this screen
		// every time.
		return true;
	}


	@Override
	public void onLoad(String controlName, int eventId, ArrayList<Object> nv) {
		super.onLoad(controlName, eventId, nv);
		// Events from controls that are not VISIBLE are ignored completely, including the
		// setInputParams call.
		if (((View) findControlByID(controlName).getControlAsObject()).getVisibility() == View.VISIBLE) {
			setInputParams(nv);

			switch (eventId) {
				case R.id.MAIN_VIEW_create:
					// MAIN_VIEW_create is the only load event handled, matching
					// isControlLoadEventConfigured; its handler currently does nothing.
					handleMainViewLoadevent();
					break;
				default:
					break;

			}

		}
	}

	public void updateName(String name)
	{
		// Shows the given text as a long toast; it does not change name or the label.
		Toast.makeText(getContext(),name, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onClickEvent(CITControl citControl, int eventId, View view,
							 ArrayList<Object> nv) {

		// Input parameters are stored and the soft keyboard hidden before any button is handled.
		setInputParams(nv);
		hideSoftKeyboard(view);
		switch (eventId) {

			case R.id.BUTTON_Shuffle3:

				if(getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "ratingdummy").equalsIgnoreCase("2")||getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "ratingdummy").equalsIgnoreCase("1")||getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "ratingdummy").equalsIgnoreCase("3")||getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "ratingdummy").equalsIgnoreCase("4")){
					// For ratingdummy 1 to 4, the interstitial is tried before navigating. It
					// shows only if loadALInterstitialAd ran and the ad finished loading.
					showALInterstitialAd();
				}

				// Overwrites the session name with the combined text of prefix, name and suffix.
				// If this screen loads again, onScreenLoad reads that combined text back as both
				// name and sessionName.
				CITCoreActivity.saveSessionValue(getCitCoreActivity(), "name", prefix+name+suffix, true);

				// Same test as onScreenLoad, plus a native ad must have loaded. If either part
				// fails, the screen goes straight to the result screen.
				String lastAdClickDate = getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "adview");
				String currentDate =getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE");

				if(loadedNativeAd != null&&!lastAdClickDate.equalsIgnoreCase(currentDate)) {

					if(nativeAdLoadedAL==1){

					// editadshown "1" tells onDeviceBack that the ad is showing. The ad's close
					// controls set it back to "0" and then navigate.
					CITCoreActivity.saveSessionValue(getCitCoreActivity(), "editadshown", "1", true);

						// Both the framework's hidden property on native_ad_container and the
						// visibility of parent_view are changed, since they are separate views.
						changeObjectProperty(R.id.native_ad_container, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
						nativeAdContainerView.setVisibility(View.VISIBLE);

					}else {

						redirect("result", getCitCoreActivity().getFragmentFromLayout("result"), "push", true, false, false, false);

					}
				}else{

					redirect("result", getCitCoreActivity().getFragmentFromLayout("result"), "push", true, false, false, false);

				}

				break;

			case R.id.BUTTON_Shuffle2:

				// Same flow as BUTTON_Shuffle3, with a Done event logged at the end. The
				// ratingdummy check lists the same four values in another order.
				if(getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "ratingdummy").equalsIgnoreCase("1")||getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "ratingdummy").equalsIgnoreCase("2")||getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "ratingdummy").equalsIgnoreCase("3")||getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "ratingdummy").equalsIgnoreCase("4")){
					showALInterstitialAd();
				}

				// Saves the combined text under name, exactly as BUTTON_Shuffle3 does.
				CITCoreActivity.saveSessionValue(getCitCoreActivity(), "name", prefix+name+suffix, true);

				String lastAdClickDate2 = getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "adview");
				String currentDate2 =getStringValueFromType(ConfigTags.SOURCE_TYPE.DEVICE, "DEVICE_CURRENT_DATE");

				if(loadedNativeAd != null&&!lastAdClickDate2.equalsIgnoreCase(currentDate2)) {

					if(nativeAdLoadedAL==1){

						CITCoreActivity.saveSessionValue(getCitCoreActivity(), "editadshown", "1", true);

						changeObjectProperty(R.id.native_ad_container, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
						nativeAdContainerView.setVisibility(View.VISIBLE);

					}else {

						redirect("result", getCitCoreActivity().getFragmentFromLayout("result"), "push", true, false, false, false);

					}
				}else{

					redirect("result", getCitCoreActivity().getFragmentFromLayout("result"), "push", true, false, false, false);

				}

				// The Done event is sent after navigation has started or the ad has been revealed,
				// with Case set to ratingdummy.
				Map<String, String> doneParams = new HashMap<>();
				doneParams.put("Case", getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "ratingdummy"));

				FlurryAgent.logEvent("Edit - Done",doneParams);

				break;

			case R.id.BUTTON_Edit2:

				// This path writes nothing to the session; only the Done buttons save the name.
				onBack("create2", false, true);

				FlurryAgent.logEvent("Edit - Edit Name");

				break;

			case R.id.BUTTON_Edit7:

				// nextInt(29) returns 0 to 28, and the same index reads both arrays, so both need
				// at least 29 entries. Example: index 4 takes the fifth prefix and the fifth
				// suffix.
				topPairIndex = ran.nextInt(29);
				prefix=getResources().getStringArray(R.array.top_prefix)[topPairIndex];
				suffix=getResources().getStringArray(R.array.top_suffix)[topPairIndex];
				// Styles sessionName, the plain session text, rather than name. Earlier Auto taps
				// replaced name with styled text, and styling that again would not start from
				// plain letters.
				autoStyle(sessionName);

				FlurryAgent.logEvent("Edit - Auto");

				break;

			case R.id.BUTTON_Edit6:

				// The three session values are written before the webview screen is pushed, so
				// they are already stored when that redirect runs.
				CITCoreActivity.saveSessionValue(getCitCoreActivity(), "webview", "feedback", true);
				CITCoreActivity.saveSessionValue(getCitCoreActivity(), "previousscreen", "Edit", true);
				CITCoreActivity.saveSessionValue(getCitCoreActivity(), "language1", "0", true);

				redirect("webview", getCitCoreActivity().getFragmentFromLayout("webview"), "push", true, false, false, false);

				FlurryAgent.logEvent("Edit - Problem");
				break;

			default:
				break;
		}
	}

	@Override
	public void alertButtonClicked(CITControl control, String alertTag, String buttonName, int buttonTag, ArrayList<Object> nv) {
		// Stores the input parameters. The switch has no cases, so no alert tag triggers any
		// action.
		setInputParams(nv);
		switch (alertTag) {
		}
	}

	@Override
	public boolean isControlLoadEventConfigured(String controlName) {
		boolean returnVal = false;

		// The comparison ignores case, so any spelling of MAIN_VIEW_create in upper or lower case
		// enables the load event.
		if ("MAIN_VIEW_create".equalsIgnoreCase(controlName)) {
			returnVal = true;
		}

		return returnVal;
	}

	public void handleMainViewLoadevent() {

	}


}
