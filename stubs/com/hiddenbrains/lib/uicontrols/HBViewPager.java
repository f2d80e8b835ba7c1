// Stand-in for the screen framework: an image pager, one page (image + caption) per data item.
package com.hiddenbrains.lib.uicontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Map;

/**
 * An item is a map (image under the key set by setHbDetailData, default "image", and text under
 * "caption") or the image itself. An image is a drawable name or a resource id.
 */
public class HBViewPager extends ViewPager {
    private ArrayList<Object> data = new ArrayList<>();
    private int selectedPosition;
    private int captionViewResourceId = View.NO_ID;
    private String imageKey = "image";

    public HBViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /** The id given to each page's caption view. */
    public void setHbCaptionViewResourceId(Integer id) {
        captionViewResourceId = id;
    }

    public void setHbDetailData(String imageKey) {
        this.imageKey = imageKey;
    }

    public void setData(ArrayList<Object> data) {
        this.data = data;
        setAdapter(new Pages());
        setCurrentItem(selectedPosition, false);
    }

    public CommonHbControlDetails getCommonHbControlDetails() {
        return new CommonHbControlDetails();
    }

    public String getKeyToDataSource() {
        return "";
    }

    /** The pager's configured data source; this stand-in has none. */
    public static class CommonHbControlDetails {
        public String getHbData() {
            return "";
        }
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = data.get(position);
            Object image = item instanceof Map ? ((Map<?, ?>) item).get(imageKey) : item;
            Object caption = item instanceof Map ? ((Map<?, ?>) item).get("caption") : null;
            Context context = container.getContext();
            LinearLayout page = new LinearLayout(context);
            page.setOrientation(LinearLayout.VERTICAL);
            ImageView imageView = new ImageView(context);
            String name = String.valueOf(image);
            imageView.setImageResource(name.matches("\\d+") ? Integer.parseInt(name)
                    : context.getResources().getIdentifier(name, "drawable", context.getPackageName()));
            page.addView(imageView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
            TextView captionView = new TextView(context);
            captionView.setId(captionViewResourceId);
            captionView.setText(caption == null ? "" : String.valueOf(caption));
            page.addView(captionView);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
