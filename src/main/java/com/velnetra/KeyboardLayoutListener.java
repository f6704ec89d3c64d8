/*
 * Refreshes the browser's controls on any layout pass where the root view is more than 150 pixels
 * taller than the anchor view, a gap the code takes to mean the keyboard is open.
 */
package com.velnetra;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Browser1 browser;
    private final View anchorView;

    KeyboardLayoutListener(Browser1 browser, View anchorView) {
        this.browser = browser;
        this.anchorView = anchorView;
    }

    @Override
    public void onGlobalLayout() {
        // For example, a root of 1920 and an anchor of 1200 give 720, which passes; this runs on
        // every layout pass, so a refresh repeats while the gap stays.
        int heightDiff = anchorView.getRootView().getHeight() - anchorView.getHeight();
        Log.d("height" + heightDiff, "hh");
        if (heightDiff > 150) {
            Log.e("keyboard open", "wooohooo");

            browser.refreshControls();
        }
    }
}
