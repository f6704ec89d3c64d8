/*
 * Double-tap callbacks for a GestureView, where only onDoubleTapEvent acts, setting the owner's
 * doubleTapped flag. Every callback returns false, reporting the event as not consumed.
 */
package com.velnetra;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DoubleTapListener implements GestureDetector.OnDoubleTapListener {
    final GestureView owner;

    DoubleTapListener(GestureView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {

        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        owner.doubleTapped = true;
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }
}
