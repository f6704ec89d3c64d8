/*
 * Turns accelerometer and proximity readings into scrolling of the browser's web view. Each
 * accelerometer event stores the three axis values on the browser. It then either hands off to the
 * browser's auto-scroll or, in "SmartScroll" mode, scrolls the web view by amounts derived from
 * the tilt. Proximity events only record the latest reading, which the smart-scroll path checks
 * when the proximity setting is "on".
 */
package com.velnetra;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class BrowserSensorListener implements SensorEventListener {
    final Browser1 browser;

    BrowserSensorListener(Browser1 browser) {
        this.browser = browser;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Sensor sensor = event.sensor;
        if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            browser.accelX = event.values[0];
            browser.accelY = event.values[1];
            browser.accelZ = event.values[2];

            // Read before any scrollBy in this event, so the top-of-page check below sees the
            // position from before this event's scrolls.
            int vScroll = browser.webView.getScrollY();
            // The casts truncate toward zero, so readings between -1 and 1 count as 0; for
            // example, an accelZ of 4.8 gives a pitch of 4.
            int pitch = (int) browser.accelZ;
            int roll = (int) browser.accelY;
            int yaw = (int) browser.accelX;
            // Horizontal scroll is twice the truncated x value; for example, an accelX of 3.7
            // gives 3 and moves 6 pixels per scrollBy.
            int scrollspeed = yaw * 2;
            if (browser.getScrollMode().equals("AutoScroll")) {
                browser.autoScroll();
            } else if (browser.getScrollMode().equals("SmartScroll")) {

                // tilt-based scrolling, only while the proximity sensor is uncovered
                if (browser.getProximitySetting().equals("on")) {
                    if (browser.proximity != 0.0f) {
                        // The ranges overlap, so a pitch of 4 or 5 passes both this test and the
                        // next and both scrolls run; with roll 3 that is -3 and then +3.
                        if ((pitch >= 4) && (pitch <= 9))
                            browser.webView.scrollBy(scrollspeed, (roll * 4) - 15);
                        if ((pitch <= 5) && (pitch >= 2))
                            browser.webView.scrollBy(scrollspeed, (roll * 2) - 3);
                        if ((pitch >= -2) && (pitch <= 2))
                            browser.webView.scrollBy(scrollspeed, roll + 2);
                        if (pitch <= -3)
                            browser.webView.scrollBy(scrollspeed, roll - 15);
                        // At or above the top, the position is pinned to 0 and the first range's
                        // scroll is applied again.
                        if (vScroll <= 0) {
                            browser.webView.setScrollY(0);
                            browser.webView.scrollBy(scrollspeed, (roll * 4) - 15);
                        }
                    }
                }
                // tilt-based scrolling regardless of the proximity sensor
                if (browser.getProximitySetting().equals("off")) {
                    if ((pitch >= 4) && (pitch <= 9))
                        browser.webView.scrollBy(scrollspeed, (roll * 4) - 15);
                    if ((pitch <= 5) && (pitch >= 2))
                        browser.webView.scrollBy(scrollspeed, (roll * 2) - 3);
                    if ((pitch >= -2) && (pitch <= 2))
                        browser.webView.scrollBy(scrollspeed, roll + 2);
                    if (pitch <= -3)
                        browser.webView.scrollBy(scrollspeed, roll - 15);
                    if (vScroll <= 0) {
                        browser.webView.setScrollY(0);
                        browser.webView.scrollBy(scrollspeed, (roll * 4) - 15);
                    }
                }
            }

        } else if (sensor.getType() == Sensor.TYPE_PROXIMITY) {
            // Kept for the "on" branch above, which scrolls only while this value is non-zero.
            browser.proximity = event.values[0];
            if (browser.proximity == 0) {
            }
        }
    }
}
