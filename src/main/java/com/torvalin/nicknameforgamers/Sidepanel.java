/*
 * Inflates the panel once, caches it with the framework's setV, and turns button clicks into
 * screen pushes. Each Webview entry first writes two session values, the page name under "webview"
 * and "1" under "sidepanel", and only then pushes the webview screen. Language is pushed with no
 * session change.
 */
package com.torvalin.nicknameforgamers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hiddenbrains.lib.uicontrols.CITControl;
import com.teldavo.citapp.BaseFragment;
import com.teldavo.screennavigation.CITCoreActivity;

import java.util.ArrayList;

/**
 * The left side panel: one entry per Webview page that no other screen opens (about, tandc,
 * credit, feature, improve) and one for Language. Webview's back returns to Home because the
 * entries set session "sidepanel" to "1".
 */
public class Sidepanel extends BaseFragment {
    View mainView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mainView = getV();
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.sidepanel, container, false);
            setV(mainView);
        } else {
            ViewGroup parent = (ViewGroup) mainView.getParent();
            if (parent != null) {
                parent.removeView(mainView);
            }
        }
        return mainView;
    }

    @Override
    public void onClickEvent(CITControl control, int id, View view, ArrayList<Object> inputParams) {
        // Ids not listed here are ignored.
        switch (id) {
            case R.id.BUTTON_About:
                openWebview("about");
                break;
            case R.id.BUTTON_Tandc:
                openWebview("tandc");
                break;
            case R.id.BUTTON_Credit:
                openWebview("credit");
                break;
            case R.id.BUTTON_Feature:
                openWebview("feature");
                break;
            case R.id.BUTTON_Improve:
                openWebview("improve");
                break;
            case R.id.BUTTON_Language:
                redirect("language", getCitCoreActivity().getFragmentFromLayout("language"), "push", true, false, false, false);
                break;
        }
    }

    private void openWebview(String page) {
        // Both values are written before the redirect, so they are already stored when the pushed
        // screen loads; each later tap overwrites them.
        CITCoreActivity.saveSessionValue(getCitCoreActivity(), "sidepanel", "1", true);
        CITCoreActivity.saveSessionValue(getCitCoreActivity(), "webview", page, true);
        redirect("webview", getCitCoreActivity().getFragmentFromLayout("webview"), "push", true, false, false, false);
    }
}
