// Stand-in for the screen framework: a touch listener that reports a tap (down, then up inside the view) to singleFingerTap.
package com.teldavo.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class CITGesture implements View.OnTouchListener {

    public CITGesture(Context context) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP
                && event.getX() >= 0 && event.getX() <= v.getWidth()
                && event.getY() >= 0 && event.getY() <= v.getHeight()) {
            singleFingerTap(v);
        }
        return true;
    }

    public void singleFingerTap(View v) {
    }
}
