/*
 * Every touch on the view goes to one GestureDetector built in the constructor, and the detector's
 * answer decides whether the view keeps the gesture. The only constructor takes an AttributeSet,
 * as layout inflation supplies.
 */
package com.camera.locker.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The full-screen viewer's ImageView: its taps go to a GestureDetector, whose single and double
 * taps reach the listener given to setOnDoubleTapListener.
 */
public class TouchImageView extends ImageView {

    private GestureDetector gestureDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Taking the down event is what lets the detector see the rest of the tap.
                return true;
            }
        });
    }

    /**
     * A later call replaces the listener set by an earlier one.
     */
    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        gestureDetector.setOnDoubleTapListener(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super.onTouchEvent is never called, so ImageView's own click and long-click handling
        // never runs on this view.
        return gestureDetector.onTouchEvent(event);
    }
}
