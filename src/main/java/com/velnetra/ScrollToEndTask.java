/*
 * Runnable that scrolls the activity's scroll view fully to its right edge.
 */
package com.velnetra;

import android.view.View;

class ScrollToEndTask implements Runnable {
    final MainActivity activity;

    ScrollToEndTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.fullScroll(View.FOCUS_RIGHT);
    }
}
