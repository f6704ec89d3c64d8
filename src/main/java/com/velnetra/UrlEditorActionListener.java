/*
 * Handles the search action from the browser's address field. Text that looks like a web address
 * is loaded directly, and any other text is sent as a web search. The soft keyboard is then
 * hidden. Other editor actions are reported as unhandled.
 */
package com.velnetra;

import android.app.Activity;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class UrlEditorActionListener implements TextView.OnEditorActionListener {
    final Browser1 browser;

    UrlEditorActionListener(Browser1 browser) {
        this.browser = browser;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String url = browser.urlField.getText().toString().trim();
            // Uri.encode escapes spaces and reserved characters, so "cats dogs" becomes
            // "cats%20dogs".
            String finalUrl = "https://www.google.com/search?q=" + Uri.encode(url);
            if (url.contains("http://www.") || url.contains("https://www.")) {
                browser.webView.loadUrl(url);
                browser.urlField.setText(url);
            } else if (url.contains("www.")) {
                browser.webView.loadUrl("http://" + url);
                browser.urlField.setText("http://" + url);
            } else if (url.contains("")) {
                browser.webView.loadUrl(finalUrl);
            }

            InputMethodManager imn = (InputMethodManager) browser.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imn.hideSoftInputFromWindow(browser.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);

            // Returning true tells the text view the action was consumed.
            handled = true;
        }
        return handled;
    }
}
