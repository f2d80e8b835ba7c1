package com.torvalin.nicknameforgamers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hiddenbrains.lib.utils.common.ConfigTags;
import com.teldavo.citapp.BaseFragment;

/**
 * The centre panel shown after the splash. It only routes: Language when no language is saved,
 * otherwise Home, each as the new root screen (no back entry).
 */
public class Welcome extends BaseFragment {
    View mainView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mainView = getV();
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.welcome, container, false);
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
    public void onScreenLoad() {
        super.onScreenLoad();
        String next = getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "language").isEmpty() ? "language" : "home";
        changeSidePanelProperties(ConfigTags.SidePanelProperty.CHANGE_CENTER_PANEL, next, false);
    }
}
