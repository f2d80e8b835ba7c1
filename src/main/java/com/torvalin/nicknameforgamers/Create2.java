/*
 * Collects a player's name and offers a grid of name categories; tapping a category or pressing
 * generate stores a session value and pushes the next screen. prepareList fills two parallel lists
 * that onScreenLoad hands to GridviewAdapter. onScreenLoad then wires the grid, name-field, header
 * and keyboard listeners, while onClickEvent dispatches button presses by view id. The inflated
 * view is cached with setV/getV and reused across onCreateView calls; session key "nick" is used
 * once on load, and "name" is restored on each resume. A rating panel with like, dislike and later
 * buttons writes "apprating", and the dislike path ends in an alert answered through
 * alertButtonClicked.
 */
package com.torvalin.nicknameforgamers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.teldavo.citapp.BaseFragment;
import com.teldavo.gesture.CITGesture;
import com.teldavo.screennavigation.CITCoreActivity;
import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.google.android.material.textfield.TextInputLayout;
import com.hiddenbrains.lib.uicontrols.CITControl;
import com.hiddenbrains.lib.utils.common.ConfigTags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class Create2 extends BaseFragment {
	View mainView;
	/**
	 * Set by _onAttach from whichever onAttach overload runs; the BUTTON3_2 branch reads its alert
	 * strings through it, so the fragment must be attached before that click arrives.
	 */
	private Context mContext;
	AppEventsLogger logger= AppEventsLogger.newLogger(getContext());
	String Fancee,Wiggly,Stingy,Cjk,Japanese,Chess,Subscript,Superscript,Criss,Wisdom,Parenthesized, Stroked,Circled,Mirrored, Glitch,Rock,Greek;
	TextView textView;
	GridView gridView;
	String [] styledNames;
	NumberPicker numberPicker,numberPicker_prefix,numberPicker_suffix;
	private ArrayList <String> listCategory;
	private ArrayList <Integer> listCategoryIcon;
	private GridviewAdapter mAdapter;
	final String TAG = getClass ().getName ();
	LottieAnimationView lottieAnimationView;

	/**
	 * Holds the text last accepted by BUTTON_Generate; the copy toast and the share text read it,
	 * and in a fresh instance it stays null until a generate succeeds.
	 */
	String name;


	/**
	 * Both onAttach overloads forward to _onAttach, so mContext is filled whichever one the
	 * platform calls.
	 */
	@Override
	public void onAttach ( Activity activity ) {
		super.onAttach (activity);
		_onAttach (activity);
	}


	@Override
	public void onAttach ( Context context ) {
		super.onAttach (context);
		_onAttach (context);
	}

	private void _onAttach ( Context context ) {
		this.mContext=context;
	}


	@Override
	public void onDestroyView () {
		// The cached view is fetched before super runs; clearing every child of its parent
		// detaches it, so onCreateView can hand the same view back later.
		mainView = getV ();
		super.onDestroyView ();
		if ( mainView != null ) {
			ViewGroup parentViewGroup = ( ViewGroup ) mainView.getParent ();
			if ( parentViewGroup != null ) {
				parentViewGroup.removeAllViews ();
			}
		}
	}

	@Override
	public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		super.onCreateView (inflater, container, savedInstanceState);
		// A view kept from an earlier pass is reused instead of inflated. It is first detached
		// from its old parent, because a view may have only one parent and adding one that is
		// still attached throws IllegalStateException.
		mainView = getV ();
		if ( mainView == null ) {
			mainView = inflater.inflate (R.layout.create2, container, false);
			setV (mainView);
		} else {
			ViewGroup parentViewGroup = ( ViewGroup ) mainView.getParent ();
			if ( parentViewGroup != null ) {
				parentViewGroup.removeView (mainView);
			}
		}
		return mainView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so a name that BUTTON_Generate saved under session key "name"
		// reappears in the field when this screen shows again.
		if (!TextUtils.isEmpty(getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"name"))){
			((EditText)mainView.findViewById(R.id.YourName)).setText(getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"name"), TextView.BufferType.EDITABLE);
			FlurryAgent.logEvent("Create2 - Saved Name Fetched");
		}
	}

	/**
	 * listCategory and listCategoryIcon are parallel: entry i of each describes the same grid cell, so a
	 * category must be added at the same index in both. GridviewAdapter counts from listCategory,
	 * so listCategoryIcon must be at least as long.
	 */
	public void prepareList() {
		listCategory = new ArrayList <> ();

		listCategory.add (getResources().getString(R.string.popular ));
		listCategory.add (getResources().getString(R.string.legendary ));
		listCategory.add (getResources().getString(R.string.badass ));
		listCategory.add (getResources().getString(R.string.squad ));
		listCategory.add (getResources().getString(R.string.girl ));
		listCategory.add (getResources().getString(R.string.dinosaur ));
		listCategory.add (getResources().getString(R.string.indian ));
		listCategory.add (getResources().getString(R.string.spanish ));
		listCategory.add (getResources().getString(R.string.egyptian ));



		listCategoryIcon = new ArrayList <> ();
		listCategoryIcon.add (R.drawable.popular);
		listCategoryIcon.add (R.drawable.legendary);
		listCategoryIcon.add (R.drawable.badass);
		listCategoryIcon.add (R.drawable.squad);
		listCategoryIcon.add (R.drawable.girl);
		listCategoryIcon.add (R.drawable.dinosaur);
		listCategoryIcon.add (R.drawable.indian);
		listCategoryIcon.add (R.drawable.spanish);
		listCategoryIcon.add (R.drawable.egyptian_greek);

	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onScreenLoad () {
		super.onScreenLoad ();
		FlurryAgent.logEvent("Create2 - Screen Loaded");
		// prepareList must run first: the adapter keeps the two lists it is given and reads them
		// on each getView.
		prepareList ();
		mAdapter = new GridviewAdapter (getActivity (), listCategory, listCategoryIcon);

		gridView= mainView.findViewById (R.id.gridView);
		gridView.setAdapter (mAdapter);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The category that is logged and saved is the localized label from resources, so
				// the value under "category" follows the device language rather than a fixed key.
				Map<String, String> categoryParams = new HashMap<>();
				categoryParams.put("Category", mAdapter.getItem(position));
				FlurryAgent.logEvent("Create2 - Category", categoryParams);
				CITCoreActivity.saveSessionValue(getCitCoreActivity(), "category", mAdapter.getItem(position),true);
				redirect("category", getCitCoreActivity().getFragmentFromLayout("category"), "push", true, false, false, false);
			}
		});


		mainView.findViewById(R.id.YourName).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Touching the name field hides the copy and share controls and the result texts
				// ("1"), and shows BUTTON_Generate ("0"), which puts the screen back in edit mode.
				// Returning false leaves the touch to the EditText, so the cursor and keyboard
				// still work.
				mainView.findViewById(R.id.YourName).requestFocus();
				changeObjectProperty(R.id.BUTTON_Copy, ConfigTags.PROPERTY_TYPE.HIDDEN,"1");
				changeObjectProperty(R.id.BUTTON_Share, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
				changeObjectProperty(R.id.IMAGE_VIEW_Copy2, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
				changeObjectProperty(R.id.IMAGE_VIEW_Share2, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
				changeObjectProperty(R.id.welcome_text3, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
				changeObjectProperty(R.id.welcome_text4, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
				changeObjectProperty(R.id.BUTTON_Generate, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
				mainView.findViewById(R.id.animation_view4).setVisibility(View.VISIBLE);
				FlurryAgent.logEvent("Create2 - Edit Name");
				return false;
			}
		});


		((View) findControlByID("IMAGE_VIEW").getControlAsObject ()).setOnTouchListener(new CITGesture(getCitCoreActivity()) {
			@Override
			public void singleFingerTap(View view) {
				// A single tap on the header image acts like the device back key.
				onBack ("", false, true);
				FlurryAgent.logEvent("Create2 - Header Back");
			}
		});
		((View) findControlByID("IMAGE_VIEW_Help").getControlAsObject ()).setOnTouchListener(new CITGesture(getCitCoreActivity()) {
			@Override
			public void singleFingerTap(View view) {
				// Help and the feedback alert both set "webview" to "feedback" and "language1" to
				// "0" before pushing the webview screen.
				CITCoreActivity.saveSessionValue(getCitCoreActivity(),"webview","feedback",true);
				CITCoreActivity.saveSessionValue(getCitCoreActivity(),"language1","0",true);
				redirect("webview",getCitCoreActivity().getFragmentFromLayout("webview"),"push",true,false,false,false);
				FlurryAgent.logEvent("Create2 - Help");
			}
		});


		// A "nick" passed in by another screen is used once: it fills the field, the key is
		// emptied so a later load will not repeat it, and then a simulated press on
		// BUTTON_Generate sends it on as if typed. The text must be set before the click, because
		// the generate path reads the field.
		if (!TextUtils.isEmpty(getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"nick"))){
			((EditText)mainView.findViewById(R.id.YourName)).setText(getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION,"nick"), TextView.BufferType.EDITABLE);
			CITCoreActivity.saveSessionValue(getCitCoreActivity(),"nick","",true);
			mainView.findViewById (R.id.BUTTON_Generate).performClick ();
			FlurryAgent.logEvent("Create2 - Random Edit");

		}




		((EditText) mainView.findViewById(R.id.YourName))
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {

					@Override
					public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
						// The keyboard's Done action works like pressing BUTTON_Generate;
						// returning false lets the editor's default Done handling still run.
						if (actionId == EditorInfo.IME_ACTION_DONE){
							mainView.findViewById(R.id.BUTTON_Generate).performClick ();
						}
						return false;
					}
				});
	}

	@Override
	public void onViewWillAppear () {
		super.onViewWillAppear ();

		FlurryAgent.logEvent("Create2 - Screen Viewed");


	}

	@Override
	public void onViewDidAppear () {
		super.onViewDidAppear ();

	}

	@Override
	public void onViewWillDisAppear () {
		super.onViewWillDisAppear ();

	}
	@Override
	public boolean onDeviceBack() {
		onBack ("", false, true);
		FlurryAgent.logEvent("Create2 - Device Back");
		// Returning true marks the back press as handled here once onBack has run.
		return true;
	}

	@Override
	public void onLoad (String strLoadID, int intViewId, ArrayList <Object> lstInputParams ) {
		super.onLoad (strLoadID, intViewId, lstInputParams);
		// Load events act only while the control named by strLoadID is visible, and
		// MAIN_VIEW_create is the only id dispatched, which matches isControlLoadEventConfigured.
		if ( (( View ) findControlByID (strLoadID).getControlAsObject ()).getVisibility () == View.VISIBLE ) {
			setInputParams (lstInputParams);
			switch ( intViewId ) {


				case R.id.MAIN_VIEW_create:
					handleMainViewLoadevent ();
					break;

			}
		}
	}

	@Override
	public void onClickEvent (CITControl citControl, int intViewId, View view, ArrayList<Object> lstInputParams ) {
		setInputParams (lstInputParams);
		// Every click first stores its input params and hides the soft keyboard.
		hideSoftKeyboard (view);
		switch ( intViewId ) {



			case R.id.BUTTON_Copy:
				// Copies the welcome_text3 value from the current page, while the toast shows the
				// name field, so the two texts can differ.
				copyToClipBoard (getStringValueFromType (ConfigTags.SOURCE_TYPE.CURRENTPAGE, "welcome_text3"));
				FlurryAgent.logEvent("Create2 - Copy");
				Toast.makeText (getContext (), "Nickname Copied- " + name, Toast.LENGTH_LONG).show ();
				break;


			case R.id.BUTTON_Share:
				openShareActivity(R.id.BUTTON_Share,name + "\n"+
						"\n"+
						"\n via- ", "https://app-link.example/nickname", "");
				FlurryAgent.logEvent("Create2 - Share");
				break;

			case R.id.BUTTON_Generate:

				TextInputLayout textInputLayout = mainView.findViewById(R.id.outlinedTextField);

				// An empty field shows an error and keeps the user on this screen. Only zero
				// length counts as empty, so a name of three spaces passes and is saved as it is.
				// Otherwise the error is cleared, the name goes to session key "name" (read back
				// in onResume) and the "edit" screen is pushed.
				if (TextUtils.isEmpty(textInputLayout.getEditText().getText().toString())) {
					textInputLayout.setError("Enter name");
					FlurryAgent.logEvent("Create2 - Error - Enter Name");
				} else {
					textInputLayout.setError(null);
					name = Objects.requireNonNull(textInputLayout.getEditText()).getText().toString();
					CITCoreActivity.saveSessionValue(getCitCoreActivity(), "name", name, true);


					redirect("edit", getCitCoreActivity().getFragmentFromLayout("edit"), "push", true, false, false, false);
					FlurryAgent.logEvent("Create2 - Generate");
				}


				break;



			case R.id.Later:
				FlurryAgent.logEvent("Create2 - Later");
				// Later hides the rating panel and its image and saves "apprating" as "1" with the
				// last flag true.
				changeObjectProperty(R.id.RATING, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
				changeObjectProperty(R.id.IMAGE_VIEW12, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
				CITCoreActivity.saveSessionValue(getCitCoreActivity(),"apprating","1",true);
				break;
			case R.id.GoToPlayStore:
				// Going to the store clears "apprating" and saves it again with the flag false. It
				// then hides the panel and opens this app's store listing with the EXTERNAL
				// target.
				removeSession("apprating");
				CITCoreActivity.saveSessionValue(getCitCoreActivity(),"apprating","1",false);
				changeObjectProperty(R.id.RATING, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
				changeObjectProperty(R.id.IMAGE_VIEW12, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
				FlurryAgent.logEvent("Create2 - Go To Play Store");
				openURL("https://play.google.com/store/apps/details?id="+"com.torvalin.nicknameforgamers","EXTERNAL");
				break;
			case R.id.BUTTON_2:
				// Liking the app hides the feedback prompt, shows the rating panel and animates
				// the height of RATING. The Runnable, posted 750 ms later on this thread's looper,
				// swaps the thank-you image for the rating text and buttons and starts the
				// animation_view5 animation.
				removeSession("apprating");
				CITCoreActivity.saveSessionValue(getCitCoreActivity(),"apprating","1",true);
				mainView.findViewById(R.id.Feedback_2).setVisibility(View.GONE);
				changeObjectProperty(R.id.IMAGE_VIEW12,ConfigTags.PROPERTY_TYPE.HIDDEN,"0");
				changeObjectProperty(R.id.RATING,ConfigTags.PROPERTY_TYPE.HIDDEN,"0");
				FlurryAgent.logEvent("Create2 - LikeTheApp");


				onAddAnimation(R.id.BUTTON_2, "0.4","RATING", "height","40,420,240,300", "40,60,240,300", "", "top", "",getInputParams());
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						changeObjectProperty(R.id.ThankYouImage,ConfigTags.PROPERTY_TYPE.HIDDEN,"1");
						changeObjectProperty(R.id.RatingText,ConfigTags.PROPERTY_TYPE.HIDDEN,"0");
						changeObjectProperty(R.id.GoToPlayStore,ConfigTags.PROPERTY_TYPE.HIDDEN,"0");
						changeObjectProperty(R.id.Later,ConfigTags.PROPERTY_TYPE.HIDDEN,"0");
						mainView.findViewById (R.id.animation_view5).setVisibility (View.VISIBLE);
						lottieAnimationView = mainView.findViewById (R.id.animation_view5);
						lottieAnimationView.playAnimation ();
					}
				}, 750);
				break;
			case R.id.BUTTON3_2:
				// Disliking the app hides the prompt and shows an alert whose answer comes back in
				// alertButtonClicked under the button name "BUTTON3_2".
				removeSession("apprating");
				CITCoreActivity.saveSessionValue(getCitCoreActivity(),"apprating","1",false);
				mainView.findViewById(R.id.Feedback_2).setVisibility(View.GONE);
				changeObjectProperty(R.id.IMAGE_VIEW12,ConfigTags.PROPERTY_TYPE.HIDDEN,"1");
				FlurryAgent.logEvent("Create2 - DoesNotLikeTheApp");
				showAlert(R.id.BUTTON3_2,"",mContext.getResources().getString(R.string.feedback),mContext.getResources().getString(R.string.Not_Now_Go));
				break;

		}
	}

	@Override
	public void alertButtonClicked ( CITControl citControl, String buttonName, String alertText, int buttonIndex, ArrayList <Object> inputParams) {
		setInputParams (inputParams);

		// switchVar maps the alert's button name to a case. A hash match alone is not trusted and
		// equals confirms it, so a different name with the same hash leaves -1 and does nothing.
		int switchVar = -1;

		switch ( buttonName.hashCode () ) {
			case -1496806732:
				if ( buttonName.equals ("BUTTON3_2") ) {
					switchVar = 0;
				}
				break;



		}

		switch ( switchVar ) {
			case 0:
				// Only a selected button index of "1" opens the feedback webview; any other index
				// leaves the screen as it is.
				if(getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE,"selectedButtonIndex").equalsIgnoreCase("1")){
					CITCoreActivity.saveSessionValue(getCitCoreActivity(),"webview","feedback",true);
					CITCoreActivity.saveSessionValue(getCitCoreActivity(),"language1","0",true);
					redirect("webview",getCitCoreActivity().getFragmentFromLayout("webview"),"push",true,false,false,false);
					FlurryAgent.logEvent("Create2 - Give Feedback");
				}
				break;

		}
	}


	@Override
	public boolean isControlLoadEventConfigured ( String strLoadID ) {
		// Returns true only for MAIN_VIEW_create, matched ignoring case, the same id onLoad
		// dispatches.
		if ( "MAIN_VIEW_create".equalsIgnoreCase (strLoadID) ) {
			return true;
		}
		return false;

	}

	/**
	 * Called from onLoad for MAIN_VIEW_create; its body is empty, so that load event changes
	 * nothing on screen.
	 */
	public void handleMainViewLoadevent () {
	}
}
