/*
 * Holds the app's fixed settings as String and enum constants; as interface fields they are
 * implicitly public, static and final, and as compile-time constants their values are copied into
 * each class that reads them, so changing one means recompiling those classes.
 * CITScreen.initAppConfig passes BASE_URL, the loading text, type and colors, the three
 * authentication flags and WS_CREATE_TOKEN into app setup, turns GOOGLE_PLUS_CLIENT_ID into a flag
 * by testing it for emptiness, and hands ADMOB_API_KEY on. BASE_URL ends in a slash, so the
 * endpoint constants can append relative paths such as WS/get_city_list directly.
 */
package com.torvalin.nicknameforgamers;

import com.teldavo.apicall.utils.IApiConstants;

//All Application Keys Store here
public interface AppConstants {

	//Application Base Domain URL
	String BASE_URL						                  = "https://app.example/balancecheck/";
	// enable authentication config
	String CHECKSUM_AUTHENTICATION                        = "YES";
	// enable Code for Access App
	String TOKEN_AUTHENTICATION                         = "YES";
	// Create Token  WebService URL on Server, you required here only relative path
	String WS_CREATE_TOKEN 	                            = "WS/create_token";
	// enable App Encode support
	String DATA_ENCRIPTION                             = "NO";

	//get City List
	String URL_GET_CITY_LIST							= BASE_URL + "WS/get_city_list";

	//get Branch List
	String URL_GET_BRANCH_LIST							= BASE_URL + "WS/get_branch_list";

	//get Branch Details
	String URL_GET_BRANCH_DETAILS						= BASE_URL + "WS/get_branch_details";

	//Loading Text
	String MY_LOADING_TEXT 					        	= "Please wait...";

	// Loading View Text Color
	String LOADING_TEXT_COLOR 				            = "3498db";

	// Activity Loading Bar Color
	String ACTIVITY_COLOR 				            	= "3498db";

	//Progress loading type
	IApiConstants.ProgressBarType MY_LOADING_TYPE				= IApiConstants.ProgressBarType.PROGRESS_HUD;

	// Google Plus Client ID
	String GOOGLE_PLUS_CLIENT_ID                          = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com";

	// Redirect URI to receive the OAuth 2.0 response
	String GOOGLE_PLUS_REDIRECT_URL                       = "com.googleusercontent.apps.YOUR_GOOGLE_CLIENT_ID:/oauthredirect";

	// Google Analytics enable/disable
	String GOOGLE_ANALYTICS_ENABLE = "YES";

	// Google Analytics tracking id
	String GOOGLE_ANALYTICS_TRACKINGID = "YOUR_GA_TRACKING_ID";

	// Google Analytics reference name
	String GOOGLE_ANALYTICS_TRACKING_NAME = "Bank Balance";

	// Admob Key
	String ADMOB_API_KEY = "YOUR_ADMOB_AD_UNIT_ID";



	// Data source keys
	String DS_KEY_BANK_NAME = "Bank_Name";
	/**
	 * Differs from DS_KEY_LANGUAGE_1 only in letter case, and String.equals treats the two as
	 * different keys.
	 */
	String DS_KEY_LANGUAGE = "Language";
	String DS_KEY_TITLE = "Title";
	/**
	 * DS_KEY_DATE_1 is "Date" while DS_KEY_DATE is "date"; the suffix does not mean the two values
	 * match.
	 */
	String DS_KEY_DATE_1 = "Date";
	String DS_KEY_CATEGORY = "Category";

	/**
	 * Several data source keys have the same text as session keys: "set" matches SES_SET,
	 * "question_no" matches SES_QUESTION_NO, "branch" matches SES_BRANCH and "language" matches
	 * SES_LANGUAGE.
	 */
	String DS_KEY_SET = "set";
	String DS_KEY_QUESTION_NO = "question_no";
	String DS_KEY_VLANGUAGE = "vLanguage";
	String DS_KEY_LANGUAGE_1 = "language";
	String DS_KEY_DATE = "date";
	String DS_KEY_T = "t";
	String DS_KEY_R = "r";
	String DS_KEY_P = "p";
	String DS_KEY_A = "a";

	String DS_KEY_ID = "id";
	String DS_KEY_BRANCH = "branch";
	String DS_KEY_VAMC = "vAMC";
	String DS_KEY_BANK = "bank";
	String DS_KEY_CITY = "city";
	String DS_KEY_STATE = "state";

