/*
 * Runs the browser screen, where onCreate hands this activity to a listener object for each view,
 * and those listeners reach the package-private fields directly. The accelerometer and proximity
 * listener is registered in onResume and removed in onPause, so readings arrive only while the
 * screen is in front. The scroll mode and proximity setting are read from shared preferences on
 * every call, so a choice saved by the launcher applies without a restart. refreshControls keeps
 * Back and Forward in step with the web view's history.
 */
package com.velnetra;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

/**
 * The browser screen: Back and Forward beside the URL field, a progress bar and the web view,
 * scrolled by tilt as the launcher's menu set it.
 */
public class Browser1 extends Activity {
    /** Pixels the page moves down on each accelerometer reading in AutoScroll mode. */
    static final int AUTO_SCROLL_STEP = 2;

    /**
     * Package-private so the listeners built in onCreate can read and write them; the tests check
     * loadingFinished and redirect directly.
     */
    float accelX, accelY, accelZ, proximity;
    boolean loadingFinished, redirect;
    GestureView webView;
    EditText urlField;
    ProgressBar progressBar;
    Button back, forward;
    private SensorManager sensorManager;
    private BrowserSensorListener sensorListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browser);
        webView = findViewById(R.id.webView);
        urlField = findViewById(R.id.urlField);
        progressBar = findViewById(R.id.progressBar);
        back = findViewById(R.id.back);
        forward = findViewById(R.id.forward);

        // Every view field is assigned above before any listener is built, since each listener
        // receives the whole activity.
        webView.setWebViewClient(new BrowserWebViewClient(this));
        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.setOnTouchListener(new BrowserTouchListener(this));
        urlField.setOnEditorActionListener(new UrlEditorActionListener(this));
        View root = findViewById(R.id.root);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, root));
        NavigationClickListener navigation = new NavigationClickListener(this);
        back.setOnClickListener(navigation);
        forward.setOnClickListener(navigation);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorListener = new BrowserSensorListener(this);
        // A fresh web view has no history, so both buttons start disabled.
        refreshControls();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // One listener serves both sensor types.
        for (int type : new int[] {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_PROXIMITY}) {
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(type),
                    SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering by listener alone removes it from every sensor it was registered for.
        sensorManager.unregisterListener(sensorListener);
    }

    /**
     * Falls back to "SmartScroll" until the launcher has saved a choice.
     */
    String getScrollMode() {
        return getSharedPreferences(MainActivity.SETTINGS, MODE_PRIVATE)
                .getString(MainActivity.SCROLL_MODE, "SmartScroll");
    }

    /**
     * Falls back to "on", so proximity checking applies unless "off" was stored.
     */
    String getProximitySetting() {
        return getSharedPreferences(MainActivity.SETTINGS, MODE_PRIVATE)
                .getString(MainActivity.PROXIMITY, "on");
    }

    void autoScroll() {
        // The step ignores the tilt, so each reading moves the page by the same amount.
        webView.scrollBy(0, AUTO_SCROLL_STEP);
    }

    /** Enables Back and Forward as the web view's history allows. */
    void refreshControls() {
        back.setEnabled(webView.canGoBack());
        forward.setEnabled(webView.canGoForward());
    }
}
