package com.teldavo.citapp;

import com.teldavo.screennavigation.CITCoreFragment;

/**
 * Base of the app's screens. The screen API (controls, events, data, navigation) is the
 * framework's CITCoreFragment.
 */
public class BaseFragment extends CITCoreFragment {
}