	// Session keys
	String SES_APPRATING = "apprating";
	/**
	 * Session keys name values that are saved and read through saveSessionValue and
	 * getSessionValue, as CITScreen does. Each key must keep its own text, because two constants
	 * with the same text would address one stored entry.
	 */
	String SES_BALANCEHOVER = "balancehover";
	String SES_BALANCERESULT = "balanceresult";
	String SES_BANKATMNUM = "bankatmnum";
	String SES_BANKBALANCENUM = "bankbalancenum";
	String SES_BANKCARENUM = "bankcarenum";
	String SES_BANKHOLIDAYDATE = "bankholidaydate";
	String SES_BANKHOLIDAYLANGUAGE = "bankholidaylanguage";
	String SES_BANKHOLIDAYLANGUAGE1 = "bankholidaylanguage1";
	String SES_BANKLOGO = "banklogo";
	String SES_BANKNAME = "bankname";
	String SES_BANKSHARE = "bankshare";
	String SES_BANKSHARE1 = "bankshare1";
	String SES_BANKSHARE2 = "bankshare2";
	String SES_BANKSHARE3 = "bankshare3";
	String SES_BANKSHARE4 = "bankshare4";
	String SES_BANKSHARE5 = "bankshare5";
	String SES_BANKSTATEMENTNUM = "bankstatementnum";
	String SES_BANKURL = "bankurl";
	String SES_BRANCH = "branch";
	String SES_BRANCHADDRESS = "branchaddress";
	String SES_BRANCHBANK = "branchbank";
	String SES_BRANCHBRANCH = "branchbranch";
	String SES_BRANCHCITY = "branchcity";
	String SES_BRANCHCOMMA = "branchcomma";
	String SES_BRANCHHOVER = "branchhover";
	String SES_BRANCHIFSC = "branchifsc";
	String SES_BRANCHINPUT = "branchinput";
	String SES_BRANCHLOGO = "branchlogo";
	String SES_BRANCHSAVEDSTATE = "branchsavedstate";
	String SES_BRANCHSTATE = "branchstate";
	String SES_BRANCHURL = "branchurl";
	String SES_BankDetailsAd = "bankdetailsad";
	String SES_CATEGORY = "category";
	String SES_CITYHOVER = "cityhover";
	String SES_DB = "db";
	String SES_EXPAND = "expand";
	String SES_FIRSTRUN = "firstrun";
	String SES_GRIDICON = "gridicon";
	String SES_HOLIDAYSTATE = "holidaystate";
	String SES_HOMETILE = "hometile";
	String SES_INTERSTITIAL = "interstitial";
	/**
	 * CITScreen.onCreate reads this value, turns it into a string and checks it for emptiness
	 * before it considers the ad setup.
	 */
	String SES_LANGUAGE = "language";
	String SES_LANGUAGE1 = "language1";
	String SES_LASTBANKLOGO = "lastbanklogo";
	String SES_LASTBANKNAME = "lastbankname";
	String SES_MISSEDBALANCE = "missedbalance";
	String SES_MISSEDBALANCEHOVER = "missedbalancehover";
	String SES_MISSEDCALLNEWUSER = "missedcallnewuser";
	String SES_MISSEDCALLPOPUP = "missedcallpopup";
	String SES_MISSEDHOLIDAYHOVER = "missedholidayhover";
	String SES_MISSEDSTATEMENTHOVER = "missedstatementhover";
	String SES_COPYNATIVESHOWN = "copynativeshown";
	String SES_ENTRYNATIVE = "entrynative";
	String SES_MONTH = "month";
	/**
	 * Set to "1" in the AppLovin SDK initialization callback, right after the interstitial load is
	 * started, so it records that the SDK finished initializing.
	 */
	String SES_MOPUB_INIT = "mopub_init";
	String SES_NATIVESHOWN = "nativeshown";
	String SES_NEWUSER = "newuser";
	String SES_NEWUSERAD = "newuserad";
	String SES_NICK = "nick";
	String SES_NOCAMS = "nocams";
	/**
	 * Has the same text as the literal that CITScreen.onCreate saves as "1" when the launch intent
	 * carries a "Notification" extra, so code reading this constant sees that flag.
	 */
	String SES_NOTIFICATION_CLICK = "notification_click";
	String SES_PERMISSION = "permission";
	String SES_RARE = "rare";
	String SES_RATINGDUMMY = "ratingdummy";
	String SES_RATINGPROMPT = "ratingprompt";
	String SES_RDMONTH = "rdmonth";
	String SES_RDTENURE = "rdtenure";
	String SES_RDYEAR = "rdyear";
	String SES_RECENTSEARCH = "recentsearch";
	String SES_RESULTACCOUNT = "resultaccount";
	String SES_RESULTBALANCE = "resultbalance";
	String SES_RESULTBANK = "resultbank";
	String SES_RESULTFEEDBACK = "resultfeedback";
	/**
	 * The stored key is "editadshown", not a lowercased form of the constant's name, so any lookup
	 * by text must use this value.
	 */
	String SES_EDITNATIVESHOWN = "editadshown";
	String SES_POLL = "poll";
	String SES_QUESTION_NO = "question_no";
	String SES_RESULTLASTCHECKED = "resultlastchecked";
	String SES_ANOTHER_QUIZ = "another_quiz";
	String SES_RESULTLOGO = "resultlogo";
	String SES_RTO = "rto";
	String SES_SCTYPE = "sctype";
	String SES_SET = "set";
	String SES_SHARINGDONE = "sharingdone";
	String SES_TOP = "top";
	String SES_TWELVE = "twelve";
	String SES_WEBVIEW = "webview";
	String SES_WEBVIEWCATEGORY = "webviewcategory";
	String SES_YEAR = "year";
	/**
	 * Holds the day an interstitial was clicked, formatted as yyyy-MM-dd in the default locale.
	 * CITScreen.onCreate formats today's date the same way and skips initializeFAN, and with it
	 * the AppLovin setup that follows, when the two strings match ignoring case.
	 */
	String SES_ADVIEW = "adview";
	String SES_SBIAC = "sbiac";
	String SES_SBIREG = "sbireg";
	String SES_FUNDFORM1 = "fundform1";
	String SES_FUNDFORM2 = "fundform2";
	String SES_FUNDFORM3 = "fundform3";
	String SES_MARKS = "marks";
	String SES_FUNDFORM2PERCENT = "fundform2percent";
	String SES_HOMEADSCREEN = "homeadscreen";
	String SES_AGECALCULATOR = "agecalculator";
	String SES_EMAILFORM = "emailform";
	String SES_AMOUNTFORM = "amountform";
	String SES_NAME = "name";
	String SES_PEPFORM = "pepform";
	String SES_ADDRESSFORM = "addressform";
	String SES_NOMRELATIONSHIPFORM = "nomrelationshipform";
	String SES_ACCOUNTFORM = "accountform";
	String SES_AGESHARE = "ageshare";
	String SES_TIMESGROWTH1 = "timesgrowth1";
	String SES_TIMESGROWTH2 = "timesgrowth2";
	String SES_NEXTBUTTON = "nextbutton";
	String SES_IFSCHOVER = "ifschover";
	String SES_IFSCFORM = "ifscform";
	String SES_BANKBRANCHHOVER = "bankbranchhover";
	String SES_BANKSELECTION = "bankselection";
	String SES_FUNDFORM3PERCENT = "fundform3percent";
	String SES_REGISTERPARAM = "registerparam";
	String SES_FUNDFORM1PERCENT = "fundform1percent";
	String SES_HOMEAD = "homead";
	String SES_BANKSELECTIONEXIT = "bankselectionexit";
	String SES_BDAYSHARE = "bdayshare";
	String SES_BANKDETAILSADCLICK = "bankdetailsadclick";
	String SES_BANKSELECTIONADCLICK = "bankselectionadclick";
	String SES_LOGINPARAM = "loginparam";
	String SES_VIEWWILLDISAPPEAR = "viewwilldisappear";
	String SES_STATSHARE = "statshare";
	String SES_STATEHOVER = "statehover";
	String SES_PREVIOUSSCREEN = "previousscreen";
	String SES_BANKSELECTIONAD = "bankselectionad";
	String SES_BANKSELECTIONAD2 = "bankselectionad2";
	String SES_BANKSELECTIONAD3 = "bankselectionad3";
	/**
	 * SES_RTO1 and SES_RTO2 have their own text, so they are separate entries from SES_RTO.
	 */
	String SES_RTO1 = "rto1";
	String SES_RTO2 = "rto2";
	String SES_ALLFUNDAMC = "allfundamc";
	String SES_SBISMS = "sbisms";
	String SES_SIDEPANEL = "sidepanel";
	String SES_USSDSETUP = "ussdsetup";
	String SES_FUND = "fund";

