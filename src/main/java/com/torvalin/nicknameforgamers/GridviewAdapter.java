/*
 * Backs the category GridView with two parallel lists: the labels set the count and the item
 * returned for a position, and getView binds the label and the icon at the same index. Recycled
 * cells keep their child views in a ViewHolder stored as the view tag, so findViewById runs only
 * when a cell is first inflated.
 */
package com.torvalin.nicknameforgamers;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class GridviewAdapter extends BaseAdapter {
	private ArrayList <String> listCategory;
	private ArrayList <Integer> listCategoryIcon;
	private Activity activity;

	public GridviewAdapter ( Activity activity, ArrayList <String> listCategory, ArrayList <Integer> listCategoryIcon ) {
		this.listCategory = listCategory;
		this.listCategoryIcon = listCategoryIcon;
		this.activity = activity;
	}

	@Override
	public int getCount () {
		return listCategory.size ();
	}

	@Override
	public String getItem ( int i ) {
		return listCategory.get (i);
	}

	@Override
	public long getItemId ( int i ) {
		// Every position reports id 0, so callers tell cells apart by position.
		return 0;
	}

	@Override
	public View getView ( int i, View view, ViewGroup viewGroup ) {


		ViewHolder viewHolder;
		LayoutInflater inflater = activity.getLayoutInflater ();
		if ( view == null ) {

			viewHolder = new ViewHolder ();
			view = inflater.inflate (R.layout.grid_item, null);
			viewHolder.txtViewTitle = view.findViewById (R.id.screen_title4);
			viewHolder.imgViewCategoryIcon = view.findViewById (R.id.IMAGE_VIEW13);
			view.setTag (viewHolder);
		} else {
			viewHolder = ( ViewHolder ) view.getTag ();
		}

		viewHolder.txtViewTitle.setText (listCategory.get (i));
		viewHolder.imgViewCategoryIcon.setImageResource (listCategoryIcon.get (i));

		return view;
	}


	public static class ViewHolder {
		public TextView txtViewTitle;
		public ImageView imgViewCategoryIcon;
	}
}
