/*
 * Runs every touch on the browser's web view through a GestureDetector before WebView's own
 * handling. The listeners built in the constructor receive this view and can set doubleTapped,
 * which is then read from outside.
 */
package com.velnetra;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

/** The browser's web view, which also watches its touches for a double tap. */
public class GestureView extends WebView {
    boolean doubleTapped;
    private final GestureDetector detector;

    public GestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureListener(this));
        detector.setOnDoubleTapListener(new DoubleTapListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's result is ignored, so a gesture never consumes the event and scrolling
        // and link clicks still reach WebView.
        detector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
