/*
 * Drives Browser1 under Robolectric through its listeners and shadows. Shadow accelerometer and
 * proximity sensors are added before the activity starts. Tests fire sensor events, editor
 * actions, client callbacks, layout passes and touches, then check the views and flags. The tilt
 * helper starts each reading from y 100, so upward moves show as negative numbers.
 */
package com.velnetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class Browser1Test {
    private ShadowSensorManager sensors;
    private Sensor accelerometer, proximity;
    private Browser1 browser;
    private ShadowWebView web;
    private WebViewClient client;

    @Before
    public void startBrowser() {
        // The sensors must exist before setup(), because onResume looks them up once when the
        // activity resumes.
        sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        sensors.addSensor(accelerometer);
        sensors.addSensor(proximity);
        // setup() runs create, start and resume, so the sensor listener is registered before any
        // event is sent.
        browser = Robolectric.buildActivity(Browser1.class).setup().get();
        web = shadowOf(browser.webView);
        client = web.getWebViewClient();
    }

    private void setting(String key, String value) {
        // commit writes at once; Browser1 reads preferences on every reading, so the next event
        // already uses the new value.
        browser.getSharedPreferences(MainActivity.SETTINGS, 0).edit().putString(key, value).commit();
    }

    private void send(Sensor sensor, float... values) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
    }

    /** Sends a tilt reading with the page at y 100; answers how far it moved, as x,y. */
    private String tilt(float x, float y, float z) {
        // With the page at 100, a result of "0,-12" means it moved from 100 to 88.
        browser.webView.scrollTo(0, 100);
        send(accelerometer, x, y, z);
        return browser.webView.getScrollX() + "," + (browser.webView.getScrollY() - 100);
    }

    private void search(String entry) {
        browser.urlField.setText(entry);
        browser.urlField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchActionLoadsTheEntryAndHidesTheKeyboard() {
        browser.urlField.setText("www.example.com");
        // A Done action must not load anything; only the Search action below does.
        browser.urlField.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertNull(web.getLastLoadedUrl());
        InputMethodManager keyboard = browser.getSystemService(InputMethodManager.class);
        // Focus and the keyboard are set up first so that hiding it on search can be observed.
        shadowOf(browser).setCurrentFocus(browser.urlField);
        keyboard.showSoftInput(browser.urlField, 0);

        search("www.example.com");
        assertEquals("http://www.example.com", web.getLastLoadedUrl());
        assertEquals("http://www.example.com", browser.urlField.getText().toString());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        // Surrounding spaces are trimmed, and an entry with a scheme is loaded as typed.
        search(" http://www.example.com/a ");
        assertEquals("http://www.example.com/a", web.getLastLoadedUrl());
        search("https://www.example.com/b");
        assertEquals("https://www.example.com/b", web.getLastLoadedUrl());
        // An entry with a space becomes a Google search, with the space encoded as %20.
        search("tilt scroll");
        assertEquals("https://www.google.com/search?q=tilt%20scroll", web.getLastLoadedUrl());
    }

    @Test
    public void progressBarShowsUnderOneHundredAndHidesAtIt() {
        WebChromeClient chrome = web.getWebChromeClient();
        chrome.onProgressChanged(browser.webView, 40);
        assertEquals(View.VISIBLE, browser.progressBar.getVisibility());
        assertEquals(40, browser.progressBar.getProgress());
        chrome.onProgressChanged(browser.webView, 100);
        assertEquals(View.GONE, browser.progressBar.getVisibility());
    }

    @Test
    public void pageStartShowsItsUrlAndBackAndForwardFollowHistory() {
        // Two history entries leave b current, with a behind it.
        web.pushEntryToHistory("http://a.example/");
        web.pushEntryToHistory("http://b.example/");
        // onPageStarted shows the URL and refreshes the buttons.
        client.onPageStarted(browser.webView, "http://b.example/", null);
        assertEquals("http://b.example/", browser.urlField.getText().toString());
        assertTrue(browser.back.isEnabled());
        assertFalse(browser.forward.isEnabled());

        // The buttons are checked only after onPageStarted is delivered again, since that is where
        // the refresh happens.
        browser.back.performClick();
        client.onPageStarted(browser.webView, "http://a.example/", null);
        assertFalse(browser.back.isEnabled());
        assertTrue(browser.forward.isEnabled());
        browser.forward.performClick();
        assertTrue(browser.webView.canGoBack());
    }

    @Test
    public void finishAfterARedirectCountsOnlyOnceTheRedirectedPageFinishes() {
        // A redirect during a load marks it, so the first page's finish does not count; only the
        // redirected page's finish sets loadingFinished and clears redirect.
        client.onPageStarted(browser.webView, "http://a.example/", null);
        client.shouldOverrideUrlLoading(browser.webView, "http://b.example/");
        client.onPageFinished(browser.webView, "http://a.example/");
        assertFalse(browser.loadingFinished);
        client.onPageStarted(browser.webView, "http://b.example/", null);
        client.onPageFinished(browser.webView, "http://b.example/");
        assertTrue(browser.loadingFinished);
        assertFalse(browser.redirect);
    }

    @Test
    public void smartScrollMovesByTheTiltBands() {
        // A reading of 5 leaves the sensor uncovered; the next test shows that 0 holds tilt
        // scrolling.
        send(proximity, 5f);
        assertEquals("4,12", tilt(1.7f, 5f, 4.9f)); // pitch 4: first two bands
        assertEquals("0,5", tilt(0f, 3f, 0f)); // pitch 0: third band
        assertEquals("0,-12", tilt(0f, 3f, -5f)); // pitch -5: fourth band
        // Starting at the top checks the edge, where the page cannot scroll above 0.
        browser.webView.scrollTo(0, 0);
        send(accelerometer, 0f, 5f, 4.9f); // at the top: pinned to 0, then the first band once more
        assertEquals(5, browser.webView.getScrollY());
    }

    @Test
    public void coveredProximitySensorHoldsTiltUnlessTheSettingIsOff() {
        // With the sensor covered no tilt moves the page; once the setting is "off" the same tilt
        // scrolls by 5.
        send(proximity, 0f);
        assertEquals("0,0", tilt(0f, 3f, 0f));
        setting(MainActivity.PROXIMITY, "off");
        assertEquals("0,5", tilt(0f, 3f, 0f));
    }

    @Test
    public void autoScrollMovesDownOnEachReading() {
        // The mode is read on each reading, so changing it after setup is enough.
        setting(MainActivity.SCROLL_MODE, "AutoScroll");
        assertEquals("0," + Browser1.AUTO_SCROLL_STEP, tilt(0f, 3f, 0f));
    }

    @Test
    public void keyboardTallerThanThresholdRefreshesControls() {
        web.pushEntryToHistory("http://a.example/");
        web.pushEntryToHistory("http://b.example/");
        View root = browser.findViewById(R.id.root);
        // A gap of 150 pixels leaves Back disabled, while 151 enables it, so only a gap above 150
        // counts as the keyboard and triggers a refresh. Back starts disabled here because pushing
        // history entries does not refresh the buttons.
        int rootHeight = root.getRootView().getHeight();
        root.layout(0, 0, root.getWidth(), rootHeight - 150);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        assertFalse(browser.back.isEnabled());
        root.layout(0, 0, root.getWidth(), rootHeight - 151);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        assertTrue(browser.back.isEnabled());
    }

    @Test
    public void doubleTapOnTheWebViewIsNoted() {
        long start = SystemClock.uptimeMillis();
        // The second press comes 100 ms after the first release, well inside the platform's
        // double-tap timeout.
        int[][] taps = {{0, MotionEvent.ACTION_DOWN}, {50, MotionEvent.ACTION_UP},
                {150, MotionEvent.ACTION_DOWN}, {200, MotionEvent.ACTION_UP}};
        for (int[] tap : taps) {
            // Every event shares one down time and the point (10, 10), so the second tap lands
            // within touch slop of the first.
            browser.webView.dispatchTouchEvent(MotionEvent.obtain(start, start + tap[0], tap[1], 10, 10, 0));
        }
        assertTrue(browser.webView.doubleTapped);
    }
}