	String SES_ATM = "atm";

	String SES_USERNAME = "username";
	String SES_USERDESIGNATION = "userdesignation";
	String SES_YOURNAME = "yourname";
	String SES_FRIENDNAME = "friendname";

	String SES_CREATE_ANOTHER = "create_another";

	String SES_FATHERFORM = "fatherform";
	String SES_DOBFORM = "dobform";
	String SES_MOBILEFORM = "mobileform";
	String SES_INCOMEFORM = "incomeform";
	String SES_MODEFORM = "modeform";
	String SES_OCCUPATIONFORM = "occupationform";
	String SES_PLANFORM = "planform";
	String SES_PANFORM = "panform";
	String SES_PANFORM1 = "panform1";
	String SES_AADHARFORM = "aadharform";

	String SES_COBFORM = "cobform";

	String SES_NOMNAMEFORM = "nomnameform";
	String SES_NOMDOBFORM = "nomdobform";

	String SES_FORMTYPE = "formtype";
	String SES_FORMAMC = "formamc";
	String SES_FUNDFORM = "fundform";
	String SES_DAY = "day";
	String SES_FORMSCODE = "formscode";
	/**
	 * SES_FORMFUND ("formfund") and SES_FUNDFORM ("fundform") use the same words in reverse order,
	 * so they name two separate session entries.
	 */
	String SES_FORMFUND = "formfund";
	String SES_FORMURL = "formurl";

}
