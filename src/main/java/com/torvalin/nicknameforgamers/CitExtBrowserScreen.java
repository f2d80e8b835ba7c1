/*
 * Supplies the view for a navigation-framework fragment: it inflates cit_ext_browser_screen once
 * and caches it with setV. Later onCreateView calls reuse that cached view, first detaching it
 * from any previous parent so it can be returned for a new container.
 */
package com.torvalin.nicknameforgamers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldavo.screennavigation.CITCoreFragment;

public class CitExtBrowserScreen extends CITCoreFragment {

    final String TAG = getClass().getName();
    View mainView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mainView = getV();
        super.onCreateView(inflater, container, savedInstanceState);
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.cit_ext_browser_screen, container, false);
            setV(mainView);
        } else {
            ViewGroup parent = (ViewGroup) mainView.getParent();
            if (parent != null) {
                parent.removeView(mainView);
            }
        }
        return mainView;
    }

}
