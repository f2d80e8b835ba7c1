/*
 * Shows a pager of images. onScreenLoad calls loadData, which finds the HBViewPager control and
 * fills it first from the "cit_img_detail_data" argument, then from a data file if the control
 * names one. The argument holds a list of maps: the first map may carry a "data" list plus page
 * and caption options, and otherwise the whole list is shown. The view is cached with setV/getV
 * and detached from any old parent before it is reused.
 */
package com.torvalin.nicknameforgamers;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldavo.navigation.CITActivity;
import com.teldavo.screennavigation.CITCoreFragment;
import com.teldavo.screennavigation.PrevPageParcelable;
import com.hiddenbrains.lib.uicontrols.CITControl;
import com.hiddenbrains.lib.uicontrols.HBViewPager;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ImageviewDetailview extends CITCoreFragment {
	View mainView;
	final String TAG = getClass().getName();

	@Override
	public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		// getV is read before super.onCreateView runs, so the view cached by an earlier pass is
		// captured first.
		mainView = getV();
		super.onCreateView(inflater, container, savedInstanceState);
		if (mainView == null){
			mainView = inflater.inflate(R.layout.imageview_detailview, container, false);
			setV(mainView);
		} else {
			ViewGroup parentViewGroup = (ViewGroup) mainView.getParent();
			if (parentViewGroup != null) {
				parentViewGroup.removeView(mainView);
			}
		}
		return mainView;
	}

	@Override
	public void onScreenLoad() {
		super.onScreenLoad();
		loadData();
	}

	private void loadData() {
		CITControl hbViewPagerControl = findControlByID("pager_hb_imageview_detail");
		if (hbViewPagerControl != null) {
			HBViewPager hbViewPager = (HBViewPager)hbViewPagerControl.getControlAsObject();
			if (hbViewPager != null) {

				Bundle arguments = getArguments();
				// Both the argument bundle and the key must be present, and the options are read
				// from the first map of the list only.
				if (arguments != null && arguments.containsKey("cit_img_detail_data")) {
					PrevPageParcelable prevBundlePageObject = arguments.getParcelable("cit_img_detail_data");
					@SuppressWarnings("unchecked")
					ArrayList<java.util.LinkedHashMap<String, Object>> customData = (ArrayList<java.util.LinkedHashMap<String, Object>>) prevBundlePageObject.getObjectValue();
					LinkedHashMap<String, Object> imageviewData = customData.get(0);
					// Without a "data" entry the received list itself is shown
					@SuppressWarnings("unchecked")
					ArrayList<Object> bundleData = (ArrayList<Object>) (ArrayList<?>) customData;
					if (imageviewData != null && imageviewData.containsKey("data")) {
						bundleData = (ArrayList<Object>) imageviewData.get("data");
						// The page position may be stored as any object and is parsed through its
						// string form, so Integer 3 becomes "3" and then 3. The caption resource
						// id is applied only when a position is also given and the id's text is
						// not empty.
						if (imageviewData.containsKey("##imageview_captionview_id_position##")) {
							String position = String.valueOf(imageviewData.get("##imageview_captionview_id_position##"));
							hbViewPager.setSelectedPosition(Integer.parseInt(position));
							if(imageviewData.containsKey("##hbCaptionViewResourceId##") && !CITActivity.isEmpty(String.valueOf(imageviewData.get("##hbCaptionViewResourceId##")))) {
								hbViewPager.setHbCaptionViewResourceId(Integer.valueOf(String.valueOf(imageviewData.get("##hbCaptionViewResourceId##"))));
							}
						}
						if(imageviewData.containsKey("hbDetailImageData")) {
							hbViewPager.setHbDetailData(String.valueOf(imageviewData.get("hbDetailImageData")));
						}
					}
					hbViewPager.setData(bundleData);
				}

				// When the control names a data file and a non-null list comes back, the file's
				// contents replace whatever the argument supplied.
				if (!TextUtils.isEmpty(hbViewPager.getCommonHbControlDetails().getHbData())) {

					ArrayList<Object> dataFileData = getParametersHandler().getDataFileData(hbViewPager.getCommonHbControlDetails().getHbData(),hbViewPager.getKeyToDataSource());
					if (dataFileData != null) {
						hbViewPager.setData(dataFileData);
					}
				}
			}
		}
	}
}
