/*
 * Gesture callbacks for a GestureView that take no action. Each boolean callback returns false,
 * reporting the gesture as not consumed, and each void callback is empty. The owner reference is
 * stored but none of the callbacks read it.
 */
package com.velnetra;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureListener implements GestureDetector.OnGestureListener {
    final GestureView owner;

    GestureListener(GestureView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
}
