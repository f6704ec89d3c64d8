/*
 * Checks the launcher under Robolectric in two steps. On a narrow screen, the strip must end up
 * scrolled to its end once its posted task runs. Clicking through the menu must store both
 * choices, and a Browser1 built from the started intent must read them back.
 */
package com.velnetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.HorizontalScrollView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new test instance per method, so each test gets a fresh activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    @Config(qualifiers = "w60dp")
    public void launcherScrollsItsStripToTheMenuButton() {
        // Idling the main looper runs the posted scroll task.
        shadowOf(Looper.getMainLooper()).idle();
        HorizontalScrollView strip = activity.scrollView;
        assertTrue(strip.getScrollX() > 0);
        // Scrolled to the end means the offset equals the content width minus the visible width.
        assertEquals(strip.getChildAt(0).getWidth() - strip.getWidth(), strip.getScrollX());
    }

    @Test
    public void menuStoresTheChoicesAndOpensTheBrowser() {
        activity.findViewById(R.id.menuButton).performClick();
        assertTrue(activity.dialog.isShowing());
        activity.dialog.findViewById(R.id.autoScroll).performClick();
        activity.dialog.findViewById(R.id.proximityOff).performClick();
        activity.dialog.findViewById(R.id.ok).performClick();

        assertFalse(activity.dialog.isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Both activities share the app's preferences, so the browser reads what the launcher just
        // saved.
        Browser1 browser = Robolectric.buildActivity(Browser1.class, next).setup().get();
        assertEquals("AutoScroll", browser.getScrollMode());
        assertEquals("off", browser.getProximitySetting());
    }
}
