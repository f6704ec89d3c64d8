/*
 * Mirrors page-load progress on the browser's progress bar, showing the bar while progress is
 * below 100 and hiding it at 100.
 */
package com.velnetra;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

class ProgressChromeClient extends WebChromeClient {
    final Browser1 browser;

    ProgressChromeClient(Browser1 browser) {
        this.browser = browser;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {

        if (progress < 100 && browser.progressBar.getVisibility() == ProgressBar.GONE) {
            browser.progressBar.setVisibility(ProgressBar.VISIBLE);

        }

        // Progress is set before the 100 check, so the bar is filled just before it is hidden.
        browser.progressBar.setProgress(progress);
        if (progress == 100) {
            browser.progressBar.setVisibility(ProgressBar.GONE);
        }
    }
}
