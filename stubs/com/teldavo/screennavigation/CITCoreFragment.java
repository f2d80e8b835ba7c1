// Stand-in for the screen framework: the screen (fragment) base with its controls, events, data and navigation.
package com.teldavo.screennavigation;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.hiddenbrains.lib.uicontrols.CITControl;
import com.hiddenbrains.lib.utils.common.ConfigTags;
import com.teldavo.apicall.utils.IApiConstants;
import com.teldavo.localdbutils.LocalWS;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Every view with a resource id in the screen is a control named by the id's entry name.
 * Order: onCreateView, onScreenLoad (once per instance), load events, onViewWillAppear, onResume,
 * onViewDidAppear (posted); onViewWillDisAppear on pause.
 */
public class CITCoreFragment extends Fragment {
    protected ArrayList<Object> inputParams;
    private View v;
    private boolean screenLoaded;
    /** What RESPONSE reads: a call's response, the row being bound or selected, an alert's answer. */
    private Map<String, Object> response = new LinkedHashMap<>();
    /** The table cell being bound, if any: controls are then looked up inside it. */
    private View cellScope;
    /** Kept after detach: screens read the session from delayed tasks. */
    private Context appContext;

    public CITCoreFragment() {
    }

    public View getV() {
        return v;
    }

    public void setV(View v) {
        this.v = v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        appContext = context.getApplicationContext();
    }

    /** A bare screen inflates the layout named by argument layout_name; subclasses inflate their own. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getClass() == CITCoreFragment.class) {
            if (v == null) {
                int layout = getResources().getIdentifier(requireArguments().getString("layout_name"), "layout", requireContext().getPackageName());
                if (layout != 0) {
                    v = inflater.inflate(layout, container, false);
                }
            } else if (v.getParent() != null) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
        }
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (screenLoaded) {
            return;
        }
        screenLoaded = true;
        // Clicks first, so listeners the screen sets itself in onScreenLoad win.
        for (View child : views(getV())) {
            String name = entryName(child.getId());
            if (!name.isEmpty() && child.isClickable() && !child.hasOnClickListeners()
                    && !(child instanceof AdapterView) && !(child instanceof EditText)) {
                CITControl control = new CITControl(child.getId(), child.getId(), name, child, "", "", "");
                child.setOnClickListener(clicked -> onClickEvent(control, clicked.getId(), clicked, new ArrayList<>()));
            }
        }
        onScreenLoad();
        for (View child : views(getV())) {
            String name = entryName(child.getId());
            if (!name.isEmpty() && isControlLoadEventConfigured(name)) {
                onLoad(name, child.getId(), new ArrayList<>());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onViewWillAppear();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isResumed()) {
                onViewDidAppear();
            }
        });
    }

    @Override
    public void onPause() {
        onViewWillDisAppear();
        super.onPause();
    }

    // ---- hooks the screens override ----

    public void onScreenLoad() {
    }

    public void onViewWillAppear() {
    }

    public void onViewDidAppear() {
    }

    public void onViewWillDisAppear() {
    }

    /** true = the screen handled the back key; false = the framework pops the screen. */
    public boolean onDeviceBack() {
        return false;
    }

    public boolean isControlLoadEventConfigured(String controlName) {
        return false;
    }

    public void onLoad(String controlName, int controlId, ArrayList<Object> inputParams) {
    }

    public void onClickEvent(CITControl control, int controlId, View view, ArrayList<Object> inputParams) {
    }

    public void alertButtonClicked(CITControl control, String alertName, String buttonTitle, int buttonIndex, ArrayList<Object> inputParams) {
    }

    public void onDataSourceLoaded(CITControl control, String dataSourceId, ArrayList<Object> response, ArrayList<Object> inputParams) {
    }

    public void initTableCellControl(CITControl cellControl, ArrayList<Object> inputParams) {
    }

    // ---- controls ----

    public CITCoreActivity getCitCoreActivity() {
        return (CITCoreActivity) getActivity();
    }

    /** The control of that name (any case) in the screen, or in the cell being bound; null if absent. */
    public CITControl findControlByID(String controlName) {
        for (View child : views(cellScope != null ? cellScope : getV())) {
            String name = entryName(child.getId());
            if (!name.isEmpty() && name.equalsIgnoreCase(controlName)) {
                return new CITControl(child.getId(), child.getId(), name, child, "", "", "");
            }
        }
        return null;
    }

