/*
 * Tracks page-load state on the browser through two shared flags, loadingFinished and redirect. A
 * navigation that arrives before the current load has finished sets redirect, and the next page
 * finish then only clears it. Each page start resets loadingFinished, refreshes the controls and
 * shows the new URL in the address field.
 */
package com.velnetra;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayOutputStream;

class BrowserWebViewClient extends WebViewClient {
    final Browser1 browser;

    BrowserWebViewClient(Browser1 browser) {
        this.browser = browser;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // A page counts as finished only when no redirect has been flagged; a finish that comes
        // while one is flagged clears the flag, so the next finish counts.
        if (!browser.redirect) {
            browser.loadingFinished = true;
        } else {
            browser.redirect = false;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        browser.loadingFinished = false;
        browser.refreshControls();
        browser.urlField.setText(url);
        // When the web view has a favicon, it is compressed to PNG bytes at full quality.
        Bitmap icon = browser.webView.getFavicon();
        if (icon != null) {
            Log.e(null, "fevi");
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            icon.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] byteArray = stream.toByteArray();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!browser.loadingFinished) {
            browser.redirect = true;
            browser.refreshControls();
        }

        // Every intercepted navigation marks loading as unfinished; returning false lets the web
        // view load the URL itself.
        browser.loadingFinished = false;

        return false;
    }
}
