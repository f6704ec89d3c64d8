/*
 * Touch listener for the browser that returns false for every event, leaving touches to the view's
 * own handling.
 */
package com.velnetra;

import android.view.MotionEvent;
import android.view.View;

class BrowserTouchListener implements View.OnTouchListener {
    final Browser1 browser;

    BrowserTouchListener(Browser1 browser) {
        this.browser = browser;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
