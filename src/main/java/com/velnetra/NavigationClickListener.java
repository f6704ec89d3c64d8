/*
 * Serves Back and Forward with one click listener, telling them apart by view id; any view other
 * than back goes forward.
 */
package com.velnetra;

import android.view.View;

class NavigationClickListener implements View.OnClickListener {
    final Browser1 browser;

    NavigationClickListener(Browser1 browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            browser.webView.goBack();
        } else {
            browser.webView.goForward();
        }
    }
}