    /** HIDDEN: "1" hides (GONE), else shows. VALUE: text, drawable name or web page HTML. HBDATA: URL. */
    public void changeObjectProperty(int controlId, ConfigTags.PROPERTY_TYPE type, String value) {
        View root = cellScope != null ? cellScope : getV();
        View view = root == null ? null : root.findViewById(controlId);
        if (view == null) {
            return;
        }
        if (type == ConfigTags.PROPERTY_TYPE.HIDDEN) {
            view.setVisibility("1".equals(value) ? View.GONE : View.VISIBLE);
        } else if (type == ConfigTags.PROPERTY_TYPE.HBDATA && view instanceof WebView) {
            ((WebView) view).loadUrl(value);
        } else if (type == ConfigTags.PROPERTY_TYPE.VALUE) {
            if (view instanceof WebView) {
                ((WebView) view).loadDataWithBaseURL(null, value, "text/html", "utf-8", null);
            } else if (view instanceof ImageView) {
                ((ImageView) view).setImageResource(appContext.getResources().getIdentifier(value, "drawable", appContext.getPackageName()));
            } else if (view instanceof TextView) {
                ((TextView) view).setText(value);
            }
        }
    }

    /** Never null: "" when there is no such value. */
    public String getStringValueFromType(ConfigTags.SOURCE_TYPE type, String key) {
        Object value = null;
        if (type == ConfigTags.SOURCE_TYPE.SESSION) {
            value = CITCoreActivity.getSessionValue(appContext, key);
        } else if (type == ConfigTags.SOURCE_TYPE.DEVICE && "DEVICE_CURRENT_DATE".equals(key)) {
            value = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        } else if (type == ConfigTags.SOURCE_TYPE.RESPONSE) {
            value = response.get(key);
        } else if (type == ConfigTags.SOURCE_TYPE.CURRENTPAGE) {
            CITControl control = findControlByID(key);
            if (control != null && control.getControlAsObject() instanceof TextView) {
                value = ((TextView) control.getControlAsObject()).getText();
            }
        }
        return value == null ? "" : String.valueOf(value);
    }

    /** RESPONSE becomes the row of the table cell that holds the control's view. */
    public void setSelectedDataAndPosition(CITControl cellControl) {
        View view = (View) cellControl.getControlAsObject();
        while (view != null && !(view.getTag() instanceof Map)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view != null) {
            @SuppressWarnings("unchecked")
            Map<String, Object> row = (Map<String, Object>) view.getTag();
            response = row;
        }
    }

    // ---- navigation ----

    public void redirect(String layoutName, CITCoreFragment fragment, String mode, boolean addToBackStack,
                         boolean animate, boolean b2, boolean b3) {
        getCitCoreActivity().push(layoutName, fragment, null, null, addToBackStack, animate, mode);
    }

    /** "" pops one screen (finishing with none left); a layout name pops back to that screen. */
    public void onBack(String layoutName, boolean animate, boolean b2) {
        if (layoutName == null || layoutName.isEmpty()) {
            getCitCoreActivity().popScreen();
        } else {
            getCitCoreActivity().getSupportFragmentManager().popBackStack(layoutName, 0);
        }
    }

    public void changeSidePanelProperties(ConfigTags.SidePanelProperty property, String layoutName, boolean flag) {
        getCitCoreActivity().changeSidePanelProperties(property, layoutName, flag);
    }

    // ---- local data ----

    public void addApiParams(Map<String, Object> params, String key, String value) {
        params.put(key, value);
    }

