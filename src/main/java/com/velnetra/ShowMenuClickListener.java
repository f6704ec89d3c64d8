/*
 * Click handler that shows the activity's dialog, which DismissClickListener closes again.
 */
package com.velnetra;

import android.view.View;

class ShowMenuClickListener implements View.OnClickListener {
    final MainActivity activity;

    ShowMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.show();
    }
}
