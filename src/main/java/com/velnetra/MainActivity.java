/*
 * Runs the launcher, which scrolls its strip to the end once laid out and builds the menu dialog
 * once. In the tested flow, Menu shows the dialog and OK hides it. onDialogDismissed then saves
 * the radio choices to shared preferences and starts Browser1, which reads them back through the
 * same file and keys.
 */
package com.velnetra;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;

/**
 * The launcher: a strip with the title and a Menu button, whose dialog sets the scroll mode and
 * the proximity setting before the browser opens.
 */
public class MainActivity extends Activity {
    /**
     * Browser1 reads these same names; if they drift apart, its reads fall back to their defaults.
     */
    static final String SETTINGS = "settings";
    static final String SCROLL_MODE = "scrollMode";
    static final String PROXIMITY = "proximity";

    Dialog dialog;
    HorizontalScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        scrollView = findViewById(R.id.scrollView);
        // Posted rather than run at once, so the scroll happens after layout, when the strip's
        // widths are known.
        scrollView.post(new ScrollToEndTask(this));

        // Built once and reused, so the radio buttons keep their state between openings.
        dialog = new Dialog(this);
        dialog.setTitle(R.string.menu);
        dialog.setContentView(R.layout.menu);
        findViewById(R.id.menuButton).setOnClickListener(new ShowMenuClickListener(this));
        dialog.findViewById(R.id.ok).setOnClickListener(new DismissClickListener(this));
    }

    void onDialogDismissed() {
        // Only these two buttons are checked; any other selection stores "SmartScroll" and "on".
        RadioButton autoScroll = dialog.findViewById(R.id.autoScroll);
        RadioButton proximityOff = dialog.findViewById(R.id.proximityOff);
        // apply updates the in-memory preferences at once, so the browser started next sees the
        // new values.
        getSharedPreferences(SETTINGS, MODE_PRIVATE).edit()
                .putString(SCROLL_MODE, autoScroll.isChecked() ? "AutoScroll" : "SmartScroll")
                .putString(PROXIMITY, proximityOff.isChecked() ? "off" : "on")
                .apply();
        startActivity(new Intent(this, Browser1.class));
    }
}