    /**
     * Runs local call apiName now. For a LOAD into a TABLEVIEW control (a LinearLayout) it first
     * fills the table with one "<layout_name>_cell" per row, then calls onDataSourceLoaded with
     * RESPONSE = success "1" plus the first row's fields.
     */
    public void handleLocalApiCall(int controlId, String dataSourceId, String apiName, IApiConstants.ProgressBarType progress,
                                   String loadingText, Map<String, Object> params, ArrayList<Object> inputParams,
                                   ConfigTags.CONTROL_EVENTS event) {
        CITCoreActivity activity = getCitCoreActivity();
        if (activity.localWS == null) {
            activity.localWS = LocalWS.newInstance(activity);
        }
        ArrayList<Object> rows = activity.localWS.call(apiName, params);
        View view = getV() == null ? null : getV().findViewById(controlId);
        CITControl control = view == null ? null : new CITControl(controlId, controlId, entryName(controlId), view, "", "", "");
        if (event == ConfigTags.CONTROL_EVENTS.LOAD && view instanceof LinearLayout && control.getStrIdText().startsWith("TABLEVIEW")) {
            fillTable((LinearLayout) view, rows, inputParams);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        if (!rows.isEmpty()) {
            @SuppressWarnings("unchecked")
            Map<String, Object> first = (Map<String, Object>) rows.get(0);
            result.putAll(first);
        }
        result.put("success", "1");
        response = result;
        onDataSourceLoaded(control, dataSourceId, rows, inputParams);
    }

    @SuppressWarnings("unchecked")
    private void fillTable(LinearLayout table, ArrayList<Object> rows, ArrayList<Object> inputParams) {
        table.removeAllViews();
        String cellLayout = requireArguments().getString("layout_name") + "_cell";
        int layout = getResources().getIdentifier(cellLayout, "layout", requireContext().getPackageName());
        for (Object item : rows) {
            Map<String, Object> row = (Map<String, Object>) item;
            View cell = LayoutInflater.from(requireContext()).inflate(layout, table, false);
            cell.setTag(row);
            for (View child : views(cell)) {
                if (child instanceof TextView && child.getTag() instanceof String && row.containsKey(child.getTag())) {
                    ((TextView) child).setText(String.valueOf(row.get(child.getTag())));
                }
            }
            cellScope = cell;
            response = row;
            String cellName = entryName(cell.getId());
            initTableCellControl(new CITControl(cell.getId(), cell.getId(), cellName, cell, "", "", ""), inputParams);
            if (isControlLoadEventConfigured(cellName)) {
                onLoad(cellName, cell.getId(), inputParams);
            }
            cellScope = null;
            table.addView(cell);
        }
    }

    // ---- alerts, sharing, device ----

    /**
     * A dialog with the comma-separated button titles (index 0 left, 1 right). A press calls
     * alertButtonClicked with the entry name of controlId and RESPONSE selectedButtonIndex = index.
     */
    public void showAlert(int controlId, String title, String message, String buttons) {
        String alertName = entryName(controlId);
        String[] titles = buttons.split(",");
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setMessage(message);
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        builder.setNegativeButton(titles[0].trim(), (dialog, which) -> alertPressed(alertName, titles[0].trim(), 0));
        if (titles.length > 1) {
            builder.setPositiveButton(titles[1].trim(), (dialog, which) -> alertPressed(alertName, titles[1].trim(), 1));
        }
        builder.show();
    }

    private void alertPressed(String alertName, String buttonTitle, int index) {
        Map<String, Object> before = response;
        Map<String, Object> answer = new LinkedHashMap<>(before);
        answer.put("selectedButtonIndex", String.valueOf(index));
        response = answer;
        alertButtonClicked(findControlByID(alertName), alertName, buttonTitle, index, getInputParams());
        if (response == answer) {
            response = before;
        }
    }

    public void openShareActivity(int controlId, String text, String url, String extra) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text + (url == null ? "" : url));
        startActivity(Intent.createChooser(send, null));
    }

    public void openURL(String url, String mode) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // no browser or store app on the device
        }
    }

    public void copyToClipBoard(String text) {
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public void hideSoftKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void removeSession(String key) {
        CITCoreActivity.removeSessionValue(appContext, key);
    }

    public void setInputParams(ArrayList<Object> inputParams) {
        this.inputParams = inputParams;
    }

    public ArrayList<Object> getInputParams() {
        return inputParams;
    }

    /** Analytics are not part of this stand-in. */
    public void addGoogleAnalyticsEvent(String category, String action, String label, ArrayList<Object> inputParams) {
    }

    /** Animations are not part of this stand-in: the view stays as it is. */
    public void onAddAnimation(int controlId, String duration, String targetControlName, String property, String fromFrame,
                               String toFrame, String a, String anchor, String b, ArrayList<Object> inputParams) {
    }

    public ParametersHandler getParametersHandler() {
        return new ParametersHandler();
    }

    /** Data files named by a control's configuration; this stand-in has none (null = keep the data set). */
    public static class ParametersHandler {
        public ArrayList<Object> getDataFileData(String hbData, String keyToDataSource) {
            return null;
        }
    }

    // ---- helpers ----

    private String entryName(int id) {
        if (id == View.NO_ID || (id >>> 24) == 0) {
            return "";
        }
        try {
            return appContext.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    private static List<View> views(View root) {
        List<View> out = new ArrayList<>();
        if (root != null) {
            collect(root, out);
        }
        return out;
    }

    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
